/*
 * Generated-style message holding an int version (field 1) and a byte string keyValue (field 3);
 * instances come from the builder or from parsing bytes. Shared message machinery reaches this
 * class through dynamicMethod. That method creates instances and builders, supplies schema info
 * and the default instance, and creates one parser on first request. The static block creates and
 * registers DEFAULT_INSTANCE, which newBuilder, parseFrom and the builder all start from.
 */
package unnamed;

public final class VersionedKeyValue extends AbstractProtoMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Declared volatile so the double-checked creation in GET_PARSER publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private BinaryString keyValue_;

    public VersionedKeyValue() {
        // keyValue_ starts as BinaryString.EMPTY rather than null, and version_ starts at 0.
        this.keyValue_ = BinaryString.EMPTY;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(BinaryString bytes, ExtensionLookup extensions) throws InvalidMessageException {
        // Parsing starts from DEFAULT_INSTANCE; malformed input surfaces as
        // InvalidMessageException.
        return (VersionedKeyValue) AbstractProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValue();
            }
            case NEW_BUILDER: {
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Fields are named by their Java field names, so renaming version_ or keyValue_
                // means changing this array too.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return VersionedKeyValue.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageParser parser = VersionedKeyValue.PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        // The second read under the class lock stops two threads from each
                        // creating a parser.
                        parser = VersionedKeyValue.PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            VersionedKeyValue.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Setting the memo does nothing and returns null, as do the other cases that
                // produce no value.
                break;
            }
            default: {
                // Any other operation is passed to ProtoErrors.throwUnsupported.
                ProtoErrors.throwUnsupported();
                break;
            }
        }
        return null;
    }

    public final BinaryString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(LiteralBinaryString value) {
        this.keyValue_ = value;
    }

    public final void clearVersion() {
        // Resets version_ to its default of 0.
        this.version_ = 0;
    }

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractProtoMessage.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }
}
