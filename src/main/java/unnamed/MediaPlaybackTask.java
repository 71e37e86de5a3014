/*
 * Task that, when executed, passes its callback and media player to the listener of its owner
 * through onReady.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPlaybackTask extends Task4 {
   public final PlaybackCallback callback;
   public final PlaybackHost owner;
   public final MediaPlayer mediaPlayer;

   public MediaPlaybackTask(PlaybackHost owner, PlaybackCallback callback, MediaPlayer mediaPlayer) {
      this.owner = owner;
      this.callback = callback;
      this.mediaPlayer = mediaPlayer;
   }

   @Override
   public final void execute() {
      this.owner.listener.onReady(this.callback, this.mediaPlayer);
   }
}
