/*
 * Wire message with no fields, usable as an empty body. Because nothing tells instances apart,
 * every RequestBody equals every other and all of them hash to 0, which keeps equals and hashCode
 * consistent.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;

public final class RequestBody extends Message {

    private static final long serialVersionUID = 0L;


    public RequestBody() {
    }

    private RequestBody(Builder builder) {
        // There are no fields to copy, so the builder is only handed to setBuilder.
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestBody)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder {

        public Builder() {
        }

        public Builder(RequestBody message) {
            super(message);
        }

        @Override
        public RequestBody build() {
            return new RequestBody(this);
        }
    }
}
