/*
 * A generated lite message with two int fields and a nested DetailMessage, registered once as a
 * default instance. dynamicMethod dispatches on the ordinal of the requested MethodToInvoke.
 * Ordinal 0 answers byte 1, 2 gives schema info, 3 a new message, 4 a builder, 5 the default
 * instance, and 6 a lazily built, cached parser. Ordinal 1 and any ordinal above 6 throw a
 * NullPointerException.
 */
package unnamed;

public final class LiteMessage2 extends GeneratedMessage {
    private static final LiteMessage2 DEFAULT_INSTANCE;

    /**
     * Volatile so that a parser published by one thread is fully visible to the others reading it
     * without the lock.
     */
    private static volatile MessageParser parserCache;

    // Field names are resolved reflectively by the message schema.
    private int zzc;

    private int zzd;

    private DetailMessage zze;
    public static final int FLAG_FIRST = 1;
    public static final int FLAG_SECOND = 2;

    static {
        LiteMessage2 defaultInstance = new LiteMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(LiteMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke mutability, GeneratedMessage arg) {
        int i = mutability.ordinal();
        if (i != 0) {
            if (i == 2) {
                Object[] objArray = {"", "", KindVerifier.zze(), ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArray);
            } else if (i == 3) {
                return new LiteMessage2();
            } else if (i == 4) {
                return new LiteMessage2Builder(DEFAULT_INSTANCE);
            } else if (i == 5) {
                return DEFAULT_INSTANCE;
            } else {
                if (i != 6) {
                    throw null;
                }
                // Double-checked locking. The first read skips the lock once a parser exists. The
                // second read, under the class lock, stops two racing threads from each building a
                // parser, so every caller gets the same instance.
                MessageParser task = parserCache;
                if (task == null) {
                    synchronized (LiteMessage2.class) {
                        task = parserCache;
                        if (task == null) {
                            ProtoParserImpl semanticsPropertyKey = new ProtoParserImpl(DEFAULT_INSTANCE);
                            parserCache = semanticsPropertyKey;

                            return semanticsPropertyKey;
                        }
                    }
                }
                return task;
            }
        } else {
            // Ordinal 0 returns the byte 1, boxed as an Object.
            return (byte) 1;
        }
    }
}
