package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.measurement.zzlh;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlq;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.List;

import javax.crypto.Cipher;

public final class TinkKeyHandler implements ParametersParserFn, KeyParserFn, ResultCallback12, ParametersSerializerFn, KeySerializerFn, KeyPrimitiveFactory, PrimitiveConstructorFn, KeyCreator, LegacyPrimitiveConstructorFn, Continuation, ValueCallback2 {
    public static final TinkKeyHandler TYPE_1 = new TinkKeyHandler((byte) 1);
    public static final TinkKeyHandler TYPE_3 = new TinkKeyHandler((byte) 3);
    public static final TinkKeyHandler TYPE_4 = new TinkKeyHandler((byte) 4);
    public static final TinkKeyHandler TYPE_5 = new TinkKeyHandler((byte) 5);
    public static final TinkKeyHandler TYPE_6 = new TinkKeyHandler((byte) 6);
    public static final TinkKeyHandler TYPE_9 = new TinkKeyHandler((byte) 9);
    public static final TinkKeyHandler TYPE_10 = new TinkKeyHandler((byte) 10);
    public static final TinkKeyHandler TYPE_11 = new TinkKeyHandler((byte) 11);
    public static final TinkKeyHandler TYPE_12 = new TinkKeyHandler((byte) 12);
    public static final TinkKeyHandler TYPE_13 = new TinkKeyHandler((byte) 13);
    public static final TinkKeyHandler TYPE_14 = new TinkKeyHandler((byte) 14);
    public static final TinkKeyHandler TYPE_15 = new TinkKeyHandler((byte) 15);
    public static final TinkKeyHandler TYPE_16 = new TinkKeyHandler((byte) 16);
    public static final TinkKeyHandler TYPE_17 = new TinkKeyHandler((byte) 17);
    public static final TinkKeyHandler TYPE_18 = new TinkKeyHandler((byte) 18);
    public final byte tag;

    public TinkKeyHandler(final byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object createPrimitive(SnapshotLock key) throws GeneralSecurityException {
        switch (this.tag) {
            case 13:
                {
                    LegacyProtoKey legacyKey = (LegacyProtoKey) key;
                    ServiceConfigHolder serialization = legacyKey.serialization;
                    AeadPrimitive primitive = (AeadPrimitive) PrimitiveRegistry.instance
                            .getManager(AeadPrimitive.class, (String) serialization.typeUrl)
                            .getPrimitive((ProtoBytes) serialization.value);
                    byte[] prefix = OutputPrefixUtil.getOutputPrefix((PrefixType) serialization.outputPrefixType,
                            (Integer) legacyKey.serialization.idRequirement).toByteArray();
                    return new PrimitiveWrapper(primitive, prefix);
                }
            default:
                {
                    CipherKey cipherKey = (CipherKey) key;
                    AlgorithmDescriptor descriptor = CipherKeyConstants.DESCRIPTOR;
                    try {
                        CipherFactory.getCipher();
                    } catch (GeneralSecurityException e) {
                        return new PrimitiveWrapper(((SecretBytes) cipherKey.secret.value).toByteArray(),
                                cipherKey.outputPrefix.toByteArray(), (byte) 3);
                    }
                    Cipher cipher = CipherFactory.getCipher();
                    return new ProviderCipherPrimitive(((SecretBytes) cipherKey.secret.value).toByteArray(),
                            cipherKey.outputPrefix.toByteArray(), cipher.getProvider());
                }
        }
    }

    @Override
    public final Object buildPrimitive(PrimitiveKey key) throws GeneralSecurityException {
        switch (tag) {
            case 7:
                {
                    PrefixedKey prefixedKey = (PrefixedKey) key;
                    return new KeyedPrimitive(((SecretData) prefixedKey.keyMaterial.value).toByteArray(),
                            prefixedKey.parameters, prefixedKey.prefix.value);
                }
            case 8:
                {
                    SivKey sivKey = (SivKey) key;
                    SivPrimitive primitive;
                    if (FipsCheck.isAllowed(1)) {
                        primitive = SivFactory.create(sivKey);
                    } else {
                        AbstractMappedSet.fail("Cannot use AesGcmSiv in FIPS mode");
                        primitive = null;
                    }
                    return primitive;
                }
            default:
                return DefaultPrimitiveFactory.create((KeyWithParams) key);
        }
    }

    @Override
    public final Config2 createKey(final ParametersSerialization serialization) throws GeneralSecurityException {
        switch (this.tag) {
            case 19:
                return LegacyParametersParser.parse(serialization);
            case 21:
                return ProtoParametersParser.parse(serialization);
            default:
                {
                    String typeUrl = (String) serialization.typeUrl;
                    boolean equals = typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey");
                    CmacParameters parameters = null;
                    if (equals) {
                        AesCmacParametersProto proto;
                        try {
                            ByteSequence value = (ByteSequence) serialization.value;
                            ExtensionRegistry2 registry = ExtensionRegistry2.INSTANCE;
                            int runtimeMarker = ProtoInit.marker;
                            proto = AesCmacParametersProto.parseFrom(value, ExtensionRegistry2.INSTANCE);
                        } catch (ProtoParseException e) {
                            SecurityErrors.rethrow("Parsing AesCmacParameters failed: ", e);
                            return parameters;
                        }
                        ParametersBuilder builder = new ParametersBuilder((byte) 9);
                        builder.setKeySize(proto.getKeySize());
                        builder.setTagSize(proto.getParams().getTagSize());
                        builder.variant = VariantMapper.toVariant((ProtoPrefix) serialization.outputPrefix);
                        parameters = builder.build();
                    } else {
                        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: "
                                .concat(String.valueOf(typeUrl)));
                    }
                    return parameters;
                }
        }
    }

