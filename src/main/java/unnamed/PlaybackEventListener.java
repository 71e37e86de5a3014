/*
 * Receives playback progress, percent, size change, completion, I/O error and other error events.
 */
package unnamed;

import java.io.IOException;

public interface PlaybackEventListener {
   void onError(String message, Exception exception);

   void onFinished();

   void onIoError(IOException exception);

   void onPercent(int percent);

   void onProgress(long position, boolean done);

   void onSizeChanged(int width, int height);
}
