package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for OrderInfoAliTv that creates an empty instance and has it read its own
 * fields from the parcel. Array creation simply allocates a typed array.
 */
class OrderInfoAliTvCreator implements Parcelable.Creator<OrderInfoAliTv> {
    OrderInfoAliTvCreator() {
        super();
    }

    @Override
    public OrderInfoAliTv[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public OrderInfoAliTv createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public OrderInfoAliTv[] createArray(int size) {
        return new OrderInfoAliTv[size];
    }

    /**
     * Depends on OrderInfoAliTv having a no-argument constructor and a readFromParcel method.
     */
    public OrderInfoAliTv create(Parcel parcel) {
        OrderInfoAliTv info = new OrderInfoAliTv();
        info.readFromParcel(parcel);
        return info;
    }
}
