/*
 * Immutable Wire protobuf message holding an error code and an error message, used as the err
 * field of CommunicationRes. The Builder collects both values, optionally copied from an existing
 * instance, and build creates the message.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class CommunicationError extends Message {

	/**
	 * Defaults for absent fields only; unset fields on a built message stay null.
	 */
	public static final Long DEFAULT_ERRCODE = 0L;
	public static final String DEFAULT_ERRMSG = "";

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = INT64)
	public final Long errCode;
	
	@ProtoField(tag = 2, type = STRING)
	public final String errMsg;
	

	public CommunicationError(Long errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
	
	private CommunicationError(Builder builder) {
		this(builder.errCode, builder.errMsg);
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CommunicationError)) return false;
		
		CommunicationError other = (CommunicationError)o;
		return 
				equals(errCode, other.errCode) &&
				equals(errMsg, other.errMsg);
	}
		 
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With errCode 5L and errMsg null, the hash is Long.hashCode of 5, which is 5, times
			// 37 plus 0, giving 185. With both fields null it is 0 and is recomputed on every
			// call.
			result = errCode != null ? errCode.hashCode() : 0;
			result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
		
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder {
	
		public Long errCode;
		public String errMsg;

		public Builder() {
		}
	
		public Builder(CommunicationError message) {
			super(message);
			if (message != null) {
				this.errCode = message.errCode;
				this.errMsg = message.errMsg;
			}
		}
		
		public Builder errCode(Long errCode) {
			this.errCode = errCode;
			return this;
		}
		
		public Builder errMsg(String errMsg) {
			this.errMsg = errMsg;
			return this;
		}
		
		@Override
		public CommunicationError build() {
			return new CommunicationError(this);
		}
	}
}
