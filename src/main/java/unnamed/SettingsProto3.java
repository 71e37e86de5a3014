/*
 * Generated message that stores two enum-valued settings as their wire numbers, with presence bits
 * 1 and 2. Each setter converts an option to its number and marks it present. newBuilder derives
 * builders from the default instance, and dynamicMethod supplies instances, builders, message info
 * and one shared parser.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessage {
    private static final SettingsProto3 DEFAULT_INSTANCE;
    /**
     * Field numbers of the two settings.
     */
    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    /**
     * volatile makes the lazily created parser visible to every thread once it is published.
     */
    private static volatile MessageParser PARSER = null;
    private int bitField0;
    private int valueOne;
    private int valueTwo;

    public static SettingsProto3Builder newBuilder() {
        return (SettingsProto3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SettingsProto3 defaultInstance = new SettingsProto3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsProto3.class, defaultInstance);
    }

    public final void setValueOne(FirstOption firstOption) {
        this.valueOne = firstOption.getNumber();
        this.bitField0 |= 1;
    }

    public final void setValueTwo(SecondOption secondOption) {
        this.valueTwo = secondOption.getNumber();
        this.bitField0 = 2 | this.bitField0;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage generatedMessage) {
        String str = "";
        // Ordinal 1 and any ordinal above 6 throw NullPointerException through throw null.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, str, new Object[]{str, str, FirstOption.verifier(), str, SecondOption.verifier()});
            case 3:
                return new SettingsProto3();
            case 4:
                return new SettingsProto3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read skips synchronization once the parser
                // exists, and the second read under the class lock stops two threads from each
                // creating one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SettingsProto3.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
