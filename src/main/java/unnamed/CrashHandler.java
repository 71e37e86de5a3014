/*
 * Uncaught-exception handler whose mode byte picks one of three behaviours and fixes how the
 * delegate is cast. Mode 0 scans the throwable's cause chain for a matching stack frame, reports
 * once if one is found, then forwards to the delegate handler. Mode 1 logs against a channel's
 * target and hands the failure to that channel. Any other mode reports, notifies a CrashMonitor,
 * and either chains to its previous handler or ends the process.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler defaultInstance;
    public static final LockObject sharedLock = new LockObject((byte) 13);
    public final byte mode;
    public final Object delegate;

    public CrashHandler(Object delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch (this.mode) {
            default: {
                CrashMonitor monitor = (CrashMonitor) this.delegate;
                String firstArg = StringFog.decrypt("", "");
                String secondArg = StringFog.decrypt("", "");
                String thirdArg = StringFog.decrypt("", "");
                // Failures while reporting are swallowed so the monitor and the handler chain
                // still run.
                try {
                    ErrorReporter.report(firstArg, secondArg, thirdArg, throwable, null, null, false, false, false);
                }
                catch (Throwable ignored) {
                }
                monitor.onCrash();
                Thread.UncaughtExceptionHandler previousHandler = monitor.previousHandler;
                // Without a previous handler the process is killed and exit code 10 is requested;
                // a SecurityException from either call is ignored.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                } else {
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                    }
                    catch (SecurityException ignored) {
                    }
                }
                return;
            }
            case 1: {
                Logger logger = ManagedChannelImpl.logger;
                Level level = Level.SEVERE;
                ManagedChannelImpl managedChannelImpl = (ManagedChannelImpl) this.delegate;
                ChannelId target = managedChannelImpl.target;
                logger.log(level, "" + target + "", throwable);
                // If handleFailure itself throws, that second throwable is logged too instead of
                // escaping the handler.
                try {
                    managedChannelImpl.handleFailure(throwable);
                }
                catch (Throwable throwable2) {
                    logger.log(level, "" + target + "", throwable2);
                }
                return;
            }
            case 0: {
                Throwable previous = null;
                Throwable current = throwable;
                // walks the cause chain until a frame matches
                search:
                while (current != null && current != previous) {
                    StackTraceElement[] stackTrace = current.getStackTrace();
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        if (IntegerTokenConverter.matches(stackTraceElement)) {
                            ErrorLogger2.logError(throwable);
                            CoreUtils.createEvent(throwable, EventKind.CrashReport).send();
                            // Leaving both loops at the first match reports the crash at most
                            // once, even when several frames or causes match.
                            break search;
                        }
                    }
                    previous = current;
                    current = current.getCause();
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) this.delegate;
                // The delegate is called whether or not a frame matched; a null delegate simply
                // ends handling here.
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
                return;
            }
        }
    }
}
