package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable update descriptor holding a version code, version name, forced-update flag, download
 * URL and file size. The parcel order is versionCode int, versionName string, force flag as int 1
 * or 0, url string, fileSize long. readFromParcel must mirror this exactly, including when it is
 * nested inside TwinsUpdateVersionInfo.
 */
public class UpdateVersionInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new UpdateVersionInfoCreator();

    public boolean forceUpdate;
    public long fileSize;
    public String url;
    public int versionCode;
    public String versionName;

    public UpdateVersionInfo() {
        super();
        // -1 is the version code an instance carries until it is filled in; strings start empty
        // rather than null.
        this.versionCode = -1;
        this.versionName = "";
        this.forceUpdate = false;
        this.url = "";
        this.fileSize = 0;
    }

    @Override   // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * fileSize is left out of this text; Object's class name and hash code end it.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VersionCode: ").append(this.versionCode).append(", ");
        builder.append("VersionName: ").append(this.versionName).append(", ");
        builder.append("ForceUpdate: ").append(this.forceUpdate).append(", ");
        builder.append("Url: ").append(this.url).append(", ");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override   // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as 1 unless forceUpdate is false, in which case 0 is written.
        int forceFlag = 1;
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.versionName);
        if(!this.forceUpdate) {
            forceFlag = 0;
        }

        parcel.writeInt(forceFlag);
        parcel.writeString(this.url);
        parcel.writeLong(this.fileSize);
    }

    public void readFromParcel(Parcel parcel) {
        boolean force;
        this.versionCode = parcel.readInt();
        this.versionName = parcel.readString();
        // Any int other than 1 reads as false; for example, 0 or 2 both give forceUpdate == false.
        if(parcel.readInt() != 1) {
            force = false;
        }
        else {
            force = true;
        }

        this.forceUpdate = force;
        this.url = parcel.readString();
        // The long is read last because writeToParcel writes it last.
        this.fileSize = parcel.readLong();
    }
}
