/*
 * Wire message with no fields, whose nested Code enum holds the platform values used by
 * AppContext.androidPlatformCode. Because it has no fields, every instance equals every other and
 * all hash to 0, which keeps equals and hashCode consistent.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;

public final class AndroidPlatform extends Message {

	private static final long serialVersionUID = 0L;
	
	public static enum Code implements ProtoEnum
	{
		UNKNOWN(0),

		NETEASE_TV(1),

		ALI_TV(2);	
		
		private final int value;
		
		private Code(final int value) {
			this.value = value;
		}

		/**
		 * Returns the number the enum is encoded as on the wire.
		 */
		public int getValue() {
			return value;
		}	
	}
	
	public AndroidPlatform() {
	}
	
	private AndroidPlatform(Builder builder) {
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		return o instanceof AndroidPlatform;
	}
		 
	public int hashCode() {
		return 0;
	}
		 
	public static final class Builder extends Message.Builder {
		public Builder() {
		}
	
		public Builder(AndroidPlatform message) {
			super(message);
		}
	
		@Override
		public AndroidPlatform build() {
			return new AndroidPlatform(this);
		}
	}
}
