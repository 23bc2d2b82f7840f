/*
 * Reads a polymorphic InputEventDataBean from a Parcel, where a leading int type token picks
 * whether the rest is decoded as a motion event or a key event.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

class InputEventDataBeanCreator implements Parcelable.Creator {
    InputEventDataBeanCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readInputEventDataBean(parcel);
    }

    public Object[] newArray(int size) {
        return this.newInputEventDataBeanArray(size);
    }

    public InputEventDataBean readInputEventDataBean(Parcel parcel) {
        // The token is consumed here, so each subtype's fromParcel starts at the fields after it;
        // for example, a parcel that begins with KEY_TYPE is read as a KeyEventDataBean.
        switch (parcel.readInt()) {
        	case InputEventDataBean.MOTION_TYPE:
            	return MotionEventDataBean.fromParcel(parcel);
        	case InputEventDataBean.KEY_TYPE:
            	return KeyEventDataBean.fromParcel(parcel);
        	// An unknown token throws instead of returning null.
        	default:
            	throw new IllegalStateException("Unexpected input event type token in parcel.");
        }
    }

    public InputEventDataBean [] newInputEventDataBeanArray(int size) {
        return  new InputEventDataBean [size];
    }
}
