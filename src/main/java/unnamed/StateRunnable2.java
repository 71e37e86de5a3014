/*
 * An animator listener whose kind decides the target's type. Kind 0 reaches a BackCallbackListener
 * through a BackCallbackHolder, kind 1 is given one directly, and other kinds reach one through
 * DelegatingHolder.state. On start, kinds 0 and 1 make the context view visible, and kind 1 also
 * reapplies insets on its parent. On end, kinds 0 and 1 restore full alpha and release
 * fadeAnimation. Other kinds hide and reset the view, dismiss the popup or reapply insets, and
 * then release the animation.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

/**
 * Represents an implementation of the AnimatorAdapter class that executes
 * different operations based on the 'kind' value and associated target object.
 */
public final class StateRunnable2 extends AnimatorAdapter {
    public final byte kind;
    public final Object target;

    /**
     * Constructs a StateRunnable2 object with the specified kind and target object.
     *
     * @param target The target object associated with the StateRunnable2.
     * @param kind   The kind value representing the type of operations to perform on the target object.
     */
    public StateRunnable2(Object target, byte kind) {
        super();

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart() {
        switch (kind) {
            case 0:
                ((BackCallbackHolder) target).listener.contextView.setVisibility(View.VISIBLE);

                return;
            case 1:
                BackCallbackListener backCallbackListener = (BackCallbackListener) target;

                backCallbackListener.contextView.setVisibility(View.VISIBLE);

                // getParent returns a ViewParent, which need not be a View, so insets are
                // requested only when it is one.
                if (backCallbackListener.contextView.getParent() instanceof View) {
                    View parent = (View) backCallbackListener.contextView.getParent();
                    WeakHashMap map = cjb.a;
                    parent.requestApplyInsets();
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0:
                BackCallbackListener listener = ((BackCallbackHolder) target).listener;

                listener.contextView.setAlpha(1.0f);

                // Clearing fadeAnimation marks that no fade is running; its listener is removed
                // first.
                listener.fadeAnimation.setListener(null);
                listener.fadeAnimation = null;
                return;
            case 1:
                listener = (BackCallbackListener) target;

                listener.contextView.setAlpha(1.0f);

                listener.fadeAnimation.setListener(null);
                listener.fadeAnimation = null;
                return;
            default:
                // For other kinds, state must hold a BackCallbackListener, or the cast throws
                // ClassCastException.
                listener = ((BackCallbackListener) ((DelegatingHolder) target).state);

                listener.contextView.setVisibility(View.GONE);

                PopupWindow window = listener.popup;

                // When a popup exists it is dismissed; only without one does the parent reapply
                // insets.
                if (window != null) {
                    window.dismiss();
                } else {
                    View view = listener.contextView;

                    if (view.getParent() instanceof View) {
                        View parent = (View) listener.contextView.getParent();
                        WeakHashMap map = cjb.a;
                        parent.requestApplyInsets();
                    }
                }
                listener.contextView.reset();

                listener.fadeAnimation.setListener(null);
                listener.fadeAnimation = null;

                // The root view reapplies insets on this path whether or not there was a popup.
                View rootView = listener.rootView;

                WeakHashMap map = cjb.a;
                rootView.requestApplyInsets();
        }
    }
}
