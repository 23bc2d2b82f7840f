/*
 * Frames messages on a byte stream as a 4-byte big-endian int length followed by the payload, and
 * reads frames back in the same layout, returning null for a frame with no payload.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class LengthPrefixFramer implements MessageFramer {
    public static final int LONG_LENGTH_BYTES = 8;
    public static final int SHORT_LENGTH_BYTES = 2;
    public static final int MAX_BYTE_VALUE = 255;
    public static final int MAX_SHORT_VALUE = 65535;
    public static final int MAX_MESSAGE_LENGTH = 2147483647;
    private static final String TAG = "TvGameNetworkChannel-LengthFramer";

    public LengthPrefixFramer() {
    }

    public void writeFrame(byte[] message, DataOutputStream output) throws IOException {
        int messageLength = message.length;
        if (messageLength > MAX_MESSAGE_LENGTH) {
            throw new IOException("message too long");
        } else {
            output.writeInt(messageLength);
            output.write(message);
            // The flush sends each frame at once, so a buffered stream does not hold back a short
            // message.
            output.flush();
        }
    }

    public byte[] readFrame(DataInputStream input) throws IOException, EOFException {
        byte[] message = null;
        int length = input.readInt();
        Log.e(TAG, "msg length:" + length);
        // A zero or negative length yields null instead of an empty array, so callers must treat
        // null as a frame with no payload.
        if (length > 0) {
            message = readBytes(input, length);
        }

        return message;
    }

    private static byte[] readBytes(DataInputStream input, int length) throws IOException {
        // The buffer starts at no more than 65535 bytes and doubles only as data arrives, so a
        // bogus huge length is not allocated up front; for example, a length of 200000 grows the
        // buffer from 65535 to 131070 and then to 200000.
        byte[] buffer = new byte[Math.min(length, MAX_SHORT_VALUE)];
        int filled = 0;
        while (filled < length) {
            if (filled == buffer.length) {
                // Doubling in long arithmetic keeps the size from overflowing int before it is
                // capped at length.
                buffer = Arrays.copyOf(buffer, (int) Math.min((long) length, buffer.length * 2L));
            }
            // read may return fewer bytes than asked for, which is why the loop runs until filled
            // reaches length.
            int count = input.read(buffer, filled, buffer.length - filled);
            // A negative count means the stream ended partway through a frame.
            if (count < 0) {
                throw new EOFException();
            }
            filled += count;
        }
        return buffer;
    }
}
