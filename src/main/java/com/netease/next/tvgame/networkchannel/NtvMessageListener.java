package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.NtvProtos;

/**
 * Callback that receives an NtvProtos.NEMessage together with the channel it arrived on.
 */
public interface NtvMessageListener {
    public void onNtvMessage(BaseChannel connection, NtvProtos.NEMessage message);
}
