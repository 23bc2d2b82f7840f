package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MulticastDeviceMessage by reading into a fresh instance. The field order is set by
 * MulticastDeviceMessage.readFromParcel; this creator is that class's CREATOR.
 */
class MulticastDeviceMessageCreator implements Parcelable.Creator<MulticastDeviceMessage> {
    MulticastDeviceMessageCreator() {
    }

    @Override
    public MulticastDeviceMessage[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public MulticastDeviceMessage createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public MulticastDeviceMessage create(Parcel parcel) {
        MulticastDeviceMessage message = new MulticastDeviceMessage();
        message.readFromParcel(parcel);
        return message;
    }

    public MulticastDeviceMessage[] createArray(int size) {
        return new MulticastDeviceMessage[size];
    }
}
