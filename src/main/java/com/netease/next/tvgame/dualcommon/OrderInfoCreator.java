package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator used as OrderInfo.CREATOR. createFromParcel builds an empty OrderInfo and
 * fills it through readFromParcel; newArray allocates a typed array.
 */
class OrderInfoCreator implements Parcelable.Creator<OrderInfo> {
    OrderInfoCreator() {
    }

    @Override
    public OrderInfo[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public OrderInfo createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public OrderInfo[] createArray(int size) {
        return new OrderInfo[size];
    }

    public OrderInfo create(Parcel parcel) {
        OrderInfo info = new OrderInfo();
        info.readFromParcel(parcel);
        return info;
    }
}
