/*
 * Forwards each player event by posting a PlayerEventRunnable to MainHandler instead of handling
 * it inline. The runnable receives this listener, through which the stored delegate can be
 * reached.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ThreadedPlayerListener implements PlayerListener {
    public final PlayerListener delegate;

    public ThreadedPlayerListener(PlayerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent (PlayerEvent event, MediaPlayer mediaPlayer) {
        MainHandler.post(new PlayerEventRunnable(this, event, mediaPlayer));
    }
}
