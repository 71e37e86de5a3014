/*
 * One class implements many unrelated callback and converter interfaces, and the tag byte picks
 * the branch where a method has several behaviours: serializing and parsing HMAC, AES-CTR-HMAC
 * AEAD, AES-SIV, AES-CMAC, XAES-GCM and ECDSA keys or parameters, cipher lookup, a last-location
 * request over a binder, flag reads, listener dispatch and binder-to-proxy conversion. Shared
 * instances for tags 1 to 17 are created statically, and tag is the only instance field. The local
 * parsers check the type URL first, then parse the proto bytes, reject any version other than 0
 * and rebuild the key through builders, reporting parse errors as security failures.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.internal.location.zzed;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.ECPoint;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class ProtoConverter2 implements CipherSupplier, RemoteInvocation, zzq, FlagValueSupplier, ResultCallback12, KeySerializer, ParametersSerializer, KeyParser, ParametersParser, PrimitiveConstructor, ProtoKeyParser, ProtoKeySerializer, ValueCallback2, KeyCreator {

    /**
     * Shared instances, one per tag from 1 to 17; the tag alone decides which switch branch each
     * interface method takes.
     */
    public static final ProtoConverter2 variant1 = new ProtoConverter2((byte) 1);
    public static final ProtoConverter2 variant2 = new ProtoConverter2((byte) 2);
    public static final ProtoConverter2 variant3 = new ProtoConverter2((byte) 3);
    public static final ProtoConverter2 variant4 = new ProtoConverter2((byte) 4);
    public static final ProtoConverter2 variant5 = new ProtoConverter2((byte) 5);
    public static final ProtoConverter2 variant6 = new ProtoConverter2((byte) 6);
    public static final ProtoConverter2 variant7 = new ProtoConverter2((byte) 7);
    public static final ProtoConverter2 variant8 = new ProtoConverter2((byte) 8);
    public static final ProtoConverter2 variant9 = new ProtoConverter2((byte) 9);
    public static final ProtoConverter2 variant10 = new ProtoConverter2((byte) 10);
    public static final ProtoConverter2 variant11 = new ProtoConverter2((byte) 11);
    public static final ProtoConverter2 variant12 = new ProtoConverter2((byte) 12);
    public static final ProtoConverter2 variant13 = new ProtoConverter2((byte) 13);
    public static final ProtoConverter2 variant14 = new ProtoConverter2((byte) 14);
    public static final ProtoConverter2 variant15 = new ProtoConverter2((byte) 15);
    public static final ProtoConverter2 variant16 = new ProtoConverter2((byte) 16);
    public static final ProtoConverter2 variant17 = new ProtoConverter2((byte) 17);
    // Selects which behaviour of the shared interfaces this instance provides.
    public final byte tag;

    public ProtoConverter2(byte b) {
        this.tag = b;
    }

    @Override
    public final Object getCipherInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup; otherwise only the given provider is
        // asked, so an algorithm it lacks throws even if another installed provider has it.
        return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }

    @Override
    public final ChatItemBinding getKeyData(ComposableLambda2 composableLambda2) throws GeneralSecurityException {
        // Tag 20 serializes the key through the shared serialization support; every other tag
        // expects a legacy key and returns the serialization it already holds, without encoding
        // again.
        switch (this.tag) {
            case 20:
                return SerializationSupport.serializeKey((SerializableKey) composableLambda2);
            default:
                return ((LegacyProtoKey) composableLambda2).serialization;
        }
    }

    @Override
    public final Config2 createKey(KeyAssembler assembler) throws GeneralSecurityException {
        // No tag switch: every instance builds keys through KeyCreation in the same way.
        return KeyCreation.create(assembler);
    }

    @Override
    public final Object serializeToProto(Preconditions4 preconditions4) {
        return KeyProtoConverter.convert((ProtoBackedKey) preconditions4);
    }

    @Override
    public final FragmentLoginBinding toKeyData(Preconditions4 preconditions4) throws GeneralSecurityException {
        // Tag 14 builds an AES-CTR-HMAC AEAD key proto; any other tag treats the input as an HMAC
        // key, so a key of another type fails with ClassCastException.
        switch (this.tag) {
            case 14:
                {
                    AesCtrHmacAeadKeyValue key = (AesCtrHmacAeadKeyValue) preconditions4;
                    TypeUrlHolder typeUrl = AesCtrHmacSerialization.typeUrl;
                    MessageBuilder keyBuilder = AesCtrHmacAeadKeyProto.newBuilder();
                    MessageBuilder aesCtrKeyBuilder = AesCtrKeyProto.newBuilder();
                    MessageBuilder aesCtrParamsBuilder = AesCtrParamsProto.newBuilder();
                    int ivSize = key.parameters.ivSizeBytes;
                    // Every direct write to a builder's message comes right after ensureMutable on
                    // that same builder, a pairing used for each field in both branches.
                    aesCtrParamsBuilder.ensureMutable();
                    ((AesCtrParamsProto) aesCtrParamsBuilder.message).setIvSize(ivSize);
                    AesCtrParamsProto aesCtrParams = (AesCtrParamsProto) aesCtrParamsBuilder.build();
                    aesCtrKeyBuilder.ensureMutable();
                    ((AesCtrKeyProto) aesCtrKeyBuilder.message).setParams(aesCtrParams);
                    // The AES key bytes are taken out of the key object as an array and passed
                    // whole, offset 0 and full length, into the proto bytes value.
                    byte[] aesKeyBytes = ((ByteArrayValue) key.aesKey.value).toByteArray();
                    ValueSink aesKeyValue = ProtoBytes.copyFrom(0, aesKeyBytes.length, aesKeyBytes);
                    aesCtrKeyBuilder.ensureMutable();
                    ((AesCtrKeyProto) aesCtrKeyBuilder.message).setKeyValue(aesKeyValue);
                    AesCtrKeyProto aesCtrKey = (AesCtrKeyProto) aesCtrKeyBuilder.build();
                    keyBuilder.ensureMutable();
                    ((AesCtrHmacAeadKeyProto) keyBuilder.message).setAesCtrKey(aesCtrKey);
                    MessageBuilder hmacKeyBuilder = HmacKeyProto.newBuilder();
                    AesCtrHmacAeadParams parameters = key.parameters;
                    // The HMAC half gets its params from AesCtrHmacSerialization applied to the
                    // combined AEAD parameters, not from a separate HMAC parameter object.
                    HmacParamsProto hmacParams = AesCtrHmacSerialization.toHmacParams(parameters);
                    hmacKeyBuilder.ensureMutable();
                    ((HmacKeyProto) hmacKeyBuilder.message).setParams(hmacParams);
                    byte[] hmacKeyBytes = ((ByteArrayValue) key.hmacKey.value).toByteArray();
                    ValueSink hmacKeyValue = ProtoBytes.copyFrom(0, hmacKeyBytes.length, hmacKeyBytes);
                    hmacKeyBuilder.ensureMutable();
                    ((HmacKeyProto) hmacKeyBuilder.message).setKeyValue(hmacKeyValue);
                    HmacKeyProto hmacKey = (HmacKeyProto) hmacKeyBuilder.build();
                    keyBuilder.ensureMutable();
                    ((AesCtrHmacAeadKeyProto) keyBuilder.message).setHmacKey(hmacKey);
                    // The result pairs the type URL with the encoded outer proto, marks the
                    // material symmetric, maps the parameter variant to an output-prefix type and
                    // passes the id requirement through.
                    return FragmentLoginBinding.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((AesCtrHmacAeadKeyProto) keyBuilder.build()).toByteString(), KeyMaterialKind.SYMMETRIC, AesCtrHmacSerialization.toOutputPrefixType(parameters.variant), key.idRequirement);
                }
            default:
                {
                    HmacKeyValue hmacKey = (HmacKeyValue) preconditions4;
                    EnumConverter hashTypes = HmacSerialization.hashTypes;
                    MessageBuilder keyBuilder = HmacKeyProto.newBuilder();
                    HmacParameterSet parameters = hmacKey.parameters;
                    MessageBuilder paramsBuilder = HmacParamsProto.newBuilder();
                    int tagSize = parameters.tagSizeBytes;
                    paramsBuilder.ensureMutable();
                    ((HmacParamsProto) paramsBuilder.message).setTagSize(tagSize);
                    // The hash type is mapped through the shared enum converter; tag size and hash
                    // together make up the params message set on the key.
                    HashTypeProto hashType = (HashTypeProto) HmacSerialization.hashTypes.toProtoEnum(parameters.hashType);
                    paramsBuilder.ensureMutable();
                    ((HmacParamsProto) paramsBuilder.message).setHash(hashType);
                    HmacParamsProto params = (HmacParamsProto) paramsBuilder.build();
                    keyBuilder.ensureMutable();
                    ((HmacKeyProto) keyBuilder.message).setParams(params);
                    byte[] keyBytes = ((ByteArrayValue) hmacKey.keyBytes.value).toByteArray();
                    ValueSink keyValue = ProtoBytes.copyFrom(0, keyBytes.length, keyBytes);
                    keyBuilder.ensureMutable();
                    ((HmacKeyProto) keyBuilder.message).setKeyValue(keyValue);
                    return FragmentLoginBinding.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyProto) keyBuilder.build()).toByteString(), KeyMaterialKind.SYMMETRIC, HmacSerialization.toOutputPrefixType(hmacKey.parameters.variant), hmacKey.idRequirement);
                }
        }
    }

    @Override
    public final ComposableLambda2 parseKey(ChatItemBinding chatItemBinding) throws GeneralSecurityException {
        // Tag 19 delegates to ViewModelFactoryUtil; tag 21 parses AES-SIV keys; any other tag
        // parses AES-CMAC keys.
        byte context = this.tag;
        ComposableLambda2 composableLambda2 = null;
        switch (context) {
            case 19:
                return ViewModelFactoryUtil.parse(chatItemBinding);
            case 21:
                String str = (String) chatItemBinding.typeUrl;
                // The type URL must match exactly; any other URL goes to the illegal-argument path
                // without the bytes being parsed.
                if (str.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    try {
                        ByteString3 value = (ByteString3) chatItemBinding.value;
                        ExtensionRegistryLite2 emptyRegistry = ExtensionRegistryLite2.empty;
                        int runtimeFlags = ProtoRuntime.flags;
                        AesSivKeyProto keyProto = AesSivKeyProto.parseFrom(value, ExtensionRegistryLite2.empty);
                        // The version is checked before the size, so a non-zero version fails with
                        // the version message even when the size is also wrong.
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        int keySize = keyProto.getKeyValue().size();
                        // e.g. a 16-byte key value fails here with "Invalid key size 16", while
                        // 32, 48 and 64 pass.
                        if (keySize != 32 && keySize != 48 && keySize != 64) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(keySize)));
                        }
                        AesSivVariant variant = AesSivSerialization.toVariant((OutputPrefixTypeProto) chatItemBinding.outputPrefixType);
                        // Parameters come from the actual key length plus the variant decoded from
                        // the output-prefix type, so the key size is read from the bytes, not from
                        // a params field.
                        SessionConfig sessionConfig = new SessionConfig(keySize, variant);
                        KeyBuilder keyBuilder = new KeyBuilder(0);
                        keyBuilder.parameters = sessionConfig;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        keyBuilder.secret = new SecretKeyBytes(EventSink2.copyOf(keyBytes), (byte) 26);
                        keyBuilder.option = (Integer) chatItemBinding.idRequirement;
                        return keyBuilder.buildAesSivKey();
                    } catch (ApiException2 unused) {
                        SecurityErrors.raise("Parsing AesSivKey failed");
                    }
                } else {
                    ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesSivParameters.parseParameters");
                }
                return composableLambda2;
            default:
                String str2 = (String) chatItemBinding.typeUrl;
                if (str2.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        ByteString3 value = (ByteString3) chatItemBinding.value;
                        ExtensionRegistryLite2 emptyRegistry = ExtensionRegistryLite2.empty;
                        int runtimeFlags = ProtoRuntime.flags;
                        AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(value, ExtensionRegistryLite2.empty);
                        // Key size comes from the key value's length and tag size from the params;
                        // an IllegalArgumentException from either builder is caught below and
                        // reported as a parse failure.
                        if (keyProto.getVersion() == 0) {
                            KeyBuilder parametersBuilder = new KeyBuilder((byte) 9);
                            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
                            parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
                            parametersBuilder.option = Checks2.toVariant((OutputPrefixTypeProto) chatItemBinding.outputPrefixType);
                            CmacParameters parameters = parametersBuilder.buildAesCmacParameters();
                            // Building is two steps: the finished parameters go into a separate
                            // assembler together with the secret and the id requirement.
                            KeyAssembler assembler = new KeyAssembler((byte) 11);
                            assembler.parameters = parameters;
                            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                            assembler.secret = new SecretKeyBytes(EventSink2.copyOf(keyBytes), (byte) 26);
                            assembler.idRequirement = (Integer) chatItemBinding.idRequirement;
                            return assembler.build();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (ApiException2 | IllegalArgumentException unused2) {
                        SecurityErrors.raise("Parsing AesCmacKey failed");
                    }
                } else {
                    ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                return composableLambda2;
        }
    }

    @Override
    public final KeyParameters parseParameters(AdRequestHandler adRequestHandler) throws GeneralSecurityException {
        // Only the template's type URL, version, salt size and output-prefix kind are read; a
        // parse error is wrapped together with its cause.
        TypeUrlHolder typeUrl = XAesGcmSerialization.typeUrl;
        KeyTemplateProto template = (KeyTemplateProto) adRequestHandler.keyTemplate;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            XAesGcmParamsProto paramsProto;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ProtoBytes value = template.getValue();
                ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.defaultInstance;
                int runtimeFlags = LiteRuntime.flags;
                paramsProto = XAesGcmParamsProto.parseFrom(value, ProtoExtensionRegistry.empty);
            } catch (InvalidProtoException e) {
                ErrorLogger.throwGeneralSecurity("Parsing XAesGcmParameters failed: ", e);
                return null;
            }
            if (paramsProto.getVersion() == 0) {
                OutputPrefixKind prefixType = (OutputPrefixKind) adRequestHandler.outputPrefixType;
                KeyPrefix prefix;
                // Only two prefix kinds are accepted: TINK maps to TINK_LEGACY and RAW to
                // NO_PREFIX_LEGACY; any other kind fails with its label appended to the message.
                if (prefixType == OutputPrefixKind.TINK) {
                    prefix = KeyPrefix.TINK_LEGACY;
                } else {
                    if (prefixType != OutputPrefixKind.RAW) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.label));
                    }
                    prefix = KeyPrefix.NO_PREFIX_LEGACY;
                }
                // The factory needs just the salt size and the mapped prefix.
                return XAesGcmParametersFactory.create(paramsProto.getParams().getSaltSize(), prefix);
            }
            SecurityErrors.raise("Only version 0 parameters are accepted");
            return null;
        }
        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
        return null;
    }

    @Override
    public final Preconditions4 parsePrivateKey(FragmentLoginBinding fragmentLoginBinding) throws GeneralSecurityException {
        TypeUrlHolder typeUrl = EcdsaSerialization.typeUrl;
        String str = (String) fragmentLoginBinding.typeUrl;
        // Both the private key and its embedded public key must be version 0; curve, hash and
        // signature encoding come from the public key's params, the variant from the output-prefix
        // type.
        if (str.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ProtoBytes value = (ProtoBytes) fragmentLoginBinding.value;
                ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.defaultInstance;
                int runtimeFlags = LiteRuntime.flags;
                EcdsaPrivateKeyProto privateKeyProto = EcdsaPrivateKeyProto.parseFrom(value, ProtoExtensionRegistry.empty);
                if (privateKeyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                EcdsaPublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
                if (publicKeyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                PointerDispatcher parametersBuilder = new PointerDispatcher((byte) 28);
                parametersBuilder.hashType = EcdsaSerialization.toHashType(publicKeyProto.getParams().getHashType());
                parametersBuilder.curve = EcdsaSerialization.toCurve(publicKeyProto.getParams().getCurve());
                parametersBuilder.encoding = EcdsaSerialization.toEncoding(publicKeyProto.getParams().getEncoding());
                parametersBuilder.variant = EcdsaSerialization.toVariant((OutputPrefixKind) fragmentLoginBinding.outputPrefixType);
                EcdsaParams parameters = parametersBuilder.build();
                ConfigHolder2 publicKeyBuilder = new ConfigHolder2((byte) 10);
                publicKeyBuilder.parameters = parameters;
                byte[] xBytes = publicKeyProto.getX().toByteArray();
                // Coordinates and the private value are read as unsigned big-endian numbers, e.g.
                // the single byte 0xFF becomes 255, not -1, so a leading high bit never makes them
                // negative.
                BigInteger x = new BigInteger(1, xBytes);
                byte[] yBytes = publicKeyProto.getY().toByteArray();
                BigInteger y = new BigInteger(1, yBytes);
                publicKeyBuilder.publicPoint = new ECPoint(x, y);
                publicKeyBuilder.idRequirement = (Integer) fragmentLoginBinding.idRequirement;
                EcdsaPublicKeyValue publicKey = publicKeyBuilder.build();
                // The public key is fully built first, and the private value is attached on top of
                // it.
                CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2();
                callbackAdapter2.publicKey = publicKey;
                byte[] privateBytes = privateKeyProto.getKeyValue().toByteArray();
                BigInteger privateValue = new BigInteger(1, privateBytes);
                callbackAdapter2.privateValue = new PrivateScalar(privateValue, (byte) 9);
                return callbackAdapter2.build();
            } catch (InvalidProtoException | IllegalArgumentException unused) {
                SecurityErrors.raise("Parsing EcdsaPrivateKey failed");
                return null;
            }
        }
        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: ".concat(String.valueOf(str)));
        return null;
    }

    @Override
    public final void getLastLocation(ApiClient apiClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        LocationClientImpl client = (LocationClientImpl) apiClient;
        // The request passes Long.MAX_VALUE as its first argument, so a location of any age is
        // acceptable, and is shared by both one-way paths.
        LastLocationRequest lastLocationRequest = new LastLocationRequest(Long.MAX_VALUE, 0, false, null);
        if (client.hasFeature(LocationFeatures.LAST_LOCATION_CALLBACK)) {
            BaseProxy proxy = (BaseProxy) ((LocationServiceProxy) client.getService());
            LastLocationCallback callback = new LastLocationCallback(taskCompletionSource);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeParcelable(data, lastLocationRequest);
            ParcelHelper.writeParcelable(data, new zzed(4, null, callback, null, null));
            // One-way: the task is completed only through the callback, so this method returns
            // before the task has a result.
            proxy.transactOneway(90, data);
            return;
        }
        if (!client.hasFeature(LocationFeatures.LAST_LOCATION_BINDER)) {
            BaseProxy proxy2 = (BaseProxy) ((LocationServiceProxy) client.getService());
            // Blocking path: the location is read from the reply before the reply parcel is
            // recycled, and the task is completed here.
            Parcel reply = proxy2.transactAndReadReply(7, proxy2.obtainData());
            Location location = (Location) ParcelHelper.readParcelable(reply, Location.CREATOR);
            reply.recycle();
            taskCompletionSource.setResult(location);
            return;
        }
        BaseProxy proxy3 = (BaseProxy) ((LocationServiceProxy) client.getService());
        LastLocationCallback callback2 = new LastLocationCallback(taskCompletionSource);
        Parcel data3 = proxy3.obtainData();
        ParcelHelper.writeParcelable(data3, lastLocationRequest);
        // Here the callback goes in as a raw binder, unlike the first path, which wraps it in a
        // parcelable.
        data3.writeStrongBinder(callback2);
        proxy3.transactOneway(82, data3);
    }

    @Override
    public final Object getFlagValue() {
        // Each tag reads one flag: the branch first calls get on a provider instance, then reads
        // the flag from the matching factory or holder; unknown tags fall to the default boolean
        // flag.
        switch (this.tag) {
            case 3:
                {
                    List allFlags = FlagInitialization.flags;
                    ServiceFlagsProvider.INSTANCE.get();
                    return (String) ServiceFlags.factory.stringFlag(83, "measurement.upload.url", "https://app-measurement.com/a").get();
                }
            case 7:
                {
                    List allFlags = FlagInitialization.flags;
                    ServiceFlagsProvider.INSTANCE.get();
                    return (Long) ServiceFlags.factory.longFlag(46, 300000L, "").get();
                }
            case 8:
                {
                    List allFlags = FlagInitialization.flags;
                    ServiceFlagsProvider.INSTANCE.get();
                    return (Long) ServiceFlags.factory.longFlag(82, 1800000L, "measurement.upload.retry_time").get();
                }
            case 9:
                {
                    List allFlags = FlagInitialization.flags;
                    TestFlagsProvider.INSTANCE.get();
                    // The long value is narrowed with an int cast that keeps only the low 32 bits,
                    // e.g. 4294967297 would come out as 1.
                    return (int) ((Long) TestFlags.factory.longFlag(3, -2L, "measurement.test.int_flag").get()).longValue();
                }
            case 10:
                {
                    List allFlags = FlagInitialization.flags;
                    ServiceFlagsProvider.INSTANCE.get();
                    return (String) ServiceFlags.factory.stringFlag(31, "measurement.rb.attribution.app_allowlist", "").get();
                }
            case 11:
                {
                    List allFlags = FlagInitialization.flags;
                    FeatureFlags featureFlags = (FeatureFlags) FeatureFlagProvider.INSTANCE.holder.value;
                    return (Boolean) FeatureFlags.flag.get();
                }
            default:
                {
                    DefaultFlags defaultFlags = (DefaultFlags) DefaultFlagProvider.INSTANCE.holder.value;
                    boolean booleanValue = (Boolean) DefaultFlags.flag.get();
                    // The unboxed value is boxed again into a new Boolean object rather than one
                    // of the shared constants.
                    return new Boolean(booleanValue);
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Tag 4 delivers a result built with fixed arguments, tag 5 calls zzdy, tag 6 calls
        // handleEvent; tag 22 and every other tag only cast the input to AdEvent, so a wrong type
        // throws ClassCastException and nothing else happens.
        switch (this.tag) {
            case 4:
                ((ResultListener) obj).onResult(AttributeTypeWriter.create(11, null, null));
                break;
            case 5:
                ((zzr) obj).zzdy();
                break;
            case 6:
                ((AdListenerProxy) obj).handleEvent();
                break;
            case 22:
                AdEvent adEvent = (AdEvent) obj;
                break;
            default:
                AdEvent adEvent2 = (AdEvent) obj;
                break;
        }
    }

    @Override
    public final Object zza(Object obj) {
        IBinder iBinder = (IBinder) obj;
        // A null binder gives a null result rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
        // An object from the same process that is already this proxy type is returned as is;
        // otherwise a new proxy wraps the binder under the interface descriptor.
        return localInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) localInterface : new RewardedAdCreatorProxy(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }
}
