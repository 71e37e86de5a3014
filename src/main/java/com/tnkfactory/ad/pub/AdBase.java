/*
 * Holds the shared state of one ad placement: its id, listener, load state and loaded ad data,
 * plus freshness and cooldown checks. Subclasses must implement load, and may override the view
 * and lifecycle hooks, which do nothing here. The shown load code sets state to 1 while a request
 * runs, and the result callbacks set it to 2 once adInfo is filled. isLoaded and isFresh read that
 * state, and reset returns it to idle.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.NativeViewBinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public abstract class AdBase {
    public final String placementId;
    public AdListener listener = null;
    public final HashMap extras = new HashMap();
    // 0 = idle, 1 = loading, 2 = loaded
    public int state = 0;
    public AdData2 adInfo = null;

    public AdBase(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Anything not yet loaded counts as fresh. A loaded ad is fresh while its age in ms is below
     * cacheTtl seconds: with cacheTtl 60, an age of 59,999 ms gives true and 60,000 gives false.
     */
    public final boolean isFresh() {
        if (isLoaded() && this.adInfo != null) {
            long age = System.currentTimeMillis() - this.adInfo.createdAt;
            return age < this.adInfo.cacheTtl * 1000L;
        }
        return true;
    }

    public final boolean isLoaded() {
        return this.state == 2;
    }

    /**
     * Both values are read per placement from the __tnk_pub__ preferences. A missing cooldown
     * defaults to 10 s and a missing time to 0, so a placement never updated passes any
     * non-negative cooldown.
     */
    public final boolean isCooldownOver(Context ctx) {
        PrefStore pref = PrefStore.getInstance(ctx);
        long lastUpdatedAt = pref.context.getSharedPreferences("__tnk_pub__", 0)
                .getLong("__tnk_0004_" + this.placementId, 0L);
        long cooldownSec = pref.context.getSharedPreferences("__tnk_pub__", 0)
                .getLong("__tnk_0006_" + this.placementId, 10L);
        // A negative cooldown blocks until the calendar day changes: the check fails while the
        // saved time and now format to the same yyyyMMdd in the default time zone.
        if (cooldownSec < 0L) {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            String currentDate = dateFormat.format(new Date());
            String savedDate = dateFormat.format(new Date(lastUpdatedAt));
            if (currentDate.equals(savedDate)) {
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - lastUpdatedAt;
            // An elapsed time equal to the cooldown still fails, so a cooldown of 10 needs more
            // than 10,000 ms.
            if (elapsed <= cooldownSec * 1000L) {
                return false;
            }
        }
        return true;
    }

    public void attachContainer(ViewGroup container) {
    }

    public void bindNativeView(ViewGroup container, NativeViewBinder binder) {
    }

    public void onAttach(Context ctx) {
    }

    public void onDetach(Context ctx) {
    }

    public void onViewShown(View view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRelease() {
    }

    public void onDestroy() {
    }

    public abstract void load(Context ctx, boolean autoImpression);

    public View createView(Context ctx) {
        return null;
    }

    public int[] measure(int widthSpec, int heightSpec) {
        return new int[]{-1, -1};
    }

    /**
     * Returns null when no ad data is held.
     */
    public final String getSlotKey() {
        return this.adInfo != null ? this.adInfo.adId + "_" + this.adInfo.linkUrl : null;
    }

    public final void notifyError(AdItem item, AdError error) {
        if (this.listener != null) {
            this.listener.onError(item, error);
        }
    }

    /**
     * The held ad's image list is emptied before the reference is dropped, so any other holder of
     * the same AdData2 object also sees no images.
     */
    public final void reset() {
        this.state = 0;
        if (this.adInfo != null) {
            this.adInfo.images.clear();
            this.adInfo = null;
        }
    }

    public final boolean hasPlacementId() {
        return this.placementId != null && this.placementId.length() > 0;
    }
}
