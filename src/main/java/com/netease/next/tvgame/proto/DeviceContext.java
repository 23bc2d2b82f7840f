/*
 * Immutable Wire protobuf message describing a device. It holds three optional strings (name,
 * imei, macAddr) in tags 1 to 3 and two optional 64-bit integers (screenWidth, screenHeight) in
 * tags 4 and 5. Builder exposes chainable setters, and build() passes the five builder fields
 * through the private constructor to the public one. equals compares all five fields null-safely,
 * and hashCode combines them in the same order and caches the result.
 */
package com.netease.next.tvgame.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceContext extends Message
{

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_MACADDR = "";
    /**
     * Boxed zero defaults for the screen sizes. Like the string defaults, no constructor applies
     * them, so unset fields stay null.
     */
    public static final Long DEFAULT_SCREENWIDTH = Long.valueOf( 0L );
    public static final Long DEFAULT_SCREENHEIGHT = Long.valueOf( 0L );
    private static final long serialVersionUID = 0L;
    @ProtoField( 
            tag = 1, 
            type = Message.Datatype.STRING
    )
    public final String name;
    @ProtoField( 
            tag = 2, 
            type = Message.Datatype.STRING
    )
    public final String imei;
    @ProtoField( 
            tag = 3, 
            type = Message.Datatype.STRING
    )
    public final String macAddr;
    @ProtoField( 
            tag = 4, 
            type = Message.Datatype.INT64
    )
    public final Long screenWidth;
    @ProtoField( 
            tag = 5, 
            type = Message.Datatype.INT64
    )
    public final Long screenHeight;

    public DeviceContext(String name, String imei, String macAddr, Long screenWidth, Long screenHeight)
    {
        this.name = name;
        this.imei = imei;
        this.macAddr = macAddr;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    private DeviceContext(Builder builder) {
        // The arguments must follow the public constructor's parameter order. Swapping two String
        // or two Long arguments would still compile but would store values in the wrong fields.
        this(builder.name, builder.imei, builder.macAddr, builder.screenWidth, builder.screenHeight);
        setBuilder(builder);
    }

    public boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true;
        }
        if( !( obj instanceof DeviceContext ) )
        {
            return false;
        } else
        {
            DeviceContext o = (DeviceContext)obj;
            return equals( name, o.name ) && equals( imei, o.imei ) && equals( macAddr, o.macAddr ) && equals( screenWidth, ( o.screenWidth ) ) && equals( screenHeight, ( o.screenHeight ) );
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if( result == 0 )
        {
            // Folds each field's hash into a running total multiplied by 37, with null counting as
            // 0. For example, with only screenWidth 1920 and screenHeight 1080 set, each Long
            // hashes to its own value, giving 1920 * 37 + 1080 = 72120.
            result = ( ( ( ( ( name == null ? 0 : name.hashCode() ) * 37 + ( imei == null ? 0 : imei.hashCode() ) ) * 37 + ( macAddr != null ? macAddr.hashCode() : 0 ) ) * 37 + ( screenWidth == null ? 0 : screenWidth.hashCode() ) ) * 37 + ( screenHeight == null ? 0 : screenHeight.hashCode() ) );
            // Cached in the inherited field. A total of 0, as when every field is null, is
            // recomputed on each call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder
    {

        public String name;
        public String imei;
        public String macAddr;
        public Long screenWidth;
        public Long screenHeight;

        public Builder()
        {
        }

        /**
         * Copies all five fields from an existing message so it can be changed and rebuilt. A null
         * message leaves every field null.
         */
        public Builder( DeviceContext message )
        {
            super( message );
            if( message != null )
            {
                this.name = message.name;
                this.imei = message.imei;
                this.macAddr = message.macAddr;
                this.screenWidth = message.screenWidth;
                this.screenHeight = message.screenHeight;
            }
        }

        public Builder name(String name )
        {
            this.name = name;
            return this;
        }

        public Builder imei(String imei )
        {
            this.imei = imei;
            return this;
        }

        public Builder macAddr(String macAddr )
        {
            this.macAddr = macAddr;
            return this;
        }

        public Builder screenWidth(Long screenWidth )
        {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder screenHeight(Long screenHeight )
        {
            this.screenHeight = screenHeight;
            return this;
        }

        public DeviceContext build()
        {
            return new DeviceContext( this );
        }
    }

}
