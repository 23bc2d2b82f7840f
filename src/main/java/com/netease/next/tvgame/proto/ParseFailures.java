/*
 * Helper for the protobuf parse methods that turns a wrapped parse failure back into its checked
 * exception.
 */
package com.netease.next.tvgame.proto;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The messages' stream constructors wrap a parse failure in a RuntimeException; their parsers
 * give it back to callers as the InvalidProtocolBufferException (an IOException) it carries.
 */
final class ParseFailures {
    private ParseFailures() {
    }

    /**
     * Throws the cause when it is an InvalidProtocolBufferException; otherwise returns e unchanged
     * for the caller to rethrow.
     */
    static RuntimeException unwrap(RuntimeException e) throws InvalidProtocolBufferException {
        if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
        }
        return e;
    }
}
