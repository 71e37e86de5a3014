/*
 * Watches one view's attachment and layout on behalf of an owner, holding both only through weak
 * references so the listener keeps neither alive. While the view is attached, it listens for
 * global layouts, and it stops on detach. When any callback finds the owner collected, it
 * unregisters from the view and clears both references.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ToastLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference owner;
    public final WeakReference view;

    public ToastLayoutListener(TopSnackbar topSnackbar, View view2) {
        this.owner = new WeakReference(topSnackbar);
        this.view = new WeakReference(view2);
    }

    /**
     * Clears the view reference even when the view is already gone, so later callbacks see only
     * cleared references.
     */
    public final void clearReferences() {
        WeakReference weakReference = this.view;
        if (weakReference.get() != null) {
            ((View) weakReference.get()).removeOnAttachStateChangeListener(this);
            // Reads the reference again rather than reusing the earlier result, since a weak
            // reference can be cleared between reads.
            View view2 = (View) weakReference.get();
            if (view2 != null) {
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        weakReference.clear();
        this.owner.clear();
    }

    @Override
    public final void onGlobalLayout() {
        if (this.owner.get() == null) {
            clearReferences();
            return;
        }
        ((SnackbarHolder) this.owner.get()).getClass();
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        if (this.owner.get() == null) {
            clearReferences();
        } else if (view2 != null) {
            // Layout listening is tied to attachment; the registration added here is removed again
            // on detach.
            view2.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
        if (this.owner.get() == null) {
            clearReferences();
        } else if (view2 != null) {
            view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
