/*
 * Logs uncaught exceptions through the app's error channel, tagged with the name given at
 * construction; synchronized, so concurrent crashes log one at a time.
 */
package unnamed;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    public final ServiceHost app;
    public final String threadName;

    public CrashHandler2(ServiceHost app, String threadName) {
        this.app = app;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        app.getLogger().errorChannel.log(throwable, threadName);
    }
}
