/*
 * Lite protobuf message holding four timeout fields and a bit field. dynamicMethod serves the
 * runtime's operations by enum ordinal, including a parser that is created lazily and shared. The
 * static block registers the default instance when the class loads.
 */
package unnamed;

public final class TimeoutSettings extends LiteMessage {
    private static volatile MessageParser parser;
    private static final TimeoutSettings defaultInstance = new TimeoutSettings();
    private int bitField;
    /**
     * Each timeout starts at 1000 in every new instance, including the default instance.
     */
    private int connectTimeoutMs = 1000;
    private int readTimeoutMs = 1000;
    private int writeTimeoutMs = 1000;
    private int pingTimeoutMs = 1000;

    static {
        LiteMessage.registerDefaultInstance(TimeoutSettings.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MessageOperation methodToInvoke, LiteMessage generatedMessageLite) {
        Object result;
        // Ordinal 0 returns byte 1, and ordinals 2 to 6 map to the cases below. Ordinal 1 and any
        // ordinal above 6 reach the default.
        switch (methodToInvoke.ordinal()) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // Each of the four timeout fields is listed with EnumCheck.INSTANCE as its
                // verifier.
                result = new RawSchemaInfo(defaultInstance, "", new Object[]{"", "", EnumCheck.INSTANCE, "", EnumCheck.INSTANCE, "", EnumCheck.INSTANCE, "", EnumCheck.INSTANCE});
                break;
            case 3:
                result = new TimeoutSettings();
                break;
            case 4:
                result = new DefaultInstanceWrapper(defaultInstance);
                break;
            case 5:
                result = defaultInstance;
                break;
            case 6:
            {
                // Double-checked locking on the volatile field creates the parser at most once,
                // even under concurrent calls. Later calls read it without taking the lock.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (TimeoutSettings.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            default:
                // Any unhandled operation throws a NullPointerException.
                throw null;
        }

        return result;
    }
}
