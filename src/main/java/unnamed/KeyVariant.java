package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class KeyVariant
        implements
        EngineFactory,
        ValueCallback,
        ConfigSupplier,
        ResultCallback12,
        AdOptionsProvider,
        OnUserEarnedRewardListener,
        EventConsumer,
        Continuation,
        KeySerializerFunction,
        KeyParserFunction,
        ParametersSerializerFunction,
        ParametersParserFunction,
        PrimitiveConstructorFunction,
        KeyCreator,
        KeyDerivationFunction,
        ValueCallback2,
        StreamEventListener,
        ItemConsumer {

    public static final KeyVariant KIND_2 = new KeyVariant((byte) 2);
    public static final KeyVariant KIND_3 = new KeyVariant((byte) 3);
    public static final KeyVariant KIND_4 = new KeyVariant((byte) 4);
    public static final KeyVariant KIND_5 = new KeyVariant((byte) 5);
    public static final KeyVariant KIND_6 = new KeyVariant((byte) 6);
    public static final KeyVariant KIND_8 = new KeyVariant((byte) 8);
    public static final KeyVariant KIND_9 = new KeyVariant((byte) 9);
    public static final KeyVariant KIND_10 = new KeyVariant((byte) 10);
    public static final KeyVariant KIND_11 = new KeyVariant((byte) 11);
    public static final KeyVariant KIND_12 = new KeyVariant((byte) 12);
    public static final KeyVariant KIND_13 = new KeyVariant((byte) 13);
    public static final KeyVariant KIND_14 = new KeyVariant((byte) 14);
    public static final KeyVariant KIND_15 = new KeyVariant((byte) 15);
    public static final KeyVariant KIND_17 = new KeyVariant((byte) 17);
    public static final KeyVariant KIND_25 = new KeyVariant((byte) 25);

    public final byte kind;

    public KeyVariant(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept2(Object o) {
        EventMessage eventMessage = (EventMessage) o;
    }

    @Override
    public Object newKeyPairGenerator(String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        return (provider == null)
                ? KeyPairGenerator.getInstance(algorithm)
                : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public FragmentLoginBinding serializeKey(CryptoKey key) throws GeneralSecurityException {
        Ed25519Key ed25519Key = (Ed25519Key) key;
        return FragmentLoginBinding.create(
                "type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
                Ed25519ProtoSerializer.toProto(ed25519Key).toByteString(),
                KeyMaterialCategory.PUBLIC_KEY,
                Ed25519ProtoSerializer.toOutputPrefix(ed25519Key.parameters.variant),
                ed25519Key.idRequirement);
    }

    @Override
    public ComposableLambda2 toPrimitive(ChatItemBinding bh) throws GeneralSecurityException {
        return PrimitiveBuilder.build(bh);
    }

    @Override
    public Config2 createKey(ProtoKey keyProto) throws GeneralSecurityException {
        return BundleUtils.parseKey(keyProto);
    }

    @Override
    public AdRequestHandler serializeParameters(KeyParameters params) throws GeneralSecurityException {
        XAesGcmParams xAesGcmParams = (XAesGcmParams) params;
        TypeUrlBytes typeUrl = XAesGcmSerialization.TYPE_URL;
        PrefixType prefixType;
        KeyPrefix keyPrefix = xAesGcmParams.variant;
        if (keyPrefix == KeyPrefix.TINK_LEGACY) {
            prefixType = PrefixType.TINK;
        } else {
            if (keyPrefix != KeyPrefix.NO_PREFIX_LEGACY) {
                throw new GeneralSecurityException(
                        "Unable to serialize variant: ".concat(keyPrefix.prefixName));
            }
            prefixType = PrefixType.RAW;
        }
        AbstractRbgBase formatBuilder = XAesGcmKeyFormat.newBuilder();
        AbstractRbgBase paramsBuilder = ConfigMessage15.newBuilder();
        int size = xAesGcmParams.size;
        paramsBuilder.copyOnWrite();
        ((ConfigMessage15) paramsBuilder.instance).setValue(size);
        ConfigMessage15 keyParams = (ConfigMessage15) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        ((XAesGcmKeyFormat) formatBuilder.instance).setParams(keyParams);
        return AdRequestHandler.create(
                "type.googleapis.com/google.crypto.tink.XAesGcmKey",
                prefixType,
                ((XAesGcmKeyFormat) formatBuilder.build()).toByteString());
    }

    @Override
    public zzea getAdOptions() {
        return null;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        return new Boolean(successful);
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 1: {
                PendingTask pendingTask = (PendingTask) value;
                SharedHandles.EXECUTOR.execute(new TaskRunnable(pendingTask, (byte) 2));
                return;
            }
            case 4: {
                SimpleCallback callback = (SimpleCallback) value;
                callback.invoke();
                return;
            }
            case 6: {
                ((Notifiable) value).notifyChange();
                return;
            }
            case 22: {
                SessionEvent sessionEvent = (SessionEvent) value;
                return;
            }
            case 24: {
                SessionEvent sessionEvent = (SessionEvent) value;
                return;
            }
            default: {
                TokenHolder2 tokenHolder2 = (TokenHolder2) value;
                AudioOutput output = tokenHolder2.token;
                if (tokenHolder2 == output.activeHolder && output.listener != null) {
                    OutputBuffer bufferInfo = output.bufferInfo;
                    int frameSize = bufferInfo.frameSize;
                    long bufferDurationUs;
                    if (frameSize != -1) {
                        long frames = ((AudioConfig) bufferInfo.config).bufferSize / frameSize;
                        TrackWrapper track = output.track;
                        bufferDurationUs = MediaTime.framesToUs(track.audioTrack.getSampleRate(), frames);
                    } else {
                        bufferDurationUs = -9223372036854775807L;
                    }
                    long lastFeedMs = output.lastFeedElapsedRealtimeMs;
                    long elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - lastFeedMs;
                    SinkListener listener = output.listener;
                    int bufferSize = ((AudioConfig) output.bufferInfo.config).bufferSize;
                    EventDispatcher eventDispatcher = ((AudioRenderer) listener.owner).eventDispatcher;
                    long bufferDurationMs = MediaTime.usToMs(bufferDurationUs);
                    Handler handler = (Handler) eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new UnderrunRunnable(eventDispatcher, bufferSize, bufferDurationMs, elapsedSinceLastFeedMs));
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object deriveKeyFromProto(CryptoKey inputKeyFormat) throws GeneralSecurityException {
        DerivationFormat derivationFormat = (DerivationFormat) inputKeyFormat;
        return KeyDeriver.derive(derivationFormat);
    }

    @Override
    public KeyParameters parseParameters(AdRequestHandler keyFormat) throws GeneralSecurityException {
        TypeUrlBytes typeUrl = AesEaxSerialization.TYPE_URL;
        KeyTemplateProto template = (KeyTemplateProto) keyFormat.template;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            AesEaxKeyFormat aesEaxKeyFormat;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ProtoBytes serialized = template.getValue();
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.INSTANCE;
                int runtimeMode = ProtobufRuntime.MODE;
                aesEaxKeyFormat = AesEaxKeyFormat.parseFrom(serialized, ProtoExtensionRegistry.EMPTY_REGISTRY);
            } catch (InvalidProtoException e) {
                ErrorLogger.throwGeneralSecurity("Parsing AesEaxParameters failed: ", e);
                return null;
            }
            TaggedBuilder builder = new TaggedBuilder((byte) 29);
            builder.setKeySize(aesEaxKeyFormat.getKeySize());
            builder.setIvSize(aesEaxKeyFormat.getParams().getIvSize());
            builder.useDefaultTagSize();
            builder.variant = AesEaxSerialization.toVariant((PrefixType) keyFormat.prefixType);
            return builder.build();
        }
        ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: "
                .concat(String.valueOf(template.getTypeUrl())));
        return null;
    }

    @Override
    public ProtoKey toKeyProtoFromSerialized(Config2 key) throws GeneralSecurityException {
        return KeyProtoWriter.write((VariantParameters) key);
    }

    @Override
    public Object getConfigValue() {
        switch (this.kind) {
            case 2: {
                List flagList = MeasurementFlags.FLAG_LIST;
                AttributionFlagsSupplier.INSTANCE.get();
                return (Boolean) AttributionFlags.FACTORY.booleanFlag(5, "measurement.rb.attribution.enable_trigger_redaction", true).get();
            }
            case 3: {
                List flagList = MeasurementFlags.FLAG_LIST;
                ConfigFlagsSupplier.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "de.aboutyou.mobile.app").get();
            }
            case 5: {
                List flagList = MeasurementFlags.FLAG_LIST;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(5, 86400000L, "measurement.config.cache_time").get();
            }
            case 10: {
                List flagList = MeasurementFlags.FLAG_LIST;
                ConfigFlagsSupplier.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 12: {
                ClientFlags clientFlags = (ClientFlags) ClientFlagsSupplier.INSTANCE.delegate.value;
                boolean booleanValue = (Boolean) ClientFlags.FLAG.get();
                return new Boolean(booleanValue);
            }
            default: {
                Set supported = SupportedParameters.ALL;
                HashSet set = new HashSet<>();
                CollectTarget sivBuilder16 = new CollectTarget((byte) 29);
                sivBuilder16.useDefaultIvSize();
                sivBuilder16.setKeySize(16);
                sivBuilder16.useDefaultTagSize();
                SivVariant sivVariant = (SivVariant) (sivBuilder16.variant = SivVariant.DEFAULT);
                set.add(sivBuilder16.build());
                CollectTarget sivBuilder32 = new CollectTarget((byte) 29);
                sivBuilder32.useDefaultIvSize();
                sivBuilder32.setKeySize(32);
                sivBuilder32.useDefaultTagSize();
                sivBuilder32.variant = sivVariant;
                set.add(sivBuilder32.build());
                Continuation2 ctrHmacBuilder16 = new Continuation2((byte) 18);
                ctrHmacBuilder16.setAesKeySize(16);
                ctrHmacBuilder16.setHmacKeySize(32);
                ctrHmacBuilder16.setTagSize(16);
                ctrHmacBuilder16.setIvSize(16);
                HashType hashType = (HashType) (ctrHmacBuilder16.hashType = HashType.SHA256);
                ReceiverCallback ctrHmacVariant = (ReceiverCallback) (ctrHmacBuilder16.variant = ReceiverCallback.DEFAULT);
                set.add(ctrHmacBuilder16.build());
                Continuation2 ctrHmacBuilder32 = new Continuation2((byte) 18);
                ctrHmacBuilder32.setAesKeySize(32);
                ctrHmacBuilder32.setHmacKeySize(32);
                ctrHmacBuilder32.setTagSize(32);
                ctrHmacBuilder32.setIvSize(16);
                ctrHmacBuilder32.hashType = hashType;
                ctrHmacBuilder32.variant = ctrHmacVariant;
                set.add(ctrHmacBuilder32.build());
                set.add(new VariantParameters(VariantKind.DEFAULT));
                HashType sha512 = HashType.SHA512;
                set.add(new SessionConfig(64, sha512));
                return Collections.unmodifiableSet(set);
            }
        }
    }
}
