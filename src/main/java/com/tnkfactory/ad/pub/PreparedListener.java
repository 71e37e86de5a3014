/*
 * MediaPlayer prepared callback that does nothing when playback becomes ready.
 */
package com.tnkfactory.ad.pub;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public PreparedListener() {
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
    }
}
