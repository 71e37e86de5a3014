package com.talralin.ads.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.nativeads.BaseNativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The base class for the native media ad.
 */
public abstract class AdxMediaNativeAd extends BaseNativeAd {

    @NonNull
    private final Map<String, Object> mExtras;

    public AdxMediaNativeAd() {
        mExtras = new HashMap<>();
    }

    /**
     * The description of the ad.
     * @return String - The description of the ad.
     */
    @Nullable
    public abstract String getText();

    /**
     * The headline or title of the ad.
     * @return String - The headline or title of the ad.
     */
    @Nullable
    public abstract String getTitle();

    /**
     * Call to action (ex: install, download, read more).
     * @return String - Call to action string.
     */
    @Nullable
    public abstract String getCallToAction();

    /**
     * The name of the advertiser of the ad.
     * @return String - The name of the advertiser of the ad.
     */
    @Nullable
    public abstract String getAdvertiserName();

    /**
     * The image url of the ad's icon.
     * @return The image url of the ad's icon.
     */
    @Nullable
    public abstract String getIconImageUrl();

    /**
     * The main media view (ex: image, video)
     * @return View - The main media view of the ad.
     */
    @Nullable
    public abstract View getMediaView();

    /**
     * The AdChoice view of the ad.
     * @return View - The AdChoice view of the ad.
     */
    @Nullable
    public abstract View getAdChoiceView();

    /**
     * The renderer uses this before getIconImageUrl when it is non-null.
     */
    @Nullable
    public abstract Drawable getIconDrawable();

    public abstract void registerViewForInteraction(@NonNull View view);

    public abstract void unregisterViewForInteraction(@NonNull View view);

    @Override
    public abstract void destroy();

    /**
     * prepare and clear map onto register and unregister, so subclasses implement only those two.
     */
    @Override
    public void clear(@NonNull final View view) {
        unregisterViewForInteraction(view);
    }

    @Override
    public void prepare(@NonNull final View view) {
        registerViewForInteraction(view);
    }

    /**
     * A null key is ignored. A null value is stored, and an existing key is overwritten.
     */
    public final void addExtra(@Nullable final String key, @Nullable final Object object) {
        if (key == null) {
            return;
        }
        mExtras.put(key, object);
    }

    /**
     * Returns a copy. Changes to it do not affect the stored extras, though the value objects are
     * shared.
     */
    @NonNull
    public final Map<String, Object> getExtras() {
        return new HashMap<>(mExtras);
    }
}
