/*
 * Parcelable order record holding a validity flag plus an id, a name and a URL string. The boolean
 * travels as an int, 1 for true and 0 for false, followed by the three strings in declaration
 * order. OrderInfoCreator rebuilds instances by calling the no-argument constructor and then
 * readFromParcel, so both methods must keep the same order.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable{
    /**
     * Framework entry point for unparcelling; it delegates to OrderInfoCreator.
     */
    public static final Parcelable.Creator CREATOR =
            new OrderInfoCreator();
    public boolean valid;
    public String orderId;
    public String orderName;
    public String orderUrl;

    public OrderInfo() {
        super();
    }

    public void readFromParcel(Parcel parcel) {
        boolean isValid;
        // Any int other than 1 reads as false; for example, a 2 on the parcel yields valid ==
        // false.
        if (parcel.readInt() != 1) {
            isValid = false;
        } else {
            isValid = true;
        }

        this.valid = isValid;
        this.orderId = parcel.readString();
        this.orderName = parcel.readString();
        this.orderUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts at 1 and drops to 0 when invalid, matching the check in readFromParcel.
        int validFlag = 1;
        if (!this.valid) {
            validFlag = 0;
        }
        parcel.writeInt(validFlag);
        parcel.writeString(this.orderId);
        parcel.writeString(this.orderName);
        parcel.writeString(this.orderUrl);
    }
}
