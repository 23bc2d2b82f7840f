/*
 * Resolves a wire number to its NtvProtos.SocketType constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvSocketTypeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.SocketType> {
      public NtvProtos.SocketType findValueByNumber(int number) {
        return NtvProtos.SocketType.valueOf(number);
      }
    }
