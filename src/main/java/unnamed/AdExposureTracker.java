/*
 * Reports the start and end of exposure for one ad unit from visibility events. onAdEvent passes
 * the event's visible flag to setExposed, which records it under the lock and reports only real
 * changes of state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;

public final class AdExposureTracker implements AdEventListener {

    public final Context appContext;
    public final Object lock;
    public final String adUnitId;
    public boolean exposed;

    public AdExposureTracker(Context context, String adUnitId) {
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override
    public final void onAdEvent(AdEvent eventArgs) {
        setExposed(eventArgs.visible);
    }

    public final void setExposed(boolean newExposureState) {
        ExposureReporter serviceProxy = zzt.zzD();
        Context context = this.appContext;
        // Returning before the lock means a disabled reporter also leaves exposed unchanged.
        if (!serviceProxy.isEnabled(context)) {
            return;
        }
        synchronized (this.lock) {
            // Repeated states are dropped, so the states true, true, false give one begin report
            // and one end report.
            if (this.exposed == newExposureState) {
                return;
            }
            this.exposed = newExposureState;
            String adUnitIdentifier = this.adUnitId;
            // The flag is stored before this check, so with an empty id the state is still tracked
            // but nothing is reported.
            if (TextUtils.isEmpty(adUnitIdentifier)) {
                return;
            }
            if (this.exposed) {
                ExposureReporter serviceProxyBegin = zzt.zzD();
                if (serviceProxyBegin.isEnabled(context)) {
                    serviceProxyBegin.report(context, adUnitIdentifier, "beginAdUnitExposure");
                }
            } else {
                ExposureReporter serviceProxyEnd = zzt.zzD();
                if (serviceProxyEnd.isEnabled(context)) {
                    serviceProxyEnd.report(context, adUnitIdentifier, "endAdUnitExposure");
                }
            }
        }
    }
}
