/*
 * Forwards platform predictive-back callbacks to a StateCallbacks listener and wraps each
 * BackEvent in a BackEvent2. Started, progressed and cancelled callbacks reach the listener only
 * while state.current is non-null. A cancel is passed on as onStart.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final CallbackState state;
    public final StateCallbacks listener;

    public BackCallbackAdapter(CallbackState _state, StateCallbacks _listener) {
        this.state = _state;
        this.listener = _listener;
    }

    @Override
    public final void onBackCancelled() {
        if (state.current != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onBackInvoked() {
        // This callback does not check state.current, so onStop reaches the listener even when
        // nothing is current.
        listener.onStop();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (state.current != null) {
            BackEvent2 ev2 = new BackEvent2(backEvent);
            listener.onEventDetail(ev2);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (state.current != null) {
            BackEvent2 ev2 = new BackEvent2(backEvent);
            listener.onEvent(ev2);
        }
    }
}
