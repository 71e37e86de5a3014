/*
 * Waits until a WebView has a measured height, then checks once whether its scaled content is
 * taller than that height: if so it calls a on the root layout with the view and flag, otherwise
 * it clears f, and e when flag is set, before unregistering itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class ContentHeightListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean flag;
    public final MDRootLayout rootLayout;
    public final View view;

    public ContentHeightListener(MDRootLayout mDRootLayout, View view, boolean z) {
        this.rootLayout = mDRootLayout;
        this.view = view;
        this.flag = z;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        if (view.getMeasuredHeight() != 0) {
            int i = MDRootLayout.t;
            WebView webView = (WebView) view;
            // E.g. content 400 at scale 1.5 is 600, over a measured 500, so a runs.
            if (webView.getMeasuredHeight() < webView.getContentHeight() * webView.getScale()) {
                this.rootLayout.a((ViewGroup) view, this.flag);
            } else {
                if (this.flag) {
                    this.rootLayout.e = false;
                }
                this.rootLayout.f = false;
            }
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
