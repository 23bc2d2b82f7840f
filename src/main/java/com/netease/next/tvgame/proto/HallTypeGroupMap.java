/*
 * Resolves a wire number to its HallProtos.Type.Group constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class HallTypeGroupMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.Group> {
      public HallProtos.Type.Group findValueByNumber(int number) {
        return HallProtos.Type.Group.valueOf(number);
      }
    }
