/*
 * Receives view events and, rather than calling its delegate directly, wraps each event and view,
 * together with itself, in a PostedViewEvent and hands that to MainHandler.post.
 */
package unnamed;

import android.view.View;

public final class ThreadPostingListener
    implements ViewEventListener {

    public final ViewEventListener delegate;

    public ThreadPostingListener(ViewEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onViewEvent(ViewEvent event, View view) {
        MainHandler.post(new PostedViewEvent(this, event, view));
    }
}
