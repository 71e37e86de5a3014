/*
 * Handed to the back-press dispatcher, it takes each back press away from the default handling and
 * sends it to the fragment's leaveRoom.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the FaceTalk call page (DialogBackPressedCallback's call-page kind): leaves the room the
 * way the page's close button does.
 */
public final class ConnectedBackPressedCallback extends OnBackPressedCallback {
    public final ConnectedFragment fragment;

    public ConnectedBackPressedCallback(ConnectedFragment fragment) {
        // Starts enabled, so back is caught as soon as the callback is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.leaveRoom();
    }
}
