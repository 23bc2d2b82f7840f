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

    public InputEventDataBean1 readInputEventDataBean(Parcel parcel) {
        switch (parcel.readInt()) {
        	case 1:
            	return MotionEventDataBean1.fromParcel(parcel);
        	case 2:
            	return KeyEventDataBean1.fromParcel(parcel);
        	default:
            	throw new IllegalStateException("Unexpected input event type token in parcel.");
        }
    }

    public InputEventDataBean1 [] newInputEventDataBeanArray(int size) {
        return  new InputEventDataBean1 [size];
    }
}
