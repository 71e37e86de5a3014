/*
 * Receives playback callbacks: per-sample frames with timing, extras bundles, regions, and start,
 * pause, resume and stop transitions.
 */
package unnamed;

import android.os.Bundle;

public interface PlaybackListener {
  void onSample(int trackIndex, Frame frame, long samplePresentationRealtimeNs, int sampleTimeUs);

  public void onExtras(Bundle extras);

  public void onStopped();

  public void onRegion(int persistentX, int persistentY, int historicalX, long historicalY);

  public void onPaused();
  public void onResumed();
  public void onStarted();
}
