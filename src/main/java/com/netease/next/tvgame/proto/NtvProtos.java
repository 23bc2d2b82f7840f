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

public final class NtvProtos {
    private static final Descriptors.Descriptor neMessageDescriptor;
    private static final GeneratedMessage.FieldAccessorTable neMessageFieldAccessorTable;
    private static final Descriptors.Descriptor testTextDescriptor;
    private static final GeneratedMessage.FieldAccessorTable testTextFieldAccessorTable;
    private static final Descriptors.Descriptor versionInfoDescriptor;
    private static final GeneratedMessage.FieldAccessorTable versionInfoFieldAccessorTable;
    private static final Descriptors.Descriptor errorDescriptor;
    private static final GeneratedMessage.FieldAccessorTable errorFieldAccessorTable;
    private static final Descriptors.Descriptor setTouchModeDescriptor;
    private static final GeneratedMessage.FieldAccessorTable setTouchModeFieldAccessorTable;
    private static final Descriptors.Descriptor normalResultDescriptor;
    private static final GeneratedMessage.FieldAccessorTable normalResultFieldAccessorTable;
    private static final Descriptors.Descriptor screenSizeDescriptor;
    private static final GeneratedMessage.FieldAccessorTable screenSizeFieldAccessorTable;
    static Descriptors.FileDescriptor fileDescriptor;

