/*
 * Resolves a wire number to its HallProtos.Type.SubEventChannel constant through that enum's
 * valueOf.
 */
package com.netease.next.tvgame.proto;

class HallSubEventChannelMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.SubEventChannel> {
      public HallProtos.Type.SubEventChannel findValueByNumber(int number) {
        return HallProtos.Type.SubEventChannel.valueOf(number);
      }
    }
