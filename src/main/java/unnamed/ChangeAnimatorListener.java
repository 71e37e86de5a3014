/*
 * Handles one half of a change animation, with kind choosing the half: kind 0 tracks the old view
 * holder and any other kind tracks the new holder. On start it reports that holder's change as
 * starting. On end it detaches itself from the view animator and resets the view's alpha and
 * translation. It then reports the change as finished, removes the holder from the item animator's
 * running changes and lets the animator check whether everything is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimatorListener
extends AnimatorListenerAdapter {
    /**
     * 0 selects oldHolder and passes true as the old-item flag; every other value selects
     * newHolder and passes false.
     */
    public final byte kind;
    public final DefaultItemAnimator itemAnimator;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ChangeAnimatorListener(DefaultItemAnimator itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View view, byte kind) {
        super();
        this.kind = kind;
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte kind = this.kind;
        ChangeInfo changeInfo = this.changeInfo;
        DefaultItemAnimator itemAnimator = this.itemAnimator;
        View view = this.view;
        ViewPropertyAnimator viewAnimator = this.viewAnimator;
        switch (kind) {
            default: {
                // Clears the listener first, so that later animations on this shared view animator
                // do not call back into this object.
                viewAnimator.setListener(null);
                // Puts the view back at full opacity and zero offset, so it is not left at the
                // animated values.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                itemAnimator.dispatchChangeFinished(changeInfo.newHolder, false);
                // Removes the holder before dispatchFinishedWhenDone runs, so that check no longer
                // counts this change as running.
                itemAnimator.mChangeAnimations.remove(changeInfo.newHolder);
                itemAnimator.dispatchFinishedWhenDone();
                return;
            }
            case 0: 
        }
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        itemAnimator.dispatchChangeFinished(changeInfo.oldHolder, true);
        itemAnimator.mChangeAnimations.remove(changeInfo.oldHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        byte kind = this.kind;
        ChangeInfo changeInfo = this.changeInfo;
        SimpleItemAnimator itemAnimator = this.itemAnimator;
        switch (kind) {
            default: {
                itemAnimator.dispatchChangeStarting(changeInfo.newHolder, false);
                return;
            }
            case 0: 
        }
        itemAnimator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }
}
