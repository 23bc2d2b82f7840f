/*
 * Declares one callback per handshake outcome: version matched or mismatched with its code, server
 * busy with a message, key exchange done or failed, server ready, and handshake done. Each names
 * the channel it concerns.
 */
package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.HallProtos;

public interface HandshakeListener {

    void onVersionMatched(BaseChannel connection);

    void onVersionMismatch(BaseChannel connection,HallProtos.VersionMatchResult.Code code);

    void onServerBusy(BaseChannel connection,String message);

    void onKeyExchanged(BaseChannel connection);

    void onKeyExchangeFailed(BaseChannel connection);

    void onServerReady(BaseChannel connection);

    void onHandshakeDone(BaseChannel connection);

}
