package com.netease.mpay;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the payment/sign-in SDK's parcel creator of ServerApi.PayChannel. */
public class PayChannelCreator implements Parcelable.Creator {
	@Override
	public ServerApi.PayChannel createFromParcel(Parcel parcel) {
		return new ServerApi.PayChannel(parcel);
	}

	@Override
	public ServerApi.PayChannel[] newArray(int size) {
		return new ServerApi.PayChannel[size];
	}
}
