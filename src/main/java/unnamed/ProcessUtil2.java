/*
 * Holds the process-utilities log tag, prefixed by WorkLogger once at class load.
 */
package unnamed;

public abstract class ProcessUtil2 {

    public static final String TAG;

    static {
        String name = WorkLogger.tagWithPrefix("ProcessUtils");
        TAG = name;
    }
}
