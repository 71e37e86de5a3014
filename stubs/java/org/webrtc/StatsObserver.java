// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: the callback of a statistics request.
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
