/*
 * Field-less Wire protobuf request: every instance equals every other InitHallReq and hashes to 0,
 * which is consistent with having no fields to compare.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;

public final class InitHallReq extends Message {

    private static final long serialVersionUID = 0L;

    public InitHallReq() {
    }

    private InitHallReq( Builder builder)
    {
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        return ( obj instanceof InitHallReq );
    }

    public int hashCode()
    {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder
    {

        public Builder()
        {
        }

        public Builder( InitHallReq message )
        {
            super( message );
        }

        public InitHallReq build()
        {
            return new InitHallReq( this );
        }
    }

}
