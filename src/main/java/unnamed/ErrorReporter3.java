/*
 * Eleven methods throw a NullPointerException with the caller's message and differ only in name.
 * Two throw an IllegalStateException built from a prefix and a value. logError alone returns.
 * Because every throwing method is declared void, callers still need their own branch end after
 * the call.
 */
package unnamed;

import android.util.Log;

/**
 * Shared throw helpers that the compiler pulled out of many classes: a required value or view
 * that is missing ends the call with a NullPointerException carrying the message (as view
 * bindings and null checks do); the two lookups that fail on a value end it with an
 * IllegalStateException; logError only writes the message to the log.
 */
public final class ErrorReporter3 {
    private ErrorReporter3() {
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void raiseNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNullElement(String message) {
        throw new NullPointerException(message);
    }

    /** prefix followed by the value, e.g. "No instance for key " + key. */
    public static void failWithValue(Object value, String prefix) {
        // A null value prints as null: failWithValue(null, "No instance for key ") throws "No
        // instance for key null".
        throw new IllegalStateException(prefix + value);
    }

    public static void reportUnexpected(Object value, String prefix) {
        // Builds the same text as failWithValue; the two are interchangeable.
        throw new IllegalStateException(prefix + value);
    }

    public static void logError(String message) {
        // Logs at error level under the tag FirebaseCrashlytics with no throwable attached, so no
        // stack trace is written, and then returns normally.
        Log.e("FirebaseCrashlytics", message, null);
    }
}
