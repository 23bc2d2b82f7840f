/*
 * Resolves a wire number to its HallProtos.Type.SubMPay constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class HallSubMPayMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.Type.SubMPay> {
      public HallProtos.Type.SubMPay findValueByNumber(int number) {
        return HallProtos.Type.SubMPay.valueOf(number);
      }
    }
