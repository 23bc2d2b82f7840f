/*
 * Holds a pointer event's source, x and y, event time, pointer count, action and an optional data
 * string. It parcels them behind the MOTION_TYPE tag so a reader can tell it from a key event.
 * Setters change single fields with no checks. fromParcel fills a new bean from a parcel
 * positioned just after the tag.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Parcel;
import android.os.Parcelable;

public class MotionEventDataBean extends InputEventDataBean implements Parcelable {
	private long eventTime;
	private int action;
	/**
	 * Defaults to one pointer when it is never set.
	 */
	private int pointerCount = 1;
	private float x;
	private float y;
	private int source;
	private String data;

	public MotionEventDataBean() {

	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getPointerCount() {
		return pointerCount;
	}

	public void setPointerCount(int pointerCount) {
		this.pointerCount = pointerCount;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public long getEventTime() {
		return eventTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is tag, source, x, y, eventTime, pointerCount, action, data. readFromParcel
		// must read the same order, starting after the tag.
		dest.writeInt(MOTION_TYPE);
		dest.writeInt(source);
		dest.writeFloat(x);
		dest.writeFloat(y);
		dest.writeLong(eventTime);
		dest.writeInt(pointerCount);
		dest.writeInt(action);
		// A null string is written as a null array, so the reader can restore null rather than an
		// empty string.
		if (data != null) {
			// getBytes() and new String(buf) both use the default charset, so writer and reader
			// must share it.
			dest.writeByteArray(data.getBytes());
		} else {
			// Parcel.writeByteArray(null) writes a length of -1, which createByteArray reads back
			// as null.
			dest.writeByteArray(null);
		}
	}

	@Override
	public void readFromParcel(Parcel in) {
		source = in.readInt();
		x = in.readFloat();
		y = in.readFloat();
		eventTime = in.readLong();
		pointerCount = in.readInt();
		action = in.readInt();
		// Gives null for the null array written above, which keeps null distinct from an empty
		// string.
		byte[] buf = in.createByteArray();
		if (buf == null) {
			this.data = null;
		} else {
			// Example: "ab" comes back as "ab"; an empty string writes a zero-length array and
			// reads back as "", not null.
			data = new String(buf);
		}
	}

	/**
	 * Expects the parcel to be positioned just past the MOTION_TYPE tag.
	 */
	public static MotionEventDataBean fromParcel(Parcel in) {
		MotionEventDataBean obj = new MotionEventDataBean();
		obj.readFromParcel(in);
		return obj;
	}

	/**
	 * A separate MotionEventDataBeanCreator; this static field hides the base class CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new MotionEventDataBeanCreator();
}
