/*
 * Adapts an enabled-changed callback to one of three target kinds. The constructor used fixes the
 * mode, and the mode decides the cast made on each callback. Mode 0 turns the value into enable or
 * disable calls on a ToggleController. Modes 1 and 2 pass it to setEnabled on a ToggleListener or
 * ToggleReceiver, but only while the CALLBACKS_ENABLED flag reads true.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Objects;

public final class BooleanCallbackAdapter implements EnabledListener {
    public final byte mode;
    public final Object target;

    public BooleanCallbackAdapter(ToggleController controller) {
        this.mode = 0;
        // A null target is rejected here, so the failure shows up at construction rather than at
        // the first callback.
        Objects.requireNonNull(controller);
        this.target = controller;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        switch (this.mode) {
            case 0:
                ToggleController adapter = (ToggleController) this.target;
                if (enabled) {
                    adapter.enable();
                } else {
                    adapter.disable();
                }
                break;
            case 1:
                ConfigFlag config = Flags.CALLBACKS_ENABLED;
                // The flag is read on every call, so a change to it applies from the next callback
                // on. While it is false, the event is dropped.
                if (((Boolean) zzba.zzc().a(config)).booleanValue()) {
                    ToggleListener callback = (ToggleListener) this.target;
                    callback.setEnabled(enabled);
                }
                break;
            default:
                ConfigFlag flag = Flags.CALLBACKS_ENABLED;
                if (((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                    ToggleReceiver flagController = (ToggleReceiver) this.target;
                    flagController.setEnabled(enabled);
                }
                break;
        }
    }

    public BooleanCallbackAdapter(ToggleListener callback) {
        this.mode = 1;
        Objects.requireNonNull(callback);
        this.target = callback;
    }

    public BooleanCallbackAdapter(ToggleReceiver receiver) {
        this.mode = 2;
        Objects.requireNonNull(receiver);
        this.target = receiver;
    }
}
