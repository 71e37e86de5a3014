/*
 * Forwards its stored boolean to a listener. Mode 0 calls onShuffleModeEnabledChanged, and any
 * other mode calls onEnabledChanged.
 */
package unnamed;

public final class ShuffleModeInvoker implements FailureHandler {
    public final boolean enabled;
    public final byte mode;

    public ShuffleModeInvoker(boolean z, byte b) {
        this.mode = b;
        this.enabled = z;
    }

    @Override  // unnamed.FailureHandler
    public final void invoke(Object listener) {
        boolean z = this.enabled;
        // The listener must be a Visitor2, or the cast throws ClassCastException.
        switch(this.mode) {
            case 0: {
                ((Visitor2)listener).onShuffleModeEnabledChanged(z);
                return;
            }
            default: {
                ((Visitor2)listener).onEnabledChanged(z);
            }
        }
    }
}
