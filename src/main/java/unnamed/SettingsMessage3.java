/*
 * A generated-message style class with a bit mask, a long that defaults to -1 and an int that
 * defaults to 1000. Its behaviour is chosen in dynamicMethod by the ordinal of the requested
 * operation. One default instance is registered at class load and serves as the prototype for the
 * message info, the builder and the parser.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int fieldBits;
    private long longValue = -1L;
    private int intValue = 1000;

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, GeneratedMessage other) {
        // Ordinals 0 and 2 to 6 have cases: a byte value, the message schema, a new instance, a
        // builder, the default instance and the parser. Any other ordinal, including 1, goes to
        // the default branch.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema is built from DEFAULT_INSTANCE plus this object array, which includes
                // the MODE_VERIFIER enum check.
                Object[] objArr = {"", "", "", EnumVerifiers.MODE_VERIFIER};
                SettingsMessage3 settingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(settingsMessage, "", objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessageBuilder3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field and the class lock make sure at most
                // one ProtoParserImpl is stored, even when calls race, and that other threads see
                // it fully built.
                MessageParser current = SettingsMessage3.parser;
                if (current == null) {
                    synchronized (SettingsMessage3.class) {
                        current = SettingsMessage3.parser;
                        if (current == null) {
                            current = new ProtoParserImpl(DEFAULT_INSTANCE);
                            SettingsMessage3.parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }
}
