/*
 * Implements many unrelated callback and key-handling interfaces in one class, and picks its
 * behavior by the byte tag fixed at construction. The methods that switch on the tag (flag reads,
 * key derivation, value acceptance and proto serialization) give different results for each tag
 * value, while the other methods ignore it. The key methods convert between key objects, proto
 * messages and serialized bindings. They throw GeneralSecurityException on unsupported variants or
 * invalid input. The page and view event listeners do nothing, and the only field is a final byte,
 * so the shared static instances never change state.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.zzq;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class MultiTypeHandler
		implements
			zzq,
			KeysetSerializer,
			ProtoSerializer,
			ResultCallback12,
			KeyParser,
			ObjectSupplier2,
			ViewEventListener,
			PlayerEventListener,
			AdEventListener,
			ImpressionListener,
			ClickListener,
			KeyConverter,
			ValueCallback2,
			ConfigLoader,
			ClearcutCallback,
			ResponseHandler
{
	/**
	 * Selects the branch in every switching method; being final, an instance's behavior is set
	 * once at construction.
	 */
	public final byte type;

	/**
	 * Preallocated instances for twelve tag values; the switches also test 8, 17 and 23, which
	 * only the byte constructor can produce, and 21, which the float constructor sets.
	 */
	public static final MultiTypeHandler HANDLER_0 = new MultiTypeHandler((byte) 0);
	public static final MultiTypeHandler HANDLER_3 = new MultiTypeHandler((byte) 3);
	public static final MultiTypeHandler HANDLER_4 = new MultiTypeHandler((byte) 4);
	public static final MultiTypeHandler HANDLER_5 = new MultiTypeHandler((byte) 5);
	public static final MultiTypeHandler HANDLER_6 = new MultiTypeHandler((byte) 6);
	public static final MultiTypeHandler HANDLER_7 = new MultiTypeHandler((byte) 7);
	public static final MultiTypeHandler HANDLER_9 = new MultiTypeHandler((byte) 9);
	public static final MultiTypeHandler HANDLER_11 = new MultiTypeHandler((byte) 11);
	public static final MultiTypeHandler HANDLER_14 = new MultiTypeHandler((byte) 14);
	public static final MultiTypeHandler HANDLER_15 = new MultiTypeHandler((byte) 15);
	public static final MultiTypeHandler HANDLER_16 = new MultiTypeHandler((byte) 16);
	public static final MultiTypeHandler HANDLER_18 = new MultiTypeHandler((byte) 18);
	
	public MultiTypeHandler(byte type) {this.type = type;}
	/**
	 * The float argument is ignored and the tag is always 21, the case in which accept calls
	 * handleCallback on a ServiceHolder.
	 */
	public MultiTypeHandler(float dummy) {this.type = (byte) 21;}

	/**
	 * Does nothing for every tag.
	 */
	@Override
	public final void recordEvent(JSONObject view, View container, Object event)
	{}

	/**
	 * Reads one config flag chosen by the tag and returns it boxed, so callers must cast by tag:
	 * tags 4 and 6 give a Long, tag 9 a Boolean, and every other tag an Integer.
	 */
	@Override
	public final Object getFlagValue()
	{
		switch (type) {
			case 4: {
				List flags = FlagCatalog.entries;
				ConfigFlagsHolder.supplier.get();
				return (Long) ConfigFlags.registry.longFlag(42, 7200000L, "measurement.sgtm.batch.retry_max_wait").get();
			}
			case 6: {
				List flags = FlagCatalog.entries;
				ConfigFlagsHolder.supplier.get();
				return (Long) ConfigFlags.registry.longFlag(45, 3600000L, "45811200").get();
			}
			case 9: {
				List flags = FlagCatalog.entries;
				TestFlagsHolder.supplier.get();
				return (Boolean) TestFlags.registry.booleanFlag(0, "measurement.test.boolean_flag", false).get();
			}
			default: {
				List flags = FlagCatalog.entries;
				ConfigFlagsHolder.supplier.get();
				// The Long result is narrowed to int and boxed as an Integer; for example, 3000L
				// comes back as Integer 3000, while a value above Integer.MAX_VALUE would wrap.
				return (int) ((Long) ConfigFlags.registry.longFlag(29, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get())
						.longValue();
			}
		}
	}

	@Override
	public final Object getObject()
	{
		MainThreadHelper helper = MainThreadUtil.DEFAULT_HELPER;
		// The shared helper is checked for null before it is wrapped, so the holder is never built
		// around a missing helper.
		NullGuard.checkNotNull(helper);
		return new ImmutableHolder(helper);
	}

	@Override
	public final KeyHolder createKeyFromFormat(Config2 keyFormatProto) throws GeneralSecurityException
	{
		// The format is cast to KeyConfigProto, so passing any other Config2 type throws
		// ClassCastException.
		return MapDelegateBase.createKey((KeyConfigProto) keyFormatProto);
	}

	@Override
	public final ChatItemBinding serializeKey(CryptoKey key) throws GeneralSecurityException
	{
		// The key is cast to GmsrtKey; any other CryptoKey type throws ClassCastException.
		return GmsrtKeySerialization.serializeKey((GmsrtKey) key);
	}

	@Override
	public final Object deriveKeyFromProto(CryptoKey keyProto)
	{
		// Tags 8 and 17 build a cipher directly from the key's bytes and output prefix; every
		// other tag returns a primitive factory instead of a cipher.
		switch (type) {
			case 8: {
				PrefixedSecretKey key = (PrefixedSecretKey) keyProto;
				byte[] keyBytes = ((ImmutableBytes) key.keyBytes.instance).toByteArray();
				ImmutableBytes outputPrefix = key.outputPrefix;
				return new PrefixedCipher(keyBytes, outputPrefix);
			}
			case 17: {
				SizedSecretKey key = (SizedSecretKey) keyProto;
				byte[] keyBytes = ((ImmutableBytes) key.keyBytes.instance).toByteArray();
				ImmutableBytes outputPrefix = key.outputPrefix;
				// Unlike tag 8, this key also carries a tag size from its parameters, passed as
				// the cipher's third argument.
				int tagSize = key.params.tagSize;
				return new SizedCipher(keyBytes, outputPrefix, tagSize);
			}
			default: {
				PrimitiveFactory factory = new PrimitiveFactory((byte) 26);
				// The factory is returned only when FipsUtil.isCompatible(2) holds; otherwise the
				// security-error helper is called with the HMAC message, and null is returned if
				// that helper returns.
				if (!FipsUtil.isCompatible(2)) {
					SwitchingCallback.throwGeneralSecurity("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
					factory = null;
				}
				return factory;
			}
		}
	}

	@Override
	public final Object createWrapper(KeyMaterial key)
	{
		return new WrappedProto((ProtoHolder) key);
	}

	@Override
	public final Object serializeKeyset(Keyset keyset, CallbackAdapter2 keyManager) throws GeneralSecurityException
	{
		// A keyset without a valid primary key is rejected before any primitive is created.
		if (!KeysetValidator.isValid(keyset))
		{
			SwitchingCallback.throwGeneralSecurity("keyset doesn't contain a valid primary key");
			return null;
		}
		KeysetBuilder outputKeysetBuilder = new KeysetBuilder();
		// Walks every entry by index; entries whose status is not ENABLED are skipped and add
		// nothing to the output.
		for (int i = 0; i < ((List) keyset.keys).size(); i++) {
			KeysetEntry2 keyEntry = keyset.getEntry(i);
			if (keyEntry.status == KeyStatusType.ENABLED) {
				KeyPrimitive primitive = (KeyPrimitive) keyManager.getPrimitive(keyEntry);
				CryptoKey key = keyEntry.key;
				ImmutableBytes outputPrefix;
				// A private key takes its prefix from its public key, so both halves of a pair
				// share one prefix; a key of neither type aborts the whole call, naming the key's
				// class and parameters.
				if (key instanceof PrivateKeyBase) {
					outputPrefix = ((PrivateKeyBase) key).getPublicKey().getOutputPrefix();
				} else {
					if (!(key instanceof KeyWithPrefix)) {
						Class keyClass = key.getClass();
						throw new GeneralSecurityException(StringHelper.concatFour("Cannot get output prefix for key of class ",
								keyClass.getName(), " with parameters ", String.valueOf(key.getParameters())));
					}
					outputPrefix = ((KeyWithPrefix) key).getOutputPrefix();
				}
				// Each enabled entry is registered under its output prefix, together with the key
				// id from the keyset entry.
				outputKeysetBuilder.addEntry(outputPrefix, new PrimitiveEntry(primitive, keyEntry.keyId));
			}
		}
		// The keyset is checked again after the loop, before the built result is wrapped.
		keyset.assertValid();
		return new KeysetWrapper(outputKeysetBuilder.build());
	}

	/**
	 * The page, click, impression and view callbacks below are empty for every tag.
	 */
	@Override
	public final void onPageStarted(JSONObject webView, WebView couponCode, Object str)
	{}
	@Override
	public final void onPageFinished(JSONObject webView, WebView couponCode, Object str)
	{}
	@Override
	public final void onAdClicked(JSONObject webView, WebView couponCode, AdClickInfo clickInfo, Object str)
	{}
	@Override
	public final void onAdImpression(JSONObject webView, WebView couponCode, Object str)
	{}
	@Override
	public final void onViewAttached(JSONObject webView, View couponCode, ViewInfo ro, Object str)
	{}
	@Override
	public final void onAdShown(JSONObject webView, View couponCode, Object str)
	{}
	@Override
	public final void onViewDetached(JSONObject webView, WebView couponCode, ViewInfo ro, Object str)
	{}

	@Override
	public final void accept(Object value)
	{
		// Only tags 5, 7 and 21 act on the value, each casting it to the type its branch expects,
		// so a mismatched value throws ClassCastException; every other tag, 23 included, ignores
		// the value.
		switch (type)
		{
			case 5:
				((zzr) value).zzdo();
				return;

			case 7:
				((VideoController.VideoLifecycleCallbacks) value).onVideoStart();
				return;

			case 21:
			{
				// Reached by instances from the float constructor, or by ones built with byte 21.
				ServiceHolder holder = (ServiceHolder) value;
				int state = ServiceRegistry.STATE;
				holder.handleCallback();
				return;
			}

			case 23:
				return;

			default:
				return;
		}
	}

	@Override
	public final Object zza(Object clearcutProxy)
	{
		IBinder binder = (IBinder) clearcutProxy;
		int version = ClearcutVersions.VERSION;
		// A null binder yields null rather than a proxy.
		if (binder == null) {
			return null;
		}
		// queryLocalInterface returns the local object when the binder lives in the same process,
		// which skips the proxy; a cross-process binder, or a local object of another type, gets a
		// new ClearcutProxy on the same descriptor.
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
		if (localInterface instanceof ClearcutInterface) {
			return (ClearcutInterface) localInterface;
		}
		return new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut");
	}

	@Override
	public final PipelineStep[] createTasks()
	{
		AtomicInteger counter = CounterHolder.counter;

		// Builds a fixed three-step array: the source at index 0, the sink at 1, and at 2 a
		// SerializedConfig made from the default id block, 32 and the empty list.
		PipelineStep[] tasks = new PipelineStep[3];
		StreamSource base = new StreamSource();
		tasks[0] = base;
		StreamSink base2 = new StreamSink();
		tasks[1] = base2;
		Object config = SerializedConfig.DEFAULT;
		ReadOnlyIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
		ArrayBackedList encoder = ArrayBackedList.EMPTY;
		IdBlock adresses = Constants2.DEFAULT_ID_BLOCK;
		SerializedConfig base3 = new SerializedConfig(adresses, 32, encoder);
		tasks[2] = base3;
		return tasks;
	}

	@Override
	public final CryptoKey serializeKey(ChatItemBinding serializedKey)
			throws GeneralSecurityException
	{
		String baseUrl = (String) serializedKey.typeUrl;
		String expected = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
		// Any binding whose type URL differs from the KmsAeadKey URL is rejected before its bytes
		// are parsed.
		if (!baseUrl.equals(expected)) {
			ExceptionHelper.throwIllegalArgument("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
			return null;
		}

		try {
			ByteString3 serialized = (ByteString3) serializedKey.value;
			ExtensionRegistryLite2 extensionRegistry = ExtensionRegistryLite2.GLOBAL;
			int VERSION2 = VersionHolder.VERSION;
			AdConfigMessage keyFormat = AdConfigMessage.parseFrom(serialized, ExtensionRegistryLite2.GLOBAL);
			// Only version 0 is accepted; any other value aborts, and the message includes the
			// whole parsed object.
			if (keyFormat.getValue() != 0) {
				throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got ".concat(String.valueOf(keyFormat)));
			}

			String keyUri = keyFormat.getConfig().getKeyUri();

			OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
			KeyPrefix prefix;
			// A TINK prefix maps to TINK and RAW maps to LEGACY; every other prefix type is
			// rejected.
			if (outputPrefixType == OutputPrefixType.TINK) { prefix = KeyPrefix.TINK;
			} else if (outputPrefixType == OutputPrefixType.RAW) { prefix = KeyPrefix.LEGACY;
			} else {
				throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
			}

			// The key URI and prefix become the parameters, and the binding's id requirement is
			// passed through as given.
			return KeyCreator.create(new KmsAeadParams(keyUri, prefix), (Integer) serializedKey.idRequirement);

		} catch (ApiException2 e) {
			ErrorLogger.throwGeneralSecurity("Parsing KmsAeadKey failed: ", e);
			return null;
		}

	}

	@Override
	public final FaceTalkPackageBinding serializeKeyToProto(KeyMaterial encryptionKey)
			throws GeneralSecurityException
	{
		// Tag 14 treats the key as a KmsEnvelopeKey and all other tags treat it as an
		// AesGcmSivKey, so a key of the other class throws ClassCastException.
		if (type == 14)
		{
			return serializeKeyTo((KmsEnvelopeKey) encryptionKey);
		}
		else
		{
			return serializeKeyToProtoAesGcmSivKey((AesGcmSivKey) encryptionKey);
		}
	}

	// type 14: KmsEnvelopeAeadKey
	private static FaceTalkPackageBinding serializeKeyTo(KmsEnvelopeKey key)
			throws GeneralSecurityException
	{
		Descriptor descriptor = KmsEnvelopeUtil.DESCRIPTOR;
		MessageBuilder builder = KmsEnvelopeKeyProto.newBuilder();
		KmsEnvelopeParams proto = KmsEnvelopeUtil.toProto(key.params);
		// ensureMutable comes before each direct write to builder.instance; keep that pairing when
		// adding setters.
		builder.ensureMutable();
		((KmsEnvelopeKeyProto) builder.instance).setParams(proto);
		KmsEnvelopeKeyProto result = (KmsEnvelopeKeyProto) builder.build();
		ValueSink secretBytes = result.getSerialized();
		// Envelope keys are tagged with the default key-material type, while the AES-GCM-SIV path
		// uses RAW.
		KeyTemplateEnum keyMaterialType = KeyTemplateEnum.DEFAULT_TEMPLATE;
		TokenFormat format = key.params.kind;
		OutputPrefixEnum prefixType;
		// TINK_TOKEN maps to TINK and NO_PREFIX_TOKEN maps to LEGACY; any other variant fails.
		if (TokenFormat.TINK_TOKEN == format) { prefixType = OutputPrefixEnum.TINK;
		} else if (TokenFormat.NO_PREFIX_TOKEN == format) { prefixType = OutputPrefixEnum.LEGACY;
		} else {
			throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(format)));
		}

		String typeUrl = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
		return FaceTalkPackageBinding.create(typeUrl,
				secretBytes, keyMaterialType, prefixType, key.keyId);
	}

	// any other type: AesGcmSivKey
	private static FaceTalkPackageBinding serializeKeyToProtoAesGcmSivKey(AesGcmSivKey key)
			throws GeneralSecurityException
	{
		Descriptor descriptor = AesGcmSivUtil.DESCRIPTOR;
		MessageBuilder newBuilder = AesGcmSivKeyProto.newBuilder();
		byte[] byteArray = ((SecretBytes) key.key.instance).toByteArray();
		// The whole secret array, from offset 0 to its length, becomes the proto's key value.
		ValueSink copyFrom = ByteString2.copyFrom(0, byteArray.length, byteArray);
		newBuilder.ensureMutable();
		((AesGcmSivKeyProto) newBuilder.instance).setKeyValue(copyFrom);
		AesGcmSivKeyProto result = (AesGcmSivKeyProto) newBuilder.build();
		ValueSink secretBytes = result.getSerialized();
		KeyTemplateEnum keyMaterialType = KeyTemplateEnum.RAW;
		// Unlike the envelope path, this one leaves the variant-to-prefix mapping to
		// AesGcmSivUtil.
		OutputPrefixEnum prefixType = AesGcmSivUtil.toEnum(key.params.variant);
		String typeUrl = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";

		return FaceTalkPackageBinding.create(typeUrl,
				secretBytes, keyMaterialType, prefixType, key.keyId);
	}

	@Override
	public final AdRequestHandler createRsaPrivateKey(KeyFormat sshRsaPrivateKeyProto) throws GeneralSecurityException
	{
		RsaPrivateKeyFormatProto format = (RsaPrivateKeyFormatProto) sshRsaPrivateKeyProto;
		Descriptor descriptor = RsaSsaUtil.DESCRIPTOR;
		// The prefix comes from the format's variant and is used only in the returned binding.
		OutputPrefixEnum prefixType = RsaSsaUtil.toOutputPrefix(format.variant);
		MessageBuilder keyBuilder = RsaSsaPkcs1PrivateKey.newBuilder();

		MessageBuilder publicKeyBuilder = RsaSsaPkcs1PublicKey.newBuilder();
		// The public half carries only the parameters parsed from the hash type; it is built first
		// and then set on the private key.
		RsaSsaPkcs1Params params = (RsaSsaPkcs1Params) RsaSsaUtil.PARSER.parse(format.hashType);
		publicKeyBuilder.ensureMutable();
		((RsaSsaPkcs1PublicKey) publicKeyBuilder.instance).setParams(params);
		RsaSsaPkcs1PublicKey publicKey = (RsaSsaPkcs1PublicKey) publicKeyBuilder.build();
		keyBuilder.ensureMutable();
		((RsaSsaPkcs1PrivateKey) keyBuilder.instance).setPublicKey(publicKey);

		int key = format.version;
		keyBuilder.ensureMutable();
		((RsaSsaPkcs1PrivateKey) keyBuilder.instance).setVersion(key);

		// The private exponent is converted to bytes and stored in the private key's exponent
		// field.
		byte[] byteArray = ByteConversions.toBytes(format.privateExponent);
		ValueSink secretBytes = ByteString2.EMPTY;
		ValueSink secretBytes2 = ByteString2.copyFrom(0, byteArray.length, byteArray);
		keyBuilder.ensureMutable();
		((RsaSsaPkcs1PrivateKey) keyBuilder.instance).setPrivateExponent(secretBytes2);

		RsaSsaPkcs1PrivateKey rsaSsaKey = (RsaSsaPkcs1PrivateKey) keyBuilder.build();
		ValueSink serialized = rsaSsaKey.getSerialized();
		String keyVer = "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey";

		return AdRequestHandler.create(keyVer, prefixType, serialized);
	}
}
