/*
 * Message class with seven private option fields and a single default instance, which is
 * registered with exg when the class loads. The runtime calls f with a one-based index and gets
 * one result per index. Index 1 returns the byte 1, and index 3 builds an nzg from the default
 * instance, a string and an object table that includes four verifiers. Index 4 returns a fresh
 * instance, index 5 a builder wrapping the default instance, and index 6 the default instance
 * itself.
 */
package unnamed;

public final class SdkOptions extends exg {
    private static final SdkOptions DEFAULT_INSTANCE;

    private int sampleRate;
    private int maxEntries;
    private boolean enabled;
    private boolean verbose;
    private int timeoutMillis;
    private int bufferSize;
    private int retryCount;

    // Answers the message runtime's requests, selected by a one-based operation index.
    @Override
    public final Object f(int methodIndex) {
        int flag = methodIndex - 1;
        if (flag != 0) {
            if (flag != 2) {
                if (flag != 3) {
                    if (flag != 4) {
                        if (flag == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        // Index 2 and every index outside 1 to 6 throw NullPointerException
                        // through throw null.
                        throw null;
                    }
                    return new MessageBuilderProto(DEFAULT_INSTANCE);
                }
                return new SdkOptions();
            }
            Object[] objectsWithDefaultInstance = {"", "", MaxEntriesVerifier.INSTANCE, "", "", "",
                    TimeoutMillisVerifier.INSTANCE, "", BufferSizeVerifier.INSTANCE, "", RetryCountVerifier.INSTANCE};
            String s = "";
            return new nzg(DEFAULT_INSTANCE, s, objectsWithDefaultInstance);
        }
        return (byte) 1;
    }

    static {
        // The default instance is created and registered with exg during class initialization,
        // before f can return it.
        SdkOptions sdkOptions = new SdkOptions();
        DEFAULT_INSTANCE = sdkOptions;
        exg.k(SdkOptions.class, sdkOptions);
    }
}
