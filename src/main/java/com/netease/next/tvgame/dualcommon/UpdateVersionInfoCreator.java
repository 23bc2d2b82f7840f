package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for UpdateVersionInfo. create starts from the constructor defaults (version
 * code -1, empty strings), which readFromParcel then overwrites. newArray delegates to
 * createArray.
 */
class UpdateVersionInfoCreator implements Parcelable.Creator<UpdateVersionInfo> {
    UpdateVersionInfoCreator() {
        super();
    }

    @Override
    public UpdateVersionInfo[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public UpdateVersionInfo createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public UpdateVersionInfo[] createArray(int size) {
        return new UpdateVersionInfo[size];
    }

    public UpdateVersionInfo create(Parcel parcel) {
        UpdateVersionInfo info = new UpdateVersionInfo();
        info.readFromParcel(parcel);
        return info;
    }
}
