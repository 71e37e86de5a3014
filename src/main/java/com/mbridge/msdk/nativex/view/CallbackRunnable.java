/*
 * Holds a MediaViewCallback and a one-byte code. When run, it forwards to the matching static run
 * method on that callback, so events with no data can be posted as a Runnable.
 */
package com.mbridge.msdk.nativex.view;

public final class CallbackRunnable implements Runnable {
    public final MediaViewCallback callback;
    public final byte code;

    public CallbackRunnable(MediaViewCallback callback1, byte code) {
        this.code = code;
        this.callback = callback1;
    }

    @Override
    public final void run() {
        byte currentCode = this.code;
        MediaViewCallback target = this.callback;
        // Codes 0, 1 and 2 pick enter fullscreen, exit fullscreen and video start. Any other code,
        // including the 3 that MediaViewCallback passes, falls through to video complete.
        switch (currentCode) {
            case 0:
                MediaViewCallback.runEnterFullscreen(target);
                return;
            case 1:
                MediaViewCallback.runExitFullscreen(target);
                return;
            case 2:
                MediaViewCallback.runVideoStart(target);
                return;
            default:
                MediaViewCallback.runVideoComplete(target);
        }
    }
}
