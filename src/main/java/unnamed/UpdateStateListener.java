package unnamed;

/**
 * Follows a background update's download (kind 0, settings' version row): once it is downloaded,
 * the update is installed and the listener is no longer needed.
 */
public final class UpdateStateListener implements UpdateChecker.StateListener {
    public final UpdateChecker updateChecker;
    public final byte kind;

    public UpdateStateListener(UpdateChecker updateChecker, byte kind) {
        this.updateChecker = updateChecker;
        this.kind = kind;
    }

    @Override
    public void onStateUpdate(UpdateChecker.State state) {
        if (state.installStatus() == UpdateChecker.DOWNLOADED) {
            updateChecker.unregisterListener(this);
            updateChecker.completeUpdate();
        }
    }
}
