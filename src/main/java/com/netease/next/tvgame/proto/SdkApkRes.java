/*
 * Wire response message carrying one Apk, sdkApk, under tag 1, made directly or through the
 * Builder. Equality delegates null-safely to the Apk's own equals, and the hash is cached after
 * its first computation.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SdkApkRes extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final Apk sdkApk;

    public SdkApkRes(Apk sdkApk) {
        this.sdkApk = sdkApk;
    }

    private SdkApkRes(Builder builder) {
        this(builder.sdkApk);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SdkApkRes)) return false;
        SdkApkRes other = (SdkApkRes) o;
        return equals(sdkApk, other.sdkApk);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null sdkApk yields 0, which also marks the cache as empty, so that case is
            // recomputed on every call.
            result = sdkApk != null ? sdkApk.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder {

        public Apk sdkApk;

        public Builder() {
        }

        public Builder(SdkApkRes message) {
            super(message);
            // A null source leaves the builder empty instead of failing.
            if (message == null) return;
            this.sdkApk = message.sdkApk;
        }

        public Builder sdkApk(Apk sdkApk) {
            this.sdkApk = sdkApk;
            return this;
        }

        @Override
        public SdkApkRes build() {
            return new SdkApkRes(this);
        }
    }
}
