/*
 * Defers one call until run, identified by a kind code and carrying a target and a payload. run
 * casts both objects to the types the selected case expects and then either forwards them to a
 * static helper or, for kinds 0 and 2, runs inline logic. Kind 0 notifies a ConnectionHost
 * listener, and kind 2 sizes a FrameLayout to the screen width up to a maximum. Every kind not
 * listed, including negative values, falls through to the default helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import co.vellezo.offerwall.ui.common.ext.IntExtKt;

import com.applovin.impl.o3;
import com.applovin.impl.p2;
import com.applovin.impl.p5;
import com.applovin.impl.q3;
import com.applovin.impl.q5;
import com.applovin.impl.q8;
import com.applovin.impl.r2;
import com.applovin.impl.s8;
import com.applovin.impl.v0;
import com.applovin.impl.x2;
import com.applovin.impl.x4;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.quaranex.meeff.kr.R;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.y2;
import com.vungle.ads.internal.ui.z;
import com.vungle.ads.internal.ui.view.n;

import kotlin.Lazy;

public final class DispatchRunnable4 implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    /**
     * The int argument is ignored, so this constructor always creates the kind 0 connection case.
     */
    public DispatchRunnable4(int unused, ConnectionHost target, String payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The caller must pair kind with matching target and payload types, or run fails with a
     * ClassCastException.
     */
    public DispatchRunnable4(Object target, Object payload, byte kind) {
        this.kind = (byte) kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The fields are copied into locals once, and every case reads those locals.
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;

        switch (kind) {
            case 0:
                ConnectionHost host = (ConnectionHost) target;
                String value = (String) payload;
                // Whenever the listener is non-null, both branches call onConnectSuccess. The
                // payload string only selects the branch, and a null listener means nothing
                // happens.
                if (host.connectListener == null || value == null || value.isEmpty()) {
                    ConnectListener2 listener = host.connectListener;
                    if (listener != null) {
                        listener.onConnectSuccess();
                    }
                } else {
                    host.connectListener.onConnectSuccess();
                    // This getClass call only null-checks the listener again after the callback.
                    host.connectListener.getClass();
                }
                break;
            case 1:
                p5.q((p5) target, (o3) payload);
                break;
            case 2:
                AdFragment fragment = (AdFragment) target;
                FrameLayout view = (FrameLayout) payload;
                // getDimension returns a pixel size as a float, and the cast truncates it.
                int maxWidth = (int) fragment.getResources().getDimension(R.dimen.ao_max_width_640);
                int aoDp = IntExtKt.aoDp(fragment.getResources().getConfiguration().screenWidthDp);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The width is the smaller of the converted screen width and the maximum
                // dimension. For example, 1200 and 960 give 960.
                layoutParams.width = Math.min(aoDp, maxWidth);
                // Setting the params again makes the view pick up the new width. getLayoutParams
                // returns null on a view that has no params yet, and this code would then throw.
                view.setLayoutParams(layoutParams);
                break;
            case 3:
                q3.h((q3) target, (Context) payload);
                break;
            case 4:
                q5.q((q5) target, (AppLovinAdLoadListener) payload);
                break;
            case 5:
                q8.h((q8) target, (String) payload);
                break;
            case 6:
                q8.g((q8) target, (WebView) payload);
                break;
            case 7:
                r2.j((r2) target, (Context) payload);
                break;
            case 8:
                r2.n((r2) target, (AppLovinAd) payload);
                break;
            case 9:
                r2.k((r2) target, (com.applovin.impl.sdk.ad.b) payload);
                break;
            case 10:
                s8.f((WebView) target, (String) payload);
                break;
            case 11:
                v0.p((v0) target, (Activity) payload);
                break;
            case 12:
                x2.g((AppLovinAdClickListener) target, (AppLovinAd) payload);
                break;
            case 13:
                x2.i((AppLovinNativeAdLoadListener) target, (AppLovinError) payload);
                break;
            case 14:
                x2.E((AppLovinPostbackListener) target, (String) payload);
                break;
            case 15:
                x2.r((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) payload);
                break;
            case 16:
                x2.q((p2) target, (String) payload);
                break;
            case 17:
                x2.D((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) payload);
                break;
            case 18:
                x4.h((x4) target, (x4.b) payload);
                break;
            case 19:
                y2.a((BidTokenCallback) target, (Lazy) payload);
                break;
            default:
                // Reached for kind 20 and for every other value with no case of its own.
                z.a((n) target, (String) payload);
                break;
        }
    }
}
