/*
 * Holds a key event's code and action, parcelled as the KEY_TYPE tag followed by keyCode, then
 * action. fromParcel builds a new bean from a parcel already past the tag, so whoever reads the
 * tag decides whether this bean or MotionEventDataBean is built.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyEventDataBean extends InputEventDataBean implements Parcelable {
	private int action;
	private int keyCode;

	public KeyEventDataBean() {
		
	}
	
	public int getKeyCode() {
		return keyCode;
	}
	
	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}
	
	public int getAction() {
		return action;
	}
	
	public void setAction(int action) {
		this.action = action;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The type tag goes first, but readFromParcel does not read it back. Whoever reads the
		// parcel must consume this int before calling it.
		dest.writeInt(KEY_TYPE);
		dest.writeInt(keyCode);
		dest.writeInt(action);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		// Must mirror writeToParcel after the tag: keyCode, then action.
		keyCode = in.readInt();
		action = in.readInt();
	}
	
	/**
	 * Expects the parcel to be positioned just past the KEY_TYPE tag.
	 */
	public static KeyEventDataBean fromParcel(Parcel in) {
		KeyEventDataBean obj = new KeyEventDataBean();
		obj.readFromParcel(in);
		return obj;
	}
	
	/**
	 * A separate KeyEventDataBeanCreator; this static field hides the base class CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new KeyEventDataBeanCreator();
}
