/*
 * Immutable Wire protobuf response with one optional string, hallApkInfoUrl, in tag 1. Builder
 * collects it, and build() goes through the private constructor. equals and hashCode depend only
 * on that string, and the hash is cached in the inherited field once it is computed as non-zero.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InitSdkRes extends Message {

    /**
     * Default declared for the field but not applied by any constructor, so an unset value is
     * null.
     */
    public static final String DEFAULT_HALLAPKINFOURL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String hallApkInfoUrl;

    public InitSdkRes(String hallApkInfoUrl) {
        this.hallApkInfoUrl = hallApkInfoUrl;
    }

    private InitSdkRes(Builder builder)
    {
        this(builder.hallApkInfoUrl);
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            return ( obj instanceof InitSdkRes ) && equals( hallApkInfoUrl, ( (InitSdkRes)obj ).hallApkInfoUrl );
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

    public static final class Builder extends Message.Builder
    {

        public String hallApkInfoUrl;

        public Builder()
        {
        }

        public Builder( InitSdkRes message )
        {
            super( message );
            if( message != null )
            {
                this.hallApkInfoUrl = message.hallApkInfoUrl;
            }
        }

        /**
         * Returns the same builder so setters chain, as in new
         * Builder().hallApkInfoUrl(url).build().
         */
        public Builder hallApkInfoUrl(String hallApkInfoUrl )
        {
            this.hallApkInfoUrl = hallApkInfoUrl;
            return this;
        }

        public InitSdkRes build()
        {
            return new InitSdkRes( this );
        }
    }

}
