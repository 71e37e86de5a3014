// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: a consumer of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
