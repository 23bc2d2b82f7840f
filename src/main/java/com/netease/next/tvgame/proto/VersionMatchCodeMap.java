/*
 * Resolves a wire number to its HallProtos.VersionMatchResult.Code constant through that enum's
 * valueOf.
 */
package com.netease.next.tvgame.proto;

class VersionMatchCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<HallProtos.VersionMatchResult.Code> {
      public HallProtos.VersionMatchResult.Code findValueByNumber(int number) {
        return HallProtos.VersionMatchResult.Code.valueOf(number);
      }
    }
