// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: a video track's source; frames go on to its sink.
package org.webrtc;

public class VideoSource {
    private VideoSink sink;

    public void setSink(VideoSink sink) {
        this.sink = sink;
    }

    /** Hands one captured frame on to the sink. */
    public static void b(VideoSource source, VideoFrame frame) {
        if (source.sink != null) {
            source.sink.onFrame(frame);
        }
    }
}