    @Override
    public final AdRequestHandler serializeKey(final SerializableKey key) throws GeneralSecurityException {
        CmacKey cmacKey = (CmacKey) key;
        SerializationHandle handle = CmacSerialization.SERIALIZATION;
        PrefixType prefixType = CmacSerialization.toPrefixType(cmacKey.variant);
        WrapperBase formatBuilder = CmacFormatProto.newBuilder();
        WrapperBase paramsBuilder = CmacParamsProto.newBuilder();
        int tagSize = cmacKey.tagSize;
        paramsBuilder.copyOnWrite();
        ((CmacParamsProto) paramsBuilder.instance).setTagSize(tagSize);
        CmacParamsProto params = (CmacParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        ((CmacFormatProto) formatBuilder.instance).setParams(params);
        int keySize = cmacKey.keySize;
        formatBuilder.copyOnWrite();
        ((CmacFormatProto) formatBuilder.instance).setKeySize(keySize);
        return AdRequestHandler.create("type.googleapis.com/google.crypto.tink.AesCmacKey", prefixType,
                ((CmacFormatProto) formatBuilder.build()).toByteString());
    }

    @Override
    public final ParametersSerialization serializeParameters(final Config2 parameters) throws GeneralSecurityException {
        return ParametersSerializer.serialize((KeyParameters) parameters);
    }

    @Override
    public final SnapshotLock parseKey(ServiceConfigHolder serialization) throws GeneralSecurityException {
        byte tag = this.tag;
        SnapshotLock key = null;
        switch (tag) {
            case 15:
                {
                    SerializationHandle handle = ChaChaSerialization.SERIALIZATION;
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                        try {
                            // keeps the catch clause below valid
                            if (false) {
                                throw (ProtoFormatException) null;
                            }
                            ProtoBytes value = (ProtoBytes) serialization.value;
                            ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
                            int runtimeState = LiteRuntime.state;
                            ChaChaKeyProto proto = ChaChaKeyProto.parseFrom(value, ExtensionRegistry.EMPTY_REGISTRY);
                            if (proto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            ChaChaVariant variant = ChaChaSerialization.toVariant((PrefixType) serialization.outputPrefixType);
                            SecretBytes keyBytes = SecretBytes.copyFrom(proto.getKeyValue().toByteArray());
                            key = ChaChaKeys.create(variant, new SecretHolder(keyBytes, (byte) 8),
                                    (Integer) serialization.idRequirement);
                        } catch (ProtoFormatException e) {
                            AbstractMappedSet.fail("Parsing ChaCha20Poly1305Key failed");
                        }
                    } else {
                        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
                    }
                    return key;
                }
            case 17:
                {
                    SerializationHandle handle = EcdsaSerialization.SERIALIZATION;
                    String typeUrl = (String) serialization.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                        try {
                            // keeps the catch clause below valid
                            if (false) {
                                throw (ProtoFormatException) null;
                            }
                            ProtoBytes value = (ProtoBytes) serialization.value;
                            ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
                            int runtimeState = LiteRuntime.state;
                            EcdsaPublicKeyProto proto = EcdsaPublicKeyProto.parseFrom(value, ExtensionRegistry.EMPTY_REGISTRY);
                            if (proto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            EcdsaParamsBuilder paramsBuilder = new EcdsaParamsBuilder((byte) 28);
                            paramsBuilder.hashType = EcdsaSerialization.toHashType(proto.getParams().getHashType());
                            paramsBuilder.curveType = EcdsaSerialization.toCurveType(proto.getParams().getCurve());
                            paramsBuilder.encoding = EcdsaSerialization.toSignatureEncoding(proto.getParams().getEncoding());
                            paramsBuilder.variant = EcdsaSerialization.toVariant((PrefixType) serialization.outputPrefixType);
                            EcdsaParams params = paramsBuilder.build();
                            EcdsaPublicKeyBuilder keyBuilder = new EcdsaPublicKeyBuilder((byte) 10);
                            keyBuilder.parameters = params;
                            byte[] xBytes = proto.getX().toByteArray();
                            BigInteger x = new BigInteger(1, xBytes);
                            byte[] yBytes = proto.getY().toByteArray();
                            BigInteger y = new BigInteger(1, yBytes);
                            keyBuilder.publicPoint = new ECPoint(x, y);
                            keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                            key = keyBuilder.build();
                        } catch (ProtoFormatException | IllegalArgumentException e) {
                            AbstractMappedSet.fail("Parsing EcdsaPublicKey failed");
                        }
                    } else {
                        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: "
                                .concat(String.valueOf(typeUrl)));
                    }
                    return key;
                }
            default:
                {
                    SerializationHandle handle = RsaPssSerialization.SERIALIZATION;
                    String typeUrl = (String) serialization.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
                        try {
                            // keeps the catch clause below valid
                            if (false) {
                                throw (ProtoFormatException) null;
                            }
                            ProtoBytes value = (ProtoBytes) serialization.value;
                            ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
                            int runtimeState = LiteRuntime.state;
                            RsaPrivateKeyProto proto = RsaPrivateKeyProto.parseFrom(value, ExtensionRegistry.EMPTY_REGISTRY);
                            if (proto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            RsaPublicKeyProto publicKeyProto = proto.getPublicKey();
                            if (publicKeyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            byte[] modulusBytes = publicKeyProto.getModulus().toByteArray();
                            BigInteger modulus = new BigInteger(1, modulusBytes);
                            int bitLength = modulus.bitLength();
                            byte[] exponentBytes = publicKeyProto.getPublicExponent().toByteArray();
                            BigInteger publicExponent = new BigInteger(1, exponentBytes);
                            BigInteger defaultExponent = RsaPssParams.PUBLIC_EXPONENT;
                            RsaPssParamsBuilder paramsBuilder = new RsaPssParamsBuilder();
                            EnumConverter hashConverter = RsaPssSerialization.HASH_TYPES;
                            paramsBuilder.sigHashType = (RsaHashType) hashConverter.convert(publicKeyProto.getParams().getSigHash());
                            paramsBuilder.mgf1HashType = (RsaHashType) hashConverter.convert(publicKeyProto.getParams().getMgf1Hash());
                            paramsBuilder.publicExponent = publicExponent;
                            paramsBuilder.setModulusSize(bitLength);
                            paramsBuilder.setSaltLength(publicKeyProto.getParams().getSaltLength());
                            paramsBuilder.variant = RsaPssSerialization.toVariant((PrefixType) serialization.outputPrefixType);
                            RsaPssParams params = paramsBuilder.build();
                            RsaPublicKeyBuilder publicKeyBuilder = new RsaPublicKeyBuilder((byte) 13);
                            publicKeyBuilder.parameters = params;
                            publicKeyBuilder.modulus = modulus;
                            publicKeyBuilder.idRequirement = (Integer) serialization.idRequirement;
                            RsaPublicKey publicKey = publicKeyBuilder.build();
                            RsaPrivateKeyBuilder privateKeyBuilder = new RsaPrivateKeyBuilder((byte) 17);
                            privateKeyBuilder.publicKey = publicKey;
                            SecretBigInteger primeP = RsaPssSerialization.toSecretBigInteger(proto.getPrimeP());
                            SecretBigInteger primeQ = RsaPssSerialization.toSecretBigInteger(proto.getPrimeQ());
                            privateKeyBuilder.primeP = primeP;
                            privateKeyBuilder.primeQ = primeQ;
                            privateKeyBuilder.privateExponent = RsaPssSerialization.toSecretBigInteger(proto.getPrivateExponent());
                            SecretBigInteger primeExponentP = RsaPssSerialization.toSecretBigInteger(proto.getPrimeExponentP());
                            SecretBigInteger primeExponentQ = RsaPssSerialization.toSecretBigInteger(proto.getPrimeExponentQ());
                            privateKeyBuilder.primeExponentP = primeExponentP;
                            privateKeyBuilder.primeExponentQ = primeExponentQ;
                            privateKeyBuilder.crtCoefficient = RsaPssSerialization.toSecretBigInteger(proto.getCrtCoefficient());
                            key = privateKeyBuilder.build();
                        } catch (ProtoFormatException | IllegalArgumentException e) {
                            AbstractMappedSet.fail("Parsing RsaSsaPssPrivateKey failed");
                        }
                    } else {
                        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: "
                                .concat(String.valueOf(typeUrl)));
                    }
                    return key;
                }
        }
    }

