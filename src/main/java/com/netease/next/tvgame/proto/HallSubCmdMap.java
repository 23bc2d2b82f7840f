/*
 * Resolves a wire number to its HallProtos.Type.SubCmd constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class HallSubCmdMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.SubCmd> {
      public HallProtos.Type.SubCmd findValueByNumber(int number) {
        return HallProtos.Type.SubCmd.valueOf(number);
      }
    }
