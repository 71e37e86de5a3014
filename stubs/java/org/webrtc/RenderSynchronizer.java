// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: paces rendering to the display's frames.
package org.webrtc;

public class RenderSynchronizer {
    private long lastFrameNanos;

    /** One display frame at the given time. */
    public static void a(RenderSynchronizer synchronizer, long frameTimeNanos) {
        synchronizer.lastFrameNanos = frameTimeNanos;
    }
}
