package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.EventProtos;

/**
 * Callback that receives each decoded EventProtos.NEMessage.
 */
public interface NEMessageListener {
    void onMessage(EventProtos.NEMessage message);
}
