package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs two UpdateVersionInfo records, hall first and assist second, and parcels them back to back
 * with no separator or count. readFromParcel reads them in the same order, so swapping either side
 * would swap the two records. TwinsUpdateVersionInfoCreator builds an instance and then calls
 * readFromParcel.
 */
public class TwinsUpdateVersionInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TwinsUpdateVersionInfoCreator();

    /**
     * Both fields start as default instances because readFromParcel fills the existing objects in
     * place instead of creating new ones.
     */
    public UpdateVersionInfo hallUpdateInfo = new UpdateVersionInfo();
    public UpdateVersionInfo assistUpdateInfo = new UpdateVersionInfo();

    public TwinsUpdateVersionInfo() {
        super();
    }

    @Override   // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HallUpdateInfo: ").append(this.hallUpdateInfo.toString()).append(',');
        builder.append("AssistUpdateInfo: ").append(this.assistUpdateInfo.toString()).append(',');
        // super.toString() adds Object's class name and hash code at the end.
        builder.append(super.toString());
        return builder.toString();
    }

    @Override   // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each nested writeToParcel writes its fields inline into the same parcel.
        this.hallUpdateInfo.writeToParcel(parcel, flags);
        this.assistUpdateInfo.writeToParcel(parcel, flags);
    }

    public void readFromParcel(Parcel parcel) {
        this.hallUpdateInfo.readFromParcel(parcel);
        this.assistUpdateInfo.readFromParcel(parcel);
    }
}
