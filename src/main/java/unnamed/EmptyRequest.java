/*
 * A multi-purpose implementation whose behaviour is chosen by a kind byte set at construction.
 * Every method either switches on kind or ignores it. Among the paths are ad and video callback
 * dispatch, reading measurement, ad and session flag values, building cryptographic primitives
 * from parsed keys, checking a service module's availability, and converting ECIES, RSA-PSS,
 * KMS-envelope and AES-GCM-SIV parameters and keys to and from their protobuf form. The shared
 * constants give one instance for each kind that callers need, so each instance should only be
 * used through the interface its kind serves.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzr;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;

public final class EmptyRequest implements PrimitiveSource, ParametersParser, ResultCallback12, KeyParser, ModuleVersionPolicy, KeyPrimitiveFactory, KeyProtoParser, ParametersProtoParser, KeyCreator, ValueSupplier, ValueCallback2, ParametersWriter, KeyConstructor {
   /**
    * Each constant fixes one kind, and a caller picks the constant whose branch matches the
    * interface it calls.
    */
   public static final EmptyRequest KIND_1 = new EmptyRequest((byte)1);
   public static final EmptyRequest KIND_3 = new EmptyRequest((byte)3);
   public static final EmptyRequest KIND_4 = new EmptyRequest((byte)4);
   public static final EmptyRequest KIND_5 = new EmptyRequest((byte)5);
   public static final EmptyRequest KIND_6 = new EmptyRequest((byte)6);
   public static final EmptyRequest KIND_7 = new EmptyRequest((byte)7);
   public static final EmptyRequest KIND_8 = new EmptyRequest((byte)8);
   public static final EmptyRequest KIND_10 = new EmptyRequest((byte)10);
   public static final EmptyRequest KIND_11 = new EmptyRequest((byte)11);
   public static final EmptyRequest KIND_12 = new EmptyRequest((byte)12);
   public static final EmptyRequest KIND_14 = new EmptyRequest((byte)14);
   public static final EmptyRequest KIND_15 = new EmptyRequest((byte)15);
   public static final EmptyRequest KIND_16 = new EmptyRequest((byte)16);
   public static final EmptyRequest KIND_17 = new EmptyRequest((byte)17);
   public static final EmptyRequest KIND_18 = new EmptyRequest((byte)18);
   /**
    * Never changes after construction; it decides which case of each switch runs.
    */
   public final byte kind;

   /**
    * Both arguments are ignored and the kind is always 21, which zza(Object) maps to the
    * ad-callback branch.
    */
   public EmptyRequest(OwnerHandle owner, int unused) {
      this.kind = 21;
   }

   public EmptyRequest(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void zza(Object target) {
      // Kinds 5, 6, 7 and 21 cast target to a callback type and invoke one method on it. Any other
      // kind only casts to AdSignalTarget and invokes nothing, so a non-null target of the wrong
      // type still fails with ClassCastException.
      switch(this.kind) {
         case 5:
            ((zzr)target).zzdp();
            return;
         case 6:
            ((ActionListener)target).zzo();
            return;
         case 7:
            ((VideoController.VideoLifecycleCallbacks)target).onVideoPlay();
            return;
         case 21:
            AdCallbackTarget callbackTarget = (AdCallbackTarget)target;
            int defaultValue = AdConstants.DEFAULT_VALUE;
            callbackTarget.zzc();
            return;
         default:
            AdSignalTarget adSignalHandler = (AdSignalTarget)target;
      }
   }

   @Override
   public final Object zza() {
      // Each case touches its loader supplier before reading from the flag store, then returns
      // that flag's current value. The string is the flag name and the other constant is its
      // default.
      switch(this.kind) {
         case 1:
            AdsFlagsLoader.SUPPLIER.get();
            return new Boolean(((Boolean)AdsFlags.STORE.booleanFlag(10, "45771837", false).get()).booleanValue());
         case 3: {
            List defaults = FlagDefaults.VALUES;
            MeasurementFlagsLoader.SUPPLIER.get();
            // The long flag is narrowed to int, keeping only its low 32 bits, so the default 1000L
            // comes back as the Integer 1000.
            return (int)((Long)MeasurementFlags.STORE.longFlag(74, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue();
         }
         case 4: {
            List defaults = FlagDefaults.VALUES;
            MeasurementFlagsLoader.SUPPLIER.get();
            return (int)((Long)MeasurementFlags.STORE.longFlag(41, -1L, "measurement.sgtm.batch.retry_max_count").get()).longValue();
         }
         case 8: {
            List defaults = FlagDefaults.VALUES;
            MeasurementFlagsLoader.SUPPLIER.get();
            // Unlike cases 3, 4 and 10, this long flag is returned as a Long without narrowing.
            return (Long)MeasurementFlags.STORE.longFlag(58, 86400000L, "measurement.upload.stale_data_deletion_interval").get();
         }
         case 10: {
            List defaults = FlagDefaults.VALUES;
            MeasurementFlagsLoader.SUPPLIER.get();
            return (int)((Long)MeasurementFlags.STORE.longFlag(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
         }
         case 11: {
            List defaults = FlagDefaults.VALUES;
            MeasurementFlagsLoader.SUPPLIER.get();
            return (Boolean)MeasurementFlags.STORE.booleanFlag(10, "measurement.config.default_flag_values", true).get();
         }
         // Any kind without its own case, including 1's neighbours such as 2, falls here and
         // returns the session supplier's Boolean.
         default: {
            List defaults = FlagDefaults.VALUES;
            SessionFlags sessionFlags = (SessionFlags)SessionFlagsHolder.INSTANCE.provider.value;
            return (Boolean)SessionFlags.SUPPLIER.get();
         }
      }
   }

   @Override
   public final Object constructPrimitive(ParsedKey key) throws GeneralSecurityException {
      // Kind 9 builds a legacy primitive by looking up a key manager from the serialization's type
      // URL and then pairs it with prefix bytes computed from the output prefix type and id
      // requirement. Every other kind just wraps the key in a DirectPrimitive.
      switch(this.kind) {
         case 9:
            ComposableLambda2 serialization = ((LegacyKeyHolder)key).serialization;
            LegacyPrimitive primitive = (LegacyPrimitive)LegacyKeyRegistry.DEFAULT.getKeyManager(LegacyPrimitive.class, (String)serialization.typeUrl).getPrimitive((ByteValue)serialization.value);
            byte[] prefix = PrefixUtil.prefixFor((PrefixType)serialization.outputPrefix, (Integer)serialization.idRequirement).toBytes();
            return new PrefixedPrimitive(primitive, prefix);
         default:
            DirectKey directKey = (DirectKey)key;
            return new DirectPrimitive(directKey);
      }
   }

   @Override
   public final Object getPrimitive(z96 keyset, g0e lookup) throws GeneralSecurityException {
      // A factory is returned only when the keyset has a valid primary. Otherwise the failure
      // helper runs, and the caller receives null only if that helper returns instead of throwing.
      if (KeysetValidator.hasValidPrimary(keyset)) {
         keyset.getKeys();
         lookup.get(keyset.getPrimaryKeyId());
         return new PrimitiveFactory();
      } else {
         SwitchingCallback.fail("keyset doesn't contain a valid primary key");
         return null;
      }
   }

   @Override
   public final Object createPrimitive(KeyHandle key) throws GeneralSecurityException {
      // Kind 16 resolves a cipher through the key-manager registry by type URL and checks and
      // computes the output prefix before returning a new WrappedCipher. Every other kind treats
      // the key as RSA private key data and builds an RSA-PSS signer.
      switch(this.kind) {
         case 16:
            OutputPrefixWrapper wrapper = (OutputPrefixWrapper)key;
            FragmentLoginBinding keyInfo = wrapper.keyInfo;
            KeyManagerRegistry.DEFAULT.getKeyManager(CipherPrimitive.class, (String)keyInfo.typeUrl).getPrimitive((ByteBlock)keyInfo.value);
            OutputPrefix outputPrefix = (OutputPrefix)keyInfo.outputPrefix;
            ErrorLogger2.checkPrefix(outputPrefix);
            ErrorLogger2.prefixFor(outputPrefix, (Integer)wrapper.keyInfo.idRequirement).toBytes();
            return new WrappedCipher();
         default:
            RsaPrivateKeyData rsaKey = (RsaPrivateKeyData)key;
            RsaPssSigner signer;
            // When direct creation succeeds, the signer is returned at once and none of the checks
            // in the fallback run.
            try {
               signer = RsaPssSigner.create(rsaKey);
            } catch (NoSuchProviderException e) {
               // The fallback rebuilds the private key with an RSA KeyFactory from the provider
               // holder, using the public modulus and exponent from the public key and the CRT
               // parts from the private data.
               KeyFactory keyFactory = (KeyFactory)ProviderHolder5.KEY_FACTORY.engine.zza("RSA");
               RsaPublicKeyData publicKey = rsaKey.publicKey;
               RsaPssParams params = publicKey.parameters;
               // RSAPrivateCrtKeySpec takes its arguments in the order modulus, public exponent,
               // private exponent, p, q, d mod (p-1), d mod (q-1), and q^-1 mod p, so the fields
               // must be passed in that order.
               RSAPrivateCrtKey privKey = (RSAPrivateCrtKey)keyFactory.generatePrivate(new RSAPrivateCrtKeySpec(publicKey.modulus, params.publicExponent,
                  (BigInteger)rsaKey.privateExponent.value, (BigInteger)rsaKey.primeP.value, (BigInteger)rsaKey.primeQ.value,
                  (BigInteger)rsaKey.primeExponentP.value, (BigInteger)rsaKey.primeExponentQ.value, (BigInteger)rsaKey.crtCoefficient.value));
               AdSignalHandler hashConverter = RsaPssConverters.HASH_TYPES;
               // Both hash settings pass through the same converter so that they can be compared
               // as enum values below.
               HashKind sigHash = (HashKind)hashConverter.getEnumValue(params.sigHashType);
               HashKind mgf1Hash = (HashKind)hashConverter.getEnumValue(params.mgf1HashType);
               publicKey.prefix.toBytes();
               signer = new RsaPssSigner();
               // RSA-PSS is refused in FIPS mode. Outside it, the signature hash is checked and
               // must equal the MGF1 hash, and the modulus size and public exponent are checked.
               if (!FipsUtil.isActive()) {
                  BufferUtil.checkHash(sigHash);
                  if (sigHash.equals(mgf1Hash)) {
                     BufferUtil.checkModulusSize(privKey.getModulus().bitLength());
                     BufferUtil.checkPublicExponent(privKey.getPublicExponent());
                     ((KeyFactory)ProviderHolder5.KEY_FACTORY.engine.zza("RSA"))
                        .generatePublic(new RSAPublicKeySpec(privKey.getModulus(), privKey.getPublicExponent()));
                     return signer;
                  }
                  SwitchingCallback.fail("sigHash and mgf1Hash must be the same");
               } else {
                  SwitchingCallback.fail("Can not use RSA PSS in FIPS-mode, as BoringCrypto module is not available.");
               }
               // Reached only if a failure helper returned instead of throwing, so the caller gets
               // null.
               signer = null;
            }
            return signer;
      }
   }

   @Override
   public final RangeCursor selectVersion(Context context, String moduleId, ServiceStatusChecker gmsCoreAdapter) {
      RangeCursor connectionResult = new RangeCursor();
      // position always holds the error code. A nonzero code sets end to -1 and skips the status
      // check.
      int isGooglePlayServicesAvailable = gmsCoreAdapter.getErrorCode(context, moduleId);
      connectionResult.position = isGooglePlayServicesAvailable;
      if (isGooglePlayServicesAvailable != 0) {
         connectionResult.end = -1;
      } else {
         // Example: error code 0 with a status of 3 gives position 0, start 3 and end 1; a status
         // of 0 leaves end as the constructor set it.
         connectionResult.start = gmsCoreAdapter.checkStatus(context, moduleId, true);
         if (connectionResult.start != 0) {
            connectionResult.end = 1;
         }
      }

      return connectionResult;
   }

   @Override
   public final ParsedKey parseKey(ComposableLambda2 serialization) throws GeneralSecurityException {
      return BaseData2.parseChaChaKey(serialization);
   }

   @Override
   public final Config2 parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
      return MapDelegateBase.parseParameters(serialization);
   }

   @Override
   public final ParametersSerialization serializeParameters(Config2 parameters) throws GeneralSecurityException {
      // The variant is converted to an output prefix type, and the parameters go into the message
      // builder. The serialized bytes are labelled with the ECIES private-key type URL.
      qpg eciesParams = (qpg)parameters;
      PrefixType prefixType = EciesProtoConverter.toPrefixType(eciesParams.variant);
      ProtoBuilder builder = ConfigMessage13.newBuilder();
      EciesProtoParams protoParams = EciesProtoConverter.toProtoParams(eciesParams);
      builder.prepareWrite();
      ConfigMessage13.setParams((ConfigMessage13)builder.instance, protoParams);
      return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", ((ConfigMessage13)builder.build()).toByteArray(), prefixType);
   }

   @Override
   public final SignatureParameters parseProtoParameters(ParametersEnvelope serialization) throws GeneralSecurityException {
      ProtoSerializer serializer = RsaPssSerialization.SERIALIZER;
      KeyTemplateMessage template = (KeyTemplateMessage)serialization.template;
      // Only the RSA-PSS private-key type URL is accepted; any other URL falls through to the
      // illegal-argument path, which quotes the URL it received.
      if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
         RsaPssKeyFormat format;
         try {
            ByteBlock value = template.getValue();
            // A protobuf parse failure is reported with its cause, and null is returned only if
            // that report does not throw.
            format = RsaPssKeyFormat.parseFrom(value, ParseRegistry.EMPTY);
         } catch (ProtoParseException e) {
            SecurityErrors.fail("Parsing RsaSsaPssParameters failed: ", e);
            return null;
         }
         RsaPssParamsBuilder builder = new RsaPssParamsBuilder();
         AdSignalHandler hashConverter = RsaPssSerialization.HASH_CONVERTER;
         builder.sigHash = (HashAlgorithm)hashConverter.convertProtoEnum(format.getParams().getSigHash());
         builder.mgf1Hash = (HashAlgorithm)hashConverter.convertProtoEnum(format.getParams().getMgf1Hash());
         // The signum of 1 reads the bytes as an unsigned big-endian magnitude, so the bytes 0x01
         // 0x00 0x01 give 65537 even when the high bit of the first byte is set.
         builder.publicExponent = new BigInteger(1, format.getPublicExponent().toByteArray());
         builder.setModulusSize(format.getModulusSizeInBits());
         builder.setSaltLength(format.getParams().getSaltLength());
         builder.variant = RsaPssSerialization.toVariant((OutputPrefix)serialization.outputPrefix);
         return builder.build();
      }
      ExceptionHelper.throwIllegalArgument(
         "Wrong type URL in call to RsaSsaPssProtoSerialization.parseParameters: "
            .concat(
               String.valueOf(
                  template.getTypeUrl()
               )
            )
      );
      return null;
   }

   @Override
   public final KeyHandle parseProtoKey(FragmentLoginBinding serialization) throws GeneralSecurityException {
      byte kind = this.kind;
      AeadKey parsedKey = null;
      // Kind 14 parses a KMS-envelope AEAD key and every other kind parses an AES-GCM-SIV key.
      // Each branch first checks the type URL and a version of 0, and parsedKey stays null if a
      // failure helper returns without throwing.
      switch(kind) {
         case 14:
            ProtoSerializer kmsSerializer = KmsEnvelopeSerialization.SERIALIZER;
            if (((String)serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
               try {
                  ByteBlock value = (ByteBlock)serialization.value;
                  KmsEnvelopeKeyMessage keyMessage = KmsEnvelopeKeyMessage.parseFrom(value, ParseRegistry.EMPTY);
                  if (keyMessage.getVersion() != 0) {
                     String description = String.valueOf(keyMessage);
                     // 58 is the exact length of the fixed message text, so the builder starts
                     // large enough for the whole message.
                     int capacity = description.length() + 58;
                     String message = new StringBuilder(capacity)
                        .append("KmsEnvelopeAeadKeys are only accepted with version 0, got ").append(description)
                        .toString();
                     throw new GeneralSecurityException(message);
                  }
                  KmsEnvelopeParamsMessage params = keyMessage.getParams();
                  OutputPrefix outputPrefix = (OutputPrefix)serialization.outputPrefix;
                  OutputPrefix accepted = OutputPrefix.TINK;
                  // Only the TINK and RAW prefix types are accepted. accepted ends up equal to the
                  // incoming prefix and is passed on, and any other type throws with its name.
                  if (outputPrefix != accepted) {
                     accepted = OutputPrefix.RAW;
                     if (outputPrefix != accepted) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(outputPrefix.typeName));
                     }
                  }
                  parsedKey = KmsEnvelopeKeys.create(KmsEnvelopeSerialization.toParameters(params, accepted), (Integer)serialization.idRequirement);
               } catch (ProtoParseException e) {
                  SecurityErrors.fail("Parsing KmsEnvelopeAeadKey failed: ", e);
               }
            } else {
               ExceptionHelper.throwIllegalArgument("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            }
            return parsedKey;
         default:
            ProtoSerializer aesSerializer = AesGcmSivSerialization.SERIALIZER;
            if (((String)serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
               try {
                  ByteBlock value = (ByteBlock)serialization.value;
                  AesGcmSivKeyMessage keyMessage = AesGcmSivKeyMessage.parseFrom(value, ParseRegistry.EMPTY);
                  if (keyMessage.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  int keySize = keyMessage.getKeyValue().size();
                  // The key length is checked in bytes: 16 or 32 pass, while a 24-byte key throws
                  // InvalidAlgorithmParameterException.
                  if (keySize != 16 && keySize != 32) {
                     String message = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize));
                     throw new InvalidAlgorithmParameterException(message);
                  }
                  AesGcmSivVariant variant = AesGcmSivSerialization.toVariant((OutputPrefix)serialization.outputPrefix);
                  AesGcmSivParams params = new AesGcmSivParams(keySize, variant);
                  KeyBuilder builder = new KeyBuilder(0);
                  builder.parameters = params;
                  // The raw key bytes are wrapped as secret data before they go into the key
                  // builder together with the parameters and id requirement.
                  SecretData keyBytes = SecretData.copyFrom(keyMessage.getKeyValue().toByteArray());
                  builder.keyBytes = new SecretHolder(keyBytes, (byte)8);
                  builder.idRequirement = (Integer)serialization.idRequirement;
                  parsedKey = builder.build();
               } catch (ProtoParseException e) {
                  SwitchingCallback.fail("Parsing AesGcmSivKey failed");
               }
            } else {
               ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
            }
            return parsedKey;
      }
   }
}
