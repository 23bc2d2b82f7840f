/*
 * Immutable Wire protobuf request envelope: an opaque body of bytes plus nested DeviceContext,
 * NetworkContext and AppContext messages describing the sender. Callers assemble it through the
 * constructor or the chained Builder. equals compares the body and each context with their own
 * equals, and hashCode caches a 37-based combination of the four.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;

public final class CommunicationReq extends Message {

	/**
	 * okio ByteString.EMPTY is the empty-body default for readers; a request built without a body
	 * holds null, not this value.
	 */
	public static final okio.ByteString DEFAULT_BODY = okio.ByteString.EMPTY;

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = BYTES)
	public final okio.ByteString body;
	
	/**
	 * With no type given, the field is encoded as a nested message; tags 2 to 4 identify the
	 * nested contexts on the wire.
	 */
	@ProtoField(tag = 2)
	public final DeviceContext devCtx;
	
	@ProtoField(tag = 3)
	public final NetworkContext netCtx;
	
	@ProtoField(tag = 4)
	public final AppContext appCtx;
	

	public CommunicationReq(okio.ByteString body, DeviceContext devCtx, NetworkContext netCtx, AppContext appCtx) {
		this.body = body;
		this.devCtx = devCtx;
		this.netCtx = netCtx;
		this.appCtx = appCtx;
	}
	
	private CommunicationReq(Builder builder) {
		this(builder.body, builder.devCtx, builder.netCtx, builder.appCtx);
		setBuilder(builder);
	}
	
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CommunicationReq)) return false;
		
		CommunicationReq other = (CommunicationReq)o;
		return 
				equals(body, other.body) &&
				equals(devCtx, other.devCtx) &&
				equals(netCtx, other.netCtx) &&
				equals(appCtx, other.appCtx);
	}
		 
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// ByteString hashes by content, so equal bodies give equal hashes; the nested contexts
			// contribute their own cached hashes.
			result = body != null ? body.hashCode() : 0;
			result = result * 37 + (devCtx != null ? devCtx.hashCode() : 0);
			result = result * 37 + (netCtx != null ? netCtx.hashCode() : 0);
			result = result * 37 + (appCtx != null ? appCtx.hashCode() : 0);
		
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder {
	
		public okio.ByteString body;
		public DeviceContext devCtx;
		public NetworkContext netCtx;
		public AppContext appCtx;

		public Builder() {
		}
	
		public Builder(CommunicationReq message) {
			super(message);
			if (message != null) {
				this.body = message.body;
				this.devCtx = message.devCtx;
				this.netCtx = message.netCtx;
				this.appCtx = message.appCtx;
			}
		}
		
		public Builder body(okio.ByteString body) {
			this.body = body;
			return this;
		}
		
		public Builder devCtx(DeviceContext devCtx) {
			this.devCtx = devCtx;
			return this;
		}
		
		public Builder netCtx(NetworkContext netCtx) {
			this.netCtx = netCtx;
			return this;
		}
		
		public Builder appCtx(AppContext appCtx) {
			this.appCtx = appCtx;
			return this;
		}
		
		@Override
		public CommunicationReq build() {
			return new CommunicationReq(this);
		}
	}
}
