/*
 * Switches a back action off by disabling both its button and its callback.
 */
package unnamed;

public final class ControlsLocker {
    public final BackAction controls;

    public ControlsLocker(ViewOwner owner, BackAction backAction) {
        this.controls = backAction;
    }

    public final void disableControls() {
        BackAction backAction = this.controls;
        backAction.button.setEnabled(false);
        backAction.callback.setActive(false);
    }
}
