/*
 * Immutable Wire message holding two optional strings, ip under tag 1 and type under tag 2. It is
 * created directly or through the mutable Builder, whose build() passes both values to the
 * constructor and then hands the builder to setBuilder. Equality compares both fields null-safely,
 * and the hash is computed once and then cached.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NetworkContext extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are the defaults for the two fields, but neither constructor applies them, so a field
     * left unset stays null.
     */
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_TYPE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ip;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String type;

    public NetworkContext(String ip, String type) {
        this.ip = ip;
        this.type = type;
    }

    private NetworkContext(Builder builder) {
        // The builder's values are copied first; setBuilder then lets the base class take whatever
        // else the builder carries.
        this(builder.ip, builder.type);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NetworkContext)) return false;
        NetworkContext other = (NetworkContext) o;
        return equals(ip, other.ip)
                && equals(type, other.type);
    }

    @Override public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a true hash of 0 is recomputed on every call. For example, ip "a" (hash 97) with a null
        // type gives 97*37+0 = 3589.
        int result = hashCode;
        if (result == 0) {
            result = ip != null ? ip.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder {

        public String ip;

        public String type;

        public Builder() {
        }

        public Builder(NetworkContext message) {
            super(message);
            // A null source yields an empty builder instead of failing.
            if (message == null) return;
            this.ip = message.ip;
            this.type = message.type;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public NetworkContext build() {
            return new NetworkContext(this);
        }
    }
}
