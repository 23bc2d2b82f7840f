/*
 * Field-less Wire protobuf request whose instances all compare equal and hash to 0. Builder adds
 * nothing beyond a route to construction.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;

public final class InitSdkReq extends Message {

    private static final long serialVersionUID = 0L;

    public InitSdkReq() {
    }

    private InitSdkReq( Builder builder)
    {
        // The builder can hold no field values, so passing it to the Wire base is all construction
        // does.
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        return ( obj instanceof InitSdkReq );
    }

    public int hashCode()
    {
        return 0;
    }

    public static final class Builder extends Message.Builder
    {

        public Builder()
        {
        }

        public Builder( InitSdkReq message )
        {
            super( message );
        }

        public InitSdkReq build()
        {
            return new InitSdkReq( this );
        }
    }

}
