/*
 * Runs after a call is left and picks where the host activity goes next by kind: 0 finishes the
 * activity, and any other value shows its idle page.
 */
package unnamed;

/**
 * What follows leaving a FaceTalk call from the call page, once the room is closed: kind 0 (a
 * Vibe Meet or direct call) ends the screen, kind 1 (a random call) goes back to the idle page.
 */
public final class CallExitAction implements Runnable {
    public final ConnectedFragment fragment;
    public final boolean wasConnected;
    public final byte kind;

    public CallExitAction(ConnectedFragment fragment, boolean wasConnected, byte kind) {
        this.fragment = fragment;
        this.wasConnected = wasConnected;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.activity.finish();
        } else {
            fragment.activity.showIdleFragment("Idle");
        }
    }
}
