/*
 * Holds the protobuf types for a device record: the immutable Device message, its Builder, and the
 * DeviceType and MsgType enums stored in two of its fields. The static block at the bottom parses
 * the embedded descriptor data into a FileDescriptor, and Device, both enums and reflective field
 * access all read that descriptor afterwards. Bytes enter through PARSER, which drives Device's
 * private stream constructor. Output goes through writeTo and getSerializedSize, which both skip
 * any field holding its zero default. Builders collect values, and buildPartial copies them into a
 * new Device.
 */
package com.netease.next.tvgame.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class MulticastProtos  {
  private MulticastProtos() {}
  /**
   * No extensions are declared here, so the registry is left as passed.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by Device and its Builder, so callers can read fields from either one
   * without building. Each enum field has an int accessor that returns the raw number and an enum
   * accessor that maps it. Each string field can be read either as a String or as its UTF-8 bytes.
   */
  public interface DeviceOrBuilder extends
      MessageOrBuilder {

    long getId();

    String getIdentifier();
    ByteString
        getIdentifierBytes();
    int getDeviceTypeValue();
    DeviceType getDeviceType();
    String getIpInfos();
    ByteString
        getIpInfosBytes();
    int getMsgTypeValue();
    MsgType getMsgType();
  }
  /**
   * Immutable once built. Fields are set by the stream constructor or copied in by
   * Builder.buildPartial. The two string fields are volatile because their getters swap the cached
   * form after construction.
   */
  public  static final class Device extends
      GeneratedMessage implements
      DeviceOrBuilder  {
  private static final long serialVersionUID = 0L;
    private Device(GeneratedMessage.Builder builder) {
      super(builder);
    }
    /**
     * Sets every field to its proto3 default: zero, the empty string, or enum number 0 (DEVICE_TV
     * and ONLINE). DEFAULT_INSTANCE is built this way, and the parsing constructor starts from it,
     * so any field absent from the input keeps these values.
     */
    private Device() {
      id_ = 0L;
      identifier_ = "";
      deviceType_ = 0;
      ipInfos_ = "";
      msgType_ = 0;
    }

    /**
     * Always returns the empty set. The parser skips unrecognised tags instead of storing them, so
     * writeTo does not write them back.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until tag 0, which marks the end of input. Each tag is the field number shifted
     * left three bits plus the wire type. For example, 18 = 2<<3|2 is field 2 as a
     * length-delimited string, and 40 = 5<<3|0 is field 5 as a varint. A repeated tag overwrites
     * the earlier value, so the last occurrence wins. Enum numbers are stored raw, even when no
     * constant matches them.
     */
    private Device(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)  {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // skipField returns false on an end-group tag, which also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              id_ = input.readInt64();
              break;
            }
            case 18: {
                 // Invalid UTF-8 here raises an InvalidProtocolBufferException instead of being
                 // decoded lossily.
                 String s = input.readStringRequireUtf8();

              identifier_ = s;
              break;
            }
            case 24: {
              int rawValue = input.readEnum();

              deviceType_ = rawValue;
              break;
            }
            case 34: {
                 String s = input.readStringRequireUtf8();

              ipInfos_ = s;
              break;
            }
            case 40: {
              int rawValue = input.readEnum();

              msgType_ = rawValue;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse errors leave the constructor as RuntimeExceptions that carry the partly filled
        // message. PARSER.parsePartialFrom catches them and passes them through
        // ParseFailures.unwrap.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures become an InvalidProtocolBufferException with the same message text,
        // so both paths leave as one wrapped type.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs whether or not parsing succeeded.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MulticastProtos.descriptor;
    }

    /**
     * Binds the outer table to Device and Builder on first use. Reflective get and set calls on
     * either class go through this table.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MulticastProtos.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Device.class, Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    
    public long getId() {
      return id_;
    }

    public static final int IDENTIFIER_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. getIdentifier and getIdentifierBytes each convert and
     * cache the form they return. After parsing, the field holds a String. writeTo's call to
     * getIdentifierBytes then encodes it once and stores the ByteString, and a later getIdentifier
     * decodes it and swaps the String back in.
     */
    private volatile Object identifier_;
    
    public String getIdentifier() {
      Object ref = identifier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        identifier_ = s;
        return s;
      }
    }
    
    public ByteString
        getIdentifierBytes() {
      Object ref = identifier_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        identifier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICETYPE_FIELD_NUMBER = 3;
    private int deviceType_;
    
    public int getDeviceTypeValue() {
      return deviceType_;
    }
    
    /**
     * Maps the raw number to a constant. A number with no constant, such as 7, gives UNRECOGNIZED,
     * while getDeviceTypeValue still returns 7.
     */
    public DeviceType getDeviceType() {
      DeviceType result = DeviceType.valueOf(deviceType_);
      return result == null ? DeviceType.UNRECOGNIZED : result;
    }

    public static final int IPINFOS_FIELD_NUMBER = 4;
    private volatile Object ipInfos_;
    
    public String getIpInfos() {
      Object ref = ipInfos_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        ipInfos_ = s;
        return s;
      }
    }
    
    public ByteString
        getIpInfosBytes() {
      Object ref = ipInfos_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ipInfos_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MSGTYPE_FIELD_NUMBER = 5;
    private int msgType_;
    
    public int getMsgTypeValue() {
      return msgType_;
    }
    
    public MsgType getMsgType() {
      MsgType result = MsgType.valueOf(msgType_);
      return result == null ? MsgType.UNRECOGNIZED : result;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false. No field is required, so the
     * first call settles on true and caches it.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and omits each one that equals its default, so an
     * all-default Device serialises to zero bytes. Enum fields are written from the raw int, so an
     * unrecognised number read earlier is written back unchanged.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      if (!getIdentifierBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 2, identifier_);
      }
      if (deviceType_ != DeviceType.DEVICE_TV.getNumber()) {
        output.writeEnum(3, deviceType_);
      }
      if (!getIpInfosBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, ipInfos_);
      }
      if (msgType_ != MsgType.ONLINE.getNumber()) {
        output.writeEnum(5, msgType_);
      }
    }

    /**
     * Uses exactly the same field checks as writeTo. memoizedSize starts at -1, and the result is
     * cached, which holds because a built Device is never modified. Example: id 300 alone costs 1
     * tag byte plus a 2-byte varint, 3 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (!getIdentifierBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(2, identifier_);
      }
      if (deviceType_ != DeviceType.DEVICE_TV.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(3, deviceType_);
      }
      if (!getIpInfosBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, ipInfos_);
      }
      if (msgType_ != MsgType.ONLINE.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(5, msgType_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER. The delimited forms
     * first read a varint length prefix, so they pair with writeDelimitedTo.
     */
    public static Device parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Device parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Device parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Device parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Device parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Device parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Device prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance needs no merge, since all its fields are defaults. Any other instance
     * has its non-default fields copied into a fresh Builder.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of Device with the same five fields. Each setter and clear method calls
     * onChanged, so a parent builder, when present, learns of the change. buildPartial copies the
     * current values out, so this builder stays usable afterwards.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        DeviceOrBuilder  {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return MulticastProtos.descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return MulticastProtos.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Device.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (Device.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the same defaults the private Device constructor uses.
       */
      public Builder clear() {
        super.clear();
        id_ = 0L;

        identifier_ = "";

        deviceType_ = 0;

        ipInfos_ = "";

        msgType_ = 0;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return MulticastProtos.descriptor;
      }

      public Device getDefaultInstanceForType() {
        return Device.getDefaultInstance();
      }

      /**
       * Device.isInitialized is always true, so this check never throws and build returns what
       * buildPartial returns.
       */
      public Device build() {
        Device result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies field values as they stand, including whichever String or ByteString form each
       * string field holds at that moment. Later setter calls on this builder do not affect the
       * returned Device.
       */
      public Device buildPartial() {
        Device result = new Device(this);
        result.id_ = id_;
        result.identifier_ = identifier_;
        result.deviceType_ = deviceType_;
        result.ipInfos_ = ipInfos_;
        result.msgType_ = msgType_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Device) {
          return mergeFrom((Device)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only the fields of other that are not at their default, so a zero or empty value in
       * other never clears a value already set here. Example: a builder with id 5 merged with an
       * other of id 0 keeps 5, while an other of id 9 sets 9. Merging the default instance returns
       * at once.
       */
      public Builder mergeFrom(Device other) {
        if (other == Device.getDefaultInstance()) return this;
        if (other.getId() != 0L) {
          setId(other.getId());
        }
        if (!other.getIdentifier().isEmpty()) {
          // Takes other's stored object as is, whether String or ByteString, without converting
          // it.
          identifier_ = other.identifier_;
          onChanged();
        }
        if (other.deviceType_ != 0) {
          setDeviceTypeValue(other.getDeviceTypeValue());
        }
        if (!other.getIpInfos().isEmpty()) {
          ipInfos_ = other.ipInfos_;
          onChanged();
        }
        if (other.msgType_ != 0) {
          setMsgTypeValue(other.getMsgTypeValue());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Device from the stream and merges it. If parsing fails, the partly read
       * message is taken from the exception and still merged in the finally block before the
       * exception propagates. Fields read before the error therefore stay set on this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Device parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Device) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long id_ ;
      
      public long getId() {
        return id_;
      }
      
      public Builder setId(long value) {
        
        id_ = value;
        onChanged();
        return this;
      }
      
      public com.netease.next.tvgame.proto.MulticastProtos.Device.Builder clearId() {
        
        id_ = 0L;
        onChanged();
        return this;
      }

      private Object identifier_ = "";
      
      public String getIdentifier() {
        Object ref = identifier_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          identifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getIdentifierBytes() {
        Object ref = identifier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          identifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      public Builder setIdentifier(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        identifier_ = value;
        onChanged();
        return this;
      }
      
      public com.netease.next.tvgame.proto.MulticastProtos.Device.Builder clearIdentifier() {
        
        identifier_ = getDefaultInstance().getIdentifier();
        onChanged();
        return this;
      }
      
      /**
       * Rejects bytes that are not valid UTF-8, so getIdentifier's later toStringUtf8 conversion
       * reproduces them exactly.
       */
      public Builder setIdentifierBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        identifier_ = value;
        onChanged();
        return this;
      }

      private int deviceType_ = 0;
      
      public int getDeviceTypeValue() {
        return deviceType_;
      }
      
      /**
       * Accepts any int, including numbers with no DeviceType constant, and getDeviceType then
       * reports UNRECOGNIZED. setDeviceType instead takes a constant, and passing UNRECOGNIZED
       * throws from getNumber.
       */
      public Builder setDeviceTypeValue(int value) {
        deviceType_ = value;
        onChanged();
        return this;
      }
      
      public DeviceType getDeviceType() {
        DeviceType result = DeviceType.valueOf(deviceType_);
        return result == null ? DeviceType.UNRECOGNIZED : result;
      }
      
      public Builder setDeviceType(DeviceType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        deviceType_ = value.getNumber();
        onChanged();
        return this;
      }
      
      public com.netease.next.tvgame.proto.MulticastProtos.Device.Builder clearDeviceType() {
        
        deviceType_ = 0;
        onChanged();
        return this;
      }

      private Object ipInfos_ = "";
      
      public String getIpInfos() {
        Object ref = ipInfos_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          ipInfos_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getIpInfosBytes() {
        Object ref = ipInfos_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          ipInfos_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      public Builder setIpInfos(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        ipInfos_ = value;
        onChanged();
        return this;
      }
      
      public com.netease.next.tvgame.proto.MulticastProtos.Device.Builder clearIpInfos() {
        
        ipInfos_ = getDefaultInstance().getIpInfos();
        onChanged();
        return this;
      }
      
      public Builder setIpInfosBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        ipInfos_ = value;
        onChanged();
        return this;
      }

      private int msgType_ = 0;
      
      public int getMsgTypeValue() {
        return msgType_;
      }
      
      public Builder setMsgTypeValue(int value) {
        msgType_ = value;
        onChanged();
        return this;
      }
      
      public MsgType getMsgType() {
        MsgType result = MsgType.valueOf(msgType_);
        return result == null ? MsgType.UNRECOGNIZED : result;
      }
      
      public Builder setMsgType(MsgType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        msgType_ = value.getNumber();
        onChanged();
        return this;
      }
      
      public com.netease.next.tvgame.proto.MulticastProtos.Device.Builder clearMsgType() {
        
        msgType_ = 0;
        onChanged();
        return this;
      }
      /**
       * Both unknown-field methods ignore their argument, in line with getUnknownFields always
       * being empty.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared all-default Device. toBuilder and Builder.mergeFrom compare against it by identity to
     * skip work.
     */
    private static final Device DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Device();
    }

    public static Device getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Builds a Device through the stream constructor. Any RuntimeException thrown there is passed
     * through ParseFailures.unwrap before leaving parsePartialFrom.
     */
    private static final Parser<Device>
        PARSER = new AbstractParser<Device>() {
      public Device parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
            return new Device(input, extensionRegistry);
        } catch (RuntimeException e) {
            throw ParseFailures.unwrap(e);
        }
      }
    };

    public static Parser<Device> parser() {
      return PARSER;
    }

    @Override
    public Parser<Device> getParserForType() {
      return PARSER;
    }

    public Device getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Each constant holds its position in the descriptor (index) and its wire number (value), which
   * are equal for the three named constants. UNRECOGNIZED uses -1 for both and stands for any
   * number this code has no constant for.
   */
  public enum DeviceType
      implements ProtocolMessageEnum {
    DEVICE_TV(0, 0),
    DEVICE_PHONE_ANDROID(1, 1),
    DEVICE_PHONE_IOS(2, 2),
    UNRECOGNIZED(-1, -1),
    ;
    public static final int DEVICE_TV_VALUE = 0;
    public static final int DEVICE_PHONE_ANDROID_VALUE = 1;
    public static final int DEVICE_PHONE_IOS_VALUE = 2;


    /**
     * Throws for UNRECOGNIZED, so a caller holding an unknown number must use the raw int
     * accessors instead.
     */
    public final int getNumber() {
      if (index == -1) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for unlisted numbers. The message getters turn that null
     * into UNRECOGNIZED.
     */
    public static DeviceType valueOf(int value) {
      switch (value) {
        case 0: return DEVICE_TV;
        case 1: return DEVICE_PHONE_ANDROID;
        case 2: return DEVICE_PHONE_IOS;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DeviceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DeviceType> internalValueMap =
          new Internal.EnumLiteMap<DeviceType>() {
            public DeviceType findValueByNumber(int number) {
              return DeviceType.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // DeviceType is the file descriptor's second enum and MsgType its first, so these indices
      // must match the descriptor's enum order.
      return MulticastProtos.getFileDescriptor().getEnumTypes().get(1);
    }

    private static final DeviceType[] VALUES = values();

    /**
     * Only accepts descriptors of this enum. The descriptor index selects from VALUES, which lists
     * the constants in declaration order, so the named constants must stay declared first and in
     * descriptor order.
     */
    public static DeviceType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private DeviceType(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  /**
   * Same layout as DeviceType, with the numbers 0 and 1. ONLINE (0) is the default, so writeTo
   * omits msgType whenever it is ONLINE.
   */
  public enum MsgType
      implements ProtocolMessageEnum {
    ONLINE(0, 0),
    OFFLINE(1, 1),
    UNRECOGNIZED(-1, -1),
    ;
    public static final int ONLINE_VALUE = 0;
    public static final int OFFLINE_VALUE = 1;


    public final int getNumber() {
      if (index == -1) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static MsgType valueOf(int value) {
      switch (value) {
        case 0: return ONLINE;
        case 1: return OFFLINE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MsgType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MsgType> internalValueMap =
          new Internal.EnumLiteMap<MsgType>() {
            public MsgType findValueByNumber(int number) {
              return MsgType.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return MulticastProtos.getFileDescriptor().getEnumTypes().get(0);
    }

    private static final MsgType[] VALUES = values();

    public static MsgType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private MsgType(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }

  /**
   * Set once in the static block below. Device and Builder read it for descriptors and reflective
   * field access.
   */
  private static final Descriptors.Descriptor
    descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable fieldAccessorTable;
  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  static Descriptors.FileDescriptor fileDescriptor;
  static {
    // Serialised file descriptor handed to internalBuildGeneratedFileFrom. It is opaque data here
    // and must stay byte-exact.
    String[] descriptorData = {
      "\n\031multicast/multicast.proto\022\017proto.multi" +
      "case\"\225\001\n\006Device\022\n\n\002id\030\001 \001(\003\022\022\n\nidentifi" +
      "er\030\002 \001(\t\022/\n\ndeviceType\030\003 \001(\0162\033.proto.mu" +
      "lticase.DeviceType\022\017\n\007ipInfos\030\004 \001(\t\022)\n\007m" +
      "sgType\030\005 \001(\0162\030.proto.multicase.MsgType*\""
      +
      "\n\007MsgType\022\n\n\006ONLINE\020\000\022\013\n\007OFFLINE\020\001*K\n\nD" +
      "eviceType\022\r\n\tDEVICE_TV\020\000\022\030\n\024DEVICE_PHONE" +
      "_ANDROID\020\001\022\024\n\020DEVICE_PHONE_IOS\020\002B2\n\035com" +
      ".netease.next.tvgame.proto" +
      "B\017MulticastProtosH\001b\006proto3"
    };
    // Keeps the built file descriptor once the data above is parsed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // Builds the FileDescriptor with no dependencies (the empty array) and passes it to the
    // assigner, so fileDescriptor is set by the time this call returns.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Device is the file's first message type.
    descriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // Camel-cased field names in field-number order. The table uses them to locate the matching
    // accessors by reflection, so renaming an accessor breaks reflective access.
    fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        descriptor,
        new String[] { "Id", "Identifier", "DeviceType", "IpInfos", "MsgType", });
  }
}
