/*
 * Resolves a wire number to its NtvProtos.Error.Code constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvErrorCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.Error.Code> {
      public NtvProtos.Error.Code findValueByNumber(int number) {
        return NtvProtos.Error.Code.valueOf(number);
      }
    }
