/*
 * Field-less Wire protobuf request message that carries no data. Any two instances are equal and
 * all hash to 0, and Builder only offers a route to construction.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;

public final class InitControllerReq extends Message {

    private static final long serialVersionUID = 0L;

    public InitControllerReq() {
    }

    private InitControllerReq(Builder builder)
    {
        // The only step: hands the builder to the Wire base so any unknown fields it collected
        // stay attached.
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        return ( obj instanceof InitControllerReq );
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

        public Builder( InitControllerReq message )
        {
            super( message );
        }

        public InitControllerReq build()
        {
            return new InitControllerReq( this );
        }
    }

}
