/*
 * Resolves a wire number to its HallProtos.Type.SubTest constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class HallSubTestMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.SubTest> {
      public HallProtos.Type.SubTest findValueByNumber(int number) {
        return HallProtos.Type.SubTest.valueOf(number);
      }
    }
