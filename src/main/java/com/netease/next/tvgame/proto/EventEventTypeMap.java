/*
 * Resolves a wire number to its EventProtos.EventType constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class EventEventTypeMap
        implements com.google.protobuf.Internal.EnumLiteMap<EventProtos.EventType> {
      public EventProtos.EventType findValueByNumber(int number) {
        return EventProtos.EventType.valueOf(number);
      }
    }
