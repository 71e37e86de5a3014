/*
 * Message class holding two list-valued fields that both start as jcg.e, with a single default
 * instance registered through rbg.t when the class loads. v dispatches on the ordinal of a qbg
 * value. Ordinal 0 returns the byte 1, 2 a ycg schema object, 3 a new instance, 4 a
 * DefaultInstanceWrapper around the default instance, 5 the default instance itself, and 6 a
 * shared parser created on first request. Ordinal 1 and any other ordinal throw.
 */
package unnamed;

public final class SettingsMessage6 extends rbg {
    /**
     * Volatile, so a parser published by one thread is fully visible to threads that read it
     * without taking the lock.
     */
    private static volatile ucg PARSER;

    private static final SettingsMessage6 DEFAULT_INSTANCE;

    public SettingsMessage6() {
        // Both fields start out pointing at the same jcg.e object; assigning one of them later
        // leaves the other unchanged.
        ybg emptyList = jcg.e;
        this.defaultValue = emptyList;
        this.activeValue = emptyList;
    }

    static {
        DEFAULT_INSTANCE = new SettingsMessage6();
        rbg.t(SettingsMessage6.class, DEFAULT_INSTANCE);
    }

    private ybg activeValue;
    private ybg defaultValue;

    // Answers the message runtime's requests, selected by the ordinal of the requested operation.
    @Override
    public final Object v(qbg methodToInvoke, rbg arg) {
        int flag = methodToInvoke.ordinal();
        if (flag != 0) {
            if (flag != 2) {
                if (flag != 3) {
                    if (flag != 4) {
                        if (flag != 5) {
                            if (flag == 6) {
                                ucg parser = PARSER;
                                // Double-checked locking: the first read skips the lock once a
                                // parser exists, and the second read inside the lock keeps two
                                // racing threads from each creating one.
                                if (parser == null) {
                                    synchronized (SettingsMessage6.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new pbg(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            // Ordinal 1 and any unmatched ordinal throw NullPointerException
                            // through throw null.
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                }
                return new SettingsMessage6();
            }
            Object[] objectsWithDefaultInstance = {"", ""};
            String s = "";
            // Builds the schema object from the default instance, the string s and the two-entry
            // object table.
            return new ycg(DEFAULT_INSTANCE, s, objectsWithDefaultInstance);
        }
        return (byte) 1;
    }
}
