/*
 * Resolves a wire number to its HallProtos.ChannelStatus.Status constant through that enum's
 * valueOf.
 */
package com.netease.next.tvgame.proto;

class HallChannelStatusMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.ChannelStatus.Status> {
      public HallProtos.ChannelStatus.Status findValueByNumber(int number) {
        return HallProtos.ChannelStatus.Status.valueOf(number);
      }
    }
