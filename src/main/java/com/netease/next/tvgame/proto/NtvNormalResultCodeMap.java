/*
 * Resolves a wire number to its NtvProtos.NormalResult.Code constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvNormalResultCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.NormalResult.Code> {
      public NtvProtos.NormalResult.Code findValueByNumber(int number) {
        return NtvProtos.NormalResult.Code.valueOf(number);
      }
    }
