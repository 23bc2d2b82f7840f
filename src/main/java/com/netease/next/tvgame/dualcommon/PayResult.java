/*
 * Carries an order id and an int status through a Parcel. writeToParcel writes the string then the
 * int, and readFromParcel must read them in that order.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a payment of one order ended.
 */
public class PayResult implements Parcelable {
    public static final Parcelable.Creator<PayResult> CREATOR = new PayResultCreator();
    public String orderId;
    public int status;

    public void readFromParcel(Parcel parcel) {
        this.orderId = parcel.readString();
        this.status = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderId);
        parcel.writeInt(this.status);
    }
}
