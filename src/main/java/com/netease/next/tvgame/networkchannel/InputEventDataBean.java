/*
 * Gives input event beans a common Parcelable base. Its own writeToParcel and readFromParcel do
 * nothing, so each subclass writes its tag and fields; CREATOR is a separate
 * InputEventDataBeanCreator.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for parcelled input events. Subclasses write MOTION_TYPE or KEY_TYPE as the first int, and
 * their readFromParcel starts just after that tag.
 */
public abstract class InputEventDataBean implements Parcelable {
	protected static final int MOTION_TYPE = 1;
	protected static final int KEY_TYPE = 2;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	public void readFromParcel(Parcel in) {
		
	}
	
	public static final Parcelable.Creator CREATOR = new InputEventDataBeanCreator();
}
