/*
 * Listens for one broadcast action from the moment it is constructed. Each received broadcast is
 * posted to the main thread as a NetworkChangeTask. isNetworkConnected asks ConnectivityManager
 * for the active network and logs the network's type name when it is connected. Access to the
 * listener set and the registered flag goes through this object's monitor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = StringFog.decrypt("", "");
    public final Context context;
    public final HashSet listeners;
    /**
     * Guarded by this object's monitor and read through isRegistered.
     */
    public boolean registered = false;

    public NetworkChangeReceiver(Context context) {
        HashSet hashSet = new HashSet();
        this.listeners = hashSet;
        // Registering on the application context keeps the receiver from holding on to a
        // short-lived context passed in by the caller.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        DebugLog.debug(TAG, StringFog.decrypt("", ""));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringFog.decrypt("", ""));
        applicationContext.registerReceiver(this, intentFilter);
    }

    public static boolean isNetworkConnected(NetworkChangeReceiver networkChangeReceiver, Context context) {
        NetworkInfo networkInfo;
        // A null context gives no network info, so the method returns false without touching
        // ConnectivityManager.
        if (context != null) {
            networkInfo = ((ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""))).getActiveNetworkInfo();
        } else {
            networkInfo = null;
        }
        // A network that exists but is not connected, such as one still connecting, also counts as
        // not connected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(networkInfo.getTypeName());
        sb.append(StringFog.decrypt("", ""));
        DebugLog.info(TAG, sb.toString());
        return true;
    }

    public final void notifyListeners() {
        HashSet hashSet;
        synchronized (this) {
            // Copying under the lock lets iteration run unlocked while other threads change the
            // original set.
            hashSet = new HashSet(this.listeners);
        }
        for (NetworkListener listener : (HashSet<NetworkListener>) hashSet) {
            listener.getClass();
        }
    }

    public final synchronized boolean isRegistered() {
        return this.registered;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts arrive on the main thread by default; the task carries the intent and context
        // for handling there.
        MainHandler.runOnMain(new NetworkChangeTask(this, intent, context));
    }
}
