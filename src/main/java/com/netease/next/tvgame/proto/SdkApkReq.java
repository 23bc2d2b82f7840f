/*
 * Wire request message with one optional string, version, under tag 1. It is made directly or
 * through the Builder, whose build() passes the value to the constructor and then hands the
 * builder to setBuilder. Equality and the cached hash depend only on version.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SdkApkReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This is the default for version, but the constructors never substitute it, so an unset
     * version stays null.
     */
    public static final String DEFAULT_VERSION = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String version;

    public SdkApkReq(String version) {
        this.version = version;
    }

    private SdkApkReq(Builder builder) {
        this(builder.version);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SdkApkReq)) return false;
        SdkApkReq other = (SdkApkReq) o;
        return equals(version, other.version);
    }

    @Override public int hashCode() {
        // Lazy cache where 0 means not yet computed. For example, version "1" has hash 49, which
        // is stored and returned on later calls, while a null version gives 0 and is recomputed
        // each time.
        int result = hashCode;
        if (result == 0) {
            result = version != null ? version.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder {

        public String version;

        public Builder() {
        }

        public Builder(SdkApkReq message) {
            super(message);
            // A null source gives an empty builder instead of throwing.
            if (message == null) return;
            this.version = message.version;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        @Override
        public SdkApkReq build() {
            return new SdkApkReq(this);
        }
    }
}
