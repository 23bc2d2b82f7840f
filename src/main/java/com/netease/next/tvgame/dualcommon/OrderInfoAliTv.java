/*
 * Carries an order's id, name and price, all strings, through a Parcel. writeToParcel and
 * readFromParcel share that order, and CREATOR is a separate OrderInfoAliTvCreator.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order as the Ali TV payment channel knows it.
 */
public class OrderInfoAliTv implements Parcelable {
    public static final Parcelable.Creator<OrderInfoAliTv> CREATOR = new OrderInfoAliTvCreator();
    public String orderId;
    public String orderName;
    /**
     * The price stays text end to end; nothing here parses it as a number.
     */
    public String price;

    public void readFromParcel(Parcel parcel) {
        this.orderId = parcel.readString();
        this.orderName = parcel.readString();
        this.price = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderId);
        parcel.writeString(this.orderName);
        parcel.writeString(this.price);
    }
}
