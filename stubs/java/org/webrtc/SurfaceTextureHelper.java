// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: the surface a camera draws into.
package org.webrtc;

public class SurfaceTextureHelper {
    private int rotation;

    /** Sets the frame rotation. */
    public static void b(SurfaceTextureHelper helper, int rotation) {
        helper.rotation = rotation;
    }
}
