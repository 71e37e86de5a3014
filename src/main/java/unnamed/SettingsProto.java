/*
 * Lite protobuf message with two boolean fields and a bit field, registered as the default
 * instance when the class loads. newInstance answers numbered runtime requests with status, schema
 * info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class SettingsProto extends GeneratedBase {
    private boolean enabled;
    private boolean visible;
    private int bits;

    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

    public SettingsProto() {
    }

    @Override
    public final Object newInstance(int method) {
        // Numbers are shifted down by one as in the other messages; request 2 and unknown requests
        // throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = new Object[] {"", "", ""};
                return new ClassInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new SettingsProto();
            case 4:
                return new MessageBuilderProto(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        GeneratedBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }
}
