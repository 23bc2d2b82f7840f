/*
 * Resolves a wire number to its AssistProtos.Type.SubMPay constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class AssistSubMPayMap
        implements com.google.protobuf.Internal.EnumLiteMap<AssistProtos.Type.SubMPay> {
      public AssistProtos.Type.SubMPay findValueByNumber(int number) {
        return AssistProtos.Type.SubMPay.valueOf(number);
      }
    }
