/*
 * Base native ad that holds the plain ad fields, the impression thresholds and a map of extras for
 * subclasses to fill through final setters. The threshold setters check their input, log it at
 * debug level and keep the previous value when it is out of range. The clear, prepare,
 * recordImpression and handleClick hooks do nothing here, and destroy only calls invalidate. The
 * impression flag is only set by setImpressionRecorded and is never cleared, so
 * isImpressionRecorded stays true from then on.
 */
package com.talralin.ads.nativeads;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.nativeads.event.NativeAdClickListener;
import com.talralin.ads.nativeads.event.NativeAdImpressionListener;
import com.talralin.util.ADXLogUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class SimpleNativeAd extends BaseNativeAd implements
        NativeAdImpressionListener,
        NativeAdClickListener {

    private final String TAG = "SimpleNativeAd";

    /**
     * With both defaults, an impression needs at least half the view visible and no minimum time
     * on screen.
     */
    private static final int DEFAULT_IMPRESSION_MIN_TIME_VIEWED_MS = 0;
    private static final int DEFAULT_IMPRESSION_MIN_PERCENTAGE_VIEWED = 50;
    /**
     * Set only by setImpressionRecorded and never reset to false.
     */
    private boolean mImpressionRecorded;

    @Nullable
    private String mTitle;
    @Nullable
    private String mText;
    @Nullable
    private String mIconImageUrl;
    @Nullable
    private String mMainImageUrl;
    @Nullable
    private String mCallToAction;
    @Nullable
    private String mClickDestinationUrl;
    @Nullable
    private String mPrivacyInformationIconImageUrl;
    @Nullable
    private String mPrivacyInformationIconClickThroughUrl;

    // Impression tracking minimum visible time and minimum visible percent.
    private int mImpressionMinTimeViewed = DEFAULT_IMPRESSION_MIN_TIME_VIEWED_MS;
    private int mImpressionMinPercentageViewed = DEFAULT_IMPRESSION_MIN_PERCENTAGE_VIEWED;
    /**
     * Null means no pixel threshold is applied; because the setter rejects null, a value once set
     * can't be put back to null.
     */
    private Integer mImpressionMinVisiblePx = null;


    // Additional key/value data attached to this ad
    @NonNull
    private final Map<String, Object> mExtras;

    public SimpleNativeAd() {
        // Owned by this instance; getExtras hands out copies, so only addExtra changes it.
        mExtras = new HashMap<String, Object>();
    }

    @Override
    public void clear(@NonNull final View view) {
    }

    @Override
    public void destroy() {
        // Subclasses overriding destroy should still reach invalidate.
        invalidate();
    }

    @Override
    public void prepare(@NonNull final View view) {
    }

    /*
     * Default Implementation
     */

    @Override
    public final int getImpressionMinTimeViewed() {
        // The three threshold getters are final, so subclasses can change the thresholds only
        // through the checked setters below.
        return mImpressionMinTimeViewed;
    }

    @Override
    public final int getImpressionMinPercentageViewed() {
        return mImpressionMinPercentageViewed;
    }

    @Override
    public final Integer getImpressionMinVisiblePx() {
        return mImpressionMinVisiblePx;
    }

    @Override
    public void recordImpression(@NonNull final View view) {
    }

    @Override
    public final boolean isImpressionRecorded() {
        return mImpressionRecorded;
    }

    @Override
    public void handleClick(@NonNull final View view) {
    }

    /*
     * Getters and setters for ad fields
     */

    @Nullable
    public final String getTitle() {
        return mTitle;
    }

    @Nullable
    public final String getText() {
        return mText;
    }

    @Nullable
    public final String getIconImageUrl() {
        return mIconImageUrl;
    }

    @Nullable
    public final String getMainImageUrl() {
        return mMainImageUrl;
    }

    @Nullable
    public final String getCallToAction() {
        return mCallToAction;
    }

    @Nullable
    public final String getClickDestinationUrl() {
        return mClickDestinationUrl;
    }

    @Nullable
    public String getPrivacyInformationIconImageUrl() {
        return mPrivacyInformationIconImageUrl;
    }

    @Nullable
    public final String getPrivacyInformationIconClickThroughUrl() {
        return mPrivacyInformationIconClickThroughUrl;
    }

    public final void setTitle(@Nullable final String title) {
        mTitle = title;
    }

    public final void setText(@Nullable final String text) {
        mText = text;
    }

    public final void setIconImageUrl(@Nullable final String iconImageUrl) {
        mIconImageUrl = iconImageUrl;
    }

    public final void setMainImageUrl(@Nullable final String mainImageUrl) {
        mMainImageUrl = mainImageUrl;
    }

    public final void setCallToAction(@Nullable final String callToAction) {
        mCallToAction = callToAction;
    }

    public final void setClickDestinationUrl(@Nullable final String clickDestinationUrl) {
        mClickDestinationUrl = clickDestinationUrl;
    }

    public final void setPrivacyInformationIconImageUrl(
            @Nullable final String privacyInformationIconImageUrl) {
        mPrivacyInformationIconImageUrl = privacyInformationIconImageUrl;
    }

    public final void setPrivacyInformationIconClickThroughUrl(
            @Nullable final String privacyInformationIconClickThroughUrl) {
        mPrivacyInformationIconClickThroughUrl = privacyInformationIconClickThroughUrl;
    }

    /*
     * Setters for impressions tracking
     */
    public final void setImpressionMinTimeViewed(final int impressionMinTimeViewed) {
        // Zero is rejected as well as negatives, so the default of 0 can't be restored once a
        // positive time is set; for example, a call with 0 after 500 keeps 500.
        if (impressionMinTimeViewed > 0) {
            mImpressionMinTimeViewed = impressionMinTimeViewed;
        } else {
            ADXLogUtil.d(TAG, "Ignoring non-positive impressionMinTimeViewed: " +
                    impressionMinTimeViewed);
        }
    }

    public final void setImpressionMinPercentageViewed(final int impressionMinPercentageViewed) {
        // Both ends are inclusive: 0 and 100 are stored, while -1 or 101 is logged and the current
        // value is kept.
        if (impressionMinPercentageViewed >= 0 && impressionMinPercentageViewed <= 100) {
            mImpressionMinPercentageViewed = impressionMinPercentageViewed;
        } else {
            ADXLogUtil.d(TAG, "Ignoring impressionMinTimeViewed that's not a percent [0, 100]: " +
                    impressionMinPercentageViewed);
        }
    }

    public final void setImpressionMinVisiblePx(@Nullable final Integer impressionMinVisiblePx) {
        // The null check comes first so that the comparison never unboxes a null Integer.
        if (impressionMinVisiblePx != null && impressionMinVisiblePx > 0) {
            mImpressionMinVisiblePx = impressionMinVisiblePx;
        } else {
            ADXLogUtil.d(TAG, "Ignoring null or non-positive impressionMinVisiblePx: " +
                    impressionMinVisiblePx);
        }
    }

    @Override
    public final void setImpressionRecorded() {
        mImpressionRecorded = true;
    }

    public final void addExtra(@NonNull final String key, @Nullable final Object value) {
        // TextUtils.isEmpty is true for both null and empty strings, so such keys are dropped
        // without a log; a null value is stored, and a repeated key overwrites the earlier value.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        mExtras.put(key, value);
    }

    @Nullable
    public final Object getExtra(@NonNull final String key) {
        if (TextUtils.isEmpty(key)) {
            // Null is returned for a blank key, a missing key and a key stored with a null value
            // alike.
            return null;
        }

        return mExtras.get(key);
    }

    @NonNull
    public final Map<String, Object> getExtras() {
        // Returns a shallow copy, so callers can add or remove entries without touching this ad's
        // map, though the values themselves are shared.
        return new HashMap<String, Object>(mExtras);
    }
}
