/*
 * Pairs a channel's connect, error and disconnect callbacks with EndPointErrorCode, a Parcelable
 * enum of failure reasons. The enum writes only its constant name. The reader must turn that name
 * back into a constant, so renaming a constant breaks reading parcels written before the rename.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hears what happens to one BaseChannel: its connection is up, it failed to connect, or it went
 * down after being up.
 */
public interface IEndPointNetworkConnectListener {
    void onConnect(BaseChannel channel);

    void onError(BaseChannel channel, String reason);

    void onDisconnect(BaseChannel channel);

    /** Why a connection attempt was refused or failed; parcelled by name. */
    enum EndPointErrorCode implements Parcelable {
        ERROR_NETWORK,
        ERROR_BUSY,
        ERROR_VERSION_MISMATCH,
        ERROR_KEY_ERROR;

        public static final Parcelable.Creator CREATOR = new EndPointErrorCodeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }
}
