package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for PayResult: create builds an instance with the no-argument constructor and
 * then has readFromParcel fill it; newArray allocates an array of the requested size.
 */
class PayResultCreator implements Parcelable.Creator<PayResult> {
    PayResultCreator() {
    }

    @Override
    public PayResult[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public PayResult createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public PayResult[] createArray(int size) {
        return new PayResult[size];
    }

    public PayResult create(Parcel parcel) {
        PayResult result = new PayResult();
        result.readFromParcel(parcel);
        return result;
    }
}
