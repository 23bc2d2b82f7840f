package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MulticastDeviceMessage1 by reading into a fresh instance. The field order is set by
 * MulticastDeviceMessage1.readFromParcel; this creator is that class's CREATOR.
 */
class MulticastDeviceMessageCreator implements Parcelable.Creator<MulticastDeviceMessage1> {
    MulticastDeviceMessageCreator() {
    }

    @Override
    public MulticastDeviceMessage1[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public MulticastDeviceMessage1 createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public MulticastDeviceMessage1 create(Parcel parcel) {
        MulticastDeviceMessage1 message = new MulticastDeviceMessage1();
        message.readFromParcel(parcel);
        return message;
    }

    public MulticastDeviceMessage1[] createArray(int size) {
        return new MulticastDeviceMessage1[size];
    }
}
