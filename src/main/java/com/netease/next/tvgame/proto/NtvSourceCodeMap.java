/*
 * Resolves a wire number to its NtvProtos.SourceCode constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvSourceCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.SourceCode> {
      public NtvProtos.SourceCode findValueByNumber(int number) {
        return NtvProtos.SourceCode.valueOf(number);
      }
    }
