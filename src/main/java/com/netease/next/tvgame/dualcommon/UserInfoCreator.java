package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserInfo by reading into a fresh default instance; the field order follows
 * UserInfo.readFromParcel.
 */
class UserInfoCreator implements Parcelable.Creator<UserInfo> {
     UserInfoCreator() {
     }

     @Override
     public UserInfo[] newArray(int size) {
         return createArray(size);
     }

     @Override
     public UserInfo createFromParcel(Parcel parcel) {
         return create(parcel);
     }

     public UserInfo[] createArray(int size) {
         return new UserInfo[size];
     }

     public UserInfo create(Parcel parcel) {
         UserInfo info = new UserInfo();
         info.readFromParcel(parcel);
         return info;
     }
 }
