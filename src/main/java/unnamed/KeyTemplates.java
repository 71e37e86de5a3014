/*
 * Builds preset parameter objects once, in the static initializer, and exposes them as constants.
 * There are two GCM-style sets with key sizes 16 and 32, two CTR-style sets with IV size 16 and
 * key sizes 16 and 32, two hybrid sets, and three sized sets. Each is built in order inside one
 * labelled block and held in a local first, because a final static field must be assigned exactly
 * once. The fields are assigned after the block whether or not every build succeeded, so after a
 * failure callers can see null constants.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final GcmParameters AES128_GCM_TEMPLATE;
    public static final GcmParameters AES256_GCM_TEMPLATE;
    public static final MediaFormat2 AES128_CTR_TEMPLATE;
    public static final MediaFormat2 AES256_CTR_TEMPLATE;
    public static final HybridParameters HPKE_AES_128_TEMPLATE;
    public static final HybridParameters HPKE_AES_256_TEMPLATE;
    public static final SizedParameters SHA256_SIZE12_PARAMS;
    public static final SizedParameters SHA256_SIZE12_PARAMS_ALT;
    public static final SizedParameters SHA256_SIZE8_PARAMS;
    public static final SizedParameters SHA256_SIZE8_PARAMS_ALT;

    static {
        // Variant and hash presets are read once so that both sizes of each template share the
        // same values.
        AttributeKey digestSizeKey = AttributeKey.DIGEST_SIZE;
        OutputVariant outputVariant = OutputVariant.PRESET;
        HashType hashType = HashType.PRESET;
        CtrVariant ctrVariant = CtrVariant.PRESET;
        ReceiverCallback gcmVariant = ReceiverCallback.PRESET;
        GcmParameters aes128Gcm = null;
        GcmParameters aes256Gcm = null;
        MediaFormat2 aes128Ctr = null;
        MediaFormat2 aes256Ctr = null;
        HybridParameters hpkeAes128 = null;
        HybridParameters hpkeAes256 = null;
        SizedParameters size12Params = null;
        SizedParameters size12ParamsAlt = null;
        SizedParameters size8Params = null;
        // A failing template is reported and the ones after it are left unset.
        templates: {
            try {
                // The IV and tag sizes come from the builder's defaults; key size is the only
                // difference between this GCM set and the next.
                Sanitizer sanitizerAesGcmKeyFormat = new Sanitizer((byte) 29);
                sanitizerAesGcmKeyFormat.withDefaultIvSize();
                sanitizerAesGcmKeyFormat.setKeySize(16);
                sanitizerAesGcmKeyFormat.withDefaultTagSize();
                sanitizerAesGcmKeyFormat.variant = gcmVariant;
                aes128Gcm = sanitizerAesGcmKeyFormat.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                Sanitizer sanitizerAesGcmKeyFormat2 = new Sanitizer((byte) 29);
                sanitizerAesGcmKeyFormat2.withDefaultIvSize();
                sanitizerAesGcmKeyFormat2.setKeySize(32);
                sanitizerAesGcmKeyFormat2.withDefaultTagSize();
                sanitizerAesGcmKeyFormat2.variant = gcmVariant;
                aes256Gcm = sanitizerAesGcmKeyFormat2.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                // The IV size is set explicitly to 16 before withDefaults runs. The two CTR sets
                // differ only in key size, 16 versus 32.
                CtrParametersBuilder ctrBuilder = new CtrParametersBuilder((byte) 1);
                ctrBuilder.setIvSize(16);
                ctrBuilder.setKeySize(16);
                ctrBuilder.withDefaults();
                ctrBuilder.variant = ctrVariant;
                aes128Ctr = ctrBuilder.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                CtrParametersBuilder ctrBuilder2 = new CtrParametersBuilder((byte) 1);
                ctrBuilder2.setIvSize(16);
                ctrBuilder2.setKeySize(32);
                ctrBuilder2.withDefaults();
                ctrBuilder2.variant = ctrVariant;
                aes256Ctr = ctrBuilder2.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                // Hybrid set with key 16, MAC key 32, tag 16 and IV 16, using the shared hash type
                // and output variant.
                Continuation2 hybridBuilder = new Continuation2((byte) 18);
                hybridBuilder.setKeySize(16);
                hybridBuilder.setMacKeySize(32);
                hybridBuilder.setTagSize(16);
                hybridBuilder.setIvSize(16);
                hybridBuilder.hashType = hashType;
                hybridBuilder.variant = outputVariant;
                hpkeAes128 = hybridBuilder.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                // Same as the previous hybrid set except that key and tag sizes are both 32.
                Continuation2 hybridBuilder2 = new Continuation2((byte) 18);
                hybridBuilder2.setKeySize(32);
                hybridBuilder2.setMacKeySize(32);
                hybridBuilder2.setTagSize(32);
                hybridBuilder2.setIvSize(16);
                hybridBuilder2.hashType = hashType;
                hybridBuilder2.variant = outputVariant;
                hpkeAes256 = hybridBuilder2.build();
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                // Uses the BLOCK_SIZE attribute, while the _ALT constant of size 12 uses the
                // digest-size attribute.
                size12Params = SizedParameters.create(AttributeKey.BLOCK_SIZE, 12);
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                size12ParamsAlt = SizedParameters.create(digestSizeKey, 12);
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }

            try {
                size8Params = SizedParameters.create(digestSizeKey, 8);
            } catch (Exception e) {
                ExceptionHandler.handle(e);
                break templates;
            }
        }

        // Reached on success and after any break alike; each slot not reached keeps its null
        // initial value.
        AES128_GCM_TEMPLATE = aes128Gcm;
        AES256_GCM_TEMPLATE = aes256Gcm;
        AES128_CTR_TEMPLATE = aes128Ctr;
        AES256_CTR_TEMPLATE = aes256Ctr;
        HPKE_AES_128_TEMPLATE = hpkeAes128;
        HPKE_AES_256_TEMPLATE = hpkeAes256;
        SHA256_SIZE12_PARAMS = size12Params;
        SHA256_SIZE12_PARAMS_ALT = size12ParamsAlt;
        SHA256_SIZE8_PARAMS = size8Params;
        // The _ALT constant aliases the same object, so the two compare == and are null together.
        SHA256_SIZE8_PARAMS_ALT = SHA256_SIZE8_PARAMS;
    }
}
