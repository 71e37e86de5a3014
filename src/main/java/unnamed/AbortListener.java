/*
 * Turns a stop signal into disabling the held AbortController, by calling setEnabled(false) from
 * onStop.
 */
package unnamed;

public final class AbortListener implements StopListener {
    public final AbortController controller;

    public AbortListener(AbortController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStop() {
        this.controller.setEnabled(false);
    }
}
