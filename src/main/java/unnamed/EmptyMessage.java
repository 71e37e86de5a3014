/*
 * Declares a message type whose single default instance is created and registered once, in the
 * static initializer. dynamicMethod hands out that instance, a fresh instance, a wrapper around
 * the default, schema information or a parser, depending on the integer code passed in.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessage2 {
    private static final EmptyMessage defaultInstance;
    private boolean enabled_;
    private int flags;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        defaultInstance = emptyMessage;
        GeneratedMessage2.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    public static EmptyMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is reduced by 1 before the switch, so arguments 3 to 7 select the cases below;
        // every other argument returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                EmptyMessage emptyMessage = defaultInstance;
                return new ProtoInfo(emptyMessage, "", objArr);
            case 3:
                return new EmptyMessage();
            case 4:
                return new MessageWrapper2(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessage2.parserFor(EmptyMessage.class);
            default:
                return null;
        }
    }
}
