package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for TwinsUpdateVersionInfo. createFromParcel delegates to create, which
 * relies on the default constructor having allocated both nested records before readFromParcel
 * fills them. newArray delegates to createArray.
 */
class TwinsUpdateVersionInfoCreator implements Parcelable.Creator<TwinsUpdateVersionInfo> {
    TwinsUpdateVersionInfoCreator() {
        super();
    }

    @Override
    public TwinsUpdateVersionInfo[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public TwinsUpdateVersionInfo createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public TwinsUpdateVersionInfo[] createArray(int size) {
        return new TwinsUpdateVersionInfo[size];
    }

    public TwinsUpdateVersionInfo create(Parcel parcel) {
        TwinsUpdateVersionInfo info = new TwinsUpdateVersionInfo();
        info.readFromParcel(parcel);
        return info;
    }
}
