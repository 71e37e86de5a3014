// Stands in for WebRTC's session description (the WebRTC engine is not served by Maven Central):
// an offer or answer and its SDP text, as signaling carries it.
package org.webrtc;

public class SessionDescription {
    /** Signaling sends the ordinal, so the order is WebRTC's: OFFER 0, PRANSWER 1, ANSWER 2. */
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
