// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: the callbacks of creating and setting session descriptions.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
