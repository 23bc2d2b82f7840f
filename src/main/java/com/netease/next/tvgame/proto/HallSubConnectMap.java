/*
 * Resolves a wire number to its HallProtos.Type.SubConnect constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class HallSubConnectMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.SubConnect> {
      public HallProtos.Type.SubConnect findValueByNumber(int number) {
        return HallProtos.Type.SubConnect.valueOf(number);
      }
    }
