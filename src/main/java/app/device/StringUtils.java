/*
 * Turns a byte array into lower-case hex text, two digits per byte, high nibble first.
 */
package app.device;

public class StringUtils {
    /** Lower-case hex digits, two per byte; "" for null. */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // The mask undoes sign extension: byte 0xA5 is -91, so b >> 4 is -6, and & 0xf
                // gives 10 for 'a', then 5 for '5', making "a5".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
        }
        return hex.toString();
    }
}
