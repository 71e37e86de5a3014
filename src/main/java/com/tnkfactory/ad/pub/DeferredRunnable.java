/*
 * A Runnable that first tells the nearest LayoutHost found above the owner view, if there is one,
 * to refresh. It then passes resultCode to the owner's resultListener when one is set.
 */
package com.tnkfactory.ad.pub;

public final class DeferredRunnable implements Runnable {
    public final AdContainerView owner;
    public final int resultCode;

    public DeferredRunnable(AdContainerView owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        LayoutHost parent = AdContainerView.findLayoutHost(this.owner.getParent());
        if (parent != null) {
            parent.refresh();
        }
        AdViewBase view = this.owner;
        ResultListener listener = view.resultListener;
        if (listener != null) {
            listener.onResult(this.resultCode);
        }
    }
}
