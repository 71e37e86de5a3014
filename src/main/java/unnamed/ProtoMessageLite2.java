/*
 * Message type whose default instance is created and registered with ExgSource when the class
 * loads. dynamicMethod dispatches on a one-based code: 1 returns the byte 1, 3 builds a ClassInfo
 * from the default instance, 4 a new instance, 5 a ProtoWrapper and 6 the default instance. Code 2
 * and any other value throw.
 */
package unnamed;

public final class ProtoMessageLite2 extends ExgSource {
    private int bits;
    private boolean flagOne;
    private boolean flagTwo;

    private static final ProtoMessageLite2 defaultInstance;

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises a NullPointerException.
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessageLite2 msgLite2 = defaultInstance;
                return new ClassInfo(msgLite2, "", objArr);
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new ProtoWrapper(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    static {
        // Registration happens during class initialization, so defaultInstance is set before
        // dynamicMethod can return it or wrap it.
        ProtoMessageLite2 msgLite2 = new ProtoMessageLite2();
        defaultInstance = msgLite2;
        ExgSource.registerDefaultInstance(ProtoMessageLite2.class, msgLite2);
    }
}
