/*
 * Defines protocol-buffer message and enum types for input events. PKeyEvent holds a key action
 * and code. PMotionEvent holds an action, two timestamps, a pointer count and lists of
 * PPointerProperties and PPointerCoords. NEMessage wraps such payloads with an EventType, a device
 * and a touch mode, and NEMessagePack holds a list of opaque byte strings. Each immutable message
 * pairs with a Builder: bytes come in through a static PARSER that runs a tag-reading constructor,
 * and go out through writeTo, which leaves out scalar fields equal to the value each is compared
 * against. The static block at the end fills the descriptor and accessor-table fields that every
 * getDescriptor and reflective accessor reads.
 */
package com.netease.next.tvgame.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static-only container: the private constructor blocks instances, and every nested enum and
 * message reaches its descriptor through the static fields below, which the static initializer at
 * the end of this class fills in.
 */
public final class EventProtos {
    private EventProtos() {
    }

    /**
     * Adds nothing to the registry, because no extensions are declared in this file; a caller
     * passing a registry gets it back unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    /**
     * Root descriptor for this file, assigned exactly once by the assigner callback in the static
     * block; until that block has run it is null, so every getDescriptor call depends on class
     * initialization having finished.
     */
    static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Each message type has a Descriptor taken by position from the file descriptor and a
     * FieldAccessorTable built from it; the pairs are filled in the same order as the message
     * types, index 0 through 5.
     */
    private static Descriptors.Descriptor neMessageDescriptor;
    /**
     * Accessor tables bind descriptor fields to Java getters and setters by reflection, lazily,
     * the first time internalGetFieldAccessorTable runs for that message.
     */
    private static GeneratedMessage.FieldAccessorTable neMessageFieldAccessorTable;
    private static Descriptors.Descriptor neMessagePackDescriptor;
    private static GeneratedMessage.FieldAccessorTable neMessagePackFieldAccessorTable;
    private static Descriptors.Descriptor pKeyEventDescriptor;
    private static GeneratedMessage.FieldAccessorTable pKeyEventFieldAccessorTable;
    private static Descriptors.Descriptor pPointerPropertiesDescriptor;
    private static GeneratedMessage.FieldAccessorTable pPointerPropertiesFieldAccessorTable;
    private static Descriptors.Descriptor pPointerCoordsDescriptor;
    private static GeneratedMessage.FieldAccessorTable pPointerCoordsFieldAccessorTable;
    private static Descriptors.Descriptor pMotionEventDescriptor;
    private static GeneratedMessage.FieldAccessorTable pMotionEventFieldAccessorTable;

    /**
     * Entry point for all descriptor lookups; calling it from a nested type forces EventProtos
     * static initialization first, which is what makes the static field non-null.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Wire enum for NEMessage's type field. Each constant stores an index (its position in the
     * descriptor's value list) and a value (its wire number); UNRECOGNIZED uses -1 for both and is
     * returned by message getters for numbers that have no constant.
     */
    public enum EventType
            implements ProtocolMessageEnum {

        TypeKeyEvent(0, 0),
        TypeMotionEvent(1, 1),
        /**
         * UNRECOGNIZED never appears on the wire: valueOf(int) cannot produce it, only the message
         * getters and valueOf(EnumValueDescriptor) return it.
         */
        UNRECOGNIZED(-1, -1),
        ;

        /**
         * Plain int copies of the wire numbers, usable as case labels in a switch over
         * getTypeValue().
         */
        public static final int TypeKeyEvent_VALUE = 0;
        public static final int TypeMotionEvent_VALUE = 1;

        /**
         * Returns the wire number, not the ordinal; it throws for UNRECOGNIZED because that
         * constant has no number, so code handling arbitrary input should read the raw int through
         * getTypeValue instead.
         */
        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Maps a wire number to a constant and returns null, not UNRECOGNIZED, for a number with
         * no constant: valueOf(1) gives TypeMotionEvent, valueOf(2) gives null. The message
         * getters turn that null into UNRECOGNIZED.
         */
        public static EventType valueOf(int value) {
            EventType result;
            switch (value) {
                case 0:
                    result = TypeKeyEvent;
                    break;
                case 1:
                    result = TypeMotionEvent;
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        }

        /**
         * Exposes the number-to-constant lookup that the protobuf runtime uses; it shares
         * valueOf(int)'s null result for unknown numbers.
         */
        public static Internal.EnumLiteMap
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Single shared lookup object; it only delegates to valueOf(int), so it holds no state of
         * its own.
         */
        private static final Internal.EnumLiteMap
                internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public EventType findValueByNumber(int number) {
                return EventType.valueOf(number);
            }
        };

        /**
         * Looks up the value descriptor by index, the constant's position in the descriptor, not
         * by its wire number.
         */
        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Takes enum type 0 of the file descriptor, so EventType must be the first enum declared
         * in the descriptor data for this lookup to land on the right type.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return EventProtos.getFileDescriptor().getEnumTypes().get(0);
        }

        /**
         * values() allocates a new array on every call; caching it once lets
         * valueOf(EnumValueDescriptor) index it without that cost.
         */
        private static final EventType[] VALUES = values();

