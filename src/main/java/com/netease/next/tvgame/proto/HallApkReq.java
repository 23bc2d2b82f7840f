/*
 * Immutable Wire protobuf message with one optional string, version, in tag 1. Builder gathers it,
 * and build() goes through the private constructor. equals and hashCode use only version.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HallApkReq extends Message {

    /**
     * Empty-string default for version that no constructor applies, so a message built without a
     * version holds null.
     */
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String version;

    public HallApkReq(String version) {
        this.version = version;
    }

    private HallApkReq( Builder builder )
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
            return ( obj instanceof HallApkReq ) && equals( version, ( (HallApkReq)obj ).version );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            // The local named hashCode shadows the inherited cache field, so the this.hashCode
            // assignment below is what stores the result. A null version gives 0, which leaves the
            // cache unset, so the hash is recomputed next time.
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

        public Builder( HallApkReq message )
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

        public HallApkReq build()
        {
            return new HallApkReq( this );
        }
    }

}
