/*
 * Runnable that calls toggle on the owning RootLayout with the key of the ActionItem captured at
 * construction, so that call can be handed to anything that runs Runnables.
 */
package com.tnkfactory.ad.pub;

public final class DeferredCallRunnable implements Runnable {
    public final RootLayout owner;
    public final ActionItem request;

    public DeferredCallRunnable(RootLayout owner, ActionItem request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        RootLayout o = this.owner;
        o.toggle(this.request.key);
    }
}
