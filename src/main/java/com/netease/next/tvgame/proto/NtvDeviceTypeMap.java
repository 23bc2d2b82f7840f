/*
 * Resolves a wire number to its NtvProtos.DeviceType constant through that enum's valueOf.
 */
package com.netease.next.tvgame.proto;

class NtvDeviceTypeMap
        implements com.google.protobuf.Internal.EnumLiteMap<NtvProtos.DeviceType> {
      public NtvProtos.DeviceType findValueByNumber(int number) {
        return NtvProtos.DeviceType.valueOf(number);
      }
    }
