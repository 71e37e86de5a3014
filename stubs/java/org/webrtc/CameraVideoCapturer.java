// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: a camera capturer.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String error);
    }

    void switchCamera(Object switchEventsHandler);
}
