/*
 * Resolves a wire number to its AssistProtos.Type.SubAlitv constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class AssistSubAlitvMap
        implements com.google.protobuf.Internal.EnumLiteMap<AssistProtos.Type.SubAlitv> {
      public AssistProtos.Type.SubAlitv findValueByNumber(int number) {
        return AssistProtos.Type.SubAlitv.valueOf(number);
      }
    }
