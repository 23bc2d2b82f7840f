/*
 * Resolves a wire number to its AssistProtos.Type.SubCmd constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class AssistSubCmdMap
        implements com.google.protobuf.Internal.EnumLiteMap<AssistProtos.Type.SubCmd> {
      public AssistProtos.Type.SubCmd findValueByNumber(int number) {
        return AssistProtos.Type.SubCmd.valueOf(number);
      }
    }
