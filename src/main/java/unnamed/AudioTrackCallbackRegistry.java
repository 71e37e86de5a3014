/*
 * Owns a StreamEventHandler and the Handler its work goes through, built around either an
 * AudioTrackHolder or an AudioOutput. Only the AudioTrackHolder constructor registers the handler
 * on a track. Either unregister method detaches it and clears every pending callback and message
 * on the Handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioTrackCallbackRegistry {
	public final Object audioSource;
	public final Handler handler;
	public final Object streamCallback;

	public AudioTrackCallbackRegistry(AudioTrackHolder audioSource) {
		this.audioSource = audioSource;
		this.handler = Version.createHandler();
		this.streamCallback = new StreamEventHandler(this, (byte)1);
		// registerStreamEventCallback takes an Executor, so the Handler is passed in wrapped.
		HandlerExecutor handlerExecutor = new HandlerExecutor(this.handler, (byte)3);
		AudioTrack audioTrack = audioSource.audioTrack;
		AudioTrack.StreamEventCallback callback = (AudioTrack.StreamEventCallback)this.streamCallback;
		audioTrack.registerStreamEventCallback(handlerExecutor, callback);
	}

	public AudioTrackCallbackRegistry(AudioOutput audioSource) {
		this.audioSource = audioSource;
		this.handler = new Handler(Looper.myLooper());
		this.streamCallback = new StreamEventHandler(this, (byte)0);
	}

	public final void unregisterCallback(AudioTrack track) {
		track.unregisterStreamEventCallback((StreamEventHandler)this.streamCallback);
		this.handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Casts audioSource to AudioTrackHolder, so this works only on instances made by the
	 * AudioTrackHolder constructor. On one made from an AudioOutput it throws ClassCastException.
	 */
	public final void unregisterCallbackFromSource() {
		((AudioTrackHolder)this.audioSource).audioTrack.unregisterStreamEventCallback((StreamEventHandler)this.streamCallback);
		this.handler.removeCallbacksAndMessages(null);
	}
}
