/*
 * Protocol-buffer message with three fields: version (1), params (2) and a key value (3). It
 * follows the generated-lite pattern, with a shared default instance registered at class load and
 * a dynamicMethod switch that supplies new instances, builders, field info, the default and a
 * lazily created parser. Static entry points build or parse through that default, and getParams
 * substitutes KeyParams' default while params is unset.
 */
package unnamed;

public final class KeyParamsEnvelope extends AbstractProtoMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyParamsEnvelope DEFAULT_INSTANCE;
    /**
     * Stays null until setParams runs, and getParams hides that from callers.
     */
    private KeyParams params_;
    /**
     * Starts as the empty byte block, so an unset key value reads as empty rather than null.
     */
    private ByteBlock keyValue_ = ByteBlock.EMPTY;
    private int version_;

    static {
        KeyParamsEnvelope keyParamsEnvelope = new KeyParamsEnvelope();
        DEFAULT_INSTANCE = keyParamsEnvelope;
        AbstractProtoMessage.registerDefaultInstance(KeyParamsEnvelope.class, keyParamsEnvelope);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyParamsEnvelope();
            case NEW_BUILDER:
                return new KeyParamsEnvelopeBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The listed names tie the private fields to field numbers 1, 2 and 3, in that
                // order.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the first read of the volatile field skips the lock once
                // a parser exists. The second read inside the lock stops two threads from each
                // installing a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParamsEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 (initialized) for every instance, and storing the memo is a no-op.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method kind is rejected through ProtoErrors.
                ProtoErrors.unsupportedOperation();
                return null;
        }
    }

    public static KeyParamsEnvelopeBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (KeyParamsEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyParamsEnvelope parseFrom(ByteBlock byteBlock, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        // Parses the bytes using the default instance's schema, and malformed input surfaces as
        // ProtoParseException.
        return (KeyParamsEnvelope) AbstractProtoMessage.parseMessage(DEFAULT_INSTANCE, byteBlock, extensionRegistry);
    }

    public final ByteBlock getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        if (params == null) {
            return KeyParams.getDefaultInstance();
        }
        return params;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(LiteralByteBlock literalByteBlock) {
        this.keyValue_ = literalByteBlock;
    }

    public final void setParams(KeyParams params) {
        // Rejects null with a NullPointerException before storing.
        params.getClass();
        this.params_ = params;
    }

    /**
     * Resets the version to 0, the same value an unset field reads as.
     */
    public final void clearVersion() {
        this.version_ = 0;
    }
}
