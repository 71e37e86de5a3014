/*
 * Message with two string fields whose presence is tracked in bits 1 and 2 of a bit field. One
 * default instance is registered when the class loads. That instance backs newBuilder and the
 * schema info, and dynamicMethod also returns it on request.
 */
package unnamed;

public final class PairMessage extends ExgSource {
    private static final PairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String first = "";
    private String second = "";

    static {
        PairMessage instance = new PairMessage();
        DEFAULT_INSTANCE = instance;
        ExgSource.registerDefaultInstance(PairMessage.class, instance);
    }

    public static PairMessageBuilder newBuilder() {
        return (PairMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirst(PairMessage message, String str) {
        // getClass rejects a null string with a NullPointerException before the field or its bit
        // changes.
        str.getClass();
        message.bitField |= 1;
        message.first = str;
    }

    public static void setSecond(PairMessage message, String str) {
        str.getClass();
        message.bitField |= 2;
        message.second = str;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method codes are shifted by one: code 1 reports 1, 3 returns schema info, 4 a new
        // message, 5 a builder and 6 the default instance; code 2 and any other code throw.
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return new ClassInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PairMessage();
            case 4:
                return new PairMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
