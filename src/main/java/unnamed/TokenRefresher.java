/*
 * Sets up token refreshing for an app instance, logging under a FirebaseAuth prefix.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class TokenRefresher {
    public static final Logger5 LOG = new Logger5("TokenRefresher", new String[]{"FirebaseAuth:"});
    public final LooperHandler handler;
    public volatile long lastRefreshMillis;
    public volatile long refreshDelayMillis;
    public final TokenRefreshTask refreshWorker;

    public TokenRefresher(AppInstance app) {
        Logger5 logger5 = LOG;
        Object[] args = new Object[0];
        logger5.log("Initializing TokenRefresher", args);
        Preconditions4.checkNotNull(app);
        // Starts a dedicated thread at priority 10 and builds the handler on its looper, so posted
        // refresh work runs off the main thread.
        HandlerThread handlerthread = new HandlerThread("TokenRefresher", 10);
        handlerthread.start();
        Looper looper = handlerthread.getLooper();
        LooperHandler handler = new LooperHandler(looper, (byte)2, false);
        Looper.getMainLooper();
        this.handler = handler;
        // The state check runs before the app name is read and handed to the refresh task.
        app.checkState();
        String s = app.name;
        this.refreshWorker = new TokenRefreshTask(this, s);
    }
}
