/*
 * Waits for a view to have a size before drawing. On each pre-draw pass it asks the resolver for a
 * size. Once a size is available, it unregisters itself and resumes the waiting continuation with
 * that size, at most once.
 */
package unnamed;

import android.view.ViewTreeObserver;

import kotlin.Result;

public final class PreDrawContinuationListener
implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Set on the first resume, so a later pass cannot resume the continuation again.
     */
    public boolean resumed;
    public final ViewSizeResolver resolver;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;

    public PreDrawContinuationListener(ViewSizeResolver resolver, ViewTreeObserver observer, CancellableContinuation continuation) {
        this.resolver = resolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ResolvedSize size = SizeResolvers.resolve(this.resolver);
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // Removing a listener from an observer that is no longer alive throws, so the view's
            // current observer is used instead.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = this.resolver.view.getViewTreeObserver();
            }
            viewTreeObserver.removeOnPreDrawListener(this);
            if (!this.resumed) {
                this.resumed = true;
                Result.Companion companion = Result.b;
                this.continuation.resumeWith((Object)size);
            }
        }
        // Returning true lets the current draw go ahead whether or not a size was found.
        return true;
    }
}
