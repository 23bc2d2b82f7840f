/*
 * Immutable Wire protobuf message holding one optional string, version, as field tag 1. Builder
 * collects the value, and build() hands it to the private constructor, which delegates to the
 * public one. Equality and hashing depend only on version.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ControllerApkReq extends Message {

    /**
     * Default published for version. No constructor applies it, so an unset field stays null.
     */
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String version;

    public ControllerApkReq(String version) {
        this.version = version;
    }

    private ControllerApkReq( Builder builder )
    {
        this(builder.version);
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            return ( obj instanceof ControllerApkReq ) && equals( version, ( (ControllerApkReq)obj ).version );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        // Zero means the hash is not yet computed, so the hash of version is stored in the
        // inherited cache. A null version hashes to 0 and is simply recomputed on each call.
        if( result == 0 )
        {
            int hashCode = version == null ? 0 : version.hashCode();
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends Message.Builder
    {

        public String version;

        public Builder()
        {
        }

        public Builder( ControllerApkReq message )
        {
            super( message );
            if( message != null )
            {
                this.version = message.version;
            }
        }

        public Builder version(String version )
        {
            this.version = version;
            return this;
        }

        public ControllerApkReq build()
        {
            return new ControllerApkReq( this );
        }
    }

}
