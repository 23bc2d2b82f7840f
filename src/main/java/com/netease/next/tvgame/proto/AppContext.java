/*
 * Immutable Wire protobuf message describing the calling app: package name, version code and name,
 * and the AndroidPlatform.Code it runs on. It can be built through the constructor or a chained
 * Builder, and Builder(AppContext) copies an existing message for editing. equals and hashCode
 * cover all four fields, and the hash is cached after it is first computed.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class AppContext extends Message {

	public static final String DEFAULT_PACKAGENAME = "";
	public static final Long DEFAULT_VERSIONCODE = 0L;
	public static final String DEFAULT_VERSIONNAME = "";
	/**
	 * Only a default value for readers; an AppContext built without a platform code keeps null,
	 * not UNKNOWN.
	 */
	public static final AndroidPlatform.Code DEFAULT_ANDROIDPLATFORMCODE = AndroidPlatform.Code.UNKNOWN;

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = STRING)
	public final String packageName;
	
	@ProtoField(tag = 2, type = INT64)
	public final Long versionCode;
	
	@ProtoField(tag = 3, type = STRING)
	public final String versionName;
	
	/**
	 * Encoded as the enum's number, the value Code.getValue returns; tags 1 to 4 must stay fixed
	 * for compatibility with peers.
	 */
	@ProtoField(tag = 4, type = ENUM)
	public final AndroidPlatform.Code androidPlatformCode;
	

	public AppContext(String packageName, Long versionCode, String versionName, AndroidPlatform.Code androidPlatformCode) {
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.androidPlatformCode = androidPlatformCode;
	}
	
	private AppContext(Builder builder) {
		this(builder.packageName, builder.versionCode, builder.versionName, builder.androidPlatformCode);
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AppContext)) return false;
		
		AppContext other = (AppContext)o;
		return 
				equals(packageName, other.packageName) &&
				equals(versionCode, other.versionCode) &&
				equals(versionName, other.versionName) &&
				equals(androidPlatformCode, other.androidPlatformCode);
	}
		 
	public int hashCode() {
		// Computed once and stored in the inherited hashCode field; because 0 marks the field as
		// unset, a message whose hash works out to 0 is recomputed each time.
		int result = hashCode;
		if (result == 0) {
			result = packageName != null ? packageName.hashCode() : 0;
			result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
			result = result * 37 + (versionName != null ? versionName.hashCode() : 0);
			// Enum hashCode is identity-based, so this value can differ between JVM runs even for
			// equal messages; the equals/hashCode contract holds only within one process.
			result = result * 37 + (androidPlatformCode != null ? androidPlatformCode.hashCode() : 0);
		
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder {
	
		public String packageName;
		public Long versionCode;
		public String versionName;
		public AndroidPlatform.Code androidPlatformCode;

		public Builder() {
		}
	
		public Builder(AppContext message) {
			super(message);
			// A null message leaves all four fields null.
			if (message != null) {
				this.packageName = message.packageName;
				this.versionCode = message.versionCode;
				this.versionName = message.versionName;
				this.androidPlatformCode = message.androidPlatformCode;
			}
		}
		
		public Builder packageName(String packageName) {
			this.packageName = packageName;
			return this;
		}
		
		public Builder versionCode(Long versionCode) {
			this.versionCode = versionCode;
			return this;
		}
		
		public Builder versionName(String versionName) {
			this.versionName = versionName;
			return this;
		}
		
		public Builder androidPlatformCode(AndroidPlatform.Code androidPlatformCode) {
			this.androidPlatformCode = androidPlatformCode;
			return this;
		}
		
		@Override
		public AppContext build() {
			return new AppContext(this);
		}
	}
}
