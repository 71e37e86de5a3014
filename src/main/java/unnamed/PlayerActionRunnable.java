/*
 * Performs one player action on an AdVideoView, chosen by the action byte given at construction.
 * Actions 0 to 6 forward a lifecycle event to the view's player and do nothing when that player is
 * null; any other byte applies the view's effective volume to the underlying player through its
 * wrapper.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;

import java.io.IOException;

public final class PlayerActionRunnable implements Runnable {
    public final byte action;
    public final AdVideoView view;

    public PlayerActionRunnable(AdVideoView view, byte b) {
        this.action = b;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float f;
        switch (this.action) {
            case 0:
                // Each of actions 0 to 6 reads view.player when run, so a player that is null at
                // that moment is skipped.
                MediaPlayer2 mediaPlayer2 = this.view.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.onPrepared();
                    return;
                }
                return;
            case 1:
                MediaPlayer2 mediaPlayer22 = this.view.player;
                if (mediaPlayer22 != null) {
                    mediaPlayer22.onEnded();
                    return;
                }
                return;
            case 2:
                MediaPlayer2 mediaPlayer23 = this.view.player;
                if (mediaPlayer23 != null) {
                    mediaPlayer23.onPaused();
                    return;
                }
                return;
            case 3:
                MediaPlayer2 mediaPlayer24 = this.view.player;
                if (mediaPlayer24 != null) {
                    mediaPlayer24.onCompleted();
                    return;
                }
                return;
            case 4:
                MediaPlayer2 mediaPlayer25 = this.view.player;
                if (mediaPlayer25 != null) {
                    mediaPlayer25.onStopped();
                    return;
                }
                return;
            case 5:
                MediaPlayer2 mediaPlayer26 = this.view.player;
                if (mediaPlayer26 != null) {
                    // Restart the progress poller after a short delay.
                    ProgressPoller poller = mediaPlayer26.progressPoller;
                    // The stopped flag is cleared before the poller is queued again; removing it
                    // first leaves a single pending copy on this handler, due 250 ms later, while
                    // the event runnable of kind 0 is posted right away.
                    poller.stopped = false;
                    Handler handler = zzs.zza;
                    handler.removeCallbacks(poller);
                    handler.postDelayed(poller, 250);
                    handler.post(new PlayerEventRunnable(mediaPlayer26, (byte) 0));
                    return;
                }
                return;
            case 6:
                MediaPlayer2 mediaPlayer27 = this.view.player;
                if (mediaPlayer27 != null) {
                    mediaPlayer27.onLoaded();
                    return;
                }
                return;
            default:
                // The effective volume is 0 when muted or when audio is disabled, else the stored
                // volume; for example muted false, volume 0.5 and audioEnabled false still give
                // 0.0.
                VolumeState volumeState = this.view.volumeState;
                if (volumeState.muted) {
                    f = 0.0f;
                } else {
                    f = volumeState.volume;
                }
                if (!volumeState.audioEnabled) {
                    f = 0.0f;
                }
                // With no wrapper the call is only logged; with a wrapper but no holder nothing
                // happens.
                PlayerWrapper wrapper = this.view.playerWrapper;
                if (wrapper != null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        PlayerHolder holder = wrapper.holder;
                        if (holder != null) {
                            // The holder's thread check runs before the volume reaches its player.
                            holder.threadChecker.check();
                            holder.player.setVolume(f);
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        int i = zze.zza;
                        zzo.zzj("", e);
                        return;
                    }
                } else {
                    int i2 = zze.zza;
                    zzo.zzi("Trying to set volume before player is initialized.");
                    return;
                }
        }
    }
}
