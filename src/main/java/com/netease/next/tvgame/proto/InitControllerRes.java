/*
 * Immutable Wire protobuf response with one optional string, controllerApkInfoUrl, in tag 1.
 * Builder gathers the value, and build() routes it via the private constructor to the public one,
 * then attaches the builder. Equality and hashing depend on that field alone, and the hash is
 * cached after its first non-zero computation.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InitControllerRes extends Message {

    /**
     * Declared default for the field. Nothing here applies it, so an absent value is null rather
     * than empty.
     */
    public static final String DEFAULT_CONTROLLERAPKINFOURL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String controllerApkInfoUrl;

    public InitControllerRes(String controllerApkInfoUrl) {
        this.controllerApkInfoUrl = controllerApkInfoUrl;
    }

    private InitControllerRes(Builder builder)
    {
        this(builder.controllerApkInfoUrl);
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            return ( obj instanceof InitControllerRes ) && equals( controllerApkInfoUrl, ( (InitControllerRes)obj ).controllerApkInfoUrl );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            // A String hash depends only on its characters, so equal URLs give equal hashes,
            // matching equals. A null URL hashes to 0.
            int hashCode = controllerApkInfoUrl == null ? 0 : controllerApkInfoUrl.hashCode();
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder
    {

        public String controllerApkInfoUrl;

        public Builder()
        {
        }

        public Builder( InitControllerRes message )
        {
            super( message );
            if( message != null )
            {
                this.controllerApkInfoUrl = message.controllerApkInfoUrl;
            }
        }

        public Builder controllerApkInfoUrl(String controllerApkInfoUrl )
        {
            this.controllerApkInfoUrl = controllerApkInfoUrl;
            return this;
        }

        public InitControllerRes build()
        {
            return new InitControllerRes( this );
        }
    }

}
