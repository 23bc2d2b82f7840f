package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for DeviceInfo: createFromParcel delegates to create, and newArray delegates
 * to createArray.
 */
class DeviceInfoCreator implements Parcelable.Creator<DeviceInfo> {
     DeviceInfoCreator() {
     }

     @Override
     public DeviceInfo[] newArray(int size) {
         return createArray(size);
     }

     @Override
     public DeviceInfo createFromParcel(Parcel parcel) {
         return create(parcel);
     }

     public DeviceInfo[] createArray(int size) {
         return new DeviceInfo[size];
     }

     /**
      * Builds an empty DeviceInfo and lets readFromParcel fill it, so field order lives only in
      * DeviceInfo.
      */
     public DeviceInfo create(Parcel parcel) {
         DeviceInfo info = new DeviceInfo();
         info.readFromParcel(parcel);
         return info;
     }
 }
