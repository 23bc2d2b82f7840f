/*
 * Parcelable pair of a version code and a version name. writeToParcel writes the int before the
 * string, and readFromParcel reads them back in that order. With the no-argument constructor the
 * fields keep Java defaults: 0 and null.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {

    public int versionCode;
    public String versionName;

    public VersionInfo() {
        super();
    }

    public void readFromParcel(Parcel parcel) {
        this.versionCode = parcel.readInt();
        // Read second because writeToParcel writes the int first.
        this.versionName = parcel.readString();
    }

    @Override   // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override   // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.versionName);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VersionCode: ").append(this.versionCode).append(", ");
        builder.append("VersionName: ").append(this.versionName).append(", ");
        // super.toString() appends Object's class name and hash code; a null versionName prints as
        // "null".
        builder.append(super.toString());
        return builder.toString();
    }
}
