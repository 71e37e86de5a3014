/*
 * ImpressionTracker reads these thresholds and calls recordImpression and then
 * setImpressionRecorded, but only while isImpressionRecorded is false.
 */
package com.talralin.ads.nativeads.event;

import android.view.View;

/**
 * A native ad whose impression is measured by ImpressionTracker.
 */
public interface NativeAdImpressionListener {
    void recordImpression(View view);

    int getImpressionMinPercentageViewed();

    int getImpressionMinTimeViewed();

    Integer getImpressionMinVisiblePx();

    boolean isImpressionRecorded();

    void setImpressionRecorded();
}
