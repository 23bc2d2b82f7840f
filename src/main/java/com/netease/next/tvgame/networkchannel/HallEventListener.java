package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

public interface HallEventListener {

    void onHallEntered(BaseChannel connection);

    void onVersionMatched(BaseChannel connection,HallProtos.VersionMatchResult.Code code);

    void onHallError(BaseChannel connection,String message);

    void onHallLeft(BaseChannel connection);

    void onHallReady(BaseChannel connection);

    void onHallTimeout(BaseChannel connection);

    void onHallClosed(BaseChannel connection);

}
