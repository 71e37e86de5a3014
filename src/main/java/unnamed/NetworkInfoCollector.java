/*
 * When an ad is closed, records the NetworkCapabilities held by this object into the map, both as
 * the object itself and as a transport code; shown and clicked events add nothing. collectAsync
 * runs a CollectTask on the supplied executor and returns its future.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkInfoCollector implements TrackingHandler, InfoProvider
{
    public final Context context;
    public final ExecutorService executor;
    public NetworkCapabilities capabilities;
    
    public NetworkInfoCollector(final Context context, final ExecutorService executor) {
        super();
        this.capabilities = null;
        this.context = context;
        this.executor = executor;
    }
    
    @Override
    public final void onAdShown(final HashMap hashMap, final Context context, final View view) {
    }
    
    @Override
    public final void onAdClicked(final HashMap hashMap) {
    }
    
    @Override
    public final void onAdClosed(final HashMap hashMap) {
        // The object and the code are read under two separate locks, so if capabilities changes
        // between them the two entries can describe different networks.
        NetworkCapabilities current;
        synchronized (this) {
            current = this.capabilities;
        }
        hashMap.put("", current);
        long value;
        synchronized (this) {
            // transport 4 is VPN, 1 is Wi-Fi, 0 is cellular
            if (this.capabilities != null) {
                if (this.capabilities.hasTransport(4)) {
                    value = 2L;
                }
                else if (this.capabilities.hasTransport(1)) {
                    value = 1L;
                }
                else {
                    value = 0L;
                    if (!this.capabilities.hasTransport(0)) {
                        value = -1L;
                    }
                }
            }
            else {
                value = -1L;
            }
        }
        hashMap.put("", value);
    }
    
    @Override
    public final Deferred2 collectAsync() {
        final FutureTask2 futureTask = new FutureTask2(Executors.callable(new CollectTask(this, (byte) 17), null));
        this.executor.execute(futureTask);
        return futureTask;
    }
}
