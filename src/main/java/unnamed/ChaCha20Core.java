package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaCha20Core {
    public final int[] state;
    public final boolean startAtOne;

    public abstract int getKeyLength();

    public abstract int getNonceLength();

    public abstract int[] doubleRoundBlock(int counter, int[] nonceWords);

    public abstract int[] doubleRoundBlockAlt(int counter, int[] nonceWords);

    public ChaCha20Core(byte[] key, int startAtOne, byte variant) {
        try {
            if (variant != 1) {
                if (key.length != 32) {
                    throw new InvalidKeyException("The key length in bytes must be 32.");
                }
                this.state = ChaChaWords.toWords(key);
                this.startAtOne = startAtOne != 0;
                return;
            }
            if (key.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            this.state = HChaCha20.toWords(key);
            this.startAtOne = startAtOne != 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ByteBuffer keystreamBlock(int counter, byte[] nonce) {
        int[] block = doubleRoundBlockAlt(counter, HChaCha20.toWords(nonce));
        int[] working = block.clone();
        HChaCha20.doubleRounds(working);
        for (int i = 0; i < 16; i++) {
            block[i] = block[i] + working[i];
        }
        ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        buffer.asIntBuffer().put(block, 0, 16);
        return buffer;
    }

    public final ByteBuffer keystreamBlockAlt(int counter, byte[] nonce) {
        int[] block = doubleRoundBlock(counter, ChaChaWords.toWords(nonce));
        int[] working = block.clone();
        ChaChaWords.doubleRounds(working);
        for (int i = 0; i < 16; i++) {
            block[i] = block[i] + working[i];
        }
        ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        buffer.asIntBuffer().put(block, 0, 16);
        return buffer;
    }

    public final void xorKeystream(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length != getNonceLength()) {
            int nonceLength = getNonceLength();
            throw new GeneralSecurityException(TextUtil.concat(nonceLength, "The nonce length (in bytes) must be "));
        }
        int remaining = input.remaining();
        int blockCount = remaining / 64;
        for (int i = 0; i < blockCount + 1; i++) {
            ByteBuffer keystream = keystreamBlock(i + (this.startAtOne ? 1 : 0), nonce);
            if (i == blockCount) {
                GeneralUtils.xorBuffers(output, input, keystream, remaining % 64);
            } else {
                GeneralUtils.xorBuffers(output, input, keystream, 64);
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
