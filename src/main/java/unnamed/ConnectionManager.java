/*
 * Holds the process-wide GmsConnectionManager and defines how service connections are bound and
 * unbound. The manager is created lazily under a static lock, using the application context and
 * the main looper. unbind builds a ServiceConfig from its two strings and flag, finds that
 * config's record, and removes the given connection. When no connections remain, it posts delayed
 * message 0 to the manager's handler instead of acting at once. Unknown configs and connections
 * that were never bound throw IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object lock = new Object();
    public static HandlerThread handlerThread;
    public static GmsConnectionManager instance;

    /**
     * The lock ensures only one manager is created. The application context is used so that the
     * singleton holds no reference to the caller's own context.
     */
    public static GmsConnectionManager getInstance(Context context) {
        synchronized (ConnectionManager.lock) {
            if (ConnectionManager.instance == null) {
                GmsConnectionManager manager = new GmsConnectionManager(context.getApplicationContext(), context.getMainLooper());
                ConnectionManager.instance = manager;
            }
            return ConnectionManager.instance;
        }
    }

    public abstract ConnectionResult bind(ServiceConfig serviceConfig, ServiceCallback listener, String connectionInfo, Executor executor);

    public final void unbind(String packageName, String str, ServiceConnection serviceConnection, boolean bindFlags) {
        // ServiceConfig is the map key, so it must equal the config used at bind time for the
        // lookup below to succeed.
        ServiceConfig config = new ServiceConfig(packageName, str, bindFlags);
        // The cast requires this object to be a GmsConnectionManager.
        GmsConnectionManager manager = (GmsConnectionManager)this;
        Checks.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        HashMap map = manager.connectionStatus;
        HashMap map2 = map;
        // Every read and change of the connection records here happens while holding the
        // connectionStatus map.
        synchronized (map) {
                ConnectionRecord record = (ConnectionRecord)map2.get(config);
                // Unbinding a config that has no record throws.
                if (record == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Nonexistent connection status for service config: ");
                    stringBuilder.append(config);
                    IllegalStateException illegalStateException = new IllegalStateException(stringBuilder.toString());
                    throw illegalStateException;
                }
                if (record.connections.containsKey(serviceConnection)) {
                    record.connections.remove(serviceConnection);
                    if (record.connections.isEmpty()) {
                        // When the last connection leaves, the config is sent as message 0 after
                        // unbindDelay rather than being handled here.
                        Message message = manager.handler.obtainMessage(0, config);
                        manager.handler.sendMessageDelayed(message, manager.unbindDelay);
                    }
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
                    stringBuilder.append(config);
                    IllegalStateException illegalStateException = new IllegalStateException(stringBuilder.toString());
                    throw illegalStateException;
                }
        }
    }
}
