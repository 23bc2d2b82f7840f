/*
 * Carries a user's uid, device id, token, an int type and originGuestUid through a Parcel. The
 * order is three strings, the int, then originGuestUid, shared by writeToParcel and
 * readFromParcel. A new field must go in the same place in both.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in user as the phone and the TV pass it to each other.
 */
public class UserInfo implements Parcelable {
    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();
    public String uid;
    public String devId;
    public String token;
    public int type;
    public String originGuestUid;

    public UserInfo() {
        super();
    }

    public void readFromParcel(Parcel parcel) {
        this.uid = parcel.readString();
        this.devId = parcel.readString();
        this.token = parcel.readString();
        this.type = parcel.readInt();
        this.originGuestUid = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uid);
        parcel.writeString(this.devId);
        parcel.writeString(this.token);
        parcel.writeInt(this.type);
        parcel.writeString(this.originGuestUid);
    }
}
