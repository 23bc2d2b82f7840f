/*
 * Field-less Wire protobuf message that serves as a holder for the Code enum. Having no fields,
 * every ErrorType equals every other one and all hash to 0, which keeps equals and hashCode
 * consistent.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;

public final class ErrorType extends Message {

    private static final long serialVersionUID = 0L;

    public ErrorType() {
    }

    private ErrorType( Builder builder )
    {
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        return ( obj instanceof ErrorType );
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

        public Builder( ErrorType message )
        {
            super( message );
        }

        public ErrorType build()
        {
            return new ErrorType( this );
        }
    }

    public enum Code
        implements ProtoEnum
    {

        /**
         * ProtoEnum exposes these numbers through getValue as the encoded values. They must stay
         * unique and unchanged, because readers map numbers back to constants.
         */
        UNKNOWN( 0 ),
        SUCCESS( 1 ),
        REQUEST_ERROR( 2 ),
        SERVER_ERROR( 3 );

        private final int value;

        private Code( int value )
        {
            this.value = value;
        }

        @Override
		public int getValue()
        {
            return value;
        }
    }

}
