/*
 * Runnable that carries up to three objects and an int and dispatches on its tag byte when run.
 * Tag 1 clears cached work under a guard, then sends the target if a network is connected or
 * reschedules it otherwise. Tags 2 and 3 forward the fields to library static methods, and every
 * other tag falls through to a final library call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFi1aSDK$AFa1uSDK;

import java.util.Map;


public final class DispatchTask2 implements Runnable {
    public final byte tag;
    public final Object arg1;
    public final Object arg2;
    public final int code;
    public final Object arg3;

    public DispatchTask2(Object arg1, Object arg2, int code, Object arg3, byte tag) {
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.code = code;
        this.arg3 = arg3;
    }

    /**
     * Same as the other constructor except that code comes before arg3 in the parameter list.
     */
    public DispatchTask2(Object arg1, Object arg2, Object arg3, int code, byte tag) {
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 1: {
                AppServices appServices = (AppServices) this.arg1;
                TransportTarget target = (TransportTarget) this.arg2;
                Runnable runnable = (Runnable) this.arg3;
                int attempt = this.code;
                CacheStore cacheStore = (CacheStore) appServices.guard;
                // A GuardException from either guarded step schedules the target again with
                // attempt plus one instead of propagating.
                try {
                    CacheStore store = (CacheStore) appServices.store;
                    cacheStore.runGuarded(new CleanupTask(store, (byte) 1));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) appServices.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null active network is treated like a disconnected one and leads to
                    // rescheduling.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        appServices.execute(target, attempt);
                    } else {
                        cacheStore.runGuarded(new RescheduleTask(appServices, target, attempt));
                    }
                }
                catch (GuardException guardException) {
                    ((ExecutorHolder) appServices.executor).schedule(target, attempt + 1, false);
                }
                finally {
                    // The completion runnable runs on every path, including after a
                    // GuardException.
                    runnable.run();
                }
                return;
            }

            case 2: {
                com.mbridge.msdk.config.component.pipeline.a.g((com.mbridge.msdk.config.component.pipeline.a) this.arg1, (Map) this.arg2, (com.mbridge.msdk.config.dynamic.binddata.wrapper.a) this.arg3, this.code);
                return;
            }

            case 3: {
                AFi1aSDK$AFa1uSDK.a((AFi1aSDK) this.arg1, (InstallReferrerClient) this.arg2, (Context) this.arg3, this.code);
                return;
            }
        }
        // Reached by tag 0 and by any tag other than 1, 2 or 3, since those cases return first.
        com.applovin.impl.sdk.m.e0((com.applovin.impl.sdk.m) this.arg1, (String) this.arg2, this.code, (String) this.arg3);
    }
}
