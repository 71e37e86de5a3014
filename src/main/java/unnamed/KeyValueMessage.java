/*
 * A lite protocol-buffer style message with an int version (field 1) and a byte sequence keyValue
 * (field 2). One default instance is created at class load and registered with
 * AbstractProtoMessage. Builders, parsing and default lookups all start from that default
 * instance, and the runtime calls dispatch to request each operation.
 */
package unnamed;

public final class KeyValueMessage extends AbstractProtoMessage {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private int version_ = 0;
    private ByteSequence keyValue_ = ByteSequence.EMPTY;

    static {
        KeyValueMessage instance = new KeyValueMessage();
        DEFAULT_INSTANCE = instance;
        AbstractProtoMessage.registerDefault(KeyValueMessage.class, instance);
    }

    public static KeyValueBuilder newBuilder() {
        return (KeyValueBuilder) ((KeyValueMessage) DEFAULT_INSTANCE).createBuilder();
    }

    public static KeyValueMessage parseFrom(ByteSequence bytes, ExtensionLookup extensionLookup) throws InvalidMessageException {
        // Parsing starts from the registered default instance. Malformed input surfaces as
        // InvalidMessageException.
        return (KeyValueMessage) AbstractProtoMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensionLookup);
    }

    @Override
    public final Object dispatch(MessageOp op) {
        switch (op) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new KeyValueBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The field name list follows the same order as the field numbers, version_ and
                // then keyValue_.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking creates the parser at most once. PARSER is volatile, so
                // another thread that sees a non-null value also sees a fully built parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // This always reports initialized as byte 1, and the matching set operation does
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any operation not listed here goes to throwUnsupported. The null return is only
                // reached if that call returns.
                BundleDecoder.throwUnsupported();
                return null;
        }
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(LiteralBytes keyValue) {
        // Accepts LiteralBytes and stores it as the field's ByteSequence.
        this.keyValue_ = keyValue;
    }

    public final void clearVersion() {
        // Resets version to its default of 0.
        this.version_ = 0;
    }
}
