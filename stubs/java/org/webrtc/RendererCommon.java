// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: renderer settings and events.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
