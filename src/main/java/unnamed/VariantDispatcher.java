package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared implementation of several callbacks; the behaviour of each instance is selected by {@link #variant}.
 */
public final class VariantDispatcher implements CryptoFactory, FlagSource, PrimitiveBuilder, ResultCallback12, KeySerializer, ParametersSerializer, KeyParser, ParametersParser, PrimitiveFactory, ProtoKeyCreator, ValueCallback2, PrimitiveExtractor, LegacyKeyHandler {
   public static final VariantDispatcher AD_BOOLEAN_FLAG = new VariantDispatcher((byte)1);
   public static final VariantDispatcher UUID_GENERATION_FLAG = new VariantDispatcher((byte)2);
   public static final VariantDispatcher OVERLAY_CONSUMER = new VariantDispatcher((byte)5);
   public static final VariantDispatcher AD_EVENT_CONSUMER = new VariantDispatcher((byte)6);
   public static final VariantDispatcher LONG_QUEUING_THRESHOLD = new VariantDispatcher((byte)7);
   public static final VariantDispatcher UPLOAD_RETRY_COUNT = new VariantDispatcher((byte)8);
   public static final VariantDispatcher ATTRIBUTION_USER_PROPERTIES = new VariantDispatcher((byte)10);
   public static final VariantDispatcher VARIANT_12 = new VariantDispatcher((byte)12);
   public static final VariantDispatcher VARIANT_13 = new VariantDispatcher((byte)13);
   public static final VariantDispatcher AES_CTR_HMAC_AEAD_PARSER = new VariantDispatcher((byte)14);
   public static final VariantDispatcher VARIANT_15 = new VariantDispatcher((byte)15);
   public static final VariantDispatcher VARIANT_16 = new VariantDispatcher((byte)16);
   public static final VariantDispatcher VARIANT_17 = new VariantDispatcher((byte)17);
   public final byte variant;

   public VariantDispatcher(byte variant) {
      this.variant = variant;
   }

   public static VariantDispatcher createAesCmac(CmacKey key, Provider provider) {
      VariantDispatcher dispatcher = new VariantDispatcher((byte)26);
      if (!BundleHelper.isCompatible(1)) {
         SwitchingCallback.throwGeneralSecurity("Cannot use AES-CMAC in FIPS-mode.");
         return null;
      } else {
         try {
            Mac.getInstance("AESCMAC", provider);
         } catch (NoSuchAlgorithmException e) {
            ErrorLogger.throwGeneralSecurity("AES-CMAC not available.", e);
            return null;
         }

         key.parameters.validate();
         new SecretKeySpec(((EventSink2)key.secret.value).toByteArray(), "AES");
         return dispatcher;
      }
   }

   @Override
   public final Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
   }

   @Override
   public final FragmentLoginBinding serializeKey(Preconditions4 key) throws GeneralSecurityException {
      ExtendedAesGcmKey aesGcmKey = (ExtendedAesGcmKey)key;
      SerializationEntry typeEntry = ExtendedAesGcmSerialization.TYPE_ENTRY;
      ProtoBuilder keyBuilder = ExtendedAesGcmKeyProto.newBuilder();
      byte[] keyBytes = ((SecretBytes)aesGcmKey.secret.value).toByteArray();
      ValueSink keyValue = ByteString2.copyOf(0, keyBytes.length, keyBytes);
      keyBuilder.copyOnWrite();
      ((ExtendedAesGcmKeyProto)keyBuilder.instance).setKeyValue(keyValue);
      ProtoBuilder paramsBuilder = ExtendedAesGcmParamsProto.newBuilder();
      ExtendedAesGcmParameters parameters = aesGcmKey.parameters;
      int saltSize = parameters.saltSize;
      paramsBuilder.copyOnWrite();
      ((ExtendedAesGcmParamsProto)paramsBuilder.instance).setSaltSize(saltSize);
      ExtendedAesGcmParamsProto params = (ExtendedAesGcmParamsProto)paramsBuilder.build();
      keyBuilder.copyOnWrite();
      ((ExtendedAesGcmKeyProto)keyBuilder.instance).setParams(params);
      ValueSink serializedKey = ((ExtendedAesGcmKeyProto)keyBuilder.build()).toByteString();
      KeyMaterial materialType = KeyMaterial.SYMMETRIC;
      KeyPrefix keyVariant = parameters.variant;
      OutputPrefix outputPrefix;
      if (keyVariant != KeyPrefix.TINK_LEGACY) {
         if (keyVariant != KeyPrefix.NO_PREFIX_LEGACY) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(keyVariant.prefixName));
         }
         outputPrefix = OutputPrefix.RAW;
      } else {
         outputPrefix = OutputPrefix.TINK;
      }

      return FragmentLoginBinding.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", serializedKey, materialType, outputPrefix, aesGcmKey.idRequirement);
   }

   @Override
   public final Object toPrimitive(Preconditions4 key) {
      StreamKeyData streamKey = (StreamKeyData)key;
      StreamParameters parameters = streamKey.parameters;
      return new StreamPrimitive(((SecretBytes)streamKey.secret.value).toByteArray(), streamKey.outputPrefix);
   }

   @Override
   public final Object parseProto(ComposableLambda2 parameters) throws GeneralSecurityException {
      Object result;
      switch (this.variant) {
         case 4:
            result = KeyCreator.createKey((CipherParameters)parameters);
            break;
         case 9:
            result = KeyCreator.createKey((CipherParameters)parameters);
            break;
         case 11:
            result = StreamKeyCreator.createKey((ResponseHolder2)parameters);
            break;
         default:
            result = MacKeyCreator.createKey((MacParameters)parameters);
      }

      return result;
   }

   @Override
   public final ComposableLambda2 parseKeyFormat(ChatItemBinding format) throws GeneralSecurityException {
      return ParametersProtoParser.parse(format);
   }

   @Override
   public final AdRequestHandler createKeyData(SerializableParameters parameters) throws GeneralSecurityException {
      EcdsaParams ecdsaParams = (EcdsaParams)parameters;
      SerializationEntry typeEntry = EcdsaSerialization.TYPE_ENTRY;
      OutputPrefix outputPrefix = EcdsaSerialization.toOutputPrefix(ecdsaParams.variant);
      ProtoBuilder formatBuilder = EcdsaKeyFormatProto.newBuilder();
      EcdsaParamsProto paramsProto = EcdsaSerialization.toProtoParams(ecdsaParams);
      formatBuilder.copyOnWrite();
      ((EcdsaKeyFormatProto)formatBuilder.instance).setParams(paramsProto);
      return AdRequestHandler.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", outputPrefix, ((EcdsaKeyFormatProto)formatBuilder.build()).toByteString());
   }

   @Override
   public final WrappedPrimitive extractPrimitive(Config2 config) {
      return ((PrimitiveHolder)config).primitive;
   }

   @Override
   public final Preconditions4 parseKey(FragmentLoginBinding serialization) throws GeneralSecurityException {
      byte variant = this.variant;
      Preconditions4 key = null;
      switch (variant) {
         case 14:
            {
               SerializationEntry typeEntry = AesCtrHmacSerialization.TYPE_ENTRY;
               if (((String)serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                  try {
                     if (false) {
                        throw (ProtoParseException)null;
                     }
                     ByteString2 value = (ByteString2)serialization.value;
                     jbg emptyRegistry = jbg.a;
                     int protoDefault = ProtoInternals.DEFAULT_VALUE;
                     AesCtrHmacAeadKeyProto protoKey = AesCtrHmacAeadKeyProto.parseFrom(value, jbg.b);
                     if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                     }
                     if (protoKey.getAesCtrKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                     }
                     if (protoKey.getHmacKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                     }
                     Continuation2 parametersBuilder = new Continuation2((byte)19);
                     parametersBuilder.setAesKeySize(protoKey.getAesCtrKey().getKeyValue().size());
                     parametersBuilder.setHmacKeySize(protoKey.getHmacKey().getKeyValue().size());
                     parametersBuilder.setIvSize(protoKey.getAesCtrKey().getParams().getIvSize());
                     parametersBuilder.setTagSize(protoKey.getHmacKey().getParams().getTagSize());
                     parametersBuilder.hashType = AesCtrHmacSerialization.toHashType(protoKey.getHmacKey().getParams().getHash());
                     parametersBuilder.variant = AesCtrHmacSerialization.toVariant((OutputPrefix)serialization.outputPrefix);
                     AesCtrHmacParams parameters = parametersBuilder.build();
                     PointerDispatcher keyBuilder = new PointerDispatcher((byte)27);
                     keyBuilder.primary = parameters;
                     byte[] aesKeyBytes = protoKey.getAesCtrKey().getKeyValue().toByteArray();
                     keyBuilder.state = new SecretHolder(SecretBytes.copyFrom(aesKeyBytes), (byte)8);
                     byte[] hmacKeyBytes = protoKey.getHmacKey().getKeyValue().toByteArray();
                     keyBuilder.queue = new SecretHolder(SecretBytes.copyFrom(hmacKeyBytes), (byte)8);
                     keyBuilder.owner = (Integer)serialization.idRequirement;
                     key = keyBuilder.buildAesCtrHmacAeadKey();
                  } catch (ProtoParseException e) {
                     SwitchingCallback.throwGeneralSecurity("Parsing AesCtrHmacAeadKey failed");
                  }
               } else {
                  ExceptionHelper.throwIllegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
               }
               return key;
            }
         default:
            {
               EnumConverter hashTypes = HmacSerialization.HASH_TYPES;
               if (((String)serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                  try {
                     if (false) {
                        throw (ProtoParseException)null;
                     }
                     ByteString2 value = (ByteString2)serialization.value;
                     jbg emptyRegistry = jbg.a;
                     int protoDefault = ProtoInternals.DEFAULT_VALUE;
                     HmacKeyProto protoKey = HmacKeyProto.parseFrom(value, jbg.b);
                     if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                     }
                     HmacParamsBuilder parametersBuilder = new HmacParamsBuilder((byte)4);
                     parametersBuilder.setKeySize(protoKey.getKeyValue().size());
                     parametersBuilder.setTagSize(protoKey.getParams().getTagSize());
                     parametersBuilder.hashType = (HashType)HmacSerialization.HASH_TYPES.fromProto(protoKey.getParams().getHash());
                     parametersBuilder.variant = HmacSerialization.toVariant((OutputPrefix)serialization.outputPrefix);
                     HmacParams parameters = parametersBuilder.build();
                     HmacKeyBuilder keyBuilder = new HmacKeyBuilder(0);
                     keyBuilder.parameters = parameters;
                     byte[] keyBytes = protoKey.getKeyValue().toByteArray();
                     keyBuilder.keyBytes = new SecretHolder(SecretBytes.copyFrom(keyBytes), (byte)8);
                     keyBuilder.idRequirement = (Integer)serialization.idRequirement;
                     key = keyBuilder.build();
                  } catch (ProtoParseException | IllegalArgumentException e) {
                     SwitchingCallback.throwGeneralSecurity("Parsing HmacKey failed");
                  }
               } else {
                  ExceptionHelper.throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
               }
               return key;
            }
      }
   }

   @Override
   public final Object getFlagValue() {
      switch (this.variant) {
         case 1:
            {
               AdFlagsProvider.SUPPLIER.get();
               boolean booleanValue = (Boolean)AdFlags.FACTORY.booleanFlag(18, "45770415", true).get();
               return new Boolean(booleanValue);
            }
         case 2:
            {
               List flags = FlagRegistry.FLAGS;
               AttributionFlagsProvider.SUPPLIER.get();
               return (Boolean)AttributionFlags.FACTORY.booleanFlag(6, "measurement.rb.attribution.uuid_generation", true).get();
            }
         case 7:
            {
               List flags = FlagRegistry.FLAGS;
               UploadFlagsProvider.SUPPLIER.get();
               return (Long)UploadFlags.FACTORY.longFlag(39, 14400000L, "measurement.sgtm.batch.long_queuing_threshold").get();
            }
         case 8:
            {
               List flags = FlagRegistry.FLAGS;
               UploadFlagsProvider.SUPPLIER.get();
               return (int)((Long)UploadFlags.FACTORY.longFlag(81, 6L, "measurement.upload.retry_count").get()).longValue();
            }
         case 10:
            {
               List flags = FlagRegistry.FLAGS;
               UploadFlagsProvider.SUPPLIER.get();
               return (String)UploadFlags.FACTORY.stringFlag(85, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            }
         default:
            {
               FeatureFlags featureFlags = (FeatureFlags)FlagSupplierHolder.SUPPLIER.delegate.value;
               boolean booleanValue = (Boolean)FeatureFlags.ENABLED.get();
               return new Boolean(booleanValue);
            }
      }
   }

   @Override
   public final void accept(Object value) {
      switch (this.variant) {
         case 5:
            ((zzr)value).zzdz();
            break;
         case 6:
            ((AdEventListener)value).zzh();
            break;
         case 22:
            EventRecord first = (EventRecord)value;
            break;
         case 23:
            EventRecord second = (EventRecord)value;
            break;
         default:
            EventRecord other = (EventRecord)value;
      }

   }
}
