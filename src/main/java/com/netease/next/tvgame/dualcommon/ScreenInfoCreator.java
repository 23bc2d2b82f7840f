package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for ScreenInfo that builds an empty instance and fills it through
 * readFromParcel. newArray allocates an empty ScreenInfo array of the given size.
 */
class ScreenInfoCreator implements Parcelable.Creator<ScreenInfo> {
    ScreenInfoCreator() {
    }

    @Override
    public ScreenInfo[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public ScreenInfo createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public ScreenInfo[] createArray(int size) {
        return new ScreenInfo[size];
    }

    public ScreenInfo create(Parcel parcel) {
        ScreenInfo info = new ScreenInfo();
        info.readFromParcel(parcel);
        return info;
    }
}
