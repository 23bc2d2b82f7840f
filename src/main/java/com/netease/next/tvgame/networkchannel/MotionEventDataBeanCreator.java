/*
 * Parcel creator for MotionEventDataBean that expects the same layout as the generic input-event
 * creator: a type token, then the motion event fields.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

class MotionEventDataBeanCreator implements Parcelable.Creator {
    MotionEventDataBeanCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readMotionEventDataBean(parcel);
    }

    public Object[] newArray(int size) {
        return this.newMotionEventDataBeanArray(size);
    }

    public MotionEventDataBean readMotionEventDataBean(Parcel parcel) {
        // The type token is read only to move past it; its value is not checked.
        parcel.readInt();
        return MotionEventDataBean.fromParcel(parcel);
    }

    public MotionEventDataBean [] newMotionEventDataBeanArray(int size) {
        return new MotionEventDataBean [size];
    }
}
