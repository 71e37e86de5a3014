// Stands in for WebRTC for Android (org.webrtc), which is not served here: a plain stand-in
// without media: the EGL 1.4 context. Its connection's two helpers are the ones the
// merged task classes call (release, and a connection count reset).
package org.webrtc;

public class EglBase14Impl {
    public static class EglConnection implements EglBase.EglConnection {
        private static int open;

        public EglConnection() {
            open++;
        }

        @Override
        public void release() {
            open = Math.max(0, open - 1);
        }

        public static void a(EglConnection connection) {
            connection.release();
        }

        public static void b() {
            open = 0;
        }
    }
}
