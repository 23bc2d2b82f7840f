/*
 * Resolves a wire number to its EventProtos.ActionCode constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class EventActionCodeMap
        implements com.google.protobuf.Internal.EnumLiteMap<EventProtos.ActionCode> {
      public EventProtos.ActionCode findValueByNumber(int number) {
        return EventProtos.ActionCode.valueOf(number);
      }
    }