        /**
         * Rejects a descriptor from any other enum type, then maps by position: a descriptor index
         * of 1 returns VALUES[1], TypeMotionEvent, and an index of -1 returns UNRECOGNIZED.
         */
        public static EventType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Works only because the constant declaration order matches the order of values in the
            // descriptor, so index i is both VALUES[i] and descriptor value i.
            return VALUES[desc.getIndex()];
        }

        /**
         * index is the descriptor position used by getValueDescriptor and
         * valueOf(EnumValueDescriptor); value is the wire number used by getNumber and
         * valueOf(int). For EventType the two coincide; for ActionCode they do not.
         */
        private final int index;
        private final int value;

        private EventType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Wire enum of action codes. Its wire numbers skip 4, so the last two constants have index and
     * value that differ by one. The action fields of PKeyEvent and PMotionEvent in this file are
     * plain int32, so this enum is not applied to them automatically.
     */
    public enum ActionCode
            implements ProtocolMessageEnum {

        ACTION_DOWN(0, 0),
        ACTION_UP(1, 1),
        ACTION_MOVE(2, 2),
        ACTION_CANCEL(3, 3),
        /**
         * Position 4 in the descriptor but wire number 5: getNumber returns 5 while
         * getValueDescriptor reads descriptor value 4.
         */
        ACTION_POINTER_DOWN(4, 5),
        /**
         * Position 5 but wire number 6; the name is used exactly as declared in the descriptor and
         * in the _VALUE constant below.
         */
        ACTION_PINTER_UP(5, 6),
        UNRECOGNIZED(-1, -1),
        ;

        public static final int ACTION_DOWN_VALUE = 0;
        public static final int ACTION_UP_VALUE = 1;
        public static final int ACTION_MOVE_VALUE = 2;
        public static final int ACTION_CANCEL_VALUE = 3;
        /**
         * Wire number 5, not 4; no constant has wire number 4.
         */
        public static final int ACTION_POINTER_DOWN_VALUE = 5;
        public static final int ACTION_PINTER_UP_VALUE = 6;

        /**
         * Throws for UNRECOGNIZED; for the others it returns the wire value, which for the last
         * two is index plus one.
         */
        @Override
        public final int getNumber() {
            if (this.index == -1) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Switches on wire numbers, so the gap shows here: valueOf(4) returns null, valueOf(5)
         * returns ACTION_POINTER_DOWN and valueOf(6) returns ACTION_PINTER_UP.
         */
        public static ActionCode valueOf(int value) {
            ActionCode result;
            switch (value) {
                case 0:
                    result = ACTION_DOWN;
                    break;
                case 1:
                    result = ACTION_UP;
                    break;
                case 2:
                    result = ACTION_MOVE;
                    break;
                case 3:
                    result = ACTION_CANCEL;
                    break;
                case 5:
                    result = ACTION_POINTER_DOWN;
                    break;
                case 6:
                    result = ACTION_PINTER_UP;
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        }

        /**
         * Runtime lookup hook; unknown numbers such as 4 or 7 come back as null through
         * valueOf(int).
         */
        public static Internal.EnumLiteMap
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap
                internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public ActionCode findValueByNumber(int number) {
                return ActionCode.valueOf(number);
            }
        };

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses the index, so ACTION_PINTER_UP resolves to descriptor value 5 even though its
            // wire number is 6.
            return getDescriptor().getValues().get(index);
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Takes enum type 1 of the file descriptor, so ActionCode must be the second enum
            // declared in the descriptor data.
            return EventProtos.getFileDescriptor().getEnumTypes().get(1);
        }

        private static final ActionCode[] VALUES = values();

        /**
         * A descriptor is matched by position, not number: the descriptor value at index 4 maps to
         * VALUES[4], ACTION_POINTER_DOWN, whose wire number is 5.
         */
        public static ActionCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * index and value are kept separately because of the gap in wire numbers; code converting
         * between the two must pick the right one.
         */
        private final int index;
        private final int value;

        private ActionCode(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Read-only view shared by NEMessage and its Builder, so code can read fields without caring
     * which it holds. Each enum field has a raw int getter that keeps unknown numbers and a typed
     * getter that maps them to UNRECOGNIZED.
     */
    public interface NEMessageOrBuilder extends
            MessageOrBuilder {

        int getTypeValue();

        EventType getType();

        int getTouchModeValue();

        NtvProtos.TouchMode getTouchMode();

        int getDeviceValue();

        NtvProtos.DeviceType getDevice();

        /**
         * Presence test for the sub-message; the matching getter returns a default instance rather
         * than null when this is false.
         */
        boolean hasMotionEvent();

        PMotionEvent getMotionEvent();

        PMotionEventOrBuilder getMotionEventOrBuilder();

        boolean hasKeyEvent();

        PKeyEvent getKeyEvent();

        PKeyEventOrBuilder getKeyEventOrBuilder();
    }

    /**
     * Top-level event envelope: three enum fields stored as raw ints plus two optional
     * sub-messages, motionEvent and keyEvent, stored as null when absent. Instances do not change
     * after construction; only the constructors and Builder.buildPartial assign the fields.
     * Nothing in this class ties which sub-message is present to the value of type_.
     */
    public static final class NEMessage extends
            GeneratedMessage
            implements
            NEMessageOrBuilder {

        /**
         * <code>.proto.ntv.TouchMode touchMode = 3;</code>
         */
        public final static int TOUCHMODE_FIELD_NUMBER = 3;

        /**
         * <code>.proto.ntv.DeviceType device = 2;</code>
         */
        public final static int DEVICE_FIELD_NUMBER = 2;

        /**
         * <code>.proto.event.EventType type = 1;</code>
         */
        public final static int TYPE_FIELD_NUMBER = 1;

        /**
         * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
         */
        public final static int MOTIONEVENT_FIELD_NUMBER = 11;

        /**
         * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
         */
        public final static int KEYEVENT_FIELD_NUMBER = 12;

        /**
         * Used by Builder.buildPartial, which copies the builder's fields into the new instance
         * right after this call.
         */
        private NEMessage(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Starting state for DEFAULT_INSTANCE and for the parsing constructor: all three enums 0,
         * both sub-messages null.
         */
        private NEMessage() {
            type_ = 0;
            device_ = 0;
            touchMode_ = 0;
        }

        /**
         * Always the empty set: fields with unrecognized tags are skipped during parsing and not
         * stored, so writing a parsed message back out drops them.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message by reading tags until the input ends; a field seen more than once
         * overwrites a scalar and merges into an already present sub-message. Failures are thrown
         * as RuntimeException wrapping the partly filled message, which PARSER converts back.
         */
        private NEMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits, OR'd with the wire type;
                    // readTag returns 0 at the end of the input or of the current length limit,
                    // which the case 0 branch treats as the end of the message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are consumed and discarded; skipField returns false
                            // only for an end-group tag, which also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint). readEnum keeps the raw
                        // number, so an unknown type such as 9 is stored as 9 and getType reports
                        // UNRECOGNIZED.
                        case 8: {
                            type_ = input.readEnum();
                            break;
                        }
                        // Tag 16 is field 2 (2 shifted left 3 = 16) with wire type 0.
                        case 16: {
                            device_ = input.readEnum();
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0.
                        case 24: {
                            touchMode_ = input.readEnum();
                            break;
                        }
                        // Tag 90 is field 11 (11 times 8 is 88) plus wire type 2, a
                        // length-delimited nested message.
                        case 90: {
                            // If field 11 appeared earlier in the same input, its value is turned
                            // into a builder so the new occurrence merges into it instead of
                            // replacing it: non-zero scalars of the later copy win and lists are
                            // concatenated.
                            PMotionEvent.Builder subBuilder = null;
                            if (motionEvent_ != null) {
                                subBuilder = motionEvent_.toBuilder();
                            }
                            motionEvent_ = (PMotionEvent) input.readMessage(
                                    PMotionEvent.parser(), extensionRegistry);
                            // Only the repeated-occurrence case merges; for the first occurrence
                            // the freshly parsed message is used as is.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(motionEvent_);
                                motionEvent_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 98 is field 12 (12 times 8 is 96) plus wire type 2; repeated
                        // occurrences merge the same way as field 11.
                        case 98: {
                            PKeyEvent.Builder subBuilder = null;
                            if (keyEvent_ != null) {
                                subBuilder = keyEvent_.toBuilder();
                            }
                            keyEvent_ = (PKeyEvent) input.readMessage(
                                    PKeyEvent.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(keyEvent_);
                                keyEvent_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The constructor cannot declare the checked exception to the parser, so it wraps
                // it, first attaching this partly filled message so a caller can still get the
                // fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Other I/O failures are converted to InvalidProtocolBufferException carrying the
                // same text, so callers see one exception type either way.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike, so even a partial message handed out
                // through the exception has finished construction.
                makeExtensionsImmutable();
            }
        }

        /**
         * Static field filled by the EventProtos static block; it is null only if read before that
         * block finishes.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.neMessageDescriptor;
        }

        /**
         * The first call binds the names listed in the static block, such as "Type" and
         * "MotionEvent", to this class's and the Builder's accessors by reflection; later calls
         * reuse that binding.
         */
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.neMessageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NEMessage.class, NEMessage.Builder.class);
        }

        /**
         * Raw wire number of the touch mode; any int read from the input is kept, known or not.
         */
        private int touchMode_;

        public int getTouchModeValue() {
            return touchMode_;
        }

        /**
         * A number with no NtvProtos.TouchMode constant comes back as UNRECOGNIZED; the raw number
         * stays available through getTouchModeValue.
         */
        public NtvProtos.TouchMode getTouchMode() {
            NtvProtos.TouchMode result = NtvProtos.TouchMode.valueOf(touchMode_);
            return result == null ? NtvProtos.TouchMode.UNRECOGNIZED : result;
        }

        /**
         * Raw device number, kept even when NtvProtos.DeviceType has no constant for it.
         */
        private int device_;

        public int getDeviceValue() {
            return device_;
        }

        /**
         * Same mapping as getTouchMode: valueOf returns null for an unknown number, which is
         * turned into UNRECOGNIZED here.
         */
        public NtvProtos.DeviceType getDevice() {
            NtvProtos.DeviceType result = NtvProtos.DeviceType.valueOf(device_);
            return result == null ? NtvProtos.DeviceType.UNRECOGNIZED : result;
        }

        /**
         * Raw EventType number; 0 means TypeKeyEvent and is also the starting value.
         */
        private int type_;

        public int getTypeValue() {
            return type_;
        }

        /**
         * type_ 1 gives TypeMotionEvent; type_ 7 makes valueOf return null, so this returns
         * UNRECOGNIZED.
         */
        public EventType getType() {
            EventType result = EventType.valueOf(type_);
            return result == null ? EventType.UNRECOGNIZED : result;
        }

        /**
         * Null means the field is absent; an empty but present sub-message is a non-null
         * default-valued instance and is still written by writeTo.
         */
        private PMotionEvent motionEvent_;

        public boolean hasMotionEvent() {
            return motionEvent_ != null;
        }

        /**
         * Does not return null: an absent field reads as PMotionEvent's default instance, so
         * hasMotionEvent is the only way to tell absent from empty.
         */
        public PMotionEvent getMotionEvent() {
            return motionEvent_ == null ? PMotionEvent.getDefaultInstance() : motionEvent_;
        }

        /**
         * On the immutable message the message itself serves as the OrBuilder view.
         */
        public PMotionEventOrBuilder getMotionEventOrBuilder() {
            return getMotionEvent();
        }

        /**
         * Null means no key event; set only by the parsing constructor and Builder.buildPartial.
         */
        private PKeyEvent keyEvent_;

        public boolean hasKeyEvent() {
            return keyEvent_ != null;
        }

        /**
         * Absent reads as PKeyEvent's default instance, whose action and keyCode are both 0.
         */
        public PKeyEvent getKeyEvent() {
            return keyEvent_ == null ? PKeyEvent.getDefaultInstance() : keyEvent_;
        }

        public PKeyEventOrBuilder getKeyEventOrBuilder() {
            return getKeyEvent();
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 would mean not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * This message has no required fields, so the first call stores 1 and every call returns
         * true; build() therefore never throws for missing fields.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Caching is valid because the fields cannot change after construction.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order. Each enum is left out when it equals the
         * number of the constant it is compared against, and each sub-message is written whenever
         * it is non-null, even if empty.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // TypeKeyEvent's number is 0, so a key-event type produces no bytes at all and parses
            // back as 0, which getType reads as TypeKeyEvent.
            if (type_ != EventType.TypeKeyEvent.getNumber()) {
                output.writeEnum(1, type_);
            }
            // Field 2 is omitted when device_ equals the number of NtvProtos.DeviceType.IOS.
            if (device_ != NtvProtos.DeviceType.IOS.getNumber()) {
                output.writeEnum(2, device_);
            }
            // Field 3 is omitted when touchMode_ equals the number of NtvProtos.TouchMode.MOUSE.
            if (touchMode_ != NtvProtos.TouchMode.MOUSE.getNumber()) {
                output.writeEnum(3, touchMode_);
            }
            // Writes tag 90, the nested size as a length prefix, then the nested bytes;
            // getMotionEvent returns motionEvent_ here because it is non-null.
            if (motionEvent_ != null) {
                output.writeMessage(11, getMotionEvent());
            }
            if (keyEvent_ != null) {
                output.writeMessage(12, getKeyEvent());
            }
        }

        /**
         * Must use exactly the same inclusion tests as writeTo; if the two disagree, the length
         * written for this message when it is nested no longer matches the bytes that follow. The
         * result is cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            // A cached value of -1 means the size has not been computed yet.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: type_ 1 costs computeEnumSize(1, 1) = 1 tag byte + 1 varint byte = 2 bytes;
            // type_ 0 costs nothing.
            if (type_ != EventType.TypeKeyEvent.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, type_);
            }
            if (device_ != NtvProtos.DeviceType.IOS.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, device_);
            }
            if (touchMode_ != NtvProtos.TouchMode.MOUSE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, touchMode_);
            }
            // computeMessageSize counts the tag, the length varint and the nested size; an empty
            // PMotionEvent still costs 2 bytes (tag 90 and length 0).
            if (motionEvent_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(11, getMotionEvent());
            }
            if (keyEvent_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(12, getKeyEvent());
            }
            // Later calls return this cached value without walking the fields again.
            memoizedSize = size;
            return size;
        }

        /**
         * Fixed serialization version for Java serialization of messages.
         */
        private static final long serialVersionUID = 0L;

        /**
         * All parseFrom overloads delegate to PARSER, which builds the message through the parsing
         * constructor and then requires it to be initialized, which here is always the case.
         */
        public static NEMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (NEMessage) PARSER.parseFrom(data);
        }

        public static NEMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (NEMessage) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; a zero-length array yields a message equal to the
         * default instance.
         */
        public static NEMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (NEMessage) PARSER.parseFrom(data);
        }

        public static NEMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (NEMessage) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so the stream must contain exactly one
         * NEMessage.
         */
        public static NEMessage parseFrom(InputStream input)
                throws IOException {
            return (NEMessage) PARSER.parseFrom(input);
        }

        public static NEMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessage) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream; a stream already at its end yields null.
         */
        public static NEMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return (NEMessage) PARSER.parseDelimitedFrom(input);
        }

        public static NEMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads until the end of the coded stream or its current limit; used when the caller
         * controls limits itself.
         */
        public static NEMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return (NEMessage) PARSER.parseFrom(input);
        }

        public static NEMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessage) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh empty builder, the same as newBuilder().
         */
        @Override
        public NEMessage.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the identity shortcut and returns an empty Builder
         * without merging.
         */
        public static NEMessage.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype in through mergeFrom, so only its non-zero enums and present
         * sub-messages are carried over.
         */
        public static NEMessage.Builder newBuilder(NEMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it gets a plain new Builder; any other
         * message is merged into a new one.
         */
        @Override
        public NEMessage.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new NEMessage.Builder() : new NEMessage.Builder().mergeFrom(this);
        }

        /**
         * Used when this message is built as a child of another builder, so edits are reported to
         * that parent.
         */
        @Override
        protected NEMessage.Builder newBuilderForType(BuilderParent parent) {
            return new NEMessage.Builder(parent);
        }

        /**
         * Mutable counterpart of NEMessage. The enum fields are plain ints. Each sub-message is
         * held either as a plain value or, once a nested builder has been requested, by a
         * SingleFieldBuilder; after the switch the plain field is set to null and all reads and
         * writes go through the field builder.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                NEMessageOrBuilder {

            /**
             * Same static descriptor the message uses; readable only after EventProtos has
             * initialized.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.neMessageDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.neMessageFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NEMessage.class, NEMessage.Builder.class);
            }

            /**
             * Constructor for a standalone builder with no parent to notify.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Constructor for a builder nested in another; super(parent) links change
             * notifications to that parent.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Its branch has no statements for this message, so the sub-message field builders are
             * still created only on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to its starting value; the enums go back to 0.
             */
            public Builder clear() {
                super.clear();
                type_ = 0;

                device_ = 0;

                touchMode_ = 0;

                // Both branches null the value; in the second the SingleFieldBuilder itself is
                // dropped, so a PMotionEvent.Builder handed out earlier by getMotionEventBuilder
                // no longer feeds into this builder.
                if (motionEventBuilder_ == null) {
                    motionEvent_ = null;
                } else {
                    motionEvent_ = null;
                    motionEventBuilder_ = null;
                }
                // Same reset for keyEvent: the plain value and any field builder are both
                // discarded.
                if (keyEventBuilder_ == null) {
                    keyEvent_ = null;
                } else {
                    keyEvent_ = null;
                    keyEventBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.neMessageDescriptor;
            }

            @Override
            public NEMessage getDefaultInstanceForType() {
                return NEMessage.getDefaultInstance();
            }

            /**
             * Since isInitialized is always true for this type, build behaves like buildPartial
             * here.
             */
            @Override
            public NEMessage build() {
                NEMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three ints, then takes each sub-message either from the plain field or by
             * building its field builder, so edits made through a nested builder are captured at
             * this point.
             */
            @Override
            public NEMessage buildPartial() {
                NEMessage result = new NEMessage(this);
                result.type_ = type_;
                result.device_ = device_;
                result.touchMode_ = touchMode_;
                // A null plain value with no field builder leaves the result's field null, which
                // hasMotionEvent reports as absent.
                if (motionEventBuilder_ == null) {
                    result.motionEvent_ = motionEvent_;
                } else {
                    result.motionEvent_ = (PMotionEvent) motionEventBuilder_.build();
                }
                // Same choice for keyEvent: field builder if one exists, otherwise the plain
                // value.
                if (keyEventBuilder_ == null) {
                    result.keyEvent_ = keyEvent_;
                } else {
                    result.keyEvent_ = (PKeyEvent) keyEventBuilder_.build();
                }
                // Marks the builder as built so the runtime can track later changes for parent
                // notification.
                onBuilt();
                return result;
            }

            /**
             * Another NEMessage takes the typed fast path; any other Message goes to the
             * superclass merge, which works through descriptors and reflection.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof NEMessage) {
                    return mergeFrom((NEMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overlay merge: each enum is copied only when other's value is non-zero, and
             * sub-messages merge recursively. Example: this builder has type_ 1 and other has
             * type_ 0, so type_ stays 1; merging therefore cannot set a field back to 0.
             */
            public Builder mergeFrom(NEMessage other) {
                // Identity check only; a different message equal to the default still goes through
                // the field tests and changes nothing.
                if (other == NEMessage.getDefaultInstance()) return this;
                // Uses the raw ints, so unknown numbers are carried across unchanged.
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (other.device_ != 0) {
                    setDeviceValue(other.getDeviceValue());
                }
                if (other.touchMode_ != 0) {
                    setTouchModeValue(other.getTouchModeValue());
                }
                // Present sub-messages merge field by field rather than replacing the current one.
                if (other.hasMotionEvent()) {
                    mergeMotionEvent(other.getMotionEvent());
                }
                if (other.hasKeyEvent()) {
                    mergeKeyEvent(other.getKeyEvent());
                }
                // Notifies any parent builder that this builder changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete NEMessage from the stream, then merges it into this builder; the
             * stream is read to its end or current limit.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts null so the finally block merges only when parsing or error recovery
                // produced a message.
                NEMessage parsedMessage = null;
                try {
                    parsedMessage = (NEMessage) NEMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // If the thrown exception carries the partly parsed message, it is kept so the
                    // finally block merges what was read before the failure, and the exception is
                    // still rethrown.
                    parsedMessage = (NEMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Runs on both paths, so on failure this builder ends up holding the
                        // fields read before the error.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Raw number for field 1; starts at 0, TypeKeyEvent.
             */
            private int type_;

            /**
             * <code>.proto.event.EventType type = 1;</code>
             */
            public int getTypeValue() {
                return type_;
            }

            /**
             * <code>.proto.event.EventType type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                // Accepts any int, including numbers with no EventType constant; getType then
                // reports UNRECOGNIZED while the raw value is kept and written.
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.proto.event.EventType type = 1;</code>
             */
            public EventType getType() {
                // Same null-to-UNRECOGNIZED mapping as the message getter.
                EventType result = EventType.valueOf(type_);
                return result == null ? EventType.UNRECOGNIZED : result;
            }

            /**
             * <code>.proto.event.EventType type = 1;</code>
             */
            public Builder setType(EventType value) {
                // Null is rejected; passing UNRECOGNIZED fails too, inside getNumber, because it
                // has no wire number, so setTypeValue is the only way to store an unknown number.
                if (value == null) {
                    throw new NullPointerException();
                }

                // Stores the wire number, not the ordinal.
                type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.proto.event.EventType type = 1;</code>
             */
            public Builder clearType() {

                // 0 is TypeKeyEvent's number, so a cleared type reads back as TypeKeyEvent rather
                // than as absent.
                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Raw device number; 0 until set.
             */
            private int device_;

            /**
             * <code>.proto.ntv.DeviceType device = 2;</code>
             */
            public int getDeviceValue() {
                return device_;
            }

            /**
             * <code>.proto.ntv.DeviceType device = 2;</code>
             */
            public Builder setDeviceValue(int value) {
                // Stores any int; no check against NtvProtos.DeviceType.
                device_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.proto.ntv.DeviceType device = 2;</code>
             */
            public NtvProtos.DeviceType getDevice() {
                // Unknown device numbers read as UNRECOGNIZED here, while getDeviceValue keeps the
                // exact number.
                NtvProtos.DeviceType result = NtvProtos.DeviceType.valueOf(device_);
                return result == null ? NtvProtos.DeviceType.UNRECOGNIZED : result;
            }

            /**
             * <code>.proto.ntv.DeviceType device = 2;</code>
             */
            public Builder setDevice(NtvProtos.DeviceType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // UNRECOGNIZED cannot be stored through this setter because its getNumber throws.
                device_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.proto.ntv.DeviceType device = 2;</code>
             */
            public Builder clearDevice() {

                // Clearing writes 0, the same value the message constructor starts with.
                device_ = 0;
                onChanged();
                return this;
            }

            /**
             * Raw touch-mode number; 0 until set.
             */
            private int touchMode_;

            /**
             * <code>.proto.ntv.TouchMode touchMode = 3;</code>
             */
            public int getTouchModeValue() {
                return touchMode_;
            }

            /**
             * <code>.proto.ntv.TouchMode touchMode = 3;</code>
             */
            public Builder setTouchModeValue(int value) {
                // Stores any int without checking it against NtvProtos.TouchMode.
                touchMode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>.proto.ntv.TouchMode touchMode = 3;</code>
             */
            public NtvProtos.TouchMode getTouchMode() {
                // Unknown numbers map to UNRECOGNIZED; the raw int stays unchanged.
                NtvProtos.TouchMode result = NtvProtos.TouchMode.valueOf(touchMode_);
                return result == null ? NtvProtos.TouchMode.UNRECOGNIZED : result;
            }

            /**
             * <code>.proto.ntv.TouchMode touchMode = 3;</code>
             */
            public Builder setTouchMode(NtvProtos.TouchMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // The typed setter rejects null and cannot store UNRECOGNIZED, whose getNumber
                // throws.
                touchMode_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.proto.ntv.TouchMode touchMode = 3;</code>
             */
            public Builder clearTouchMode() {

                // Resets field 3 to 0.
                touchMode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Plain-mode storage for field 11; null means absent. It is used only while
             * motionEventBuilder_ is null.
             */
            private PMotionEvent motionEvent_ = null;
            /**
             * Field-builder mode for field 11; once created, it owns the value and motionEvent_
             * stays null until clear or clearMotionEvent drops it.
             */
            private SingleFieldBuilder motionEventBuilder_;

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public boolean hasMotionEvent() {
                // True whenever a field builder exists, even one holding only the default value:
                // calling getMotionEventBuilder alone makes the field present and it will be
                // written as an empty message.
                return motionEventBuilder_ != null || motionEvent_ != null;
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public PMotionEvent getMotionEvent() {
                // In field-builder mode getMessage builds the current state of the nested builder;
                // in plain mode absence reads as the default instance.
                if (motionEventBuilder_ == null) {
                    return motionEvent_ == null ? PMotionEvent.getDefaultInstance() : motionEvent_;
                } else {
                    return (PMotionEvent) motionEventBuilder_.getMessage();
                }
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public Builder setMotionEvent(PMotionEvent value) {
                // The explicit null check covers the plain path; in field-builder mode the value
                // goes straight to setMessage.
                if (motionEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    motionEvent_ = value;
                    onChanged();
                } else {
                    motionEventBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public Builder setMotionEvent(
                    PMotionEvent.Builder builderForValue) {
                // The given builder is built immediately, so later edits to builderForValue do not
                // reach this builder.
                if (motionEventBuilder_ == null) {
                    motionEvent_ = builderForValue.build();
                    onChanged();
                } else {
                    motionEventBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public Builder mergeMotionEvent(PMotionEvent value) {
                // Merges into an existing value by building a merged copy; with nothing present
                // the value is taken as is, without copying.
                if (motionEventBuilder_ == null) {
                    if (motionEvent_ != null) {
                        motionEvent_ =
                                PMotionEvent.newBuilder(motionEvent_).mergeFrom(value).buildPartial();
                    } else {
                        motionEvent_ = value;
                    }
                    onChanged();
                } else {
                    motionEventBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public Builder clearMotionEvent() {
                // Plain mode nulls the value and notifies; field-builder mode nulls both and drops
                // the builder, so a nested builder handed out earlier becomes detached.
                if (motionEventBuilder_ == null) {
                    motionEvent_ = null;
                    onChanged();
                } else {
                    motionEvent_ = null;
                    motionEventBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public PMotionEvent.Builder getMotionEventBuilder() {

                // Notifies first, then switches to field-builder mode; edits made through the
                // returned builder show up in this builder's getMotionEvent and buildPartial.
                onChanged();
                return (PMotionEvent.Builder) getMotionEventFieldBuilder().getBuilder();
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            public PMotionEventOrBuilder getMotionEventOrBuilder() {
                // Returns a view without building: the nested builder itself when one exists,
                // otherwise the stored or default message.
                if (motionEventBuilder_ != null) {
                    return (PMotionEventOrBuilder) motionEventBuilder_.getMessageOrBuilder();
                } else {
                    return motionEvent_ == null ?
                            PMotionEvent.getDefaultInstance() : motionEvent_;
                }
            }

            /**
             * <code>.proto.event.PMotionEvent motionEvent = 11;</code>
             */
            private SingleFieldBuilder
            getMotionEventFieldBuilder() {
                // Created lazily and seeded with the current value, or the default when absent,
                // plus this builder as parent and its clean flag; the plain field is then nulled
                // so only one copy of the value exists.
                if (motionEventBuilder_ == null) {
                    motionEventBuilder_ = new SingleFieldBuilder(
                            getMotionEvent(),
                            getParentForChildren(),
                            isClean());
                    // Without this line the builder and the plain field could disagree;
                    // buildPartial reads only the field builder from here on.
                    motionEvent_ = null;
                }
                return motionEventBuilder_;
            }

            /**
             * Plain-mode storage for field 12; null means absent and it is used only while
             * keyEventBuilder_ is null.
             */
            private PKeyEvent keyEvent_ = null;
            /**
             * Field-builder mode for field 12, created by getKeyEventFieldBuilder and owning the
             * value from then on.
             */
            private SingleFieldBuilder keyEventBuilder_;

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public boolean hasKeyEvent() {
                // Also true right after getKeyEventBuilder, even if nothing was set on the
                // returned builder.
                return keyEventBuilder_ != null || keyEvent_ != null;
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public PKeyEvent getKeyEvent() {
                // Plain mode reads null as the default PKeyEvent; field-builder mode builds the
                // nested builder's current state.
                if (keyEventBuilder_ == null) {
                    return keyEvent_ == null ? PKeyEvent.getDefaultInstance() : keyEvent_;
                } else {
                    return (PKeyEvent) keyEventBuilder_.getMessage();
                }
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public Builder setKeyEvent(PKeyEvent value) {
                // Replaces, does not merge; the null check applies only in plain mode.
                if (keyEventBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    keyEvent_ = value;
                    onChanged();
                } else {
                    keyEventBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public Builder setKeyEvent(
                    PKeyEvent.Builder builderForValue) {
                // Builds builderForValue now; it is not kept, so later edits to it have no effect
                // here.
                if (keyEventBuilder_ == null) {
                    keyEvent_ = builderForValue.build();
                    onChanged();
                } else {
                    keyEventBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public Builder mergeKeyEvent(PKeyEvent value) {
                // Example: present keyEvent with action 1 merged with one whose action is 0 and
                // keyCode is 66 gives action 1 and keyCode 66, since zero scalars are not copied.
                if (keyEventBuilder_ == null) {
                    if (keyEvent_ != null) {
                        keyEvent_ =
                                PKeyEvent.newBuilder(keyEvent_).mergeFrom(value).buildPartial();
                    } else {
                        keyEvent_ = value;
                    }
                    onChanged();
                } else {
                    keyEventBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public Builder clearKeyEvent() {
                // Drops the field builder too, so earlier nested builders stop affecting this one.
                if (keyEventBuilder_ == null) {
                    keyEvent_ = null;
                    onChanged();
                } else {
                    keyEvent_ = null;
                    keyEventBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public PKeyEvent.Builder getKeyEventBuilder() {

                // Switches field 12 to field-builder mode and returns the nested builder; the
                // field then counts as present.
                onChanged();
                return (PKeyEvent.Builder) getKeyEventFieldBuilder().getBuilder();
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            public PKeyEventOrBuilder getKeyEventOrBuilder() {
                // Read-only view of field 12 without forcing a build.
                if (keyEventBuilder_ != null) {
                    return (PKeyEventOrBuilder) keyEventBuilder_.getMessageOrBuilder();
                } else {
                    return keyEvent_ == null ?
                            PKeyEvent.getDefaultInstance() : keyEvent_;
                }
            }

            /**
             * <code>.proto.event.PKeyEvent keyEvent = 12;</code>
             */
            private SingleFieldBuilder
            getKeyEventFieldBuilder() {
                // Seeds the field builder with the current or default key event and nulls
                // keyEvent_ so the builder is the single holder.
                if (keyEventBuilder_ == null) {
                    keyEventBuilder_ = new SingleFieldBuilder(
                            getKeyEvent(),
                            getParentForChildren(),
                            isClean());
                    // Keeps the invariant that at most one of keyEvent_ and keyEventBuilder_ is in
                    // use.
                    keyEvent_ = null;
                }
                return keyEventBuilder_;
            }

            /**
             * Ignores the argument: unknown fields are not stored by this type, matching
             * getUnknownFields returning the empty set.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Also a no-op, so merging unknown fields from another message has no effect.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared empty message returned by getDefaultInstance and used as the identity check in
         * toBuilder and mergeFrom.
         */
        private static final NEMessage DEFAULT_INSTANCE;

        static {
            // Created with the no-argument constructor, so all enums are 0 and both sub-messages
            // are null.
            DEFAULT_INSTANCE = new NEMessage();
        }

        /**
         * Returns the same shared instance on every call; it is what absent NEMessage values read
         * as.
         */
        public static NEMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser behind every parseFrom overload. The parsing constructor reports errors as
         * RuntimeException, so this catches those and throws whatever ParseFailures.unwrap returns
         * for them.
         */
        private static final Parser
                PARSER = new AbstractParser<NEMessage>() {
            public NEMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    // All decoding happens in the constructor; this method only adapts its
                    // exception style.
                    return new NEMessage(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // Passing the exception through this helper lets the checked parse error
                    // escape from the constructor path despite the constructor's signature.
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        /**
         * Static access to the shared parser.
         */
        public static Parser parser() {
            return PARSER;
        }

        /**
         * Instance access to the same parser, used by the runtime when it parses a message of this
         * type generically.
         */
        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public NEMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the one repeated bytes field, shared by NEMessagePack and its Builder.
     */
    public interface NEMessagePackOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        List<ByteString> getMessagesList();

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        int getMessagesCount();

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        ByteString getMessages(int index);
    }

    /**
     * Message holding an ordered list of opaque byte strings in field 1; each element is written
     * as its own length-delimited entry and order is kept through parse and write.
     */
    public static final class NEMessagePack extends
            GeneratedMessage
            implements
            NEMessagePackOrBuilder {

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        public final static int MESSAGES_FIELD_NUMBER = 1;

        /**
         * Used by Builder.buildPartial, which sets messages_ right after.
         */
        private NEMessagePack(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Starts with the shared immutable empty list; parsing replaces it only when field 1
         * actually appears.
         */
        private NEMessagePack() {
            messages_ = Collections.emptyList();
        }

        /**
         * Always empty: unknown tags are skipped during parsing and not kept.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses repeated field 1 by appending each occurrence in input order; the finished list
         * is made unmodifiable even when parsing fails partway.
         */
        private NEMessagePack(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            // Bit 0x1 records whether messages_ has been replaced by this constructor's own
            // ArrayList.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 shifted left 3 is 8, plus 2).
                        case 10: {
                            // On the first element the shared empty list is swapped for a private
                            // ArrayList; adding to the shared empty list itself would throw.
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                messages_ = new ArrayList<ByteString>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each element is read as raw bytes with its length prefix; an empty
                            // entry becomes an empty ByteString and still counts as an element.
                            messages_.add(input.readBytes());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Wrapped only when a private list was created; otherwise the field is still the
                // immutable empty list.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    messages_ = Collections.unmodifiableList(messages_);
                }
                // Runs whether or not parsing succeeded.
                makeExtensionsImmutable();
            }
        }

        /**
         * Descriptor taken from the file descriptor at position 1.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.neMessagePackDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.neMessagePackFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NEMessagePack.class, NEMessagePack.Builder.class);
        }

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        private List<ByteString> messages_;

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        public List<ByteString>
        getMessagesList() {
            // Returns the internal list directly; it is either the immutable empty list or an
            // unmodifiable wrapper, so callers cannot change it.
            return messages_;
        }

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        public int getMessagesCount() {
            // Element count; 0 when field 1 never appeared.
            return messages_.size();
        }

        /**
         * <code>repeated bytes messages = 1;</code>
         */
        public ByteString getMessages(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
            return messages_.get(index);
        }

        /**
         * -1 unchecked, 1 initialized; there are no required fields here.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes one tag-10 entry per element in list order; an empty list writes nothing and
            // reads back as an empty list.
            for (int i = 0; i < messages_.size(); i++) {
                output.writeBytes(1, messages_.get(i));
            }
        }

        /**
         * Adds each element's length varint and bytes, then one tag byte per element, because tag
         * 10 fits in a single byte. Example: elements of 3 and 200 bytes give (1+3) + (2+200) =
         * 206, plus 2 tag bytes, so 208.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            {
                // dataSize counts the elements without their tags; a length of 128 or more needs a
                // two-byte varint, which computeBytesSizeNoTag includes.
                int dataSize = 0;
                for (int i = 0; i < messages_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(messages_.get(i));
                }
                size += dataSize;
                // Adds one byte per element for tag 10.
                size += 1 * getMessagesList().size();
            }
            // Cached because the list cannot change after construction.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Each parse overload goes through PARSER, so the element-by-element decoding in the
         * parsing constructor applies to all of them.
         */
        public static NEMessagePack parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (NEMessagePack) PARSER.parseFrom(data);
        }

        public static NEMessagePack parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (NEMessagePack) PARSER.parseFrom(data, extensionRegistry);
        }

        public static NEMessagePack parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (NEMessagePack) PARSER.parseFrom(data);
        }

        public static NEMessagePack parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (NEMessagePack) PARSER.parseFrom(data, extensionRegistry);
        }

        public static NEMessagePack parseFrom(InputStream input)
                throws IOException {
            return (NEMessagePack) PARSER.parseFrom(input);
        }

        public static NEMessagePack parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessagePack) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length prefix and then one NEMessagePack of that length; a stream already at its
         * end yields null.
         */
        public static NEMessagePack parseDelimitedFrom(InputStream input)
                throws IOException {
            return (NEMessagePack) PARSER.parseDelimitedFrom(input);
        }

        public static NEMessagePack parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessagePack) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static NEMessagePack parseFrom(
                CodedInputStream input)
                throws IOException {
            return (NEMessagePack) PARSER.parseFrom(input);
        }

        public static NEMessagePack parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (NEMessagePack) PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public NEMessagePack.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance takes toBuilder's identity shortcut and returns an empty Builder.
         */
        public static NEMessagePack.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's list into the new builder through mergeFrom.
         */
        public static NEMessagePack.Builder newBuilder(NEMessagePack prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public NEMessagePack.Builder toBuilder() {
            // Non-default messages are copied in with mergeFrom, which can adopt their immutable
            // list without copying it.
            return this == DEFAULT_INSTANCE ? new NEMessagePack.Builder() : new NEMessagePack.Builder().mergeFrom(this);
        }

        @Override
        protected NEMessagePack.Builder newBuilderForType(BuilderParent parent) {
            return new NEMessagePack.Builder(parent);
        }

        /**
         * Mutable counterpart of NEMessagePack. Its list uses copy-on-write: bit 0x1 of bitField0_
         * means messages_ is a private ArrayList this builder may change; when the bit is clear
         * the list may be shared and is copied before any change.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                NEMessagePackOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.neMessagePackDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.neMessagePackFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                NEMessagePack.class, NEMessagePack.Builder.class);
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
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Back to the shared empty list with the ownership bit cleared, so the next add makes
             * a fresh ArrayList.
             */
            public Builder clear() {
                super.clear();
                messages_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.neMessagePackDescriptor;
            }

            @Override
            public NEMessagePack getDefaultInstanceForType() {
                return NEMessagePack.getDefaultInstance();
            }

            /**
             * isInitialized is always true here, so build does not throw for missing fields.
             */
            @Override
            public NEMessagePack build() {
                NEMessagePack result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezes the list and hands the same object to the message: the ownership bit is
             * cleared, so the next edit on this builder copies the list instead of changing the
             * built message.
             */
            @Override
            public NEMessagePack buildPartial() {
                NEMessagePack result = new NEMessagePack(this);
                int from_bitField0_ = bitField0_;
                // Wrapping is needed only when the builder owns a mutable list; an adopted or
                // empty list is already immutable.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    messages_ = Collections.unmodifiableList(messages_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // Message and builder now share one list object; that is why the ownership bit had
                // to be cleared first.
                result.messages_ = messages_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NEMessagePack) {
                    return mergeFrom((NEMessagePack) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's elements after this builder's own. Example: the builder holds [a]
             * and other holds [b, c], giving [a, b, c].
             */
            public Builder mergeFrom(NEMessagePack other) {
                if (other == NEMessagePack.getDefaultInstance()) return this;
                // An empty other list changes nothing.
                if (!other.messages_.isEmpty()) {
                    if (messages_.isEmpty()) {
                        // When this builder is empty it adopts other's list without copying; that
                        // list is immutable, so the ownership bit is cleared and a later add
                        // copies it.
                        messages_ = other.messages_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Makes sure the builder owns a mutable copy before appending, so other's
                        // list is never changed.
                        ensureMessagesIsMutable();
                        messages_.addAll(other.messages_);
                    }
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts null so the finally block merges only when something was parsed or
                // recovered.
                NEMessagePack parsedMessage = null;
                try {
                    parsedMessage = (NEMessagePack) NEMessagePack.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed message from the exception, when it carries one, so
                    // the elements read before the failure are merged before rethrowing.
                    parsedMessage = (NEMessagePack) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1: messages_ is a private mutable ArrayList owned by this builder.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list and the ownership bit is clear.
             */
            private List<ByteString> messages_ = Collections.emptyList();

            /**
             * Copy-on-write guard: when the bit is clear, copies the current list into a new
             * ArrayList and sets the bit; every mutating method calls it before changing the list.
             */
            private void ensureMessagesIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    messages_ = new ArrayList<ByteString>(messages_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public List<ByteString>
            getMessagesList() {
                // A read-only view of the current list object; after a later copy-on-write
                // replaces that object, an earlier view does not show the new changes.
                return Collections.unmodifiableList(messages_);
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public int getMessagesCount() {
                return messages_.size();
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public ByteString getMessages(int index) {
                return messages_.get(index);
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public Builder setMessages(
                    int index, ByteString value) {
                // Null values are rejected; the index must already exist, otherwise the list
                // throws IndexOutOfBoundsException.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMessagesIsMutable();
                messages_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public Builder addMessages(ByteString value) {
                // Null is rejected; the element is appended after ensuring the builder owns its
                // list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMessagesIsMutable();
                messages_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public Builder addAllMessages(
                    Iterable<? extends ByteString> values) {
                // Appends the values in iteration order after ensuring ownership of the list.
                ensureMessagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, messages_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes messages = 1;</code>
             */
            public Builder clearMessages() {
                // Drops the list back to the shared empty one instead of emptying it in place,
                // since the current list may be shared with a built message.
                messages_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * Ignored: unknown fields are not stored for this type.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared empty pack used for identity checks and as the default value.
         */
        private static final NEMessagePack DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NEMessagePack();
        }

        public static NEMessagePack getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser; constructor-level RuntimeExceptions are handed to ParseFailures.unwrap
         * and its result is thrown.
         */
        private static final Parser
                PARSER = new AbstractParser<NEMessagePack>() {
            public NEMessagePack parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new NEMessagePack(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        /**
         * Static access to the shared parser.
         */
        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public NEMessagePack getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of PKeyEvent's two int32 fields, shared by the message and its Builder.
     */
    public interface PKeyEventOrBuilder extends
            MessageOrBuilder {

        int getAction();

        int getKeyCode();
    }

    /**
     * Key event with two int32 fields; no range or value checks are applied to either, and a zero
     * value is not written.
     */
    public static final class PKeyEvent extends
            GeneratedMessage
            implements
            PKeyEventOrBuilder {

        /**
         * <code>int32 action = 1;</code>
         */
        public final static int ACTION_FIELD_NUMBER = 1;

        /**
         * <code>int32 keyCode = 2;</code>
         */
        public final static int KEYCODE_FIELD_NUMBER = 2;

        /**
         * Used by Builder.buildPartial, which copies action and keyCode right after.
         */
        private PKeyEvent(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Both fields start at 0, which is also what an empty input parses to.
         */
        private PKeyEvent() {
            action_ = 0;
            keyCode_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the input ends; tag 8 is field 1 and tag 16 is field 2, both varints,
         * and if a field repeats the last value wins.
         */
        private PKeyEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            // A negative int32 is encoded as a ten-byte varint on the wire, so
                            // action -1 costs 11 bytes including the tag.
                            action_ = input.readInt32();
                            break;
                        }
                        case 16: {

                            // Unknown tags go to the default branch and are skipped; only tags 8
                            // and 16 set fields.
                            keyCode_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.pKeyEventDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.pKeyEventFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PKeyEvent.class, PKeyEvent.Builder.class);
        }

        /**
         * Key code as read from field 2; 0 when absent.
         */
        private int keyCode_;

        public int getKeyCode() {
            return keyCode_;
        }

        /**
         * Action as read from field 1; kept as a plain int rather than ActionCode.
         */
        private int action_;

        public int getAction() {
            return action_;
        }

        /**
         * -1 unchecked, 1 initialized; no required fields.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Zero values are left out, so a key event with action 0 and keyCode 0 serializes to no
         * bytes and parses back equal.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written only when non-zero, with tag 8.
            if (action_ != 0) {
                output.writeInt32(1, action_);
            }
            if (keyCode_ != 0) {
                output.writeInt32(2, keyCode_);
            }
        }

        /**
         * Example: action 1 and keyCode 66 take 2 bytes each (tag plus one varint byte), so 4;
         * keyCode 300 needs a two-byte varint, so that field takes 3.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Mirrors the test in writeTo; the two must stay identical.
            if (action_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, action_);
            }
            if (keyCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, keyCode_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Every parse overload routes through PARSER and the tag loop in the parsing constructor.
         */
        public static PKeyEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (PKeyEvent) PARSER.parseFrom(data);
        }

        public static PKeyEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PKeyEvent) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PKeyEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (PKeyEvent) PARSER.parseFrom(data);
        }

        public static PKeyEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PKeyEvent) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PKeyEvent parseFrom(InputStream input)
                throws IOException {
            return (PKeyEvent) PARSER.parseFrom(input);
        }

        public static PKeyEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PKeyEvent) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length and then one PKeyEvent of that length, so several can be read in
         * sequence from one stream.
         */
        public static PKeyEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return (PKeyEvent) PARSER.parseDelimitedFrom(input);
        }

        public static PKeyEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PKeyEvent) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PKeyEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return (PKeyEvent) PARSER.parseFrom(input);
        }

        public static PKeyEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PKeyEvent) PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public PKeyEvent.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder from the default instance's toBuilder.
         */
        public static PKeyEvent.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PKeyEvent.Builder newBuilder(PKeyEvent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PKeyEvent.Builder toBuilder() {
            // Non-default instances are copied through mergeFrom, so only their non-zero fields
            // are set on the new builder.
            return this == DEFAULT_INSTANCE ? new PKeyEvent.Builder() : new PKeyEvent.Builder().mergeFrom(this);
        }

        @Override
        protected PKeyEvent.Builder newBuilderForType(BuilderParent parent) {
            return new PKeyEvent.Builder(parent);
        }

        /**
         * Mutable counterpart of PKeyEvent holding the same two ints.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                PKeyEventOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.pKeyEventDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.pKeyEventFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PKeyEvent.class, PKeyEvent.Builder.class);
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
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Sets both fields back to 0.
             */
            public Builder clear() {
                super.clear();
                action_ = 0;

                keyCode_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.pKeyEventDescriptor;
            }

            @Override
            public PKeyEvent getDefaultInstanceForType() {
                return PKeyEvent.getDefaultInstance();
            }

            /**
             * Never throws for missing fields, since isInitialized is always true.
             */
            @Override
            public PKeyEvent build() {
                PKeyEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both ints into a new message and marks this builder built.
             */
            @Override
            public PKeyEvent buildPartial() {
                PKeyEvent result = new PKeyEvent(this);
                result.action_ = action_;
                result.keyCode_ = keyCode_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PKeyEvent) {
                    return mergeFrom((PKeyEvent) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only non-zero fields: merging action 0 and keyCode 66 into a builder with
             * action 1 and keyCode 0 gives action 1 and keyCode 66.
             */
            public Builder mergeFrom(PKeyEvent other) {
                if (other == PKeyEvent.getDefaultInstance()) return this;
                // A zero in other is indistinguishable from an absent field, so it never
                // overwrites a set value.
                if (other.getAction() != 0) {
                    setAction(other.getAction());
                }
                if (other.getKeyCode() != 0) {
                    setKeyCode(other.getKeyCode());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts null so the finally block merges only when a message was produced.
                PKeyEvent parsedMessage = null;
                try {
                    parsedMessage = (PKeyEvent) PKeyEvent.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PKeyEvent) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1.
             */
            private int action_;

            /**
             * <code>int32 action = 1;</code>
             */
            public int getAction() {
                return action_;
            }

            /**
             * <code>int32 action = 1;</code>
             */
            public Builder setAction(int value) {

                // Any int is accepted, including values matching no ActionCode constant.
                action_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 action = 1;</code>
             */
            public Builder clearAction() {

                // Resets field 1 to 0, which writeTo then leaves out.
                action_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2.
             */
            private int keyCode_;

            /**
             * <code>int32 keyCode = 2;</code>
             */
            public int getKeyCode() {
                return keyCode_;
            }

            /**
             * <code>int32 keyCode = 2;</code>
             */
            public Builder setKeyCode(int value) {

                // No validation: negative or very large key codes are stored and written as is.
                keyCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 keyCode = 2;</code>
             */
            public Builder clearKeyCode() {

                // Resets field 2 to 0.
                keyCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * No-op: this type keeps no unknown fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared zero-valued PKeyEvent; absent keyEvent fields in NEMessage read as this.
         */
        private static final PKeyEvent DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PKeyEvent();
        }

        public static PKeyEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser used by NEMessage when it reads field 12 and by all PKeyEvent parse
         * overloads.
         */
        private static final Parser
                PARSER = new AbstractParser<PKeyEvent>() {
            public PKeyEvent parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new PKeyEvent(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        /**
         * Handed to readMessage in NEMessage's parsing constructor for tag 98.
         */
        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public PKeyEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the pointer id, shared by the message and its Builder.
     */
    public interface PPointerPropertiesOrBuilder extends
            MessageOrBuilder {

        int getId();
    }

    /**
     * Per-pointer record with a single int32 id; an id of 0 is not written, so such an entry is an
     * empty message.
     */
    public static final class PPointerProperties extends
            GeneratedMessage
            implements
            PPointerPropertiesOrBuilder {

        /**
         * <code>int32 id = 1;</code>
         */
        public final static int ID_FIELD_NUMBER = 1;

        private PPointerProperties(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * id starts at 0, the value an empty entry parses to.
         */
        private PPointerProperties() {
            id_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads until the input ends; only tag 8, field 1 as a varint, sets a field and the last
         * occurrence wins.
         */
        private PPointerProperties(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            // Any int32 is accepted; negative ids take ten varint bytes on the
                            // wire.
                            id_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.pPointerPropertiesDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.pPointerPropertiesFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PPointerProperties.class, PPointerProperties.Builder.class);
        }

        /**
         * Pointer id from field 1; 0 when absent.
         */
        private int id_;

        public int getId() {
            return id_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * An id of 0 writes nothing, yet the entry still occupies a slot in PMotionEvent's
         * properties list, because list entries are written whenever they exist.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (id_ != 0) {
                output.writeInt32(1, id_);
            }
        }

        /**
         * Example: id 3 costs 2 bytes, id 0 costs nothing.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, id_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static PPointerProperties parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (PPointerProperties) PARSER.parseFrom(data);
        }

        public static PPointerProperties parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PPointerProperties) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PPointerProperties parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (PPointerProperties) PARSER.parseFrom(data);
        }

        public static PPointerProperties parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PPointerProperties) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PPointerProperties parseFrom(InputStream input)
                throws IOException {
            return (PPointerProperties) PARSER.parseFrom(input);
        }

        public static PPointerProperties parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerProperties) PARSER.parseFrom(input, extensionRegistry);
        }

        public static PPointerProperties parseDelimitedFrom(InputStream input)
                throws IOException {
            return (PPointerProperties) PARSER.parseDelimitedFrom(input);
        }

        public static PPointerProperties parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerProperties) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PPointerProperties parseFrom(
                CodedInputStream input)
                throws IOException {
            return (PPointerProperties) PARSER.parseFrom(input);
        }

        public static PPointerProperties parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerProperties) PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public PPointerProperties.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder from the default instance.
         */
        public static PPointerProperties.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PPointerProperties.Builder newBuilder(PPointerProperties prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PPointerProperties.Builder toBuilder() {
            // The default instance gets a plain new Builder; others are merged in.
            return this == DEFAULT_INSTANCE ? new PPointerProperties.Builder() : new PPointerProperties.Builder().mergeFrom(this);
        }

        @Override
        protected PPointerProperties.Builder newBuilderForType(BuilderParent parent) {
            return new PPointerProperties.Builder(parent);
        }

        /**
         * Mutable counterpart of PPointerProperties holding one int.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                PPointerPropertiesOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.pPointerPropertiesDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.pPointerPropertiesFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PPointerProperties.class, PPointerProperties.Builder.class);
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
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets the id to 0.
             */
            public Builder clear() {
                super.clear();
                id_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.pPointerPropertiesDescriptor;
            }

            @Override
            public PPointerProperties getDefaultInstanceForType() {
                return PPointerProperties.getDefaultInstance();
            }

            @Override
            public PPointerProperties build() {
                PPointerProperties result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies id into a new message.
             */
            @Override
            public PPointerProperties buildPartial() {
                PPointerProperties result = new PPointerProperties(this);
                result.id_ = id_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PPointerProperties) {
                    return mergeFrom((PPointerProperties) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies id only when non-zero, so merging an entry with id 0 leaves the current id in
             * place.
             */
            public Builder mergeFrom(PPointerProperties other) {
                if (other == PPointerProperties.getDefaultInstance()) return this;
                // Example: builder id 2 merged with other id 0 stays 2; with other id 5 it becomes
                // 5.
                if (other.getId() != 0) {
                    setId(other.getId());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PPointerProperties parsedMessage = null;
                try {
                    // The whole message is parsed first; on failure the partial one, when the
                    // exception carries it, is merged before rethrowing.
                    parsedMessage = (PPointerProperties) PPointerProperties.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PPointerProperties) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int id_;

            /**
             * <code>int32 id = 1;</code>
             */
            public int getId() {
                return id_;
            }

            /**
             * <code>int32 id = 1;</code>
             */
            public Builder setId(int value) {

                // No validation; duplicates across a properties list are not detected here.
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 id = 1;</code>
             */
            public Builder clearId() {

                // Resets the id to 0.
                id_ = 0;
                onChanged();
                return this;
            }

            /**
             * No-op: unknown fields are not stored.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared PPointerProperties with id 0.
         */
        private static final PPointerProperties DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PPointerProperties();
        }

        public static PPointerProperties getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser used by PMotionEvent when it reads each field-5 entry.
         */
        private static final Parser
                PARSER = new AbstractParser<PPointerProperties>() {
            public PPointerProperties parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new PPointerProperties(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public PPointerProperties getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the three float coordinates, shared by the message and its Builder.
     */
    public interface PPointerCoordsOrBuilder extends
            MessageOrBuilder {

        float getX();

        float getY();

        float getOrientation();
    }

    /**
     * Per-pointer coordinates as three 32-bit floats with no range checks; a value equal to 0F is
     * not written.
     */
    public static final class PPointerCoords extends
            GeneratedMessage
            implements
            PPointerCoordsOrBuilder {

        /**
         * <code>float x = 1;</code>
         */
        public final static int X_FIELD_NUMBER = 1;

        /**
         * <code>float y = 2;</code>
         */
        public final static int Y_FIELD_NUMBER = 2;

        /**
         * <code>float orientation = 3;</code>
         */
        public final static int ORIENTATION_FIELD_NUMBER = 3;

        private PPointerCoords(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * All three start at 0F, the value an absent field reads as.
         */
        private PPointerCoords() {
            x_ = 0F;
            y_ = 0F;
            orientation_ = 0F;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the input ends; floats use wire type 5, a fixed 4-byte value, and if a
         * field repeats the last value wins.
         */
        private PPointerCoords(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 13 is field 1 (8) plus wire type 5.
                        case 13: {

                            // readFloat takes exactly four little-endian bytes, so every
                            // coordinate costs 5 bytes including the tag.
                            x_ = input.readFloat();
                            break;
                        }
                        // Tag 21 is field 2 (16) plus wire type 5.
                        case 21: {

                            y_ = input.readFloat();
                            break;
                        }
                        // Tag 29 is field 3 (24) plus wire type 5.
                        case 29: {

                            orientation_ = input.readFloat();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.pPointerCoordsDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.pPointerCoordsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PPointerCoords.class, PPointerCoords.Builder.class);
        }

        /**
         * Orientation from field 3; 0F when absent.
         */
        private float orientation_;

        public float getOrientation() {
            return orientation_;
        }

        private float x_;

        public float getX() {
            return x_;
        }

        private float y_;

        public float getY() {
            return y_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each float is written only when it compares unequal to 0F. In Java -0.0F == 0F, so a
         * negative zero is left out and reads back as +0.0F, while NaN compares unequal and is
         * written.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Written with tag 13 followed by the four raw float bytes.
            if (x_ != 0F) {
                output.writeFloat(1, x_);
            }
            if (y_ != 0F) {
                output.writeFloat(2, y_);
            }
            if (orientation_ != 0F) {
                output.writeFloat(3, orientation_);
            }
        }

        /**
         * Each present float adds 5 bytes. Example: x 1.5, y 0 and orientation 0.25 give 10 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Same inclusion test as writeTo; changing one without the other breaks length
            // prefixes when this message is nested.
            if (x_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(1, x_);
            }
            if (y_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(2, y_);
            }
            if (orientation_ != 0F) {
                size += CodedOutputStream
                        .computeFloatSize(3, orientation_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Every parse overload routes through PARSER and the parsing constructor.
         */
        public static PPointerCoords parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (PPointerCoords) PARSER.parseFrom(data);
        }

        public static PPointerCoords parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PPointerCoords) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PPointerCoords parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (PPointerCoords) PARSER.parseFrom(data);
        }

        public static PPointerCoords parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PPointerCoords) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PPointerCoords parseFrom(InputStream input)
                throws IOException {
            return (PPointerCoords) PARSER.parseFrom(input);
        }

        public static PPointerCoords parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerCoords) PARSER.parseFrom(input, extensionRegistry);
        }

        public static PPointerCoords parseDelimitedFrom(InputStream input)
                throws IOException {
            return (PPointerCoords) PARSER.parseDelimitedFrom(input);
        }

        public static PPointerCoords parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerCoords) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PPointerCoords parseFrom(
                CodedInputStream input)
                throws IOException {
            return (PPointerCoords) PARSER.parseFrom(input);
        }

        public static PPointerCoords parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PPointerCoords) PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public PPointerCoords.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder from the default instance.
         */
        public static PPointerCoords.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PPointerCoords.Builder newBuilder(PPointerCoords prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PPointerCoords.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new PPointerCoords.Builder() : new PPointerCoords.Builder().mergeFrom(this);
        }

        @Override
        protected PPointerCoords.Builder newBuilderForType(BuilderParent parent) {
            return new PPointerCoords.Builder(parent);
        }

        /**
         * Mutable counterpart of PPointerCoords holding three floats.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                PPointerCoordsOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.pPointerCoordsDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.pPointerCoordsFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PPointerCoords.class, PPointerCoords.Builder.class);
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
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets all three floats to 0F.
             */
            public Builder clear() {
                super.clear();
                x_ = 0F;

                y_ = 0F;

                orientation_ = 0F;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.pPointerCoordsDescriptor;
            }

            @Override
            public PPointerCoords getDefaultInstanceForType() {
                return PPointerCoords.getDefaultInstance();
            }

            @Override
            public PPointerCoords build() {
                PPointerCoords result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the three floats into a new message.
             */
            @Override
            public PPointerCoords buildPartial() {
                PPointerCoords result = new PPointerCoords(this);
                result.x_ = x_;
                result.y_ = y_;
                result.orientation_ = orientation_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PPointerCoords) {
                    return mergeFrom((PPointerCoords) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only floats unequal to 0F, so a -0.0F or 0F in other never overwrites a set
             * value.
             */
            public Builder mergeFrom(PPointerCoords other) {
                if (other == PPointerCoords.getDefaultInstance()) return this;
                // Example: builder x 4.0 merged with other x 0F keeps 4.0; with other x 2.5 it
                // becomes 2.5.
                if (other.getX() != 0F) {
                    setX(other.getX());
                }
                if (other.getY() != 0F) {
                    setY(other.getY());
                }
                if (other.getOrientation() != 0F) {
                    setOrientation(other.getOrientation());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole PPointerCoords, then merges it; a partial message from a failure,
                // when present, is merged before rethrowing.
                PPointerCoords parsedMessage = null;
                try {
                    parsedMessage = (PPointerCoords) PPointerCoords.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PPointerCoords) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of x.
             */
            private float x_;

            /**
             * <code>float x = 1;</code>
             */
            public float getX() {
                return x_;
            }

            /**
             * <code>float x = 1;</code>
             */
            public Builder setX(float value) {

                // No range check: NaN, infinities and negative values are stored and written as
                // given.
                x_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>float x = 1;</code>
             */
            public Builder clearX() {

                // Resets x to 0F.
                x_ = 0F;
                onChanged();
                return this;
            }

            /**
             * Builder copy of y.
             */
            private float y_;

            /**
             * <code>float y = 2;</code>
             */
            public float getY() {
                return y_;
            }

            /**
             * <code>float y = 2;</code>
             */
            public Builder setY(float value) {

                y_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>float y = 2;</code>
             */
            public Builder clearY() {

                y_ = 0F;
                onChanged();
                return this;
            }

            /**
             * Builder copy of orientation.
             */
            private float orientation_;

            /**
             * <code>float orientation = 3;</code>
             */
            public float getOrientation() {
                return orientation_;
            }

            /**
             * <code>float orientation = 3;</code>
             */
            public Builder setOrientation(float value) {

                // Stored without any normalization or range check.
                orientation_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>float orientation = 3;</code>
             */
            public Builder clearOrientation() {

                orientation_ = 0F;
                onChanged();
                return this;
            }

            /**
             * No-op: unknown fields are not stored.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared PPointerCoords with all three floats at 0F.
         */
        private static final PPointerCoords DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PPointerCoords();
        }

        public static PPointerCoords getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser used by PMotionEvent when it reads each field-6 entry.
         */
        private static final Parser
                PARSER = new AbstractParser<PPointerCoords>() {
            public PPointerCoords parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new PPointerCoords(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        public PPointerCoords getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of PMotionEvent, including list and element accessors for both repeated
     * fields.
     */
    public interface PMotionEventOrBuilder extends
            MessageOrBuilder {

        int getAction();

        long getDownTime();

        long getEventTime();

        /**
         * A stored number on its own, independent of the sizes of the properties and coords lists.
         */
        int getPointerCount();

        List<PPointerProperties>
        getPropertiesList();

        PPointerProperties getProperties(int index);

        int getPropertiesCount();

        List<? extends PPointerPropertiesOrBuilder>
        getPropertiesOrBuilderList();

        PPointerPropertiesOrBuilder getPropertiesOrBuilder(
                int index);

        List<PPointerCoords>
        getCoordsList();

        PPointerCoords getCoords(int index);

        int getCoordsCount();

        List<? extends PPointerCoordsOrBuilder>
        getCoordsOrBuilderList();

        PPointerCoordsOrBuilder getCoordsOrBuilder(
                int index);
    }

    /**
     * Motion event with four scalars and two ordered lists of nested messages. Nothing in this
     * class requires pointerCount to equal either list size or the two lists to be the same
     * length; each list keeps its parse or build order.
     */
    public static final class PMotionEvent extends
            GeneratedMessage
            implements
            PMotionEventOrBuilder {

        /**
         * <code>int32 action = 1;</code>
         */
        public final static int ACTION_FIELD_NUMBER = 1;

        /**
         * <code>int64 downTime = 2;</code>
         */
        public final static int DOWNTIME_FIELD_NUMBER = 2;

        /**
         * <code>int64 eventTime = 3;</code>
         */
        public final static int EVENTTIME_FIELD_NUMBER = 3;

        /**
         * <code>int32 pointerCount = 4;</code>
         */
        public final static int POINTERCOUNT_FIELD_NUMBER = 4;

        /**
         * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
         */
        public final static int PROPERTIES_FIELD_NUMBER = 5;

        /**
         * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
         */
        public final static int COORDS_FIELD_NUMBER = 6;

        private int bitField0_;

        private PMotionEvent(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Scalars start at 0 and both lists at the shared immutable empty list.
         */
        private PMotionEvent() {
            action_ = 0;
            downTime_ = 0L;
            eventTime_ = 0L;
            pointerCount_ = 0;
            properties_ = Collections.emptyList();
            coords_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses until the input ends. Scalars keep their last occurrence, and each field-5 or
         * field-6 entry is appended to its list in input order; both lists are frozen at the end,
         * even on failure.
         */
        private PMotionEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            // Bits 0x10 and 0x20 record whether properties_ and coords_ have been replaced by this
            // constructor's own ArrayLists.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            // Tag 8, field 1 as a varint.
                            action_ = input.readInt32();
                            break;
                        }
                        case 16: {

                            // Tag 16, field 2 as a 64-bit varint; negative values take ten bytes.
                            downTime_ = input.readInt64();
                            break;
                        }
                        case 24: {

                            // Tag 24, field 3 as a 64-bit varint.
                            eventTime_ = input.readInt64();
                            break;
                        }
                        case 32: {

                            // Tag 32 is field 4 (4 shifted left 3) with wire type 0.
                            pointerCount_ = input.readInt32();
                            break;
                        }
                        // Tag 42 is field 5 (40) plus wire type 2; every occurrence adds one
                        // PPointerProperties entry.
                        case 42: {
                            // The first entry replaces the shared empty list with a private
                            // ArrayList; appending to the shared one would throw.
                            if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                                properties_ = new ArrayList<PPointerProperties>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // The nested entry is parsed with PPointerProperties' own parser
                            // inside a length limit taken from its prefix.
                            properties_.add(
                                    (PPointerProperties) input.readMessage(PPointerProperties.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 50 is field 6 (48) plus wire type 2; every occurrence adds one
                        // PPointerCoords entry.
                        case 50: {
                            if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                                coords_ = new ArrayList<PPointerCoords>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            coords_.add(
                                    (PPointerCoords) input.readMessage(PPointerCoords.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Only lists this constructor created are wrapped; untouched ones are still the
                // immutable empty list.
                if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
                    properties_ = Collections.unmodifiableList(properties_);
                }
                if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
                    coords_ = Collections.unmodifiableList(coords_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventProtos.pMotionEventDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProtos.pMotionEventFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PMotionEvent.class, PMotionEvent.Builder.class);
        }

        private int action_;

        public int getAction() {
            return action_;
        }

        private long downTime_;

        public long getDownTime() {
            return downTime_;
        }

        private long eventTime_;

        public long getEventTime() {
            return eventTime_;
        }

        private int pointerCount_;

        public int getPointerCount() {
            return pointerCount_;
        }

        private List<PPointerProperties> properties_;

        /**
         * Returns the internal list directly; it is unmodifiable or the immutable empty list, so
         * callers cannot change it.
         */
        public List<PPointerProperties> getPropertiesList() {
            return properties_;
        }

        /**
         * The same list typed as OrBuilders; each message is its own read-only view.
         */
        public List<? extends PPointerPropertiesOrBuilder>
        getPropertiesOrBuilderList() {
            return properties_;
        }

        /**
         * Number of property entries actually parsed or built, which may differ from pointerCount.
         */
        public int getPropertiesCount() {
            return properties_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside the list.
         */
        public PPointerProperties getProperties(int index) {
            return properties_.get(index);
        }

        public PPointerPropertiesOrBuilder getPropertiesOrBuilder(
                int index) {
            return properties_.get(index);
        }

        private List<PPointerCoords> coords_;

        /**
         * Internal immutable list of coordinate entries in input or build order.
         */
        public List<PPointerCoords> getCoordsList() {
            return coords_;
        }

        public List<? extends PPointerCoordsOrBuilder>
        getCoordsOrBuilderList() {
            return coords_;
        }

        /**
         * Count of coordinate entries; not checked against getPropertiesCount or pointerCount.
         */
        public int getCoordsCount() {
            return coords_.size();
        }

        public PPointerCoords getCoords(int index) {
            return coords_.get(index);
        }

        public PPointerCoordsOrBuilder getCoordsOrBuilder(
                int index) {
            return coords_.get(index);
        }

        /**
         * -1 unchecked, 1 initialized; no required fields.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Scalars equal to zero are left out; every list entry is written in order, each with its
         * tag and length, even an empty one.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 only when non-zero.
            if (action_ != 0) {
                output.writeInt32(1, action_);
            }
            // Field 2 only when non-zero; a downTime of 0 reads back as 0 anyway.
            if (downTime_ != 0L) {
                output.writeInt64(2, downTime_);
            }
            if (eventTime_ != 0L) {
                output.writeInt64(3, eventTime_);
            }
            if (pointerCount_ != 0) {
                output.writeInt32(4, pointerCount_);
            }
            // One tag-42 entry per element; an entry with id 0 still writes 2 bytes, tag and zero
            // length.
            for (int i = 0; i < properties_.size(); i++) {
                output.writeMessage(5, properties_.get(i));
            }
            // One tag-50 entry per element, in list order.
            for (int i = 0; i < coords_.size(); i++) {
                output.writeMessage(6, coords_.get(i));
            }
        }

        /**
         * Example: action 2 and pointerCount 1 take 2 bytes each, one properties entry with id 0
         * takes 2, one coords entry with only x 1.5 takes 1 + 1 + 5 = 7, so 13 bytes in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (action_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, action_);
            }
            if (downTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, downTime_);
            }
            if (eventTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, eventTime_);
            }
            if (pointerCount_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, pointerCount_);
            }
            // Each entry adds tag, length varint and the nested size that the entry computes and
            // caches for itself.
            for (int i = 0; i < properties_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, properties_.get(i));
            }
            // Same per-entry accounting for coords.
            for (int i = 0; i < coords_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, coords_.get(i));
            }
            // Cached because the fields and lists cannot change after construction.
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Every parse overload runs the tag loop above through PARSER.
         */
        public static PMotionEvent parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (PMotionEvent) PARSER.parseFrom(data);
        }

        public static PMotionEvent parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PMotionEvent) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PMotionEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (PMotionEvent) PARSER.parseFrom(data);
        }

        public static PMotionEvent parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (PMotionEvent) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PMotionEvent parseFrom(InputStream input)
                throws IOException {
            return (PMotionEvent) PARSER.parseFrom(input);
        }

        public static PMotionEvent parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PMotionEvent) PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length prefix and then one PMotionEvent, so a stream can hold several in
         * sequence.
         */
        public static PMotionEvent parseDelimitedFrom(InputStream input)
                throws IOException {
            return (PMotionEvent) PARSER.parseDelimitedFrom(input);
        }

        public static PMotionEvent parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PMotionEvent) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PMotionEvent parseFrom(
                CodedInputStream input)
                throws IOException {
            return (PMotionEvent) PARSER.parseFrom(input);
        }

        public static PMotionEvent parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (PMotionEvent) PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public PMotionEvent.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder from the default instance.
         */
        public static PMotionEvent.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PMotionEvent.Builder newBuilder(PMotionEvent prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public PMotionEvent.Builder toBuilder() {
            // Non-default messages are merged into a new builder, which adopts their immutable
            // lists without copying.
            return this == DEFAULT_INSTANCE ? new PMotionEvent.Builder() : new PMotionEvent.Builder().mergeFrom(this);
        }

        @Override
        protected PMotionEvent.Builder newBuilderForType(BuilderParent parent) {
            return new PMotionEvent.Builder(parent);
        }

        /**
         * Mutable counterpart of PMotionEvent. Each list is in one of two modes: a plain list with
         * an ownership bit in bitField0_ (0x10 for properties, 0x20 for coords), or a
         * RepeatedFieldBuilder; once the field builder exists, the plain list is nulled and every
         * list method routes through it.
         */
        public final static class Builder extends
                GeneratedMessage.Builder
                implements
                PMotionEventOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return EventProtos.pMotionEventDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProtos.pMotionEventFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PMotionEvent.class, PMotionEvent.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag GeneratedMessage.alwaysUseFieldBuilders is set, both lists
             * start in field-builder mode right away.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // Creating the field builder here nulls properties_, so the plain-list
                    // branches are not used afterwards.
                    getPropertiesFieldBuilder();
                    getCoordsFieldBuilder();
                }
            }

            /**
             * Scalars go back to 0; each list is either reset to the shared empty list or, in
             * field-builder mode, cleared inside its existing builder.
             */
            public Builder clear() {
                super.clear();
                action_ = 0;

                downTime_ = 0L;

                eventTime_ = 0L;

                pointerCount_ = 0;

                // Plain mode: the shared empty list replaces the current one and the ownership bit
                // is cleared, so a list shared with a built message is left untouched.
                if (propertiesBuilder_ == null) {
                    properties_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    // Field-builder mode keeps the builder and empties it, so nested builders
                    // handed out earlier are detached from the list.
                    propertiesBuilder_.clear();
                }
                if (coordsBuilder_ == null) {
                    coords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    coordsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EventProtos.pMotionEventDescriptor;
            }

            @Override
            public PMotionEvent getDefaultInstanceForType() {
                return PMotionEvent.getDefaultInstance();
            }

            /**
             * Never throws for missing fields, since isInitialized is always true.
             */
            @Override
            public PMotionEvent build() {
                PMotionEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the scalars, then freezes or builds each list so the new message holds an
             * immutable list that later builder edits cannot reach.
             */
            @Override
            public PMotionEvent buildPartial() {
                PMotionEvent result = new PMotionEvent(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                result.action_ = action_;
                result.downTime_ = downTime_;
                result.eventTime_ = eventTime_;
                result.pointerCount_ = pointerCount_;
                // Plain mode: an owned list is wrapped and the ownership bit cleared, so builder
                // and message share the frozen list and the next edit copies it.
                if (propertiesBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        properties_ = Collections.unmodifiableList(properties_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.properties_ = properties_;
                } else {
                    // Field-builder mode builds an immutable list of the current entries.
                    result.properties_ = propertiesBuilder_.build();
                }
                // Same handling for coords with bit 0x20.
                if (coordsBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        coords_ = Collections.unmodifiableList(coords_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.coords_ = coords_;
                } else {
                    result.coords_ = coordsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Typed fast path for PMotionEvent; other messages go through the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof PMotionEvent) {
                    return mergeFrom((PMotionEvent) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-zero scalars of other overwrite; other's list entries are appended after this
             * builder's. Example: this builder holds properties [p0] and other holds [p1, p2],
             * giving [p0, p1, p2].
             */
            public Builder mergeFrom(PMotionEvent other) {
                if (other == PMotionEvent.getDefaultInstance()) return this;
                // Zero scalars in other are skipped, so a merge cannot reset action, the times or
                // pointerCount to 0.
                if (other.getAction() != 0) {
                    setAction(other.getAction());
                }
                if (other.getDownTime() != 0L) {
                    setDownTime(other.getDownTime());
                }
                if (other.getEventTime() != 0L) {
                    setEventTime(other.getEventTime());
                }
                if (other.getPointerCount() != 0) {
                    setPointerCount(other.getPointerCount());
                }
                if (propertiesBuilder_ == null) {
                    // An empty list in other leaves this one unchanged.
                    if (!other.properties_.isEmpty()) {
                        // An empty builder list adopts other's immutable list without copying,
                        // clearing the ownership bit so a later edit copies first.
                        if (properties_.isEmpty()) {
                            properties_ = other.properties_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            // Takes ownership before appending so other's list is not changed.
                            ensurePropertiesIsMutable();
                            properties_.addAll(other.properties_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder mode handles the same two cases through the
                    // RepeatedFieldBuilder.
                    if (!other.properties_.isEmpty()) {
                        if (propertiesBuilder_.isEmpty()) {
                            // An empty field builder is disposed and other's list adopted
                            // directly; nested builders from it stop counting.
                            propertiesBuilder_.dispose();
                            propertiesBuilder_ = null;
                            properties_ = other.properties_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            // The field builder is recreated only when the library flag forces
                            // field builders, otherwise plain mode resumes.
                            propertiesBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getPropertiesFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's entries, keeping its
                            // existing nested builders.
                            propertiesBuilder_.addAllMessages(other.properties_);
                        }
                    }
                }
                // The same merge rules are applied to coords with bit 0x20.
                if (coordsBuilder_ == null) {
                    if (!other.coords_.isEmpty()) {
                        if (coords_.isEmpty()) {
                            coords_ = other.coords_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureCoordsIsMutable();
                            coords_.addAll(other.coords_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder branch for coords mirrors the properties branch above.
                    if (!other.coords_.isEmpty()) {
                        if (coordsBuilder_.isEmpty()) {
                            coordsBuilder_.dispose();
                            coordsBuilder_ = null;
                            coords_ = other.coords_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            coordsBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getCoordsFieldBuilder() : null;
                        } else {
                            coordsBuilder_.addAllMessages(other.coords_);
                        }
                    }
                }
                // Notifies any parent that this builder changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full PMotionEvent from the stream and merges it in, appending its list
             * entries.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PMotionEvent parsedMessage = null;
                try {
                    parsedMessage = (PMotionEvent) PMotionEvent.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps a partial message carried by the exception so the entries parsed
                    // before the failure are still merged.
                    parsedMessage = (PMotionEvent) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x10: properties_ is a private ArrayList owned by this builder; bit 0x20: the
             * same for coords_.
             */
            private int bitField0_;

            /**
             * Builder copy of field 1.
             */
            private int action_;

            /**
             * <code>int32 action = 1;</code>
             */
            public int getAction() {
                return action_;
            }

            /**
             * <code>int32 action = 1;</code>
             */
            public Builder setAction(int value) {

                // Any int is accepted; nothing maps it to ActionCode here.
                action_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 action = 1;</code>
             */
            public Builder clearAction() {

                action_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, a 64-bit value.
             */
            private long downTime_;

            /**
             * <code>int64 downTime = 2;</code>
             */
            public long getDownTime() {
                return downTime_;
            }

            /**
             * <code>int64 downTime = 2;</code>
             */
            public Builder setDownTime(long value) {

                // Stored as given; not compared with eventTime.
                downTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 downTime = 2;</code>
             */
            public Builder clearDownTime() {

                downTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3.
             */
            private long eventTime_;

            /**
             * <code>int64 eventTime = 3;</code>
             */
            public long getEventTime() {
                return eventTime_;
            }

            /**
             * <code>int64 eventTime = 3;</code>
             */
            public Builder setEventTime(long value) {

                // No ordering check against downTime.
                eventTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 eventTime = 3;</code>
             */
            public Builder clearEventTime() {

                eventTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 4.
             */
            private int pointerCount_;

            /**
             * <code>int32 pointerCount = 4;</code>
             */
            public int getPointerCount() {
                return pointerCount_;
            }

            /**
             * <code>int32 pointerCount = 4;</code>
             */
            public Builder setPointerCount(int value) {

                // Stored independently; adding or removing list entries does not update it.
                pointerCount_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 pointerCount = 4;</code>
             */
            public Builder clearPointerCount() {

                pointerCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x10 clear.
             */
            private List<PPointerProperties> properties_ = Collections.emptyList();

            /**
             * Copy-on-write: when bit 0x10 is clear, copies the current list into a new ArrayList
             * and sets the bit; every plain-mode change calls it first.
             */
            private void ensurePropertiesIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    properties_ = new ArrayList<PPointerProperties>(properties_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Null until a nested builder or the library flag forces field-builder mode.
             */
            private RepeatedFieldBuilder propertiesBuilder_;

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public List<PPointerProperties> getPropertiesList() {
                // Plain mode returns a read-only view; field-builder mode returns the builder's
                // current message list.
                if (propertiesBuilder_ == null) {
                    return Collections.unmodifiableList(properties_);
                } else {
                    return propertiesBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public int getPropertiesCount() {
                // Count from whichever mode is active.
                if (propertiesBuilder_ == null) {
                    return properties_.size();
                } else {
                    return propertiesBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public PPointerProperties getProperties(int index) {
                // In field-builder mode the entry is built from its nested builder if one was
                // handed out.
                if (propertiesBuilder_ == null) {
                    return properties_.get(index);
                } else {
                    return (PPointerProperties) propertiesBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder setProperties(
                    int index, PPointerProperties value) {
                // Replaces an existing entry; the index must be below the current count, otherwise
                // the list throws.
                if (propertiesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties_.set(index, value);
                    onChanged();
                } else {
                    propertiesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder setProperties(
                    int index, PPointerProperties.Builder builderForValue) {
                // builderForValue is built now, so later edits to it have no effect here.
                if (propertiesBuilder_ == null) {
                    ensurePropertiesIsMutable();
                    properties_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder addProperties(PPointerProperties value) {
                // Appends at the end; null is rejected in plain mode.
                if (propertiesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties_.add(value);
                    onChanged();
                } else {
                    propertiesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder addProperties(
                    int index, PPointerProperties value) {
                // Inserts at index, shifting later entries up by one; index may equal the count to
                // append.
                if (propertiesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePropertiesIsMutable();
                    properties_.add(index, value);
                    onChanged();
                } else {
                    propertiesBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder addProperties(
                    PPointerProperties.Builder builderForValue) {
                // Builds the given builder immediately and appends the result.
                if (propertiesBuilder_ == null) {
                    ensurePropertiesIsMutable();
                    properties_.add(builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder addProperties(
                    int index, PPointerProperties.Builder builderForValue) {
                // Builds the given builder and inserts the result at index.
                if (propertiesBuilder_ == null) {
                    ensurePropertiesIsMutable();
                    properties_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    propertiesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder addAllProperties(
                    Iterable<? extends PPointerProperties> values) {
                // Appends all values in iteration order after taking ownership of the list.
                if (propertiesBuilder_ == null) {
                    ensurePropertiesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, properties_);
                    onChanged();
                } else {
                    propertiesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder clearProperties() {
                // Plain mode swaps in the shared empty list rather than clearing in place, since
                // the current list may be shared with a built message.
                if (propertiesBuilder_ == null) {
                    properties_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    propertiesBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public Builder removeProperties(int index) {
                // Removes the entry at index and shifts later ones down: removing 0 from [p0, p1]
                // leaves [p1].
                if (propertiesBuilder_ == null) {
                    ensurePropertiesIsMutable();
                    properties_.remove(index);
                    onChanged();
                } else {
                    propertiesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public PPointerProperties.Builder getPropertiesBuilder(
                    int index) {
                // Forces field-builder mode and returns a builder for the entry at index; its
                // edits appear in later builds.
                return (PPointerProperties.Builder) getPropertiesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public PPointerPropertiesOrBuilder getPropertiesOrBuilder(
                    int index) {
                // Read-only view of one entry without building it.
                if (propertiesBuilder_ == null) {
                    return properties_.get(index);
                } else {
                    return (PPointerPropertiesOrBuilder) propertiesBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public List<? extends PPointerPropertiesOrBuilder>
            getPropertiesOrBuilderList() {
                // A list of views: nested builders where handed out, messages otherwise.
                if (propertiesBuilder_ != null) {
                    return propertiesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(properties_);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public PPointerProperties.Builder addPropertiesBuilder() {
                // Appends a default entry and returns its builder; the entry counts and is written
                // even if left unchanged.
                return (PPointerProperties.Builder) getPropertiesFieldBuilder().addBuilder(
                        PPointerProperties.getDefaultInstance());
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public PPointerProperties.Builder addPropertiesBuilder(
                    int index) {
                // Inserts a default entry at index and returns its builder.
                return (PPointerProperties.Builder) getPropertiesFieldBuilder().addBuilder(
                        index, PPointerProperties.getDefaultInstance());
            }

            /**
             * <code>repeated .proto.event.PPointerProperties properties = 5;</code>
             */
            public List<PPointerProperties.Builder>
            getPropertiesBuilderList() {
                // Forces field-builder mode; every entry gets a nested builder.
                return getPropertiesFieldBuilder().getBuilderList();
            }

            /**
             * Creates the RepeatedFieldBuilder on demand, seeded with the current list and whether
             * this builder owns it, so the field builder knows whether it may change that list in
             * place.
             */
            private RepeatedFieldBuilder
            getPropertiesFieldBuilder() {
                if (propertiesBuilder_ == null) {
                    // Also passes this builder as parent and its clean flag so nested edits are
                    // reported upward.
                    propertiesBuilder_ = new RepeatedFieldBuilder(
                            properties_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    // Nulls the plain list so the field builder is the only holder of the entries
                    // from now on.
                    properties_ = null;
                }
                return propertiesBuilder_;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x20 clear.
             */
            private List<PPointerCoords> coords_ = Collections.emptyList();

            /**
             * Copy-on-write for coords: a list not owned by this builder is copied into a new
             * ArrayList and bit 0x20 set before any change.
             */
            private void ensureCoordsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    coords_ = new ArrayList<PPointerCoords>(coords_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Null until getCoordsFieldBuilder or the library flag switches coords to
             * field-builder mode.
             */
            private RepeatedFieldBuilder coordsBuilder_;

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public List<PPointerCoords> getCoordsList() {
                // Plain mode returns a read-only view; field-builder mode returns the builder's
                // message list.
                if (coordsBuilder_ == null) {
                    return Collections.unmodifiableList(coords_);
                } else {
                    return coordsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public int getCoordsCount() {
                // Count from whichever mode is active; not checked against properties or
                // pointerCount.
                if (coordsBuilder_ == null) {
                    return coords_.size();
                } else {
                    return coordsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public PPointerCoords getCoords(int index) {
                // Throws IndexOutOfBoundsException for an index outside the list.
                if (coordsBuilder_ == null) {
                    return coords_.get(index);
                } else {
                    return (PPointerCoords) coordsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder setCoords(
                    int index, PPointerCoords value) {
                // Replaces the entry at an existing index; plain mode rejects null.
                if (coordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCoordsIsMutable();
                    coords_.set(index, value);
                    onChanged();
                } else {
                    coordsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder setCoords(
                    int index, PPointerCoords.Builder builderForValue) {
                // Builds builderForValue now and stores the result at index.
                if (coordsBuilder_ == null) {
                    ensureCoordsIsMutable();
                    coords_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    coordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder addCoords(PPointerCoords value) {
                // Appends one coordinate entry; null is rejected in plain mode.
                if (coordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCoordsIsMutable();
                    coords_.add(value);
                    onChanged();
                } else {
                    coordsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder addCoords(
                    int index, PPointerCoords value) {
                // Inserts at index, shifting later entries up.
                if (coordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCoordsIsMutable();
                    coords_.add(index, value);
                    onChanged();
                } else {
                    coordsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder addCoords(
                    PPointerCoords.Builder builderForValue) {
                // Builds and appends; later edits to builderForValue are not seen.
                if (coordsBuilder_ == null) {
                    ensureCoordsIsMutable();
                    coords_.add(builderForValue.build());
                    onChanged();
                } else {
                    coordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder addCoords(
                    int index, PPointerCoords.Builder builderForValue) {
                // Builds and inserts at index.
                if (coordsBuilder_ == null) {
                    ensureCoordsIsMutable();
                    coords_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    coordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder addAllCoords(
                    Iterable<? extends PPointerCoords> values) {
                // Appends all values in iteration order after taking ownership of the list.
                if (coordsBuilder_ == null) {
                    ensureCoordsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, coords_);
                    onChanged();
                } else {
                    coordsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder clearCoords() {
                // Swaps in the shared empty list in plain mode; in field-builder mode the builder
                // is emptied in place.
                if (coordsBuilder_ == null) {
                    coords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    coordsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public Builder removeCoords(int index) {
                // Removes and shifts later entries down by one.
                if (coordsBuilder_ == null) {
                    ensureCoordsIsMutable();
                    coords_.remove(index);
                    onChanged();
                } else {
                    coordsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public PPointerCoords.Builder getCoordsBuilder(
                    int index) {
                // Switches coords to field-builder mode and returns the nested builder for index.
                return (PPointerCoords.Builder) getCoordsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public PPointerCoordsOrBuilder getCoordsOrBuilder(
                    int index) {
                // Read-only view of one coordinate entry without a build.
                if (coordsBuilder_ == null) {
                    return coords_.get(index);
                } else {
                    return (PPointerCoordsOrBuilder) coordsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public List<? extends PPointerCoordsOrBuilder>
            getCoordsOrBuilderList() {
                // Views from the field builder when active, otherwise a read-only view of the
                // plain list.
                if (coordsBuilder_ != null) {
                    return coordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(coords_);
                }
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public PPointerCoords.Builder addCoordsBuilder() {
                // Appends a zero-valued coordinate entry and returns its builder; it is written
                // even if left at zero, costing 2 bytes.
                return (PPointerCoords.Builder) getCoordsFieldBuilder().addBuilder(
                        PPointerCoords.getDefaultInstance());
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public PPointerCoords.Builder addCoordsBuilder(
                    int index) {
                // Inserts a zero-valued entry at index and returns its builder.
                return (PPointerCoords.Builder) getCoordsFieldBuilder().addBuilder(
                        index, PPointerCoords.getDefaultInstance());
            }

            /**
             * <code>repeated .proto.event.PPointerCoords coords = 6;</code>
             */
            public List<PPointerCoords.Builder>
            getCoordsBuilderList() {
                // Forces field-builder mode for every coordinate entry.
                return getCoordsFieldBuilder().getBuilderList();
            }

            /**
             * Created on demand from the current list and its ownership bit, with this builder as
             * parent.
             */
            private RepeatedFieldBuilder
            getCoordsFieldBuilder() {
                if (coordsBuilder_ == null) {
                    coordsBuilder_ = new RepeatedFieldBuilder(
                            coords_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    // Nulls coords_ so only the field builder holds the entries.
                    coords_ = null;
                }
                return coordsBuilder_;
            }

            /**
             * No-op: this type keeps no unknown fields.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared PMotionEvent with zero scalars and empty lists.
         */
        private static final PMotionEvent DEFAULT_INSTANCE;

        static {
            // Built with the no-argument constructor, so both lists are the shared empty list.
            DEFAULT_INSTANCE = new PMotionEvent();
        }

        public static PMotionEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser used by NEMessage for tag 90 and by every PMotionEvent parse overload;
         * constructor-level RuntimeExceptions go through ParseFailures.unwrap.
         */
        private static final Parser
                PARSER = new AbstractParser<PMotionEvent>() {
            public PMotionEvent parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new PMotionEvent(input, extensionRegistry);
                } catch (RuntimeException e) {
                    throw ParseFailures.unwrap(e);
                }
            }
        };

        /**
         * Handed to readMessage in NEMessage's parsing constructor.
         */
        public static Parser parser() {
            return PARSER;
        }

        /**
         * Instance access to the same shared parser.
         */
        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        /**
         * The shared zero-valued instance, the same object getDefaultInstance returns.
         */
        @Override
        public PMotionEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    static {
        // Serialized descriptor of event/event.proto
        java.lang.String[] descriptorData = {
                "\n\021event/event.proto\022\013proto.event\032\rntv/nt" +
                        "v.proto\"\333\001\n\tNEMessage\022$\n\004type\030\001 \001(\0162\026.p" +
                        "roto.event.EventType\022%\n\006device\030\002 \001(\0162\025." +
                        "proto.ntv.DeviceType\022\'\n\ttouchMode\030\003 \001(\016" +
                        "2\024.proto.ntv.TouchMode\022.\n\013motionEvent\030\013" +
                        " \001(\0132\031.proto.event.PMotionEvent\022(\n\010keyEv" +
                        "ent\030\014 \001(\0132\026.proto.event.PKeyEvent\"!\n\rNEM" +
                        "essagePack\022\020\n\010messages\030\001 \003(\014\",\n\tPKeyEve" +
                        "nt\022\016\n\006action\030\001 \001(\005\022\017\n\007keyCode\030\002 \001(\005\" \n\022" +
                        "PPointerProperties\022\n\n\002id\030\001 \001(\005\";\n\016PPoint" +
                        "erCoords\022\t\n\001x\030\001 \001(\002\022\t\n\001y\030\002 \001(\002\022\023\n\013orient" +
                        "ation\030\003 \001(\002\"\273\001\n\014PMotionEvent\022\016\n\006action\030" +
                        "\001 \001(\005\022\020\n\010downTime\030\002 \001(\003\022\021\n\teventTime\030\003 " +
                        "\001(\003\022\024\n\014pointerCount\030\004 \001(\005\0223\n\nproperties" +
                        "\030\005 \003(\0132\037.proto.event.PPointerProperties\022" +
                        "+\n\006coords\030\006 \003(\0132\033.proto.event.PPointerCo" +
                        "ords*2\n\tEventType\022\020\n\014TypeKeyEvent\020\000\022\023\n\017" +
                        "TypeMotionEvent\020\001*\177\n\nActionCode\022\017\n\013ACTI" +
                        "ON_DOWN\020\000\022\r\n\tACTION_UP\020\001\022\017\n\013ACTION_MOVE" +
                        "\020\002\022\021\n\rACTION_CANCEL\020\003\022\027\n\023ACTION_POINTER_" +
                        "DOWN\020\005\022\024\n\020ACTION_PINTER_UP\020\006B.\n\035com.net" +
                        "ease.next.tvgame.protoB\013EventProtosH\001b\006p" +
                        "roto3"
        };
        // Callback that receives the root descriptor once it has been built from the serialized
        // data; it is the only place fileDescriptor is assigned.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Runs once during internalBuildGeneratedFileFrom.
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        // Stores the root so getFileDescriptor works for the lookups that follow
                        // and for every nested type.
                        fileDescriptor = root;
                        // Returning null means no extension registry is supplied, consistent with
                        // registerAllExtensions adding nothing.
                        return null;
                    }
                };
        // Parses the serialized descriptor and resolves its references against NtvProtos'
        // descriptor, which is where the DeviceType and TouchMode enums used by NEMessage live; it
        // must finish before the lookups below call getFileDescriptor.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{NtvProtos.getFileDescriptor(),}, assigner);
        // Position 0 is taken as NEMessage; these indices must follow the message order in the
        // descriptor data.
        neMessageDescriptor =
                getFileDescriptor().getMessageTypes().get(0);
        // The names are matched by reflection to accessors such as getType and setTouchMode, in
        // field order; renaming a Java accessor without updating this list breaks reflective
        // access to that field.
        neMessageFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                neMessageDescriptor,
                new java.lang.String[]{"Type", "Device", "TouchMode", "MotionEvent", "KeyEvent",});
        // Position 1 is taken as NEMessagePack.
        neMessagePackDescriptor =
                getFileDescriptor().getMessageTypes().get(1);
        // "Messages" binds to getMessagesList, addMessages and the other accessors of the repeated
        // bytes field.
        neMessagePackFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                neMessagePackDescriptor,
                new java.lang.String[]{"Messages",});
        // Position 2 is taken as PKeyEvent.
        pKeyEventDescriptor =
                getFileDescriptor().getMessageTypes().get(2);
        // Binds "Action" and "KeyCode" to the PKeyEvent accessors.
        pKeyEventFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                pKeyEventDescriptor,
                new java.lang.String[]{"Action", "KeyCode",});
        // Position 3 is taken as PPointerProperties.
        pPointerPropertiesDescriptor =
                getFileDescriptor().getMessageTypes().get(3);
        // Binds "Id" to getId and setId.
        pPointerPropertiesFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                pPointerPropertiesDescriptor,
                new java.lang.String[]{"Id",});
        // Position 4 is taken as PPointerCoords.
        pPointerCoordsDescriptor =
                getFileDescriptor().getMessageTypes().get(4);
        // Binds the three float fields in field-number order.
        pPointerCoordsFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                pPointerCoordsDescriptor,
                new java.lang.String[]{"X", "Y", "Orientation",});
        // Position 5 is taken as PMotionEvent.
        pMotionEventDescriptor =
                getFileDescriptor().getMessageTypes().get(5);
        // Binds all six PMotionEvent fields, including the two repeated message fields, in
        // field-number order.
        pMotionEventFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                pMotionEventDescriptor,
                new java.lang.String[]{"Action", "DownTime", "EventTime", "PointerCount", "Properties", "Coords",});
        // The result is discarded; the call makes sure NtvProtos' class and descriptor have been
        // initialized.
        NtvProtos.getFileDescriptor();
    }

}
