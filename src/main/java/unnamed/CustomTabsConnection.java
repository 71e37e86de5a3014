/*
 * Relays custom-tabs service connection events in one of two modes, chosen by which constructor
 * was used. In the one-shot mode it warms up the client and then unbinds the context. In the
 * helper-backed mode it hands the connected client to the helper, warms it up and notifies the
 * helper's callback, and on disconnect it clears the helper's client and session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class CustomTabsConnection extends TabsServiceConnection {
    // 0: target is a Context that is unbound right after connecting; 1: target weakly references a TabsHelper
    public final byte kind;
    /**
     * Holds a Context in mode 0 and a WeakReference to the helper in mode 1. The weak reference
     * lets the helper be garbage-collected while still bound, after which events are ignored.
     */
    public final Object target;

    public CustomTabsConnection(Context context) {
        this.kind = 0;
        this.target = context;
    }

    private final void onBindingIgnored(ComponentName componentName) {
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, TabsClient client) {
        switch (this.kind) {
            case 0 -> {
                client.warmUp();
                ((Context) this.target).unbindService(this);
            }
            default -> {
                TabsHelper helper = (TabsHelper) ((WeakReference) this.target).get();
                if (helper != null) {
                    // This requires the service to supply a BoundTabsClient; any other type throws
                    // ClassCastException here.
                    helper.client = (BoundTabsClient) client;
                    client.warmUp();
                    TabsConnectionCallback callback = helper.callback;
                    if (callback != null) {
                        callback.onConnected();
                    }
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0 -> {
                return;
            }
            default -> {
                TabsHelper helper = (TabsHelper) ((WeakReference) this.target).get();
                if (helper != null) {
                    helper.client = null;
                    helper.session = null;
                    return;
                }
                return;
            }
        }
    }

    public CustomTabsConnection(TabsHelper helper) {
        this.kind = 1;
        this.target = new WeakReference(helper);
    }
}
