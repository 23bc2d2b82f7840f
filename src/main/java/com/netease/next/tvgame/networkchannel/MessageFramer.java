/*
 * Contract for splitting a byte stream into separate messages: writeFrame adds whatever boundary
 * data is needed and readFrame removes it, so the reader must use the same framer as the writer.
 */
package com.netease.next.tvgame.networkchannel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface MessageFramer {
    /**
     * Writes a frame to an output stream.
     * @param message the message to be framed
     * @param output the stream to which to write the framed message
     * @throws IOException
     */
    void writeFrame(byte[] message, DataOutputStream output) throws IOException;

    /**
     * Reads a frame from an input stream.
     * @param input the stream whence the message is read
     * @return the byte contents of the frame
     * @throws IOException
     */
    byte[] readFrame(DataInputStream input) throws IOException;
}
