/*
 * Static registration data for Tink's KMS envelope AEAD key type: a deserializer, a default format
 * and a class binding.
 */
package unnamed;

public abstract class KmsEnvelopeAeadKeyTypes {
    public static final KeyDeserializer kmsEnvelopeAeadKeyType;

    public static final KeyFormatType defaultFormat;

    public static final ClassPairBinding binding;

    static {
        // Runs first in class initialization, before any of the three fields is built.
        CryptoRuntime.ensureRegistered();
        kmsEnvelopeAeadKeyType = new KeyDeserializer("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ServiceConfig.class, 3);
        defaultFormat = KeyFormatType.DEFAULT;
        binding = new ClassPairBinding(EnvelopeKey.class, ServiceConfig.class, KeyFunctions.PRIMITIVE_FACTORY);
    }
}
