/*
 * Parcel creator for KeyEventDataBean that expects the same layout as the generic input-event
 * creator: a type token, then the key event fields.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

class KeyEventDataBeanCreator implements Parcelable.Creator {
    KeyEventDataBeanCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readKeyEventDataBean(parcel);
    }

    public Object[] newArray(int size) {
        return this.newKeyEventDataBeanArray(size);
    }

    public KeyEventDataBean readKeyEventDataBean(Parcel parcel) {
        // The type token is read only to move past it; its value is not checked.
        parcel.readInt();
        return KeyEventDataBean.fromParcel(parcel);
    }

    public KeyEventDataBean [] newKeyEventDataBeanArray(int size) {
        return new KeyEventDataBean [size];
    }
}
