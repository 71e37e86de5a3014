/*
 * A Handler whose behaviour is chosen by a mode byte fixed at construction. In handleMessage, mode
 * 0 consumes every message without acting on it, and any other mode defers to Handler's default
 * handling. The constructors differ only in whether a callback is passed to the superclass; the
 * no-argument one binds to the current thread's looper and uses mode 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ByteHandler extends Handler {

    public final byte mode;

    public ByteHandler(Looper looper, byte mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 3: {
                Looper.getMainLooper();
                break;
            }
            case 4: {
                Looper.getMainLooper();
                break;
            }
            default: {
                Looper.getMainLooper();
                break;
            }
        }
    }

    private void handleAction(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
        // Mode 0 drops the message; with a Handler.Callback attached, the callback still runs
        // before this method, through Handler's normal dispatch.
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                super.handleMessage(msg);
                break;
            }
        }
    }

    public ByteHandler(Looper looper, byte mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    public ByteHandler(Looper looper, Handler.Callback callback, byte mode) {
        super(looper, callback);
        this.mode = mode;
    }

    /**
     * Handler's no-argument constructor needs a Looper on the calling thread.
     */
    public ByteHandler() {
        super();
        this.mode = 0;
    }
}
