/*
 * Resolves a wire number to its AssistProtos.Type.SubTest constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class AssistSubTestMap
        implements com.google.protobuf.Internal.EnumLiteMap<AssistProtos.Type.SubTest> {
      public AssistProtos.Type.SubTest findValueByNumber(int number) {
        return AssistProtos.Type.SubTest.valueOf(number);
      }
    }
