/*
 * Hosts one child view that fills the whole frame. Every touch event seen during interception goes
 * to the supplied listener, and the event is never consumed. When all views are removed, any
 * AdWebView children are destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzat;

import java.util.ArrayList;

public final class AdContainerView extends FrameLayout {
    public final zzat touchListener;

    public AdContainerView(Context context, View view, zzat touchListener) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(view);
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        this.touchListener.zza(ev);
        // Returning false lets the event continue to the child, so the listener only observes
        // touches.
        return false;
    }

    @Override
    public final void removeAllViews() {
        ArrayList<AdWebView> webViewList = new ArrayList<>();


        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AdWebView) {
                webViewList.add((AdWebView) childAt);
            }
        }
        // The AdWebView children are collected first because the child list is empty once
        // super.removeAllViews returns. Each one is destroyed only after it has been detached.
        super.removeAllViews();
        int size2 = webViewList.size();
        for (int i2 = 0; i2 < size2;) {
            AdWebView u = webViewList.get(i2);
            i2 ++;
            u.destroy();
        }
    }
}
