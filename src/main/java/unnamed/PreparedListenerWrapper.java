/*
 * Puts a listener in front of a MediaPlayer prepared callback. When the player is prepared, it
 * tells the PlayerListener first and then passes the event on to the wrapped listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PreparedListenerWrapper extends ListenerWrapper implements MediaPlayer.OnPreparedListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final PlayerListener listener;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PlayerListener playerListener) {
        super(onPreparedListener);
        this.listener = playerListener;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        String tag = TAG;
        try {
            // Any Throwable from the listener is logged with the tag and then swallowed, so a
            // failure here never stops the wrapped callback from running.
            this.listener.onPrepared(this, mediaPlayer);
        } catch (Throwable error) {
            ErrorLogger2.logError(tag, StringFog.decrypt("", ""), error, false);
        }
        // The wrapped object is cast back to the prepared-listener type; if it is null, only the
        // PlayerListener is told.
        MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) this.wrapped;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mediaPlayer);
        }
    }
}
