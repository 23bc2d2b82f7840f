/*
 * Immutable Wire protobuf message wrapping one nested message of type Apk as field tag 1. Builder
 * gathers the value, and build() routes it through the private constructor. equals and hashCode
 * compare and hash only that field, delegating to Apk's own methods.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ControllerApkRes extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final Apk controllerApk;

    public ControllerApkRes(Apk controllerApk) {
        this.controllerApk = controllerApk;
    }

    private ControllerApkRes( Builder builder )
    {
        this(builder.controllerApk);
        // Runs after this(...) has set the field, handing the builder to the Wire base so any
        // unknown fields it carries are kept on the message.
        setBuilder( builder );
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        } else
        {
            // Wire's two-argument equals is null-safe, so two responses that both have a null
            // controllerApk are equal.
            return ( obj instanceof ControllerApkRes ) && equals( controllerApk, ( (ControllerApkRes)obj ).controllerApk );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            int hashCode = controllerApk == null ? 0 : controllerApk.hashCode();
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends Message.Builder
    {

        public Apk controllerApk;

        public Builder()
        {
        }

        public Builder( ControllerApkRes message )
        {
            super( message );
            if( message != null )
            {
                this.controllerApk = message.controllerApk;
            }
        }

        public Builder controllerApk(Apk controllerApk )
        {
            this.controllerApk = controllerApk;
            return this;
        }

        public ControllerApkRes build()
        {
            return new ControllerApkRes( this );
        }
    }

}
