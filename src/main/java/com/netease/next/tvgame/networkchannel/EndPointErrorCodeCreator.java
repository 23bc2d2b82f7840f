/*
 * Rebuilds EndPointErrorCode enum values from a Parcel, where each value is stored as its
 * constant's name string.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

class EndPointErrorCodeCreator implements Parcelable.Creator {
    EndPointErrorCodeCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readEndPointErrorCode(parcel);
    }

    public Object[] newArray(int size) {
        return this.newEndPointErrorCodeArray(size);
    }

    public IEndPointNetworkConnectListener.EndPointErrorCode [] newEndPointErrorCodeArray(int size) {
        return new IEndPointNetworkConnectListener.EndPointErrorCode[size];
    }

    public IEndPointNetworkConnectListener.EndPointErrorCode readEndPointErrorCode(Parcel parcel) {
        // The writer must have written name(): valueOf throws IllegalArgumentException for a
        // string that matches no constant, and NullPointerException if the parcel held null.
        String name = parcel.readString();
        return IEndPointNetworkConnectListener.EndPointErrorCode.valueOf(name);
    }
}
