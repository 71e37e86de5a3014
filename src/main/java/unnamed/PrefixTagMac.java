/*
 * Verifies and computes MACs over a keyset whose tags begin with a 5-byte key prefix. compute uses
 * the primary key and prepends its prefix; for a LEGACY key it MACs the data with one zero byte
 * appended. verify splits the tag into prefix and raw tag and tries every key filed under that
 * prefix. It then falls back to raw-prefix keys, which get the whole tag. The first key that
 * verifies ends the call, and if none does, a SecurityException is thrown.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class PrefixTagMac implements MacVerifier
{
    /**
     * The one zero byte appended to the data for LEGACY keys, in both compute and verify, so that
     * both sides MAC the same bytes.
     */
    public final byte[] zeroPad;
    public final KeysetManager keysets;


    public PrefixTagMac(KeysetManager keysets)
    {
        zeroPad = (new byte[] {0x00});
        this.keysets = keysets;
    }

    @Override
    public final void verify(byte[] tag, byte[] data)
    {
        // Tags of five bytes or fewer are rejected at the bottom without trying any key, including
        // raw-prefix keys.
        if(tag.length > 5)
        {
            byte[] prefix = Arrays.copyOf(tag, 5);
            byte[] rawTag = Arrays.copyOfRange(tag, 5, tag.length);
            KeysetManager keysets = this.keysets;
            // A 21-byte tag, for example, splits into a 5-byte prefix and a 16-byte raw tag, and
            // only keys whose prefix equals those 5 bytes are tried here.
            for(KeysetEntry keysetHandle : (List<KeysetEntry>) keysets.entriesFor(prefix))
            {
                try
                {
                    if(keysetHandle.keyStatus.equals(KeyStatus.LEGACY))
                    {
                        ((MacVerifier) keysetHandle.primitive).verify(rawTag, ReflectionUtils.concatByteArrays(data, zeroPad));
                    } else
                    {
                        ((MacVerifier) keysetHandle.primitive).verify(rawTag, data);
                    }
                    return;
                }
                catch(GeneralSecurityException generalSecurityException)
                {
                    // Several keys can share a prefix, so a failure is logged and the next
                    // candidate is tried.
                    MacLogger.logger.info("tag prefix matches a key, but cannot verify: " + generalSecurityException);
                }
            }
            // Raw-prefix keys are tried even when prefix-matched keys existed and all failed; they
            // check the full tag because their tags carry no prefix.
            for(KeysetEntry entry : (List<KeysetEntry>) keysets.entriesFor(ViewFinder.RAW_PREFIX))
            {
                try
                {
                    ((MacVerifier) entry.primitive).verify(tag, data);
                    return;
                }
                catch(GeneralSecurityException ignored)
                {
                    // try the next raw key
                }
            }
            Logger2.report("invalid MAC");
            throw new SecurityException("invalid MAC");
        }
        Logger2.report("tag too short");
        throw new SecurityException("tag too short");
    }

    @Override
    public final byte[] compute(byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        if(((KeysetEntry) keysets.primary).keyStatus.equals(KeyStatus.LEGACY))
        {
            return ReflectionUtils.concatByteArrays(((KeysetEntry) keysets.primary).getPrefix(), ((MacVerifier) ((KeysetEntry) keysets.primary).primitive).compute(ReflectionUtils.concatByteArrays(data, zeroPad)));
        }
        return ReflectionUtils.concatByteArrays(((KeysetEntry) keysets.primary).getPrefix(), ((MacVerifier) ((KeysetEntry) keysets.primary).primitive).compute(data));
    }
}
