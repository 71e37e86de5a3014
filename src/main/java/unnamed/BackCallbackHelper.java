/*
 * Wraps an OnBackInvokedDispatcher so one back callback can be switched on and off, registered at
 * a fixed priority only while enabled. The registered flag keeps register and unregister calls
 * paired.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper extends BackCallbackBase {
    public boolean registered;
    public final OnBackInvokedCallback callback;
    public final int priority;
    public final OnBackInvokedDispatcher dispatcher;

    public BackCallbackHelper(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        int sdkInt = Build.VERSION.SDK_INT;
        // API level 33 gets BackCallback, every other level Api34BackCallback; both receive this
        // helper.
        this.callback = sdkInt == 33 ? new BackCallback(this, (byte) 5) : new Api34BackCallback(this);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Repeated calls with the same value do nothing, because registered mirrors the dispatcher
        // state.
        if (enabled) {
            if (!this.registered) {
                this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
                this.registered = true;
                return;
            }
        } else if (this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
