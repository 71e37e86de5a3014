// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: the rendering thread, released when its monitor agrees.
package org.webrtc;

public class EglThread {
    public interface ReleaseMonitor {
        boolean onRelease(EglThread eglThread);
    }

    private boolean released;

    /** Releases the thread; true when it was still running. */
    public static boolean b(EglThread eglThread) {
        boolean wasRunning = !eglThread.released;
        eglThread.released = true;
        return wasRunning;
    }
}
