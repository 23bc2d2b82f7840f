/*
 * Resolves a wire number to its MpayProtos.ResultCode constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class MpayResultCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<MpayProtos.ResultCode> {
      public MpayProtos.ResultCode findValueByNumber(int number) {
        return MpayProtos.ResultCode.valueOf(number);
      }
    }
