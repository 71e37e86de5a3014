/*
 * Builds Tink key templates for ECIES with HKDF and an AEAD data-encapsulation key by nesting
 * builder messages. createEciesTemplate assembles hash parameters, the wrapped DEM template and
 * the point format into a parameters message. It then serializes that message as the template
 * value and labels it with the ECIES private key type URL and an output prefix. eciesTemplate
 * holds one such template, built at class load.
 */
package unnamed;

public abstract class EciesKeyTemplates {
    /**
     * NIST P-256, SHA-256, uncompressed points, the standard DEM template, output prefix value 3
     * and an empty salt array.
     */
    public static final LabeledMessage eciesTemplate = createEciesTemplate(EcCurve.NIST_P256, HashAlgorithm.SHA256, PointEncoding.UNCOMPRESSED, AeadTemplates.standardTemplate, 3, new byte[0]);

    static {
        createEciesTemplate(EcCurve.NIST_P256, HashAlgorithm.SHA256, PointEncoding.COMPRESSED, AeadTemplates.standardTemplate, 5, new byte[0]);
        createEciesTemplate(EcCurve.NIST_P256, HashAlgorithm.SHA256, PointEncoding.UNCOMPRESSED, AeadTemplates.alternateTemplate, 3, new byte[0]);
    }

    /**
     * Parameter names do not match their use: the first argument is set as the curve,
     * ecPointFormat becomes the output prefix, and configMessage supplies the salt bytes. The
     * build runs inside out: HashParams and KeyParams first, then CompressionParams holding both
     * plus pointFormat, then ConfigMessage13 around that.
     */
    public static LabeledMessage createEciesTemplate(EcCurve hmacKeyFormat, HashAlgorithm hashType, PointEncoding pointFormat, LabeledMessage demAlgKeyTemplate, int ecPointFormat, byte[] configMessage) {
        MessageBuilder keyFormatBuilder = ConfigMessage13.newBuilder();
        MessageBuilder hashParamsBuilder = HashParams.newBuilder();
        // copyOnWrite is called before every setter on builder.instance, as protobuf-lite builders
        // require before mutating the instance they hold.
        hashParamsBuilder.copyOnWrite();
        HashParams.setCurve((HashParams) hashParamsBuilder.instance, hmacKeyFormat);
        hashParamsBuilder.copyOnWrite();
        HashParams.setHash((HashParams) hashParamsBuilder.instance, hashType);
        LiteralByteData salt = ByteData.copyFrom(0, 0, configMessage);
        hashParamsBuilder.copyOnWrite();
        HashParams.setSalt((HashParams) hashParamsBuilder.instance, salt);
        HashParams hashParams = (HashParams) hashParamsBuilder.build();
        MessageBuilder keyParamsBuilder = KeyParams.newBuilder();
        keyParamsBuilder.copyOnWrite();
        KeyParams.setWk((KeyParams) keyParamsBuilder.instance, demAlgKeyTemplate);
        KeyParams keyParams = (KeyParams) keyParamsBuilder.build();
        MessageBuilder paramsBuilder = CompressionParams.newBuilder();
        paramsBuilder.copyOnWrite();
        CompressionParams.setHashParams((CompressionParams) paramsBuilder.instance, hashParams);
        paramsBuilder.copyOnWrite();
        CompressionParams.setKeyParams((CompressionParams) paramsBuilder.instance, keyParams);
        paramsBuilder.copyOnWrite();
        CompressionParams.setPointFormat((CompressionParams) paramsBuilder.instance, pointFormat);
        CompressionParams params = (CompressionParams) paramsBuilder.build();
        keyFormatBuilder.copyOnWrite();
        ConfigMessage13.setParams((ConfigMessage13) keyFormatBuilder.instance, params);
        ConfigMessage13 expandedKey = (ConfigMessage13) keyFormatBuilder.build();
        LabeledMessageBuilder templateBuilder = LabeledMessage.newBuilder();
        KeyFormatDescriptor keyFormat = EciesKeyTypes.eciesPrivateKeyFormat;
        // The type URL tells Tink which key manager reads the serialized ConfigMessage13 that is
        // set as the value below.
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        templateBuilder.setOutputPrefix(ecPointFormat);
        templateBuilder.setValue(expandedKey.toByteData());
        return (LabeledMessage) templateBuilder.build();
    }

}
