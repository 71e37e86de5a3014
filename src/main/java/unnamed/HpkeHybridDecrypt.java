/*
 * Decrypts hybrid ciphertexts in HPKE base mode, where a ciphertext is the key's output prefix,
 * then the KEM encapsulated key, then the AEAD ciphertext. decrypt checks the prefix and the
 * length and decapsulates a shared secret. It then runs the labeled extract and expand key
 * schedule through the KDF object to get the AEAD key and base nonce, and opens the remainder with
 * empty associated data. create chooses algorithms from the key data: X-Wing keys go to a
 * provider-backed XwingDecrypter checked by a round trip, and the DHKEM curves build this class
 * with an encapsulated-key length fixed per curve.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Provider;
import java.util.Arrays;

public final class HpkeHybridDecrypt implements EciesPrivateKeyKeyType {
  public static final byte[] EMPTY;
  public final Parameters parameters;
  public final Kem kem;
  public final ReceiverCallback receiverCallback;
  public final Aead aead;
  /**
   * Length of the encapsulated key that follows the prefix; create passes 32, 65, 97 or 133, which
   * all fit in a short.
   */
  public final short encapsulatedLength;
  public final byte[] outputPrefix;

  public HpkeHybridDecrypt(Parameters parameters, Kem kem, ReceiverCallback receiverCallback, Aead aead, int encapsulatedLength, EventSink2 eventSink) {
    this.parameters = parameters;
    this.kem = kem;
    this.receiverCallback = receiverCallback;
    this.aead = aead;
    this.encapsulatedLength = (short)encapsulatedLength;
    this.outputPrefix = eventSink.toByteArray();
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException {
    int length = ciphertext.length;
    byte[] prefix = this.outputPrefix;
    int prefixLength = prefix.length;
    // Worked example: with a 5-byte prefix and X25519 (32), headerLength is 37. A 36-byte input is
    // rejected as too short, and the AEAD part of a longer input starts at offset 37.
    int headerLength = prefixLength + encapsulatedLength;
    if (length >= headerLength) {
      if (KeysetValidator.startsWith(prefix, ciphertext)) {
        byte[][] nonceParts = new byte[5][];
        byte[][] keyParts = new byte[5][];
        byte[][] contextParts = new byte[3][];
        byte[][] infoHashParts = new byte[4][];
        // Null context info is treated as empty, so null and zero-length info derive the same key.
        byte[] info = contextInfo == null ? new byte[0] : contextInfo;
        byte[] encapsulatedKey = Arrays.copyOfRange(ciphertext, prefixLength, headerLength);
        Parameters parameters = this.parameters;
        byte[][] pskIdHashParts = new byte[4][];
        byte[][] suiteIdParts = new byte[4][];
        Kem kem = this.kem;
        ReceiverCallback receiverCallback = this.receiverCallback;
        Aead aead = this.aead;
        byte[] sharedSecret = kem.decapsulate(encapsulatedKey, parameters);
        byte[] mode = HpkeUtil.BASE_MODE;
        byte[] kemId = kem.idBytes();
        byte[] kdfId = receiverCallback.idBytes();
        byte[] aeadId = aead.idBytes();
        suiteIdParts[0] = HpkeUtil.HPKE_LABEL;
        suiteIdParts[1] = kemId;
        suiteIdParts[2] = kdfId;
        suiteIdParts[3] = aeadId;
        // The suite id is the HPKE label followed by the KEM, KDF and AEAD ids, and it goes into
        // every labeled extract and expand below, so changing any algorithm changes the derived
        // key.
        byte[] suiteId = GeneralUtils.concatBytes(suiteIdParts);
        byte[] emptySalt = HpkeUtil.EMPTY_SALT;
        byte[] defaultPsk = ResultBuilder.EMPTY_INPUT;
        byte[] versionLabel = HpkeUtil.VERSION_LABEL;
        pskIdHashParts[0] = versionLabel;
        pskIdHashParts[1] = suiteId;
        Charset charset = KeysetValidator.CHARSET;
        pskIdHashParts[2] = "psk_id_hash".getBytes(charset);
        pskIdHashParts[3] = defaultPsk;
        infoHashParts[0] = versionLabel;
        infoHashParts[1] = suiteId;
        // Labeled extract with an empty salt over an empty PSK id; base mode has no pre-shared
        // key, so the default empty input serves as both PSK id and PSK.
        byte[] pskIdHash = receiverCallback.extract(GeneralUtils.concatBytes(pskIdHashParts), emptySalt);
        infoHashParts[2] = "info_hash".getBytes(charset);
        infoHashParts[3] = info;
        contextParts[0] = mode;
        contextParts[1] = pskIdHash;
        contextParts[2] = receiverCallback.extract(GeneralUtils.concatBytes(infoHashParts), emptySalt);
        // Key schedule context is mode || psk_id_hash || info_hash, and both the key and the nonce
        // expansions use it.
        byte[] keyScheduleContext = GeneralUtils.concatBytes(contextParts);
        // The shared secret goes in the argument slot that the two extracts above fill with the
        // empty salt.
        byte[] secret = receiverCallback.extract(GeneralUtils.concatBytes(versionLabel, suiteId, "secret".getBytes(charset), defaultPsk), sharedSecret);
        int keyLength = aead.keyLength();
        // Each expand input starts with the requested output length as a 2-byte value, then the
        // version label, suite id and label.
        keyParts[0] = HpkeUtil.intToBytes(2, keyLength);
        keyParts[1] = versionLabel;
        keyParts[2] = suiteId;
        keyParts[3] = "key".getBytes(charset);
        keyParts[4] = keyScheduleContext;
        byte[] key = receiverCallback.expand(secret, keyLength, GeneralUtils.concatBytes(keyParts));
        nonceParts[0] = HpkeUtil.intToBytes(2, 12);
        nonceParts[1] = versionLabel;
        nonceParts[2] = suiteId;
        nonceParts[3] = "base_nonce".getBytes(charset);
        nonceParts[4] = keyScheduleContext;
        // The base nonce is 12 bytes, which matches the 12-byte counter encoding XORed into it
        // below.
        byte[] baseNonce = receiverCallback.expand(secret, 12, GeneralUtils.concatBytes(nonceParts));
        BigInteger bigintValue = BigInteger.ONE;
        // 2^96 - 1, the largest sequence number a 12-byte counter can hold.
        BigInteger maxCounter = bigintValue.shiftLeft(96).subtract(bigintValue);
        ResultBuilder context = new ResultBuilder(key, baseNonce, maxCounter, aead);
        byte[] associatedData = EMPTY;
        Aead aeadPrimitive = (Aead) context.aead;
        byte[] nonce;
        // Locking the context turns reading, checking and advancing the counter into one step. The
        // nonce is baseNonce XOR the counter as 12 bytes, and the limit check runs before the
        // counter is raised.
        synchronized (context) {
          nonce = GeneralUtils.xorBytes(baseNonce, ByteConversions.toBytes((BigInteger) context.counter, 12));
          if (((BigInteger) context.counter).compareTo((BigInteger) context.maxCounter) >= 0) {
            throw new GeneralSecurityException("message limit reached");
          }
          context.counter = ((BigInteger) context.counter).add(bigintValue);
        }
        // Only the bytes after headerLength are passed to the AEAD, with the derived key and nonce
        // and empty associated data.
        return aeadPrimitive.decrypt(key, nonce, ciphertext, headerLength, associatedData);
      }
      SwitchingCallback.throwGeneralSecurity("Invalid ciphertext (output prefix mismatch)");
      return null;
    }
    SwitchingCallback.throwGeneralSecurity("Ciphertext is too short.");
    return null;
  }

  public static EciesPrivateKeyKeyType create(KeyData keyData) throws GeneralSecurityException {
    KeyParams keyParams = keyData.params;
    EventSink2 eventSink2 = (EventSink2) keyData.privateKey.value;
    HpkeParams hpkeParams = keyParams.params;
    HpkeParams hpkeKey = keyParams.params;
    // X-Wing keys are served by a separate provider-backed class and never reach this class's
    // constructor.
    if (hpkeKey.kem == KemId.X_WING) {
      byte[] xwingPrefix = XwingDecrypter.PREFIX_BYTES;
      if (!XwingEncrypter.isAvailable()) {
        SwitchingCallback.throwGeneralSecurity("Can't use X-Wing, as we might be in FIPS mode, Conscrypt is not available, or platform does not support X-Wing.");
        return null;
      }
      Provider cnsP = IabProductIds.getProvider();
      if (cnsP == null) {
        SwitchingCallback.throwGeneralSecurity("Can't use X-Wing as Conscrypt is not available");
        return null;
      }
      KemId kemId = hpkeParams.kem;
      AeadId aead1 = hpkeParams.aead;
      Kdf kdf = hpkeParams.kdf;
      if (kemId != KemId.X_WING) {
        throw new GeneralSecurityException("Currently unsupported KEM: ".concat(String.valueOf(kemId)));
      }
      if (kdf != Kdf.HKDF_SHA256) {
        throw new GeneralSecurityException("Currently unsupported KDF: ".concat(String.valueOf(kdf)));
      }
      String suite;
      // The AEAD id selects the provider suite name: ALTERNATE maps to ChaCha20-Poly1305, and any
      // other unlisted id is rejected.
      if (aead1 == AeadId.AES_128_GCM) {
        suite = "XWING/HKDF_SHA256/AES_128_GCM";
      } else if (aead1 == AeadId.AES_256_GCM) {
        suite = "XWING/HKDF_SHA256/AES_256_GCM";
      } else {
        if (aead1 != AeadId.ALTERNATE) {
          throw new GeneralSecurityException("Unknown AEAD ID: ".concat(String.valueOf(aead1)));
        }
        suite = "XWING/HKDF_SHA256/CHACHA20POLY1305";
      }
      // The raw private key bytes become a provider XWING private key; KeyFactory throws if the
      // provider lacks that algorithm.
      PrivateKey xwingPrivateKey = KeyFactory.getInstance("XWING", cnsP).generatePrivate(new XwingKeySpec(eventSink2.toByteArray(), (byte) 0));
      XwingDecrypter xwingHybridDecrypt = new XwingDecrypter(xwingPrivateKey, suite, HpkeUtil.kemIdBytes(kemId), keyParams.outputPrefix.toByteArray());
      // Round-trip a fixed message to verify the key pair matches
      if (!Arrays.equals(xwingHybridDecrypt.decrypt(XwingEncrypter.create(keyParams).encrypt(XwingDecrypter.CHECK_PLAINTEXT, XwingDecrypter.CHECK_CONTEXT), XwingDecrypter.CHECK_CONTEXT), XwingDecrypter.CHECK_PLAINTEXT)) {
        SwitchingCallback.throwGeneralSecurity("Public key and private key do not match, cannot create HybridDecrypt instance");
        return null;
      }
      return xwingHybridDecrypt;
    }
    Kem dkemHpkeKemParams = BundleUtils.hpkeKemParams(hpkeKey.kem);
    ReceiverCallback hpkeKdfParams = BundleUtils.hpkeKdfParams(hpkeKey.kdf);
    Aead hpkeAeadParams = BundleUtils.hpkeAeadParams(hpkeKey.aead);
    // Encapsulated key lengths are 32 for X25519 and 65, 97 and 133 for uncompressed P-256, P-384
    // and P-521 points; -1 marks any other KEM.
    int encapsulatedLength = (hpkeKey.kem.equals(KemId.DHKEM_X25519) ? 32 : (hpkeKey.kem == KemId.DHKEM_P256 ? 65 : (hpkeKey.kem == KemId.DHKEM_P384 ? 97 : (hpkeKey.kem == KemId.DHKEM_P521 ? 133 : -1))));
    if (encapsulatedLength == -1) {
      SwitchingCallback.throwGeneralSecurity("Unrecognized or not NIST HPKE KEM identifier");
      return null;
    }
    KemId kem = hpkeParams.kem;
    if (!kem.equals(KemId.DHKEM_X25519) && kem != KemId.DHKEM_P256 && kem != KemId.DHKEM_P384 && kem != KemId.DHKEM_P521) {
      SwitchingCallback.throwGeneralSecurity("Unrecognized or not NIST HPKE KEM identifier");
      return null;
    }
    // The private key bytes are copied into the Parameters given to the constructor, and the
    // output prefix comes from the key parameters.
    return new HpkeHybridDecrypt(new Parameters((byte) 18, EventSink2.copyFrom(eventSink2.toByteArray()), keyParams.variant, false), dkemHpkeKemParams, hpkeKdfParams, hpkeAeadParams, encapsulatedLength, keyParams.outputPrefix);
  }

  static {
    // Shared empty associated data for every AEAD call.
    EMPTY = new byte[0];
  }
}
