/*
 * Lite protobuf-style message with one boolean field and a presence bit field; it registers its
 * default instance when the class loads.
 */
package unnamed;

public final class ProtoDefaultMessage extends LiteMessage {
    private int bitField;
    private boolean flag;

    private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();

    static {
        LiteMessage.registerDefault(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Dispatches on a method code after subtracting one: 0 gives 1, 2 builds class info from the
     * default instance, 3 a new instance, 4 a ProtoWrapper around the default, and 5 the default
     * itself. Any other code, including 1, throws a NullPointerException. Example: code 4 reaches
     * case 3 and returns a new instance.
     */
    @Override // unnamed.LiteMessage
    public final Object invoke(int i) {
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objArr = {"", ""};
                return new ClassInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> {
                return new ProtoDefaultMessage();
            }
            case 4 -> {
                return new ProtoWrapper(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> {
                throw null;
            }
        }
    }
}
