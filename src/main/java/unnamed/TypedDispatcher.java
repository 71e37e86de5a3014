/*
 * Fills many callback and factory roles in one class, choosing behavior from a kind byte fixed at
 * construction and shared through static per-kind instances. Its key methods turn serialized key
 * records into key objects, build AES-CMAC or legacy primitives, and serialize KMS AEAD parameters
 * into a key format, with each parse checking the type URL and a zero version first.
 * readConfigValue reads boolean or numeric flags from the flag registries, and accept forwards one
 * notification to a target. Methods without a switch behave the same for every kind, so callers
 * must hold the instance whose kind fits the role.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Provider;
import java.util.List;

import org.json.JSONObject;

public final class TypedDispatcher implements SnapshotLock, ResultCallback12, ParametersSerializer, KeyParser,
        ParametersParser, KeyPrimitiveFactory, LegacyPrimitiveFactory, ComponentLookup, FlagValueSupplier,
        ValueCallback2, KeyDeriver, ValueConsumer {
    /**
     * Shared instances, one per kind; kinds 3 and 13 have none here, and kinds 20, 21 and 23,
     * which some switches test, can only come from the constructors.
     */
    public static final TypedDispatcher kindZero = new TypedDispatcher((byte) 0);
    public static final TypedDispatcher kindOne = new TypedDispatcher((byte) 1);
    public static final TypedDispatcher kindTwo = new TypedDispatcher((byte) 2);
    public static final TypedDispatcher kindFour = new TypedDispatcher((byte) 4);
    public static final TypedDispatcher kindFive = new TypedDispatcher((byte) 5);
    public static final TypedDispatcher kindSix = new TypedDispatcher((byte) 6);
    public static final TypedDispatcher kindSeven = new TypedDispatcher((byte) 7);
    public static final TypedDispatcher kindEight = new TypedDispatcher((byte) 8);
    public static final TypedDispatcher kindNine = new TypedDispatcher((byte) 9);
    public static final TypedDispatcher kindTen = new TypedDispatcher((byte) 10);
    public static final TypedDispatcher kindEleven = new TypedDispatcher((byte) 11);
    public static final TypedDispatcher kindTwelve = new TypedDispatcher((byte) 12);
    public static final TypedDispatcher kindFourteen = new TypedDispatcher((byte) 14);
    public static final TypedDispatcher kindFifteen = new TypedDispatcher((byte) 15);
    public static final TypedDispatcher kindSixteen = new TypedDispatcher((byte) 16);
    public static final TypedDispatcher kindSeventeen = new TypedDispatcher((byte) 17);
    public static final TypedDispatcher kindEighteen = new TypedDispatcher((byte) 18);

    /**
     * Chooses the branch in createPrimitive, parseKeyFormat, parseKey, readConfigValue and accept,
     * and is never changed after construction.
     */
    public final byte kind;

    /**
     * The argument is not used: every instance built this way gets kind 21, which accept maps to a
     * ServiceClient refresh and every other switch sends to its default branch.
     */
    public TypedDispatcher(int value) {
        this.kind = 21;
    }

    @Override
    public Object createFromJson(JSONObject jsonObject) {
        return new JsonParameters(jsonObject);
    }

    @Override
    public byte[] deriveKey(byte[] localKey, byte[] peerKey) throws InvalidKeyException {
        return KeyAgreementHelper.deriveSharedKey(localKey, peerKey);
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        // Kind 16 treats key as a RequestState and builds AES-CMAC, and every other kind treats it
        // as an OutputPrefixWrapper and builds a legacy primitive from its serialized key.
        switch (kind) {
            case 16: {
                RequestState requestState = (RequestState) key;
                ClassPairBinding binding = PrimitiveConverters.pairBinding;
                int keySize = requestState.config.keySize;
                AesCmac cmac = null;
                // Only a 32-byte key is accepted, so a 16-byte key goes to the size error.
                // FipsUtil.isCompatible(1) must then pass; a provider-backed AesCmac is tried
                // first, and a plain AesCmac is used when no provider is found or the
                // provider-backed creation throws.
                if (keySize == 32) {
                    if (FipsUtil.isCompatible(1)) {
                        Provider provider = CryptoProviders.findProvider();
                        if (provider != null) {
                            try {
                                return AesCmac.create(requestState, provider);
                            } catch (GeneralSecurityException ignored) {
                                // fall back to the default implementation
                            }
                        }
                        cmac = new AesCmac();
                    } else {
                        SecurityErrors.throwGeneralSecurity("Cannot use AES-CMAC in FIPS-mode.");
                    }
                } else {
                    SecurityErrors.throwGeneralSecurity("AesCmacKey size wrong, must be 32 bytes");
                }
                return cmac;
            }
            default: {
                // The primitive comes from the global key manager registry, looked up for
                // LegacyPrimitive by the key's type URL and then given the serialized value bytes
                // to parse.
                SerializedKey keyInfo = ((OutputPrefixWrapper) key).keyInfo;
                LegacyPrimitive primitive = (LegacyPrimitive) KeyManagerRegistry.globalInstance
                        .getPrimitiveFor(LegacyPrimitive.class, (String) keyInfo.typeUrl)
                        .parse((ByteString2) keyInfo.value);
                // outputPrefix is assigned inside the first argument; Java evaluates arguments
                // left to right, so the LEGACY comparison in the third argument sees that value.
                OutputPrefixKind outputPrefix;
                // legacy-prefixed keys get a trailing zero byte
                return new ProtoKeyHolder(primitive,
                        OutputPrefixUtil.fromPrefix(outputPrefix = (OutputPrefixKind) keyInfo.outputPrefix,
                                (Integer) keyInfo.idRequirement).toBytes(),
                        outputPrefix != OutputPrefixKind.LEGACY ? new byte[0] : new byte[] { 0 });
            }
        }
    }

    @Override
    public Object createKeyPrimitive(ProtoMessage9 parameters) {
        // Runs the same 32-byte and FIPS checks as kind 16 of createPrimitive but ignores kind;
        // when no provider works it returns a KindedFactory of kind 26 instead of throwing.
        PrfKey key = (PrfKey) parameters;

        if (key.keyFormat.keySize == 32) {
            if (FipsSupport.isCompatible(1)) {
                Provider provider = ProviderFinder.findProvider();
                if (provider != null) {
                    try {
                        return VariantDispatcher.createAesCmac(key, provider);
                    } catch (GeneralSecurityException ignored) {
                        // fall back to the default implementation
                    }
                }
                return new KindedFactory((byte) 26);
            }
            SecurityErrors.throwGeneralSecurity("Cannot use AES-CMAC in FIPS-mode.");
            // The compiler requires a return after the helper call because it cannot see whether
            // the helper throws; null is returned only if it does not.
            return null;
        }
        SecurityErrors.throwGeneralSecurity("AesCmacKey size wrong, must be 32 bytes");
        return null;
    }

    @Override
    public ProtoMessage9 parseKeyFormat(LoginRequest loginRequest) throws GeneralSecurityException {
        // Only kind 20 uses KeyFormatParsers; every other kind, including all the shared
        // instances, goes to LegacyKeyFormats.
        switch (kind) {
            case 20:
                return KeyFormatParsers.parseKey(loginRequest);
            default:
                return LegacyKeyFormats.parseDefault(loginRequest);
        }
    }

    @Override
    public SerializationHolder toKeyFormat(Config2 key) throws GeneralSecurityException {
        // Ignores kind and expects a KmsParameters: its variant becomes the proto output prefix,
        // and its key URI goes into a KmsAeadKeyFormat serialized under the KmsAeadKey type URL.
        KmsParameters kmsParameters = (KmsParameters) key;
        ProtoOutputPrefix outputPrefix = VariantConverter.toProto(kmsParameters.variant);
        MessageBuilder keyBuilder = KmsAeadKeyFormat.newBuilder();

        String keyUri = kmsParameters.keyUri;
        // ensureMutable runs before setKeyUri writes directly into keyBuilder.message, which build
        // then turns into the key format.
        keyBuilder.ensureMutable();
        KmsAeadKeyFormat.setKeyUri((KmsAeadKeyFormat) keyBuilder.message, keyUri);

        KmsAeadKeyFormat keyFormat = (KmsAeadKeyFormat) keyBuilder.build();
        return SerializationHolder.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", keyFormat.toByteString(), outputPrefix);
    }

    @Override
    public CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        byte kind = this.kind;
        CryptoKey key = null;
        // Kind 14 parses legacy KMS AEAD keys, kind 15 AES-GCM keys and every other kind RSA SSA
        // PKCS1 public keys; each branch first rejects a mismatched type URL through
        // ArgumentErrors.fail.
        switch (kind) {
            case 14: {
                SerializationBinding binding = LegacyKmsAeadSerialization.binding;
                if (((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        ByteString2 value = (ByteString2) serializedKey.value;
                        ExtensionRegistryHolder defaultRegistry = ExtensionRegistryHolder.DEFAULT;
                        int runtimeVersion = ProtoRuntime.VERSION;
                        KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(value, ExtensionRegistryHolder.EMPTY);
                        // Only version 0 is accepted, and the error message includes the whole
                        // parsed proto, so a version 1 key fails with its full text.
                        if (keyProto.getVersion() != 0) {
                            String s = String.valueOf(keyProto);
                            throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + s);
                        }
                        String keyUri = keyProto.getParams().getKeyUri();
                        OutputPrefixKind outputPrefix = (OutputPrefixKind) serializedKey.outputPrefix;
                        KmsAeadVariant variant;
                        // TINK maps to the TINK variant and RAW to NO_PREFIX; any other prefix
                        // kind, such as LEGACY, is rejected with its name in the message.
                        if (outputPrefix == OutputPrefixKind.TINK) {
                            variant = KmsAeadVariant.TINK;
                        } else {
                            if (outputPrefix != OutputPrefixKind.RAW) {
                                String message = "Unable to parse OutputPrefixType: ".concat(outputPrefix.name);
                                throw new GeneralSecurityException(message);
                            }
                            variant = KmsAeadVariant.NO_PREFIX;
                        }
                        key = LegacyKmsAeadKey.create(new LegacyKmsAeadParameters(keyUri, variant),
                                (Integer) serializedKey.idRequirement);
                    } catch (ProtoParseException e) {
                        // A malformed proto is reported together with its cause instead of
                        // escaping as ProtoParseException.
                        ErrorReporter.fail("Parsing KmsAeadKey failed: ", e);
                    }
                } else {
                    ArgumentErrors.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                return key;
            }
            case 15: {
                SerializationBinding binding = AesGcmSerialization.binding;
                if (((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        ByteString2 value = (ByteString2) serializedKey.value;
                        ExtensionRegistryHolder defaultRegistry = ExtensionRegistryHolder.DEFAULT;
                        int runtimeVersion = ProtoRuntime.VERSION;
                        AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(value, ExtensionRegistryHolder.EMPTY);
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmParametersBuilder parametersBuilder = new AesGcmParametersBuilder();
                        // The key size comes from the stored key bytes, so a 16-byte value yields
                        // 16-byte parameters and a 32-byte value 32-byte ones; IV and tag sizes
                        // are not stored and take the builder defaults.
                        parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
                        parametersBuilder.useDefaultIvSize();
                        parametersBuilder.useDefaultTagSize();
                        parametersBuilder.variant = AesGcmSerialization.toVariant((OutputPrefixKind) serializedKey.outputPrefix);
                        GcmParameters parameters = parametersBuilder.build();
                        // The holder receives the parameters, the key bytes wrapped as a
                        // SecretHolder of kind 8 and the ID requirement before build creates the
                        // key.
                        SerializationHolder keyHolder = new SerializationHolder((byte) 7);
                        keyHolder.parameters = parameters;
                        ByteSequence keyBytes = ByteSequence.copyFrom(keyProto.getKeyValue().toByteArray());
                        keyHolder.keyBytes = new SecretHolder(keyBytes, (byte) 8);
                        keyHolder.idRequirement = (Integer) serializedKey.idRequirement;
                        key = keyHolder.build();
                    } catch (ProtoParseException e) {
                        SecurityErrors.throwGeneralSecurity("Parsing AesGcmKey failed");
                    }
                } else {
                    ArgumentErrors.fail("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
                }
                return key;
            }
            default: {
                SerializationBinding binding = RsaSsaPkcs1Serialization.binding;
                String typeUrl = (String) serializedKey.typeUrl;
                if (typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey")) {
                    try {
                        ByteString2 value = (ByteString2) serializedKey.value;
                        ExtensionRegistryHolder defaultRegistry = ExtensionRegistryHolder.DEFAULT;
                        int runtimeVersion = ProtoRuntime.VERSION;
                        RsaPublicKeyProto keyProto = RsaPublicKeyProto.parseFrom(value, ExtensionRegistryHolder.EMPTY);
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        byte[] modulusBytes = keyProto.getModulus().toByteArray();
                        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a
                        // leading 0x00 byte does not change the value: 257 bytes, a 0x00 and then
                        // a byte with its top bit set, give bitLength 2048.
                        BigInteger modulus = new BigInteger(1, modulusBytes);
                        int bitLength = modulus.bitLength();
                        BigInteger defaultExponent = RsaParameters.DEFAULT_EXPONENT;
                        RsaParametersBuilder parametersBuilder = new RsaParametersBuilder();
                        // The hash type is mapped from the proto enum, and the public exponent is
                        // also read as unsigned; the modulus size in bits is the bitLength
                        // computed above.
                        parametersBuilder.hashType = (HashKind) RsaSsaPkcs1Serialization.hashTypes
                                .fromProto(keyProto.getParams().getHashType());
                        byte[] exponentBytes = keyProto.getExponent().toByteArray();
                        parametersBuilder.publicExponent = new BigInteger(1, exponentBytes);
                        parametersBuilder.setModulusSizeBits(bitLength);
                        parametersBuilder.variant = RsaSsaPkcs1Serialization.toVariant((OutputPrefixKind) serializedKey.outputPrefix);
                        RsaParameters parameters = parametersBuilder.build();
                        KeyBuildHelper keyBuilder = new KeyBuildHelper((byte) 7);
                        keyBuilder.parameters = parameters;
                        keyBuilder.modulus = modulus;
                        keyBuilder.idRequirement = (Integer) serializedKey.idRequirement;
                        key = keyBuilder.build();
                    } catch (ProtoParseException | IllegalArgumentException e) {
                        SecurityErrors.throwGeneralSecurity("Parsing RsaSsaPkcs1PublicKey failed");
                    }
                } else {
                    ArgumentErrors.fail("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parsePublicKey: "
                            .concat(String.valueOf(typeUrl)));
                }
                return key;
            }
        }
    }

    @Override
    public Object readConfigValue() {
        switch (kind) {
            case 0: {
                FlagDefaults.supplier.get();
                // Each boolean flag is looked up by its numeric id with the given default; kind 1,
                // for example, reads flag 7 with default false.
                boolean value = (Boolean) FlagRegistry.instance.booleanFlag(15, "", true).get();
                return new Boolean(value);
            }
            case 1: {
                FlagDefaults.supplier.get();
                boolean value = (Boolean) FlagRegistry.instance.booleanFlag(7, "", false).get();
                return new Boolean(value);
            }
            case 2: {
                FlagDefaults.supplier.get();
                boolean value = (Boolean) FlagRegistry.instance.booleanFlag(14, "", true).get();
                return new Boolean(value);
            }
            case 4: {
                List flags = MeasurementFlags.allFlags;
                MeasurementDefaults.supplier.get();
                return (Long) MeasurementFlagRegistry.instance.longFlag(40, 120000L, "measurement.sgtm.batch.retry_interval").get();
            }
            case 8: {
                List flags = MeasurementFlags.allFlags;
                MeasurementDefaults.supplier.get();
                return (Long) MeasurementFlagRegistry.instance.longFlag(27, 500L, "measurement.upload.minimum_delay").get();
            }
            case 10: {
                List flags = MeasurementFlags.allFlags;
                MeasurementDefaults.supplier.get();
                long value = (Long) MeasurementFlagRegistry.instance.longFlag(80, 65536L, "measurement.upload.max_batch_size").get();
                // The long is narrowed to int, and Java keeps only the low 32 bits, so a value
                // above Integer.MAX_VALUE wraps while the 65536 default passes through unchanged.
                return (int) value;
            }
            case 11: {
                List flags = MeasurementFlags.allFlags;
                MeasurementDefaults.supplier.get();
                long value = (Long) MeasurementFlagRegistry.instance.longFlag(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get();
                return (int) value;
            }
            default:
                return -1;
        }
    }

    @Override
    public boolean hasComponent(Class type) {
        // Reports no component for any type, so callers that check first never reach getComponent,
        // which always throws IllegalStateException.
        return false;
    }

    @Override
    public RawMessageInfo2 getComponent(Class type) {
        throw new IllegalStateException("This should never be called.");
    }

    public TypedDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        // Kinds 5, 6 and 7 each call one method on target, and kind 21 refreshes a ServiceClient;
        // kind 23 and every other kind only cast target to NoOpTarget, which still throws
        // ClassCastException for a non-null target of another type.
        switch (kind) {
            case 5:
                ((AdEventListener4) target).onAdEvent();
                return;
            case 6:
                ((PendingCall) target).execute();
                return;
            case 7:
                ((ClientCallback) target).onComplete();
                return;
            case 21: {
                ServiceClient client = (ServiceClient) target;
                int version = ServiceConstants.version;
                client.refresh();
                return;
            }
            case 23: {
                NoOpTarget ignored = (NoOpTarget) target;
                return;
            }
            default: {
                NoOpTarget ignored = (NoOpTarget) target;
                return;
            }
        }
    }
}
