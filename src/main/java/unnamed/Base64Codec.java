/*
 * Encodes bytes as Base64 text with '=' padding and maps one Base64 character back to its 6-bit
 * value. The table is built once at class load and is used only by decodeByte, while encode reads
 * the alphabet string directly.
 */
package unnamed;

import kotlin.internal.ProgressionUtilKt;
import kotlin.text.StringsKt;

public abstract class Base64Codec {
    /**
     * Per byte value: the position in the alphabet, 255 for '=', and -1 for any other byte.
     */
    public static final int[] ByteToChar;

    static {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // '=' maps to 255, characters outside the alphabet to -1
            table[i] = i == 61 ? 255 : StringsKt.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", (char) i, 0, false);
        }
        ByteToChar = table;
    }

    public static final String encode(byte[] input) {
        input.getClass();
        // Four characters per started 3-byte group, so 4 input bytes make 2 groups and 8
        // characters.
        byte[] output = new byte[((input.length + 2) / 3) * 4];
        int remainder = input.length % 3;
        int groups = (input.length + 2) / 3;
        // Start of the last group, which is 3 for 4 bytes; for empty input it is negative and the
        // loop is skipped.
        int lastStart = ProgressionUtilKt.getProgressionLastElement(0, input.length - 1, 3);
        if (lastStart >= 0) {
            int start = 0;
            int pos = 0;
            while (true) {
                int second = start + 1;
                int third = start + 2;
                // Bytes past the end count as zero; "Man" gives 0x4D616E, whose top 6 bits, 19,
                // select 'T'.
                int bits = ((start >= input.length ? 0 : input[start] & 0xff) << 16)
                        | ((second >= input.length ? 0 : input[second] & 0xff) << 8)
                        | (third >= input.length ? 0 : input[third] & 0xff);
                output[pos] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((bits >> 18) & 63);
                output[pos + 1] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((bits >> 12) & 63);
                output[pos + 2] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((bits >> 6) & 63);
                output[pos + 3] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits & 63);
                pos += 4;
                if (start == lastStart) {
                    break;
                }
                start += 3;
            }
        }
        // Overwrites the characters that the zero fill produced: one leftover byte ends the text
        // in "==", two end it in "=".
        if (remainder > 0) {
            int end = groups * 4;
            output[end - 1] = 61;
            if (remainder == 1) {
                output[end - 2] = 61;
            }
        }
        return kotlin.text.d.i(output);
    }

    public static final int decodeByte(byte b) {
        // The mask lets negative bytes index 128-255.
        int i = ByteToChar[b & 0xff];
        if (i != -1) {
            return i;
        }
        ExceptionHelper.throwIllegalArgument(MessageText.withValue(b, "decode base64: invalid input byte: "));
        return 0;
    }
}
