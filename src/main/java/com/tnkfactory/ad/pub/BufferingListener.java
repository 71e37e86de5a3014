/*
 * Buffering-progress callback for a MediaPlayer that keeps its AnimationHandle owner but ignores
 * every update.
 */
package com.tnkfactory.ad.pub;

import android.media.MediaPlayer;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final AnimationHandle owner;

    public BufferingListener(AnimationHandle owner) {
        this.owner = owner;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
