package com.netease.next.tvgame.networkchannel;

import com.netease.next.tvgame.proto.NtvProtos;

/**
 * Callback that receives each decoded NtvProtos.NEMessage.
 */
public interface NtvMessageHandler {
    public void onNtvMessageReceived(NtvProtos.NEMessage message);
}
