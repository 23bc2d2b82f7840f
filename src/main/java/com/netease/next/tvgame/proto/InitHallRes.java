/*
 * Immutable Wire protobuf response holding one optional string, hallApkInfoUrl, in tag 1. It is
 * built through Builder and a private constructor that delegates to the public one. equals checks
 * identity first and then compares the field null-safely, and hashCode caches the field's hash.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InitHallRes extends Message {

    public static final String DEFAULT_HALLAPKINFOURL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String hallApkInfoUrl;

    public InitHallRes(String hallApkInfoUrl) {
        this.hallApkInfoUrl = hallApkInfoUrl;
    }

    private InitHallRes(Builder builder)
    {
        this(builder.hallApkInfoUrl);
        // Called after the field is assigned so the Wire base can keep unknown fields from the
        // builder. Calling build() twice on one builder gives two distinct but equal messages.
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            return ( obj instanceof InitHallRes ) && equals( hallApkInfoUrl, ( (InitHallRes)obj ).hallApkInfoUrl );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            int hashCode = hallApkInfoUrl == null ? 0 : hallApkInfoUrl.hashCode();
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder
    {

        public String hallApkInfoUrl;

        public Builder()
        {
        }

        /**
         * Starts a builder from an existing response so the field can be changed and rebuilt. With
         * a null message the field stays null.
         */
        public Builder( InitHallRes message )
        {
            super( message );
            if( message != null )
            {
                this.hallApkInfoUrl = message.hallApkInfoUrl;
            }
        }

        public Builder hallApkInfoUrl(String hallApkInfoUrl )
        {
            this.hallApkInfoUrl = hallApkInfoUrl;
            return this;
        }

        public InitHallRes build()
        {
            return new InitHallRes( this );
        }
    }

}