    private NtvProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /** The name generated code of files that import ntv.proto calls. */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public enum TouchMode implements ProtocolMessageEnum {
        MOUSE(0, 0),
        TOUCH_SCREEN(1, 1),
        UNRECOGNIZED(-1, -1);

        public static final int MOUSE_VALUE = 0;
        public static final int TOUCH_SCREEN_VALUE = 1;
        private static final Internal.EnumLiteMap internalValueMap = new NtvTouchModeMap();
        private static final TouchMode[] VALUES = values();
        private final int index;
        private final int value;

        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static TouchMode valueOf(int value) {
            TouchMode mode;
            switch (value) {
                case 0:
                    mode = MOUSE;
                    break;
                case 1:
                    mode = TOUCH_SCREEN;
                    break;
                default:
                    mode = null;
            }

            return mode;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return NtvProtos.getFileDescriptor().getEnumTypes().get(2);
        }

        public static TouchMode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private TouchMode(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public interface NormalResultOrBuilder extends MessageOrBuilder {
        int getResultValue();

        NormalResult.Code getResult();
    }

    public static final class NormalResult extends GeneratedMessage implements NormalResultOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int result_;
        private static final NormalResult DEFAULT_INSTANCE = new NormalResult();
        private static final Parser<NormalResult> PARSER = new NormalResultParser();

        private static final class NormalResultParser extends AbstractParser<NormalResult> {
            @Override
            public NormalResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new NormalResult(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private NormalResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NormalResult() {
            this.memoizedIsInitialized = -1;
            this.result_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private NormalResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.result_ = input.readEnum();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.normalResultDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.normalResultFieldAccessorTable.ensureFieldAccessorsInitialized(NormalResult.class, Builder.class);
        }

        public int getResultValue() {
            return this.result_;
        }

        public Code getResult() {
            Code result = Code.valueOf(this.result_);
            return result == null ? Code.UNRECOGNIZED : result;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.result_ != Code.OK.getNumber()) {
                output.writeEnum(1, this.result_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.result_ != Code.OK.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static NormalResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NormalResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NormalResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NormalResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NormalResult parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NormalResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NormalResult parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NormalResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NormalResult parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NormalResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NormalResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static NormalResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NormalResult> parser() {
            return PARSER;
        }

        public Parser<NormalResult> getParserForType() {
            return PARSER;
        }

        public NormalResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NormalResultOrBuilder {
            private int result_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.normalResultDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.normalResultFieldAccessorTable.ensureFieldAccessorsInitialized(NormalResult.class, NormalResult.Builder.class);
            }

            private Builder() {
                this.result_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = NormalResult.alwaysUseFieldBuilders;
            }

            public NormalResult.Builder clear() {
                super.clear();
                this.result_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.normalResultDescriptor;
            }

            public NormalResult getDefaultInstanceForType() {
                return NormalResult.getDefaultInstance();
            }

            public NormalResult build() {
                NormalResult result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public NormalResult buildPartial() {
                NormalResult result = new NormalResult(this);
                result.result_ = this.result_;
                this.onBuilt();
                return result;
            }

            public NormalResult.Builder mergeFrom(Message other) {
                if (other instanceof NormalResult) {
                    return this.mergeFrom((NormalResult) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public NormalResult.Builder mergeFrom(NormalResult other) {
                if (other == NormalResult.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.result_ != 0) {
                        this.setResultValue(other.getResultValue());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public NormalResult.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NormalResult parsedMessage = null;

                try {
                    parsedMessage = (NormalResult) NormalResult.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NormalResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public int getResultValue() {
                return this.result_;
            }

            public NormalResult.Builder setResultValue(int value) {
                this.result_ = value;
                this.onChanged();
                return this;
            }

            public Code getResult() {
                Code result = Code.valueOf(this.result_);
                return result == null ? Code.UNRECOGNIZED : result;
            }

            public NormalResult.Builder setResult(Code value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public NormalResult.Builder clearResult() {
                this.result_ = 0;
                this.onChanged();
                return this;
            }

            public final NormalResult.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final NormalResult.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }

        public static enum Code implements ProtocolMessageEnum {
            OK(0, 0),
            ERROR_UNKONWN(1, 1),
            UNRECOGNIZED(-1, -1);

            public static final int OK_VALUE = 0;
            public static final int ERROR_UNKONWN_VALUE = 1;
            private static final Internal.EnumLiteMap internalValueMap = new NtvNormalResultCodeMap();
            private static final Code[] VALUES = values();
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                if (this.index == -1) {
                    throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            public static Code valueOf(int value) {
                Code code;
                switch (value) {
                    case 0:
                        code = OK;
                        break;
                    case 1:
                        code = ERROR_UNKONWN;
                        break;
                    default:
                        code = null;
                }

                return code;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return NormalResult.getDescriptor().getEnumTypes().get(0);
            }

            public static Code valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }

            private Code(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

    }

    public interface ScreenSizeOrBuilder extends MessageOrBuilder {
        int getWidth();

        int getHeight();
    }

    public static final class ScreenSize extends GeneratedMessage implements ScreenSizeOrBuilder {
        public static final int WIDTH_FIELD_NUMBER = 1;
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int width_;
        private int height_;
        private static final ScreenSize DEFAULT_INSTANCE = new ScreenSize();
        private static final Parser<ScreenSize> PARSER = new ScreenSizeParser();

        private static final class ScreenSizeParser extends AbstractParser<ScreenSize> {
            @Override
            public ScreenSize parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new ScreenSize(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private ScreenSize(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ScreenSize() {
            this.memoizedIsInitialized = -1;
            this.width_ = 0;
            this.height_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ScreenSize(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.width_ = input.readUInt32();
                            break;
                        case 16:
                            this.height_ = input.readUInt32();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.screenSizeDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.screenSizeFieldAccessorTable.ensureFieldAccessorsInitialized(ScreenSize.class, Builder.class);
        }

        public int getWidth() {
            return this.width_;
        }

        public int getHeight() {
            return this.height_;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.width_ != 0) {
                output.writeUInt32(1, this.width_);
            }

            if (this.height_ != 0) {
                output.writeUInt32(2, this.height_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.width_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.width_);
                }

                if (this.height_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.height_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static ScreenSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScreenSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ScreenSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScreenSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ScreenSize parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ScreenSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ScreenSize parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ScreenSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ScreenSize parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ScreenSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ScreenSize prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ScreenSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ScreenSize> parser() {
            return PARSER;
        }

        public Parser<ScreenSize> getParserForType() {
            return PARSER;
        }

        public ScreenSize getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ScreenSizeOrBuilder {
            private int width_;
            private int height_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.screenSizeDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.screenSizeFieldAccessorTable.ensureFieldAccessorsInitialized(ScreenSize.class, Builder.class);
            }

            private Builder() {
                this.width_ = 0;
                this.height_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.width_ = 0;
                this.height_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = ScreenSize.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.width_ = 0;
                this.height_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.screenSizeDescriptor;
            }

            public ScreenSize getDefaultInstanceForType() {
                return ScreenSize.getDefaultInstance();
            }

            public ScreenSize build() {
                ScreenSize result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ScreenSize buildPartial() {
                ScreenSize result = new ScreenSize(this);
                result.width_ = this.width_;
                result.height_ = this.height_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ScreenSize) {
                    return this.mergeFrom((ScreenSize) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ScreenSize other) {
                if (other == ScreenSize.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getWidth() != 0) {
                        this.setWidth(other.getWidth());
                    }

                    if (other.getHeight() != 0) {
                        this.setHeight(other.getHeight());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ScreenSize parsedMessage = null;

                try {
                    parsedMessage = (ScreenSize) ScreenSize.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ScreenSize) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public int getWidth() {
                return this.width_;
            }

            public Builder setWidth(int value) {
                this.width_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearWidth() {
                this.width_ = 0;
                this.onChanged();
                return this;
            }

            public int getHeight() {
                return this.height_;
            }

            public Builder setHeight(int value) {
                this.height_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearHeight() {
                this.height_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface SetTouchModeOrBuilder extends MessageOrBuilder {
        int getTouchModeValue();

        TouchMode getTouchMode();
    }

    public static final class SetTouchMode extends GeneratedMessage implements SetTouchModeOrBuilder {
        public static final int TOUCHMODE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int touchMode_;
        private static final SetTouchMode DEFAULT_INSTANCE = new SetTouchMode();
        private static final Parser<SetTouchMode> PARSER = new SetTouchModeParser();

        private static final class SetTouchModeParser extends AbstractParser<SetTouchMode> {
            @Override
            public SetTouchMode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new SetTouchMode(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private SetTouchMode(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SetTouchMode() {
            this.memoizedIsInitialized = -1;
            this.touchMode_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SetTouchMode(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.touchMode_ = input.readEnum();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.setTouchModeDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.setTouchModeFieldAccessorTable.ensureFieldAccessorsInitialized(SetTouchMode.class, Builder.class);
        }

        public int getTouchModeValue() {
            return this.touchMode_;
        }

        public TouchMode getTouchMode() {
            TouchMode result = TouchMode.valueOf(this.touchMode_);
            return result == null ? TouchMode.UNRECOGNIZED : result;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.touchMode_ != TouchMode.MOUSE.getNumber()) {
                output.writeEnum(1, this.touchMode_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.touchMode_ != TouchMode.MOUSE.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.touchMode_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static SetTouchMode parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetTouchMode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetTouchMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetTouchMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetTouchMode parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SetTouchMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static SetTouchMode parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SetTouchMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SetTouchMode parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SetTouchMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetTouchMode prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static SetTouchMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SetTouchMode> parser() {
            return PARSER;
        }

        public Parser<SetTouchMode> getParserForType() {
            return PARSER;
        }

        public SetTouchMode getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SetTouchModeOrBuilder {
            private int touchMode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.setTouchModeDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.setTouchModeFieldAccessorTable.ensureFieldAccessorsInitialized(SetTouchMode.class, Builder.class);
            }

            private Builder() {
                this.touchMode_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.touchMode_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = SetTouchMode.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.touchMode_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.setTouchModeDescriptor;
            }

            public SetTouchMode getDefaultInstanceForType() {
                return SetTouchMode.getDefaultInstance();
            }

            public SetTouchMode build() {
                SetTouchMode result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public SetTouchMode buildPartial() {
                SetTouchMode result = new SetTouchMode(this);
                result.touchMode_ = this.touchMode_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SetTouchMode) {
                    return this.mergeFrom((SetTouchMode) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SetTouchMode other) {
                if (other == SetTouchMode.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.touchMode_ != 0) {
                        this.setTouchModeValue(other.getTouchModeValue());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetTouchMode parsedMessage = null;

                try {
                    parsedMessage = (SetTouchMode) SetTouchMode.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetTouchMode) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public int getTouchModeValue() {
                return this.touchMode_;
            }

            public Builder setTouchModeValue(int value) {
                this.touchMode_ = value;
                this.onChanged();
                return this;
            }

            public TouchMode getTouchMode() {
                TouchMode result = TouchMode.valueOf(this.touchMode_);
                return result == null ? TouchMode.UNRECOGNIZED : result;
            }

            public Builder setTouchMode(TouchMode value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.touchMode_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTouchMode() {
                this.touchMode_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface ErrorOrBuilder extends MessageOrBuilder {
        int getCodeValue();

        Error.Code getCode();

        String getMessage();

        ByteString getMessageBytes();
    }

    public static final class Error extends GeneratedMessage implements ErrorOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int code_;
        private volatile Object message_;
        private static final Error DEFAULT_INSTANCE = new Error();
        private static final Parser<Error> PARSER = new ErrorParser();

        private static final class ErrorParser extends AbstractParser<Error> {
            @Override
            public Error parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new Error(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private Error(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Error() {
            this.memoizedIsInitialized = -1;
            this.code_ = 0;
            this.message_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Error(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.code_ = input.readEnum();
                            break;
                        case 18:
                            this.message_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.errorDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.errorFieldAccessorTable.ensureFieldAccessorsInitialized(Error.class, Builder.class);
        }

        public int getCodeValue() {
            return this.code_;
        }

        public Code getCode() {
            Code result = Code.valueOf(this.code_);
            return result == null ? Code.UNRECOGNIZED : result;
        }

        public String getMessage() {
            Object ref = this.message_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.message_ = s;
                return s;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = this.message_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.code_ != Code.NO_ERROR.getNumber()) {
                output.writeEnum(1, this.code_);
            }

            if (!this.getMessageBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, this.message_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.code_ != Code.NO_ERROR.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.code_);
                }

                if (!this.getMessageBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(2, this.message_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static Error parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Error parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Error parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Error parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Error) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Error parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Error parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Error parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Error parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Error parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Error parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Error prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Error getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Error> parser() {
            return PARSER;
        }

        public Parser<Error> getParserForType() {
            return PARSER;
        }

        public Error getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ErrorOrBuilder {
            private int code_;
            private Object message_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.errorDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.errorFieldAccessorTable.ensureFieldAccessorsInitialized(Error.class, Builder.class);
            }

            private Builder() {
                this.code_ = 0;
                this.message_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.code_ = 0;
                this.message_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = Error.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.message_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.errorDescriptor;
            }

            public Error getDefaultInstanceForType() {
                return Error.getDefaultInstance();
            }

            public Error build() {
                Error result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Error buildPartial() {
                Error result = new Error(this);
                result.code_ = this.code_;
                result.message_ = this.message_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Error) {
                    return this.mergeFrom((Error) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Error other) {
                if (other == Error.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.code_ != 0) {
                        this.setCodeValue(other.getCodeValue());
                    }

                    if (!other.getMessage().isEmpty()) {
                        this.message_ = other.message_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Error parsedMessage = null;

                try {
                    parsedMessage = (Error) Error.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Error) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public int getCodeValue() {
                return this.code_;
            }

            public Builder setCodeValue(int value) {
                this.code_ = value;
                this.onChanged();
                return this;
            }

            public Code getCode() {
                Code result = Code.valueOf(this.code_);
                return result == null ? Code.UNRECOGNIZED : result;
            }

            public Builder setCode(Code value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.code_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCode() {
                this.code_ = 0;
                this.onChanged();
                return this;
            }

            public String getMessage() {
                Object ref = this.message_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.message_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMessageBytes() {
                Object ref = this.message_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.message_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMessage() {
                this.message_ = Error.getDefaultInstance().getMessage();
                this.onChanged();
                return this;
            }

            public Builder setMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Error.checkByteStringIsUtf8(value);
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }

        public static enum Code implements ProtocolMessageEnum {
            NO_ERROR(0, 0),
            ERROR_UNKNOWN(1, 1),
            ERROR_NETWORK(2, 2),
            ERROR_BUSY(3, 3),
            ERROR_VERSION_MISMATCH(4, 4),
            ERROR_KEY_ERROR(5, 5),
            UNRECOGNIZED(-1, -1);

            public static final int NO_ERROR_VALUE = 0;
            public static final int ERROR_UNKNOWN_VALUE = 1;
            public static final int ERROR_NETWORK_VALUE = 2;
            public static final int ERROR_BUSY_VALUE = 3;
            public static final int ERROR_VERSION_MISMATCH_VALUE = 4;
            public static final int ERROR_KEY_ERROR_VALUE = 5;
            private static final Internal.EnumLiteMap internalValueMap = new NtvErrorCodeMap();
            private static final Code[] VALUES = values();
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                if (this.index == -1) {
                    throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            public static Code valueOf(int value) {
                Code code;
                switch (value) {
                    case 0:
                        code = NO_ERROR;
                        break;
                    case 1:
                        code = ERROR_UNKNOWN;
                        break;
                    case 2:
                        code = ERROR_NETWORK;
                        break;
                    case 3:
                        code = ERROR_BUSY;
                        break;
                    case 4:
                        code = ERROR_VERSION_MISMATCH;
                        break;
                    case 5:
                        code = ERROR_KEY_ERROR;
                        break;
                    default:
                        code = null;
                }

                return code;
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Error.getDescriptor().getEnumTypes().get(0);
            }

            public static Code valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
            }

            private Code(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    public interface VersionInfoOrBuilder extends MessageOrBuilder {
        int getVersionCode();

        String getVersionName();

        ByteString getVersionNameBytes();
    }

    public static final class VersionInfo extends GeneratedMessage implements VersionInfoOrBuilder {
        public static final int VERSIONCODE_FIELD_NUMBER = 1;
        public static final int VERSIONNAME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private int versionCode_;
        private volatile Object versionName_;
        private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();
        private static final Parser<VersionInfo> PARSER = new VersionInfoParser();

        private static final class VersionInfoParser extends AbstractParser<VersionInfo> {
            @Override
            public VersionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new VersionInfo(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private VersionInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private VersionInfo() {
            this.memoizedIsInitialized = -1;
            this.versionCode_ = 0;
            this.versionName_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private VersionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.versionCode_ = input.readUInt32();
                            break;
                        case 18:
                            this.versionName_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.versionInfoDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.versionInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VersionInfo.class, Builder.class);
        }

        public int getVersionCode() {
            return this.versionCode_;
        }

        public String getVersionName() {
            Object ref = this.versionName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.versionName_ = s;
                return s;
            }
        }

        public ByteString getVersionNameBytes() {
            Object ref = this.versionName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.versionName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.versionCode_ != 0) {
                output.writeUInt32(1, this.versionCode_);
            }

            if (!this.getVersionNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, this.versionName_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.versionCode_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.versionCode_);
                }

                if (!this.getVersionNameBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(2, this.versionName_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static VersionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VersionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VersionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VersionInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VersionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static VersionInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VersionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VersionInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VersionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VersionInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static VersionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VersionInfo> parser() {
            return PARSER;
        }

        public Parser<VersionInfo> getParserForType() {
            return PARSER;
        }

        public VersionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VersionInfoOrBuilder {
            private int versionCode_;
            private Object versionName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.versionInfoDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.versionInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VersionInfo.class, Builder.class);
            }

            private Builder() {
                this.versionCode_ = 0;
                this.versionName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.versionCode_ = 0;
                this.versionName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = VersionInfo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.versionCode_ = 0;
                this.versionName_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.versionInfoDescriptor;
            }

            public VersionInfo getDefaultInstanceForType() {
                return VersionInfo.getDefaultInstance();
            }

            public VersionInfo build() {
                VersionInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public VersionInfo buildPartial() {
                VersionInfo result = new VersionInfo(this);
                result.versionCode_ = this.versionCode_;
                result.versionName_ = this.versionName_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof VersionInfo) {
                    return this.mergeFrom((VersionInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(VersionInfo other) {
                if (other == VersionInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getVersionCode() != 0) {
                        this.setVersionCode(other.getVersionCode());
                    }

                    if (!other.getVersionName().isEmpty()) {
                        this.versionName_ = other.versionName_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VersionInfo parsedMessage = null;

                try {
                    parsedMessage = (VersionInfo) VersionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VersionInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public int getVersionCode() {
                return this.versionCode_;
            }

            public Builder setVersionCode(int value) {
                this.versionCode_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearVersionCode() {
                this.versionCode_ = 0;
                this.onChanged();
                return this;
            }

            public String getVersionName() {
                Object ref = this.versionName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.versionName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getVersionNameBytes() {
                Object ref = this.versionName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.versionName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setVersionName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.versionName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearVersionName() {
                this.versionName_ = VersionInfo.getDefaultInstance().getVersionName();
                this.onChanged();
                return this;
            }

            public Builder setVersionNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    VersionInfo.checkByteStringIsUtf8(value);
                    this.versionName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface TestTextOrBuilder extends MessageOrBuilder {
        String getText();

        ByteString getTextBytes();
    }

    public static final class TestText extends GeneratedMessage implements TestTextOrBuilder {
        public static final int TEXT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private volatile Object text_;
        private static final TestText DEFAULT_INSTANCE = new TestText();
        private static final Parser<TestText> PARSER = new TestTextParser();

        private static final class TestTextParser extends AbstractParser<TestText> {
            @Override
            public TestText parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new TestText(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private TestText(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private TestText() {
            this.memoizedIsInitialized = -1;
            this.text_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private TestText(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.text_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.testTextDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.testTextFieldAccessorTable.ensureFieldAccessorsInitialized(TestText.class, Builder.class);
        }

        public String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.text_ = s;
                return s;
            }
        }

        public ByteString getTextBytes() {
            Object ref = this.text_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getTextBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, this.text_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getTextBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(1, this.text_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static TestText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestText parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestText parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TestText parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static TestText parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TestText parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TestText parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TestText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TestText prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static TestText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TestText> parser() {
            return PARSER;
        }

        public Parser<TestText> getParserForType() {
            return PARSER;
        }

        public TestText getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements TestTextOrBuilder {
            private Object text_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.testTextDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.testTextFieldAccessorTable.ensureFieldAccessorsInitialized(TestText.class, Builder.class);
            }

            private Builder() {
                this.text_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.text_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = TestText.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.text_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.testTextDescriptor;
            }

            public TestText getDefaultInstanceForType() {
                return TestText.getDefaultInstance();
            }

            public TestText build() {
                TestText result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TestText buildPartial() {
                TestText result = new TestText(this);
                result.text_ = this.text_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TestText) {
                    return this.mergeFrom((TestText) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TestText other) {
                if (other == TestText.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getText().isEmpty()) {
                        this.text_ = other.text_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TestText parsedMessage = null;

                try {
                    parsedMessage = (TestText) TestText.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TestText) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public String getText() {
                Object ref = this.text_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.text_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTextBytes() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.text_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.text_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearText() {
                this.text_ = TestText.getDefaultInstance().getText();
                this.onChanged();
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    TestText.checkByteStringIsUtf8(value);
                    this.text_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public interface NEMessageOrBuilder extends MessageOrBuilder {
        ByteString getMsgData();

        int getMsgId();

        int getGroup();

        int getSubtype();

        int getDeviceValue();

        DeviceType getDevice();

        int getSourceValue();

        SourceCode getSource();

        boolean getIsRespond();
    }

    public static final class NEMessage extends GeneratedMessage implements NEMessageOrBuilder {
        public static final int MSGDATA_FIELD_NUMBER = 1;
        public static final int MSGID_FIELD_NUMBER = 2;
        public static final int GROUP_FIELD_NUMBER = 3;
        public static final int SUBTYPE_FIELD_NUMBER = 4;
        public static final int DEVICE_FIELD_NUMBER = 5;
        public static final int SOURCE_FIELD_NUMBER = 6;
        public static final int ISRESPOND_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized;
        private ByteString msgData_;
        private int msgId_;
        private int group_;
        private int subtype_;
        private int device_;
        private int source_;
        private boolean isRespond_;
        private static final NEMessage DEFAULT_INSTANCE = new NEMessage();
        private static final Parser<NEMessage> PARSER = new NEMessageParser();

        private static final class NEMessageParser extends AbstractParser<NEMessage> {
            @Override
            public NEMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new NEMessage(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        }

        private NEMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NEMessage() {
            this.memoizedIsInitialized = -1;
            this.msgData_ = ByteString.EMPTY;
            this.msgId_ = 0;
            this.group_ = 0;
            this.subtype_ = 0;
            this.device_ = 0;
            this.source_ = 0;
            this.isRespond_ = false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private NEMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.msgData_ = input.readBytes();
                            break;
                        case 16:
                            this.msgId_ = input.readUInt32();
                            break;
                        case 24:
                            this.group_ = input.readUInt32();
                            break;
                        case 32:
                            this.subtype_ = input.readUInt32();
                            break;
                        case 40:
                            this.device_ = input.readEnum();
                            break;
                        case 48:
                            this.source_ = input.readEnum();
                            break;
                        case 56:
                            this.isRespond_ = input.readBool();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NtvProtos.neMessageDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return NtvProtos.neMessageFieldAccessorTable.ensureFieldAccessorsInitialized(NEMessage.class, Builder.class);
        }

        public ByteString getMsgData() {
            return this.msgData_;
        }

        public int getMsgId() {
            return this.msgId_;
        }

        public int getGroup() {
            return this.group_;
        }

        public int getSubtype() {
            return this.subtype_;
        }

        public int getDeviceValue() {
            return this.device_;
        }

        public DeviceType getDevice() {
            DeviceType result = DeviceType.valueOf(this.device_);
            return result == null ? DeviceType.UNRECOGNIZED : result;
        }

        public int getSourceValue() {
            return this.source_;
        }

        public SourceCode getSource() {
            SourceCode result = SourceCode.valueOf(this.source_);
            return result == null ? SourceCode.UNRECOGNIZED : result;
        }

        public boolean getIsRespond() {
            return this.isRespond_;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            } else if (memoized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.msgData_.isEmpty()) {
                output.writeBytes(1, this.msgData_);
            }

            if (this.msgId_ != 0) {
                output.writeUInt32(2, this.msgId_);
            }

            if (this.group_ != 0) {
                output.writeUInt32(3, this.group_);
            }

            if (this.subtype_ != 0) {
                output.writeUInt32(4, this.subtype_);
            }

            if (this.device_ != DeviceType.IOS.getNumber()) {
                output.writeEnum(5, this.device_);
            }

            if (this.source_ != SourceCode.HALL.getNumber()) {
                output.writeEnum(6, this.source_);
            }

            if (this.isRespond_) {
                output.writeBool(7, this.isRespond_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.msgData_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, this.msgData_);
                }

                if (this.msgId_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.msgId_);
                }

                if (this.group_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.group_);
                }

                if (this.subtype_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(4, this.subtype_);
                }

                if (this.device_ != DeviceType.IOS.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(5, this.device_);
                }

                if (this.source_ != SourceCode.HALL.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(6, this.source_);
                }

                if (this.isRespond_) {
                    size += CodedOutputStream.computeBoolSize(7, this.isRespond_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static NEMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NEMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NEMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NEMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NEMessage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NEMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NEMessage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static NEMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NEMessage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static NEMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NEMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static NEMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NEMessage> parser() {
            return PARSER;
        }

        public Parser<NEMessage> getParserForType() {
            return PARSER;
        }

        public NEMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NEMessageOrBuilder {
            private ByteString msgData_;
            private int msgId_;
            private int group_;
            private int subtype_;
            private int device_;
            private int source_;
            private boolean isRespond_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NtvProtos.neMessageDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return NtvProtos.neMessageFieldAccessorTable.ensureFieldAccessorsInitialized(NEMessage.class, Builder.class);
            }

            private Builder() {
                this.msgData_ = ByteString.EMPTY;
                this.device_ = 0;
                this.source_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.msgData_ = ByteString.EMPTY;
                this.device_ = 0;
                this.source_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = NEMessage.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.msgData_ = ByteString.EMPTY;
                this.msgId_ = 0;
                this.group_ = 0;
                this.subtype_ = 0;
                this.device_ = 0;
                this.source_ = 0;
                this.isRespond_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NtvProtos.neMessageDescriptor;
            }

            public NEMessage getDefaultInstanceForType() {
                return NEMessage.getDefaultInstance();
            }

            public NEMessage build() {
                NEMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public NEMessage buildPartial() {
                NEMessage result = new NEMessage(this);
                result.msgData_ = this.msgData_;
                result.msgId_ = this.msgId_;
                result.group_ = this.group_;
                result.subtype_ = this.subtype_;
                result.device_ = this.device_;
                result.source_ = this.source_;
                result.isRespond_ = this.isRespond_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NEMessage) {
                    return this.mergeFrom((NEMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NEMessage other) {
                if (other == NEMessage.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getMsgData() != ByteString.EMPTY) {
                        this.setMsgData(other.getMsgData());
                    }

                    if (other.getMsgId() != 0) {
                        this.setMsgId(other.getMsgId());
                    }

                    if (other.getGroup() != 0) {
                        this.setGroup(other.getGroup());
                    }

                    if (other.getSubtype() != 0) {
                        this.setSubtype(other.getSubtype());
                    }

                    if (other.device_ != 0) {
                        this.setDeviceValue(other.getDeviceValue());
                    }

                    if (other.source_ != 0) {
                        this.setSourceValue(other.getSourceValue());
                    }

                    if (other.getIsRespond()) {
                        this.setIsRespond(other.getIsRespond());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NEMessage parsedMessage = null;

                try {
                    parsedMessage = (NEMessage) NEMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NEMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }
            }

            public ByteString getMsgData() {
                return this.msgData_;
            }

            public Builder setMsgData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.msgData_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMsgData() {
                this.msgData_ = NEMessage.getDefaultInstance().getMsgData();
                this.onChanged();
                return this;
            }

            public int getMsgId() {
                return this.msgId_;
            }

            public Builder setMsgId(int value) {
                this.msgId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgId() {
                this.msgId_ = 0;
                this.onChanged();
                return this;
            }

            public int getGroup() {
                return this.group_;
            }

            public Builder setGroup(int value) {
                this.group_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearGroup() {
                this.group_ = 0;
                this.onChanged();
                return this;
            }

            public int getSubtype() {
                return this.subtype_;
            }

            public Builder setSubtype(int value) {
                this.subtype_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSubtype() {
                this.subtype_ = 0;
                this.onChanged();
                return this;
            }

            public int getDeviceValue() {
                return this.device_;
            }

            public Builder setDeviceValue(int value) {
                this.device_ = value;
                this.onChanged();
                return this;
            }

            public DeviceType getDevice() {
                DeviceType result = DeviceType.valueOf(this.device_);
                return result == null ? DeviceType.UNRECOGNIZED : result;
            }

            public Builder setDevice(DeviceType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.device_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDevice() {
                this.device_ = 0;
                this.onChanged();
                return this;
            }

            public int getSourceValue() {
                return this.source_;
            }

            public Builder setSourceValue(int value) {
                this.source_ = value;
                this.onChanged();
                return this;
            }

            public SourceCode getSource() {
                SourceCode result = SourceCode.valueOf(this.source_);
                return result == null ? SourceCode.UNRECOGNIZED : result;
            }

            public Builder setSource(SourceCode value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.source_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSource() {
                this.source_ = 0;
                this.onChanged();
                return this;
            }

            public boolean getIsRespond() {
                return this.isRespond_;
            }

            public Builder setIsRespond(boolean value) {
                this.isRespond_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsRespond() {
                this.isRespond_ = false;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

        }
    }

    public enum SocketType implements ProtocolMessageEnum {
        TCP(0, 0),
        UDP(1, 1),
        UNRECOGNIZED(-1, -1);

        public static final int TCP_VALUE = 0;
        public static final int UDP_VALUE = 1;
        private static final Internal.EnumLiteMap internalValueMap = new NtvSocketTypeMap();
        private static final SocketType[] VALUES = values();
        private final int index;
        private final int value;

        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /** The name generated code of files that import ntv.proto calls. */
        public static SocketType forNumber(int value) {
            return valueOf(value);
        }

        public static SocketType valueOf(int value) {
            SocketType type;
            switch (value) {
                case 0:
                    type = TCP;
                    break;
                case 1:
                    type = UDP;
                    break;
                default:
                    type = null;
            }

            return type;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return NtvProtos.getFileDescriptor().getEnumTypes().get(3);
        }

        public static SocketType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private SocketType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public static enum DeviceType implements ProtocolMessageEnum {
        IOS(0, 0),
        ANDROID(1, 1),
        UNRECOGNIZED(-1, -1);

        public static final int IOS_VALUE = 0;
        public static final int ANDROID_VALUE = 1;
        private static final Internal.EnumLiteMap internalValueMap = new NtvDeviceTypeMap();
        private static final DeviceType[] VALUES = values();
        private final int index;
        private final int value;

        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static DeviceType valueOf(int value) {
            DeviceType type;
            switch (value) {
                case 0:
                    type = IOS;
                    break;
                case 1:
                    type = ANDROID;
                    break;
                default:
                    type = null;
            }

            return type;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return NtvProtos.getFileDescriptor().getEnumTypes().get(0);
        }

        public static DeviceType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private DeviceType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public static enum SourceCode implements ProtocolMessageEnum {
        HALL(0, 0),
        ASSIST(1, 1),
        UNRECOGNIZED(-1, -1);

        public static final int HALL_VALUE = 0;
        public static final int ASSIST_VALUE = 1;
        private static final Internal.EnumLiteMap internalValueMap = new NtvSourceCodeMap();
        private static final SourceCode[] VALUES = values();
        private final int index;
        private final int value;

        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        public static SourceCode valueOf(int value) {
            SourceCode code;
            switch (value) {
                case 0:
                    code = HALL;
                    break;
                case 1:
                    code = ASSIST;
                    break;
                default:
                    code = null;
            }

            return code;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return NtvProtos.getFileDescriptor().getEnumTypes().get(1);
        }

        public static SourceCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private SourceCode(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    static {
        String[] descriptorData  = new String[]{"\n\rntv/ntv.proto\u0012\tproto.ntv\"\u00ac\u0001\n\tNEMessage\u0012\u000f\n\u0007msgData\u0018\u0001 \u0001(\f\u0012\r\n\u0005msgId\u0018\u0002 \u0001(\r\u0012\r\n\u0005group\u0018\u0003 \u0001(\r\u0012\u000f\n\u0007subtype\u0018\u0004 \u0001(\r\u0012%\n\u0006device\u0018\u0005 \u0001(\u000e2\u0015.proto.ntv.DeviceType\u0012%\n\u0006source\u0018\u0006 \u0001(\u000e2\u0015.proto.ntv.SourceCode\u0012\u0011\n\tisRespond\u0018\u0007 \u0001(\b\"\u0018\n\bTestText\u0012\f\n\u0004text\u0018\u0001 \u0001(\t\"7\n\u000bVersionInfo\u0012\u0013\n\u000bversionCode\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bversionName\u0018\u0002 \u0001(\t\"\u00ba\u0001\n\u0005Error\u0012#\n\u0004code\u0018\u0001 \u0001(\u000e2\u0015.proto.ntv.Error.Code\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\"{\n\u0004Code\u0012\f\n\bNO_ERROR\u0010\u0000\u0012\u0011\n\rERROR_UNKNOWN\u0010\u0001\u0012\u0011\n\rERROR_NETWORK\u0010\u0002\u0012\u000e\n\nERROR_BUSY\u0010\u0003\u0012\u001a\n\u0016ERROR_VERSION_MISMATCH\u0010\u0004\u0012\u0013\n\u000fERROR_KEY_ERROR\u0010\u0005\"7\n\fSetTouchMode\u0012'\n\ttouchMode\u0018\u0001 \u0001(\u000e2\u0014.proto.ntv.TouchMode\"_\n\fNormalResult\u0012,\n\u0006result\u0018\u0001 \u0001(\u000e2\u001c.proto.ntv.NormalResult.Code\"!\n\u0004Code\u0012\u0006\n\u0002OK\u0010\u0000\u0012\u0011\n\rERROR_UNKONWN\u0010\u0001\"+\n\nScreenSize\u0012\r\n\u0005width\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006height\u0018\u0002 \u0001(\r*\"\n\nDeviceType\u0012\u0007\n\u0003IOS\u0010\u0000\u0012\u000b\n\u0007ANDROID\u0010\u0001*\"\n\nSourceCode\u0012\b\n\u0004HALL\u0010\u0000\u0012\n\n\u0006ASSIST\u0010\u0001*(\n\tTouchMode\u0012\t\n\u0005MOUSE\u0010\u0000\u0012\u0010\n\fTOUCH_SCREEN\u0010\u0001*\u001e\n\nSocketType\u0012\u0007\n\u0003TCP\u0010\u0000\u0012\u0007\n\u0003UDP\u0010\u0001B,\n\u001dcom.netease.next.tvgame.protoB\tNtvProtosH\u0001b\u0006proto3"};
        NtvDescriptorAssigner assigner = new NtvDescriptorAssigner();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        neMessageDescriptor = getFileDescriptor().getMessageTypes().get(0);
        neMessageFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(neMessageDescriptor, new String[]{"MsgData", "MsgId", "Group", "Subtype", "Device", "Source", "IsRespond"});
        testTextDescriptor = getFileDescriptor().getMessageTypes().get(1);
        testTextFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(testTextDescriptor, new String[]{"Text"});
        versionInfoDescriptor = getFileDescriptor().getMessageTypes().get(2);
        versionInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(versionInfoDescriptor, new String[]{"VersionCode", "VersionName"});
        errorDescriptor = getFileDescriptor().getMessageTypes().get(3);
        errorFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(errorDescriptor, new String[]{"Code", "Message"});
        setTouchModeDescriptor = getFileDescriptor().getMessageTypes().get(4);
        setTouchModeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(setTouchModeDescriptor, new String[]{"TouchMode"});
        normalResultDescriptor = getFileDescriptor().getMessageTypes().get(5);
        normalResultFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(normalResultDescriptor, new String[]{"Result"});
        screenSizeDescriptor = getFileDescriptor().getMessageTypes().get(6);
        screenSizeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(screenSizeDescriptor, new String[]{"Width", "Height"});
    }
}
