/*
 * Reads a whole file into a string, decoding its bytes as UTF-8; a missing or unreadable file
 * surfaces as IOException.
 */
package com.netease.next.tvgame.networkchannel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

class Utils {
    static class FileUtils {
        static String readFileToString(String path) throws IOException {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        }
    }
}
