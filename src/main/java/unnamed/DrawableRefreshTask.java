/*
 * A Runnable with two modes over an AnimatedDrawable. Action 0 asks the drawable's callback to
 * redraw it. Any other action sets the root layer's progress to the animator's current value while
 * holding the render semaphore. When async updates are enabled, it then posts a cached action-0
 * task to a main-looper handler, so the redraw runs on that thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class DrawableRefreshTask implements Runnable {
    public final byte action;
    public final AnimatedDrawable drawable;

    public DrawableRefreshTask(AnimatedDrawable drawable, byte action) {
        this.action = action;
        this.drawable = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Semaphore semaphore;
        boolean acquired = false;
        switch (this.action) {
            case 0:
                AnimatedDrawable target = this.drawable;
                Drawable.Callback callback = target.getCallback();
                // A drawable with no callback is not attached to anything that could redraw it, so
                // the request is skipped.
                if (callback != null) {
                    callback.invalidateDrawable(target);
                    return;
                }
                return;
            default:
                AnimatedDrawable source = this.drawable;
                semaphore = source.renderSemaphore;
                LayerRenderer layer = source.rootLayer;
                // Returns early when there is no root layer yet, since there is nothing to update.
                if (layer == null) {
                    return;
                }
                try {
                    semaphore.acquire();
                    // Set only after acquire succeeds, so the finally block never releases a
                    // permit that was not taken, e.g. when acquire is interrupted.
                    acquired = true;
                    layer.setProgress(source.animator.currentValue());
                    if (AnimatedDrawable.ASYNC_UPDATES && source.asyncEnabled) {
                        Handler handler = source.mainHandler;
                        // The handler and its invalidate task are created once and stored on the
                        // drawable, so each later update reuses that same task.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                            source.mainHandler = handler;
                            source.invalidateTask = new DrawableRefreshTask(source, (byte) 0);
                        }
                        handler.post(source.invalidateTask);
                    }
                    return;
                } catch (InterruptedException e) {
                    // An interrupt while waiting for the semaphore abandons this update without
                    // rethrowing.
                    return;
                } finally {
                    if (acquired) {
                        semaphore.release();
                    }
                }
        }
    }
}
