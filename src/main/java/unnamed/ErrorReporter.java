/*
 * Groups loggers and throwers under overloads of report. The three tag-first report overloads
 * write to the Android log at debug, warning and error level and then return. Every other method
 * throws at once, carrying a message, a wrapped cause or nothing. Arguments absent from the log
 * text, such as first, second, extra and the flags, do not change what is written. getInstance
 * hands back the result of ErrorReporter5.getInstance.
 */
package unnamed;

import android.util.Log;

/**
 * Shared helpers that the compiler pulled out of many classes: getInstance is the crash reporter
 * (ErrorReporter5); the SDK error reports with a tag go to the Android log; the rest end the call
 * with the exception their callers expect.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static ErrorReporter5 getInstance() {
        return ErrorReporter5.getInstance();
    }

    /** An SDK's log line: tag and message. */
    public static void report(String tag, String message, Object first, Object second) {
        Log.d(tag, message);
    }

    /** An SDK's error report. */
    public static void report(String tag, String source, String message, Throwable error, Object extra, boolean flag) {
        // source and message are joined by one space: source "Loader" and message "failed" log
        // "Loader failed" together with the error's stack trace.
        Log.w(tag, source + " " + message, error);
    }

    /** An SDK's crash report. */
    public static void report(String tag, String source, String message, Throwable error, Object first, Object second,
            boolean flag1, boolean flag2, boolean flag3) {
        Log.e(tag, source + " " + message, error);
    }

    /** prefix + name + suffix, e.g. "Field x is not set". */
    public static void report(String name, String suffix, String prefix) {
        // The parameters run name, suffix, prefix, but the text reads prefix, name, suffix, so the
        // third argument comes first in the message.
        throw new IllegalStateException(prefix + name + suffix);
    }

    public static void report(Object value, String message) {
        // The value follows the message: report(5, "Bad count: ") throws with "Bad count: 5".
        throw new IllegalArgumentException(message + value);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }

    public static void report() {
        throw new IllegalStateException();
    }

    public static void fail() {
        throw new NullPointerException();
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void rethrow(Throwable error) {
        throw new RuntimeException(error);
    }

    public static void handleError(Throwable error) {
        throw new IllegalArgumentException(error);
    }
}
