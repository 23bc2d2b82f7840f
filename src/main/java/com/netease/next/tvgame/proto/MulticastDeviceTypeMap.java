/*
 * Resolves a wire number to its MulticastProtos.DeviceType constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class MulticastDeviceTypeMap
        implements com.google.protobuf.Internal.EnumLiteMap<MulticastProtos.DeviceType> {
      public MulticastProtos.DeviceType findValueByNumber(int number) {
        return MulticastProtos.DeviceType.valueOf(number);
      }
    }
