/*
 * Immutable Wire protobuf message describing an APK, with eight tagged fields fixed at
 * construction. It is built either through the public constructor or by setting fields on the
 * mutable Builder and calling build. Builder(Apk) copies an existing message's fields so they can
 * be edited and rebuilt. equals compares all eight fields null-safely, and hashCode caches a
 * 37-based combination of them.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class Apk extends Message {

	/**
	 * Neither the constructor nor the Builder applies these constants, so an unset field stays
	 * null; they give the value a reader should assume when a field is absent.
	 */
	public static final String DEFAULT_APKID = "";
	public static final String DEFAULT_PACKAGENAME = "";
	public static final Long DEFAULT_VERSIONCODE = 0L;
	public static final String DEFAULT_VERSIONNAME = "";
	public static final String DEFAULT_MAC = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_DOWNLOADURL = "";
	public static final Long DEFAULT_APKFILESIZE = 0L;

	private static final long serialVersionUID = 0L;
	
	/**
	 * Tag numbers are the protobuf field numbers on the wire; changing one breaks decoding against
	 * peers that use the same schema.
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String apkId;
	
	@ProtoField(tag = 2, type = STRING)
	public final String packageName;
	
	@ProtoField(tag = 3, type = INT64)
	public final Long versionCode;
	
	@ProtoField(tag = 4, type = STRING)
	public final String versionName;
	
	@ProtoField(tag = 5, type = STRING)
	public final String mac;
	
	@ProtoField(tag = 6, type = STRING)
	public final String description;
	
	@ProtoField(tag = 7, type = STRING)
	public final String downloadUrl;
	
	@ProtoField(tag = 8, type = INT64)
	public final Long apkFileSize;
	

	/**
	 * Stores the arguments as given, nulls included; no validation or defaulting happens here.
	 */
	public Apk(String apkId, String packageName, Long versionCode, String versionName, String mac, String description, String downloadUrl, Long apkFileSize) {
		this.apkId = apkId;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.mac = mac;
		this.description = description;
		this.downloadUrl = downloadUrl;
		this.apkFileSize = apkFileSize;
	}
	
	private Apk(Builder builder) {
		this(builder.apkId, builder.packageName, builder.versionCode, builder.versionName, builder.mac, builder.description, builder.downloadUrl, builder.apkFileSize);
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Apk)) return false;
		
		Apk other = (Apk)o;
		return 
				equals(apkId, other.apkId) &&
				equals(packageName, other.packageName) &&
				equals(versionCode, other.versionCode) &&
				equals(versionName, other.versionName) &&
				equals(mac, other.mac) &&
				equals(description, other.description) &&
				equals(downloadUrl, other.downloadUrl) &&
				equals(apkFileSize, other.apkFileSize);
	}
		 
	public int hashCode() {
		// hashCode is the cached value in the Message base, with 0 meaning not yet computed. A
		// null field adds 0, and a message whose combination comes out 0, such as one with all
		// fields null, is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = apkId != null ? apkId.hashCode() : 0;
			// Each step multiplies by 37 and then adds the next field's hash: with an apkId hash
			// of 1 and a packageName hash of 2, result is 1*37+2 = 39 before versionCode is added.
			result = result * 37 + (packageName != null ? packageName.hashCode() : 0);
			result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
			result = result * 37 + (versionName != null ? versionName.hashCode() : 0);
			result = result * 37 + (mac != null ? mac.hashCode() : 0);
			result = result * 37 + (description != null ? description.hashCode() : 0);
			result = result * 37 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
			result = result * 37 + (apkFileSize != null ? apkFileSize.hashCode() : 0);
		
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder {
	
		public String apkId;
		public String packageName;
		public Long versionCode;
		public String versionName;
		public String mac;
		public String description;
		public String downloadUrl;
		public Long apkFileSize;

		public Builder() {
		}
	
		public Builder(Apk message) {
			super(message);
			// A null message leaves every field null, the same as the no-argument Builder.
			if (message != null) {
				this.apkId = message.apkId;
				this.packageName = message.packageName;
				this.versionCode = message.versionCode;
				this.versionName = message.versionName;
				this.mac = message.mac;
				this.description = message.description;
				this.downloadUrl = message.downloadUrl;
				this.apkFileSize = message.apkFileSize;
			}
		}
		
		/**
		 * Each setter returns this so that calls can be chained before build.
		 */
		public Builder apkId(String apkId) {
			this.apkId = apkId;
			return this;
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
		
		public Builder mac(String mac) {
			this.mac = mac;
			return this;
		}
		
		public Builder description(String description) {
			this.description = description;
			return this;
		}
		
		public Builder downloadUrl(String downloadUrl) {
			this.downloadUrl = downloadUrl;
			return this;
		}
		
		public Builder apkFileSize(Long apkFileSize) {
			this.apkFileSize = apkFileSize;
			return this;
		}
		
		@Override
		public Apk build() {
			return new Apk(this);
		}
	}
}
