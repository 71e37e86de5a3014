/*
 * Base64-style codec over a 64-character alphabet with a padding character. encodeTo packs each 3
 * bytes into a 24-bit value and writes four 6-bit characters, handing a 1–2 byte tail to
 * encodeChunkTo. decodeTo trims trailing padding, checks the leftover length and unpacks up to 4
 * characters into 3 bytes. newInstance lets the base class rebuild the codec with another alphabet
 * or padding.
 */
package unnamed;

import java.io.IOException;

public final class PaddedBase64Codec extends BaseCodec {
    public PaddedBase64Codec(String str, String str2) {
        // Builds the alphabet from the two strings and uses '=' as the padding character.
        this(new CodecAlphabet(str, str2.toCharArray()), '=');
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bytes, int i) throws IOException {
        int length = bytes.length;
        // i is the number of bytes to encode, starting at offset 0, and must lie within
        // 0..bytes.length.
        Checks.checkPositionIndexes(0, i, length);
        int i2 = 0;
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            // Example: bytes 0x4D 0x61 0x6E give chunk 0x4D616E. Shifts of 18, 12, 6 and 0, masked
            // with 63, give alphabet indices 19, 22, 5 and 46. The first shift needs no mask
            // because chunk holds only 24 bits.
            int chunk = (bytes[i2] & 0xff) << 16 | (bytes[i2 + 1] & 0xff) << 8 | bytes[i2 + 2] & 0xff;
            char[] chars = this.alphabet.chars;
            ((Appendable) sb).append(chars[(chunk >>> 18)]);
            ((Appendable) sb).append(chars[((chunk >>> 12) & 63)]);
            ((Appendable) sb).append(chars[((chunk >>> 6) & 63)]);
            ((Appendable) sb).append(chars[(chunk & 63)]);
            i2 += 3;
        }
        if(i2 < i) {
            // The leftover 1 or 2 bytes, starting at i2, are written by encodeChunkTo.
            encodeChunkTo(i2, i-i2, sb, bytes);
        }
    }

    @Override
    public final int decodeTo(byte[] allocate, CharSequence chars) throws CodecDecodingException {
        CharSequence trimmed = trimTrailingPadding(chars);
        int length = trimmed.length();
        CodecAlphabet alphabet = this.alphabet;
        int charsPerChunk = alphabet.charsPerChunk;
        // validPadding is indexed by the length left over after whole chunks. A false entry
        // rejects the input.
        if (!alphabet.validPadding[length % charsPerChunk]) {
            int invalidLength = trimmed.length();
            // Sized as the digit count of the length plus 21, the length of the "Invalid input
            // length " prefix.
            int capacity = String.valueOf(invalidLength).length() + 21;
            String message = MiscUtils.buildMessage(invalidLength, "Invalid input length ", new StringBuilder(capacity));
            throw new CodecDecodingException(message);
        }
        int index = 0;
        int index_out = 0;
        while (index < trimmed.length()) {
            // The first two characters always yield one byte, a third adds a second byte and a
            // fourth a third. So a 2-character tail gives 1 byte and a 3-character tail gives 2.
            int chunk = alphabet.decode(trimmed.charAt(index)) << 18 | alphabet.decode(trimmed.charAt(index + 1)) << 12;
            allocate[index_out++] = (byte) (chunk >>> 16);
            if (index + 2 < trimmed.length()) {
                chunk |= alphabet.decode(trimmed.charAt(index + 2)) << 6;
                allocate[index_out++] = (byte) (chunk >>> 8 & 255);
                if (index + 3 < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(index + 3));
                    allocate[index_out++] = (byte) (chunk & 255);
                }
            }
            index += 4;
        }
        // Returns the count of bytes written; allocate must be large enough to hold them.
        return index_out;
    }

    @Override
    public final BaseCodec newInstance(CodecAlphabet alphabet, Character paddingChar) {
        return new PaddedBase64Codec(alphabet, paddingChar);
    }

    public PaddedBase64Codec(CodecAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Rejects any alphabet that does not have exactly 64 characters.
        Checks.checkArgument(alphabet.chars.length == 64);
    }
}
