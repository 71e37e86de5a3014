/*
 * A MediaPlayer buffering listener tied to an AnimationHandle; it keeps the host reference but
 * takes no action on progress updates.
 */
package com.tnkfactory.ad.pub;

import android.media.MediaPlayer;

public final class BufferingListener2 implements MediaPlayer.OnBufferingUpdateListener {
	public final AnimationHandle host;

	public BufferingListener2(AnimationHandle host) {
		this.host = host;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer player, int percent) {
		// Buffering progress is ignored
	}
}
