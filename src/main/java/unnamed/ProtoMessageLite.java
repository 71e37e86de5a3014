/*
 * A lite protobuf message whose behaviour is reached through dynamicMethod, keyed by an operation
 * number. The class registers one shared default instance when it loads. dynamicMethod answers the
 * schema, new-instance, builder and default-instance requests around it.
 */
package unnamed;

public final class ProtoMessageLite extends MessageLiteBase {
    /**
     * Created and registered in the static block; the schema, the builder and mode 6 all refer to
     * this one object.
     */
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int maxAge;
    private int timeout;
    private int flags;
    private int width;
    private int count;
    private int kind;
    private int height;
    private String name;
    private String label;

    public ProtoMessageLite() {
        // The strings start non-null, while the int fields default to zero.
        this.name = "";
        this.label = "";
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessageLite();
        registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int mode) {
        // Modes are numbered from 1, so the switch subtracts one: mode 1 reaches case 0 and mode 6
        // reaches case 5.
        switch (mode - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                // Mode 3 returns the schema. It is built from the default instance, an info string
                // and an object array that mixes strings with verifier objects.
                return new ClassInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"",
                                "",
                                ClientSession.VERIFIER,
                                "",
                                "",
                                "",
                                "",
                                FieldCodecI.VERIFIER,
                                "",
                                "",
                                FieldCodecJ.VERIFIER,
                                "",
                                FieldCodecK.VERIFIER});
            }
            case 3 -> {
                return new ProtoMessageLite();
            }
            case 4 -> {
                return new MessageBuilderProto(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            // Every mode other than 1, 3, 4, 5 and 6 reaches throw null, which raises
            // NullPointerException.
            default -> throw null;
        }
    }
}
