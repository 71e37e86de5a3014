/*
 * Window-insets listener and insets-animation callback that feed type-8 insets into an
 * InsetsHolder's source and target states. onApplyWindowInsets always updates the source. It
 * updates the target immediately only when no animation is running or prepared. During an
 * animation, onPrepare, onProgress and run() push the insets instead. Two flags track the
 * animation phase, and lastInsets carries the newest snapshot between callbacks.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsAnimationCallbackBase implements Runnable, InsetsDelegate, View.OnAttachStateChangeListener {
    public final InsetsHolder insetsHolder;
    /**
     * The latest insets from onApplyWindowInsets. onPrepare and run() consume it and reset it to
     * null.
     */
    public InsetsSnapshot lastInsets;
    /**
     * True from onStart until onEnd, run() or the next onPrepare. While it is set, the target is
     * not updated directly in onApplyWindowInsets.
     */
    public boolean isDispatching;
    public boolean isPrepared;

    public InsetsAnimationCallback(InsetsHolder insetsProducer) {
        // The dispatch mode passed to the base class depends on whether the holder consumes
        // insets: 0 if it does, 1 if it does not.
        super(insetsProducer.consumes ? 0 : 1);
        this.insetsHolder = insetsProducer;
    }

    @Override
    public final void onPrepare(InsetsAnimationInfo animation) {
        this.isDispatching = false;
        this.isPrepared = false;
        InsetsSnapshot insets = this.lastInsets;
        // Only an animation with a positive duration and pending insets seeds both states. Either
        // way, the pending snapshot is then dropped.
        if (animation.impl.getDurationMillis() > 0L && insets != null) {
            InsetsSnapshotImpl insetsCompat = insets.impl;
            int f = 8;
            InsetsHolder bravoWatcher = this.insetsHolder;
            bravoWatcher.imeTarget.setValue(ImageUtils.toValueInsets(insetsCompat.getInsets(f)));
            bravoWatcher.imeSource.setValue(ImageUtils.toValueInsets(insetsCompat.getInsets(f)));
            InsetsHolder.update(bravoWatcher, insets);
        }

        this.lastInsets = null;
    }

    @Override
    public final void onStart(InsetsAnimationInfo animation) {
        this.isDispatching = true;
        this.isPrepared = true;
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot windowInsetsCompat, List list) {
        InsetsHolder bravoWatcher = this.insetsHolder;
        InsetsHolder.update(bravoWatcher, windowInsetsCompat);
        windowInsetsCompat = bravoWatcher.consumes
                ? InsetsSnapshot.CONSUMED
                : windowInsetsCompat;
        return windowInsetsCompat;
    }

    @Override
    public final PersonalizationState onEnd(InsetsAnimationInfo animation, PersonalizationState bounds) {
        // Clears only the dispatching flag. isPrepared stays true until the next onPrepare or
        // run().
        this.isDispatching = false;
        return bounds;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsetsCompat) {
        // Stored first, so a later onPrepare or run() can apply this exact snapshot.
        this.lastInsets = windowInsetsCompat;

        InsetsHolder bravoWatcher = this.insetsHolder;
        InsetsState source = bravoWatcher.imeSource;
        InsetsSnapshotImpl insetsCompat = windowInsetsCompat.impl;
        int f = 8;
        source.setValue(ImageUtils.toValueInsets(insetsCompat.getInsets(f)));

        // If an animation is running on other API levels, the target is left to the animation
        // callbacks. If one is only prepared, nothing is applied here.
        if (this.isDispatching) {
            if (Build.VERSION.SDK_INT == 30) { // sdk version check
                // the pending insets are applied later by run()
                view.post(this);
            }
        } else if (!this.isPrepared) {
            bravoWatcher.imeTarget.setValue(ImageUtils.toValueInsets(insetsCompat.getInsets(f)));

            InsetsHolder.update(bravoWatcher, windowInsetsCompat);
        }

        windowInsetsCompat = bravoWatcher.consumes
                ? InsetsSnapshot.CONSUMED
                : windowInsetsCompat;

        return windowInsetsCompat;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Requesting insets on attach makes onApplyWindowInsets fire for the newly attached view.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does nothing if onEnd or onPrepare already cleared the flag. Otherwise it resets both
        // flags and applies the stored insets to the target.
        if (this.isDispatching) {
            this.isDispatching = false;
            this.isPrepared = false;
            InsetsSnapshot local = this.lastInsets;
            if (local != null) {
                InsetsHolder bravoWatcher = this.insetsHolder;
                InsetsSnapshotImpl insetsCompat = local.impl;
                bravoWatcher.imeTarget.setValue(ImageUtils.toValueInsets(insetsCompat.getInsets(8)));
                InsetsHolder.update(bravoWatcher, local);
                this.lastInsets = null;
            }
        }
    }
}
