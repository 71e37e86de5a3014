// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: a frame buffer held in a texture.
package org.webrtc;

public class TextureBufferImpl {
    private int refCount = 1;

    /** Releases one reference; the count left. */
    public static Object b(TextureBufferImpl buffer) {
        buffer.refCount = Math.max(0, buffer.refCount - 1);
        return buffer.refCount;
    }
}
