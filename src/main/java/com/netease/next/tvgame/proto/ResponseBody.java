/*
 * Wire message carrying one Apk, hallApk, under tag 1, made directly or through the Builder.
 * Equality delegates null-safely to the Apk's own equals, and the hash is cached after its first
 * computation.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseBody extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final Apk hallApk;

    public ResponseBody(Apk hallApk) {
        this.hallApk = hallApk;
    }

    private ResponseBody(Builder builder) {
        this(builder.hallApk);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResponseBody)) return false;
        ResponseBody other = (ResponseBody) o;
        return equals(hallApk, other.hallApk);
    }

    @Override public int hashCode() {
        // The hash is cached in the inherited hashCode field; a null hallApk hashes to 0, which
        // leaves it uncached, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = hallApk != null ? hallApk.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder {

        public Apk hallApk;

        public Builder() {
        }

        public Builder(ResponseBody message) {
            super(message);
            // A null source leaves the builder empty instead of failing.
            if (message == null) return;
            this.hallApk = message.hallApk;
        }

        public Builder hallApk(Apk hallApk) {
            this.hallApk = hallApk;
            return this;
        }

        @Override
        public ResponseBody build() {
            return new ResponseBody(this);
        }
    }
}
