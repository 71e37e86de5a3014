/*
 * Forwards window focus changes to one of three targets chosen by type. Type 0 goes to a banner ad
 * view, type 1 to one ViewabilityTracker class, and any other value to the ViewabilityTracker in
 * the mediation tracker package. hasFocus is passed to that class's static method, and the target
 * must be an instance of that class or the cast throws ClassCastException.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.tellalin.adpie.sdk.tracker.ViewabilityTracker;
import com.tnkfactory.ad.BannerAdView;

public final class ViewabilityFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final byte type;
    public final Object target;

    public ViewabilityFocusListener(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                BannerAdView.a((BannerAdView) obj, hasFocus);
                break;
            case 1:
                ViewabilityTracker.c((ViewabilityTracker) obj, hasFocus);
                break;
            default:
                com.talralin.ads.mediation.tracker.ViewabilityTracker.e((com.talralin.ads.mediation.tracker.ViewabilityTracker) obj, hasFocus);
                break;
        }
    }
}
