/*
 * Holds the resource IDs of a native ad layout and its child views, gathered through a chained
 * Builder and fixed into an AdxViewBinder by build(). The layout ID is set in the Builder's
 * constructor; every other view ID stays 0 unless its setter is called, and extra named IDs go
 * into a string-keyed map.
 */
package com.talralin.ads.nativeads;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdxViewBinder {
    public int layoutId;
    public int titleId;
    public int textId;
    public int callToActionId;
    public int mediaViewContainerId;
    public int iconImageId;
    public int adChoiceContainerId;
    public int advertiserNameId;
    @NonNull
    public Map<String, Integer> extras;

    /**
     * Copies each ID from the builder but takes the builder's extras map by reference, so addExtra
     * calls made on the same builder after build() also show up in this binder.
     */
    private AdxViewBinder(@NonNull final Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        mediaViewContainerId = builder.mediaViewContainerId;
        iconImageId = builder.iconImageId;
        adChoiceContainerId = builder.adChoiceContainerId;
        advertiserNameId = builder.advertiserNameId;
        extras = builder.extras;
    }

    /**
     * Each setter overwrites its field and returns the same builder, so calls chain and the last
     * value set for an ID wins.
     */
    public static final class Builder {
        private final int layoutId;

        @NonNull
        private Map<String, Integer> extras = Collections.emptyMap();

        private int titleId;
        private int textId;
        private int callToActionId;
        private int mediaViewContainerId;
        private int iconImageId;
        private int adChoiceContainerId;
        private int advertiserNameId;

        public Builder(final int layoutId) {
            this.layoutId = layoutId;

            // Replaces the empty map from the field initializer with a mutable one, which addExtra
            // needs because it puts into this map.
            this.extras = new HashMap<>();
        }

        @NonNull
        public final Builder titleId(final int viewId) {
            titleId = viewId;
            return this;
        }

        @NonNull
        public final Builder textId(final int viewId) {
            textId = viewId;
            return this;
        }

        @NonNull
        public final Builder callToActionId(final int viewId) {
            callToActionId = viewId;
            return this;
        }

        @NonNull
        public final Builder mediaViewContainerId(final int viewId) {
            mediaViewContainerId = viewId;
            return this;
        }

        @NonNull
        public final Builder iconImageId(final int viewId) {
            iconImageId = viewId;
            return this;
        }

        @NonNull
        public final Builder adChoiceContainerId(final int viewId) {
            adChoiceContainerId = viewId;
            return this;
        }

        @NonNull
        public final Builder advertiserNameId(final int viewId) {
            advertiserNameId = viewId;
            return this;
        }

        @NonNull
        public final Builder addExtras(final Map<String, Integer> resourceIds) {
            // Replaces the whole map with a copy of the argument, dropping entries added earlier
            // by addExtra; for example addExtra("a", 1) followed by addExtras with only key "b"
            // leaves just "b".
            extras = new HashMap<>(resourceIds);
            return this;
        }

        @NonNull
        public final Builder addExtra(final String key, final int resourceId) {
            // Puts into the current map, so a repeated key keeps only its latest resource ID.
            extras.put(key, resourceId);
            return this;
        }

        @NonNull
        public final AdxViewBinder build() {
            return new AdxViewBinder(this);
        }
    }
}
