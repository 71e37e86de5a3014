/*
 * Settings message in generated style: a static block builds and registers the default instance.
 * dynamicMethod answers runtime requests by ordinal with that instance, a new instance, a builder,
 * message info or a lazily created shared parser.
 */
package unnamed;

public final class SettingsMessage7 extends GeneratedMessage {

    private static final SettingsMessage7 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int flags;
    private String label;
    private int level;
    private int version;

    static {
        SettingsMessage7 instance = new SettingsMessage7();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage7.class, instance);
    }

    public SettingsMessage7() {
        // label starts as an empty string rather than null.
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage defaultInstance) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", EnumVerifiers.settingsVerifier, ""});
            case 3:
                return new SettingsMessage7();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once outside and again inside
                // the class lock, so only one parser is created and published.
                MessageParser pi = SettingsMessage7.parser;
                if (pi == null) {
                    synchronized (SettingsMessage7.class) {
                        pi = SettingsMessage7.parser;
                        if (pi == null) {
                            pi = new ProtoParserImpl(DEFAULT_INSTANCE);
                            SettingsMessage7.parser = pi;
                        }
                    }
                }
                return pi;
            default:
                // Ordinal 1 and any other unlisted ordinal end in a NullPointerException.
                throw null;
        }
    }
}
