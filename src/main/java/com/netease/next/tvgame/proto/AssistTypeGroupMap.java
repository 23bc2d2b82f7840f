/*
 * Resolves a wire number to its AssistProtos.Type.Group constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class AssistTypeGroupMap
        implements com.google.protobuf.Internal.EnumLiteMap<AssistProtos.Type.Group> {
      public AssistProtos.Type.Group findValueByNumber(int number) {
        return AssistProtos.Type.Group.valueOf(number);
      }
    }
