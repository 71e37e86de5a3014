/*
 * MediaDrm helpers for API levels that have playback components. One links a DRM session to a
 * sample stream's log session. The other forwards a secure-decoder check for a MIME type.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

public abstract class MediaDrmHelper {
    public static void setPlaybackLogSession(MediaDrm mediaDrm, byte[] sessionId, SampleStream sampleStream) {
        LogSessionHolder holder = sampleStream.sessionHolder;
        holder.getClass();
        LogSessionId logSession = holder.logSessionId;
        // The link is made only when the stream's log session differs from LogSessionIds.none().
        // getClass() throws if the holder or component is null.
        if (!logSession.equals(LogSessionIds.none())) {
            MediaDrm.PlaybackComponent playbackComponent = mediaDrm.getPlaybackComponent(sessionId);
            playbackComponent.getClass();
            playbackComponent.setLogSessionId(logSession);
        }
    }

    public static boolean isSecureDecoderRequired(MediaDrm drm, String s) {
        return drm.requiresSecureDecoder(s);
    }
}
