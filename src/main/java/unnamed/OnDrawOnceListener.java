package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener
{
    public final AtomicReference<View> viewRef;
    public final Callback2 callback;
    public final Handler mainHandler;
    
    public OnDrawOnceListener(final View v, final Callback2 callback) {
        super();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<View>(v);
        this.callback = callback;
    }
    
    @Override
    public final void onDraw() {
        final View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this, view));
        this.mainHandler.postAtFrontOfQueue(this.callback);
    }
}
