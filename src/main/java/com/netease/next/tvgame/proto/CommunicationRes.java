/*
 * Immutable Wire protobuf response envelope pairing an opaque body with an optional
 * CommunicationError; it is built through the constructor or the chained Builder and compared
 * field by field.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;

public final class CommunicationRes extends Message {

	public static final okio.ByteString DEFAULT_BODY = okio.ByteString.EMPTY;

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = BYTES)
	public final okio.ByteString body;
	
	/**
	 * Nested CommunicationError, encoded as an embedded message under tag 2. Null is allowed:
	 * hashCode adds 0 for it, and equals treats two null errs as equal.
	 */
	@ProtoField(tag = 2)
	public final CommunicationError err;
	

	public CommunicationRes(okio.ByteString body, CommunicationError err) {
		this.body = body;
		this.err = err;
	}
	
	private CommunicationRes(Builder builder) {
		this(builder.body, builder.err);
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CommunicationRes)) return false;
		
		CommunicationRes other = (CommunicationRes)o;
		return 
				equals(body, other.body) &&
				equals(err, other.err);
	}
		 
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = body != null ? body.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
		
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder {
	
		public okio.ByteString body;
		public CommunicationError err;

		public Builder() {
		}
	
		public Builder(CommunicationRes message) {
			super(message);
			// Copying from a null message leaves both fields null.
			if (message != null) {
				this.body = message.body;
				this.err = message.err;
			}
		}
		
		public Builder body(okio.ByteString body) {
			this.body = body;
			return this;
		}
		
		public Builder err(CommunicationError err) {
			this.err = err;
			return this;
		}
		
		@Override
		public CommunicationRes build() {
			return new CommunicationRes(this);
		}
	}
}
