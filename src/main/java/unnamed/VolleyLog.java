package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Logging helper class.
 */
public abstract class VolleyLog {
    /**
     * Whether VERBOSE logging is enabled for the "Volley" tag.
     */
    public static final boolean DEBUG_ENABLED = Log.isLoggable("Volley", Log.VERBOSE);
    public static final String CLASS_NAME = VolleyLog.class.getName();

    /**
     * Builds a log message from the provided format and arguments.
     *
     * @param format The format string for the log message.
     * @param args   The arguments to be formatted into the log message.
     * @return The log message constructed from the format and arguments.
     */
    public static String buildMessage(String format, Object... args) {
        String msg = String.format(Locale.US, format, args);

        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

        String caller = "<unknown>";

        for (int i = 2; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(CLASS_NAME)) {
                String callingClass = trace[i].getClassName();

                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);

                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

                caller = callingClass + "." + trace[i].getMethodName();

                break;
            }
        }

        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, msg);
    }

    /**
     * Formats the caller's provided message and prints it to the device log in verbose mode.
     *
     * @param format The format string for the log message.
     * @param args   The arguments to be formatted into the log message.
     */
    public static void verbose(String format, Object... args) {
        if (DEBUG_ENABLED) {
            Log.v("Volley", buildMessage(format, args));
        }
    }

    /**
     * Formats the caller's provided message and prints it to the device log in debug mode.
     *
     * @param format The format string for the log message.
     * @param args   The arguments to be formatted into the log message.
     */
    public static void debug(String format, Object... args) {
        Log.d("Volley", buildMessage(format, args));
    }

    /**
     * Formats the caller's provided message and prints it to the device log in error mode.
     *
     * @param format The format string for the log message.
     * @param args   The arguments to be formatted into the log message.
     */
    public static void error(String format, Object... args) {
        Log.e("Volley", buildMessage(format, args));
    }
}
