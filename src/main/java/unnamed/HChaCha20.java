/*
 * Derives a subkey from a key and a nonce with HChaCha20. deriveKey converts both inputs to
 * little-endian words with toWords. hashWords lays constants, eight key words and four nonce words
 * into a 16-word state and runs permute, which applies quarterRound. Words 0-3 and 12-15 of the
 * permuted state form the eight-word result, which deriveKey turns back into 32 little-endian
 * bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class HChaCha20 {

    public static final int[] CONSTANTS =
            toWords(
                    new byte[] {
                            101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107
                    });

    /**
     * Mixes four state words in place with add, xor and rotate steps of 16, 12, 8 and 7 bits; int
     * addition wraps modulo 2^32.
     */
    public static void quarterRound(int a, int b, int c, int d, final int[] state) {
        state[a] += state[b];
        state[d] = Integer.rotateLeft(state[d] ^ state[a], 16);
        state[c] += state[d];
        state[b] = Integer.rotateLeft(state[b] ^ state[c], 12);
        state[a] += state[b];
        state[d] = Integer.rotateLeft(state[d] ^ state[a], 8);
        state[c] += state[d];
        state[b] = Integer.rotateLeft(state[b] ^ state[c], 7);
    }

    /**
     * Each of the ten passes is a column round followed by a diagonal round, 20 rounds in all;
     * unlike the ChaCha20 block function, the input state is not added back afterwards.
     */
    public static void permute(final int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(0, 4, 8, 12, state);
            quarterRound(1, 5, 9, 13, state);
            quarterRound(2, 6, 10, 14, state);
            quarterRound(3, 7, 11, 15, state);
            quarterRound(0, 5, 10, 15, state);
            quarterRound(1, 6, 11, 12, state);
            quarterRound(2, 7, 8, 13, state);
            quarterRound(3, 4, 9, 14, state);
        }
    }

    public static byte[] deriveKey(final byte[] key, final byte[] nonce) {
        int[] hashed =
                hashWords(toWords(key), toWords(nonce));
        ByteBuffer b =
                ByteBuffer.allocate(hashed.length << 2).order(ByteOrder.LITTLE_ENDIAN);
        b.asIntBuffer().put(hashed);
        return b.array();
    }

    public static int[] hashWords(int[] key, int[] nonce) {
        int[] array2 = new int[16];
        int arraySize = CONSTANTS.length;
        System.arraycopy(CONSTANTS, 0, array2, 0, arraySize);
        // Key words fill slots 4 to 11, so the key must supply at least eight words, or arraycopy
        // throws.
        System.arraycopy(key, 0, array2, arraySize, 8);
        array2[12] = nonce[0];
        array2[13] = nonce[1];
        array2[14] = nonce[2];
        array2[15] = nonce[3];
        HChaCha20.permute(array2);

        // The output words 12-15 are copied over 4-7, so Arrays.copyOf can take the first eight as
        // the result.
        array2[4] = array2[12];
        array2[5] = array2[13];
        array2[6] = array2[14];
        array2[7] = array2[15];
        key = Arrays.copyOf(array2, 8);
        return key;
    }

    public static int[] toWords(byte[] input) {
        // The length must be a multiple of four, for example 32 bytes give 8 words; any other
        // length is passed to throwIllegalArgument.
        if ((input.length & 3) == 0) {
            IntBuffer b =
                    ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
            int[] v = new int[b.remaining()];
            b.get(v);
            return v;
        }
        ExceptionHelper.throwIllegalArgument("invalid input length");
        return null;
    }
}