    @Override
    public final Object then(final Task task) {
        final zzlj result = (zzlj) task.getResult();
        final FlagSnapshotBuilder snapshotBuilder = FlagSnapshot.newBuilder();
        final String primaryToken = result.a;
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setPrimaryToken(primaryToken);
        final String secondaryToken = result.c;
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setSecondaryToken(secondaryToken);
        final boolean delta = result.f;
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setDelta(delta);
        final long version = result.g;
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setVersion(version);
        final byte[] experimentToken = result.b;
        if (experimentToken != null) {
            final ByteStringValue bytes = ByteStrings.copyFrom(0, experimentToken.length, experimentToken);
            snapshotBuilder.copyOnWrite();
            ((FlagSnapshot) snapshotBuilder.instance).setExperimentToken(bytes);
        }
        for (final zzlh configuration : result.d) {
            for (final zzlq flag : configuration.b) {
                final int type = flag.g;
                final String name = flag.a;
                FlagValue flagValue;
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                if (type != 5) {
                                    int length = String.valueOf(type).length();
                                    ExceptionHelper.throwIllegalArgument(
                                            TextUtil.build(type, "Unrecognized flag type: ", new StringBuilder(length + 24)));
                                    return null;
                                }
                                FlagValueBuilder valueBuilder = FlagValue.newBuilder();
                                valueBuilder.setName(name);
                                if (type != 5) {
                                    ExceptionHelper.throwIllegalArgument("Not a bytes type");
                                    return null;
                                }
                                byte[] bytesValue = flag.f;
                                SnapshotLock.checkNotNull(bytesValue);
                                ByteStringValue bytes = ByteStrings.copyFrom(0, bytesValue.length, bytesValue);
                                valueBuilder.copyOnWrite();
                                ((FlagValue) valueBuilder.instance).setBytesValue(bytes);
                                flagValue = (FlagValue) valueBuilder.build();
                            } else {
                                FlagValueBuilder valueBuilder = FlagValue.newBuilder();
                                valueBuilder.setName(name);
                                if (type != 4) {
                                    ExceptionHelper.throwIllegalArgument("Not a String type");
                                    return null;
                                }
                                String stringValue = flag.e;
                                SnapshotLock.checkNotNull(stringValue);
                                valueBuilder.copyOnWrite();
                                ((FlagValue) valueBuilder.instance).setStringValue(stringValue);
                                flagValue = (FlagValue) valueBuilder.build();
                            }
                        } else {
                            FlagValueBuilder valueBuilder = FlagValue.newBuilder();
                            valueBuilder.setName(name);
                            if (type != 3) {
                                ExceptionHelper.throwIllegalArgument("Not a double type");
                                return null;
                            }
                            double doubleValue = flag.d;
                            valueBuilder.copyOnWrite();
                            ((FlagValue) valueBuilder.instance).setDoubleValue(doubleValue);
                            flagValue = (FlagValue) valueBuilder.build();
                        }
                    } else {
                        FlagValueBuilder valueBuilder = FlagValue.newBuilder();
                        valueBuilder.setName(name);
                        if (type != 2) {
                            ExceptionHelper.throwIllegalArgument("Not a boolean type");
                            return null;
                        }
                        boolean booleanValue = flag.c;
                        valueBuilder.copyOnWrite();
                        ((FlagValue) valueBuilder.instance).setBooleanValue(booleanValue);
                        flagValue = (FlagValue) valueBuilder.build();
                    }
                } else {
                    FlagValueBuilder valueBuilder = FlagValue.newBuilder();
                    valueBuilder.setName(name);
                    if (type != 1) {
                        ExceptionHelper.throwIllegalArgument("Not a long type");
                        return null;
                    }
                    long longValue = flag.b;
                    valueBuilder.copyOnWrite();
                    ((FlagValue) valueBuilder.instance).setLongValue(longValue);
                    flagValue = (FlagValue) valueBuilder.build();
                }
                snapshotBuilder.copyOnWrite();
                ((FlagSnapshot) snapshotBuilder.instance).addFlag(flagValue);
            }
            String[] deletedFlags = configuration.c;
            if (deletedFlags != null) {
                for (int i = 0; i < deletedFlags.length; i++) {
                    String deletedFlag = deletedFlags[i];
                    snapshotBuilder.copyOnWrite();
                    ((FlagSnapshot) snapshotBuilder.instance).addDeletedFlag(deletedFlag);
                }
            }
        }
        return (FlagSnapshot) snapshotBuilder.build();
    }

    @Override
    public final Object getFlagValue() {
        switch (this.tag) {
            case 1:
                {
                    CompatFlagsLoader.supplier.get();
                    boolean booleanValue = (Boolean) CompatFlags.factory.createBooleanFlag(13, "45770414", true).get();
                    return new Boolean(booleanValue);
                }
            case 3:
                {
                    List flagList = MeasurementFlagList.ALL;
                    MeasurementFlagsLoader.supplier.get();
                    return (int) ((Long) MeasurementFlags.factory.createLongFlag(20, 100000L,
                            "measurement.store.max_stored_events_per_app").get()).longValue();
                }
            case 9:
                {
                    List flagList = MeasurementFlagList.ALL;
                    TestFlagsLoader.supplier.get();
                    return (Long) TestFlags.factory.createLongFlag(4, -1L, "measurement.test.long_flag").get();
                }
            case 10:
                {
                    List flagList = MeasurementFlagList.ALL;
                    MeasurementFlagsLoader.supplier.get();
                    return (String) MeasurementFlags.factory.createStringFlag(63, "measurement.rb.attribution.uri_path",
                            "privacy-sandbox/register-app-conversion").get();
                }
            case 11:
                {
                    List flagList = MeasurementFlagList.ALL;
                    AttributionFlags attributionFlags = (AttributionFlags) AttributionFlagsLoader.supplier.delegate.instance;
                    return (Boolean) AttributionFlags.flag.get();
                }
            default:
                {
                    List flagList = MeasurementFlagList.ALL;
                    MeasurementFlagsLoader.supplier.get();
                    return (Long) MeasurementFlags.factory.createLongFlag(0, 10000L, "measurement.ad_id_cache_time").get();
                }
        }
    }

    @Override
    public final void accept(final Object o) {
        switch (this.tag) {
            case 4:
                ((com.google.android.gms.ads.internal.client.zza) o).onAdClicked();
                return;
            case 5:
                ((zzr) o).zzdw();
                return;
            case 6:
                ((AdLifecycleListener) o).notifyEvent();
                return;
            default:
                {
                    NoopTarget target = (NoopTarget) o;
                    return;
                }
        }
    }
}
