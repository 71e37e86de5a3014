/*
 * Keeps one ViewabilityTracker per view, weakly keyed, and calls the ad's recordImpression when
 * that tracker runs its callback. addView replaces any earlier tracking of the same view;
 * removeView and clear release trackers.
 */
package com.talralin.ads.nativeads.tracker;

import android.content.Context;
import android.view.View;

import com.talralin.ads.mediation.tracker.ViewabilityTracker;
import com.talralin.ads.nativeads.event.NativeAdImpressionListener;

import java.util.WeakHashMap;

/**
 * Records a native ad's impression once its view has been on screen long enough, using the
 * ad's own thresholds (ViewabilityTracker measures).
 */
public class ImpressionTracker {
    private final WeakHashMap<View, ViewabilityTracker> mTrackers = new WeakHashMap<>();

    public ImpressionTracker(Context context) {
    }

    public void addView(final View view, final NativeAdImpressionListener listener) {
        // The old tracker is released first, so a reused view stops reporting for the ad it showed
        // before.
        removeView(view);
        if (listener.isImpressionRecorded()) {
            return;
        }
        // The percentage threshold becomes a fraction: 50 becomes 0.5.
        ViewabilityTracker tracker = new ViewabilityTracker(view,
                listener.getImpressionMinPercentageViewed() / 100.0,
                listener.getImpressionMinTimeViewed(),
                new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the callback runs, since the ad may have been
                        // recorded through another view in the meantime.
                        if (!listener.isImpressionRecorded()) {
                            listener.recordImpression(view);
                            listener.setImpressionRecorded();
                        }
                    }
                });
        mTrackers.put(view, tracker);
    }

    public void removeView(View view) {
        ViewabilityTracker tracker = mTrackers.remove(view);
        if (tracker != null) {
            tracker.release();
        }
    }

    public void clear() {
        for (ViewabilityTracker tracker : mTrackers.values()) {
            tracker.release();
        }
        mTrackers.clear();
    }
}
