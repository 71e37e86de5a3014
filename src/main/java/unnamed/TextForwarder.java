/*
 * Forwards text to the wrapped owner, treated as a TextReceiver, after making sure the wrapper is
 * initialized.
 */
package unnamed;

public final class TextForwarder extends WrapperBase {
    public final void forwardText(String str) {
        // Initialization runs first, so owner is ready before the cast; an owner that is not a
        // TextReceiver throws ClassCastException.
        ensureInitialized();
        ((TextReceiver) this.owner).setText(str);
    }

    public TextForwarder(ServiceHost host) {
        super(host);
    }
}
