/*
 * Defers one of three static calls on h until run is invoked, passing along the stored adapter and
 * activity. The byte variant picks the call: 0 runs h.o, 1 runs h.p, and any other value runs h.w.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.h;

public final class MediationCallbackRunnable implements Runnable {
    public final byte variant;
    public final h adapter;
    public final Activity activity;

    public MediationCallbackRunnable(h handler, Activity activity, byte variant) {
        this.variant = variant;
        this.adapter = handler;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                h.o(this.adapter, this.activity);
                return;
            case 1:
                h.p(this.adapter, this.activity);
                return;
            // Any variant other than 0 or 1 lands here.
            default:
                h.w(this.adapter, this.activity);
                return;
        }
    }
}
