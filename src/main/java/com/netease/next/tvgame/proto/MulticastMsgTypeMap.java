/*
 * Resolves a wire number to its MulticastProtos.MsgType constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class MulticastMsgTypeMap
        implements com.google.protobuf.Internal.EnumLiteMap<MulticastProtos.MsgType> {
      public MulticastProtos.MsgType findValueByNumber(int number) {
        return MulticastProtos.MsgType.valueOf(number);
      }
    }
