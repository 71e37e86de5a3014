/*
 * Draws an asynchronously loaded image by delegating every draw and size query to an inner Painter
 * kept in state read through SnapshotStateValue. Construction starts one load task on the caller's
 * scope. onRemembered forwards the event to the inner painter, starts a second task on a derived
 * scope if none is stored, and stops an animated drawable while the lifecycle is below STARTED.
 * onForgotten and onAbandoned forward the event and then cancel that task and clear the drawable
 * and painter. Alpha and color filter are only stored and are applied at the next draw.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class AnimatedPainter extends Painter implements RememberObserver {
    public final ImageLoadRequest request;
    public final ContextScope scope;
    public final BackPressedHelper imageLoader;
    /**
     * Handle of the task launched in onRemembered. It is null before the first remember and after
     * clearLoad, which is how onRemembered knows it must launch again.
     */
    public Job drawJob;
    public final MutableStateRef drawable;
    public final MutableStateRef alpha2;
    public final MutableStateRef colorFilter2;
    public final MutableStateRef painter;
    public final MutableStateRef state;
    public final LifecycleOwner lifecycleOwner;

    public AnimatedPainter(ImageLoadRequest request, BackPressedHelper imageLoader, CoroutineScope rememberScope, LifecycleOwner lifecycle2) {
        super();
        this.request = request;
        this.imageLoader = imageLoader;
        this.lifecycleOwner = lifecycle2;
        // Load state starts as CLEARED, alpha at 1.0, and drawable, filter and painter at null, so
        // nothing draws until a load sets the painter.
        this.state = androidx.compose.runtime.e.e(LoadState.CLEARED);
        this.drawable = androidx.compose.runtime.e.e(null);
        this.alpha2 = androidx.compose.runtime.e.e(1.0f);
        this.colorFilter2 = androidx.compose.runtime.e.e(null);
        this.painter = androidx.compose.runtime.e.e(null);
        // The caller scope's Job is looked up and given to a ChildSupervisor. Together with the
        // immediate main dispatcher, it forms the scope used for drawJob.
        final ContextJob context = JobLookup.requireJob(rememberScope.getCoroutineContext());
        DefaultDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        this.scope = ScopeUtils.plus(ScopeUtils.plus(rememberScope, new ChildSupervisor(context)), MainDispatcherHolder.instance.immediate);
        // This first task, kind 0, runs on the caller's scope and is not stored, so clearLoad
        // never cancels it.
        CoroutineLauncher.launch(rememberScope, null, null, new PainterLoadTask(this, null, (byte) 0), 3);
    }

    @Override
    public void onRemembered() {
        Object element;
        // The inner painter receives the event only if it is itself a RememberObserver.
        Painter painter = this.getPainter();
        if (painter instanceof RememberObserver) {
            element = painter;
        } else {
            element = null;
        }
        if (element != null) {
            ((RememberObserver)element).onRemembered();
        }
        // The null check stops repeated remember calls from running more than one kind 1 task at a
        // time.
        if (this.drawJob == null) {
            PainterLoadTask loadTask = new PainterLoadTask(this, null, (byte) 1);
            this.drawJob = CoroutineLauncher.launch(this.scope, null, null, loadTask, 3);
        }
        // Below STARTED, an Animatable drawable is stopped so that it does not animate while its
        // owner is not started.
        if (!this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED)) {
            Drawable drawable = (Drawable)((SnapshotStateValue)this.drawable).getValue();
            if (drawable != null) {
                if (drawable instanceof Animatable) {
                    ((Animatable)drawable).stop();
                }
            }
        }
    }

    @Override
    public void onForgotten() {
        Object element;
        Painter painter = this.getPainter();
        if (painter instanceof RememberObserver) {
            element = painter;
        } else {
            element = null;
        }
        if (element != null) {
            ((RememberObserver)element).onForgotten();
        }
        // Forwarding happens before clearLoad, while getPainter still returns the inner painter;
        // after clearLoad it would return null.
        this.clearLoad();
    }

    @Override
    public void onAbandoned() {
        Object element;
        Painter painter = this.getPainter();
        if (painter instanceof RememberObserver) {
            element = painter;
        } else {
            element = null;
        }
        if (element != null) {
            ((RememberObserver)element).onAbandoned();
        }
        this.clearLoad();
    }

    private void clearLoad() {
        // Cancelling and nulling drawJob lets a later onRemembered start a fresh task. Clearing
        // drawable and painter makes onDraw draw nothing and getIntrinsicSize report unspecified.
        CancellableJob job = this.drawJob;
        if (job != null) {
            job.cancel(null);
        }
        this.drawJob = null;
        ((SnapshotStateValue)this.drawable).setValue(null);
        ((SnapshotStateValue)this.painter).setValue(null);
    }

    public final Painter getPainter() {
        return (Painter)((SnapshotStateValue)painter).getValue();
    }

    @Override
    public void onDraw(DrawScope drawScope) {
        Painter painter = this.getPainter();
        if (painter != null) {
            // Draws at the full canvas size with the alpha and filter stored by applyAlpha and
            // applyColorFilter. Without an inner painter nothing is drawn.
            painter.draw(drawScope, drawScope.getSize(), ((Number)((SnapshotStateValue)this.alpha2).getValue()).floatValue(), (ColorFilter2)((SnapshotStateValue)this.colorFilter2).getValue());
        }
    }

    @Override
    public long getIntrinsicSize() {
        Painter painter = this.getPainter();
        if (painter != null) {
            return painter.getIntrinsicSize();
        }
        // Packed unspecified size (both dimensions NaN)
        return 9205357640488583168L;
    }

    @Override
    public boolean applyColorFilter(ColorFilter2 colorFilter) {
        ((SnapshotStateValue)this.colorFilter2).setValue(colorFilter);
        // Returning true tells the caller that this painter applies the filter itself.
        return true;
    }

    @Override
    public boolean applyAlpha(float alpha) {
        ((SnapshotStateValue)this.alpha2).setValue(Float.valueOf(alpha));
        return true;
    }
}
