/*
 * Resolves a wire number to its NtvProtos.TouchMode constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvTouchModeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.TouchMode> {
      public NtvProtos.TouchMode findValueByNumber(int number) {
        return NtvProtos.TouchMode.valueOf(number);
      }
    }
