/*
 * On every global layout pass of the view tree it is registered with, passes the stored owner,
 * view and container to the static method t of com.applovin.impl.f1. Nothing here removes it from
 * the observer, so it runs on each layout pass while it stays registered.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.applovin.impl.f1 owner;
    public final View view;
    public final FrameLayout container;

    public LayoutListener(com.applovin.impl.f1 owner, View view, FrameLayout frameLayout) {
        this.owner = owner;
        this.view = view;
        this.container = frameLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        com.applovin.impl.f1.t(this.owner, this.view, this.container);
    }
}
