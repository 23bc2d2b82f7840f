/*
 * Immutable Wire protobuf message wrapping one nested Apk message as tag 1, built through Builder
 * and the private constructor. Equality and hashing delegate to that Apk, with null treated as
 * equal to null and hashing to 0.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HallApkRes extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final Apk hallApk;

    public HallApkRes(Apk hallApk) {
        this.hallApk = hallApk;
    }

    private HallApkRes( Builder builder )
    {
        this(builder.hallApk);
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            return ( obj instanceof HallApkRes ) && equals( hallApk, ( (HallApkRes)obj ).hallApk );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            int hashCode = hallApk == null ? 0 : hallApk.hashCode();
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends Message.Builder
    {

        public Apk hallApk;

        public Builder()
        {
        }

        /**
         * super(message) lets the Wire base copy any unknown fields before the field itself is
         * copied. The null check skips the field copy, leaving hallApk null.
         */
        public Builder( HallApkRes message )
        {
            super( message );
            if( message != null )
            {
                this.hallApk = message.hallApk;
            }
        }

        public Builder hallApk(Apk hallApk )
        {
            this.hallApk = hallApk;
            return this;
        }

        public HallApkRes build()
        {
            return new HallApkRes( this );
        }
    }

}
