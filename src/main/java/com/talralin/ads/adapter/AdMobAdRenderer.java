/*
 * Renders AdMob native ads into a layout described by an AdxViewBinder. createAdView inflates the
 * binder's layout and wraps it in a FrameLayout. renderAdView later takes that wrapper, looks up
 * or builds a holder of the asset views, and rebuilds a fresh NativeAdView around the inflated
 * layout on every render. updateNativeAdview then fills the holder views from the
 * AdMobNativeAdService, registers them with the NativeAdView and binds the Google ad last. The
 * holder cache is shared across calls and keyed by the wrapper view, so a recycled wrapper reuses
 * its earlier lookups.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talralin.ads.common.NewsFeed;
import com.talralin.ads.mediation.util.ClickThroughUtil;
import com.talralin.ads.nativeads.AdxViewBinder;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;
import com.talralin.ads.nativeads.util.NativeImageUtil;
import com.talralin.ads.nativeads.util.NativeRendererUtil;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The View passed to renderAdView must be the FrameLayout wrapper returned by createAdView,
 * because renderAdView casts it and rearranges its children.
 */
public class AdMobAdRenderer implements AdxAdRenderer<AdMobNativeAd.AdMobNativeAdService> {

    //Ad choices icon
    public static final String VIEW_BINDER_KEY_AD_CHOICES_ICON_CONTAINER = "ad_choices_container";
    // Star Rating Asset
    public static final String VIEW_BINDER_KEY_STAR_RATING = "key_star_rating";
    // Advertiser Asset
    public static final String VIEW_BINDER_KEY_ADVERTISER = "key_advertiser";
    // Store Asset
    public static final String VIEW_BINDER_KEY_STORE = "key_store";
    // Price Asset
    public static final String VIEW_BINDER_KEY_PRICE = "key_price";

    /**
     * Log tag used when renderAdView catches an exception.
     */
    private static final String TAG = AdMobAdRenderer.class.getSimpleName();

    /**
     * Supplies the layout id for createAdView and the view ids that fromViewBinder looks up; its
     * extras map must be non-null, since fromViewBinder reads it without a check.
     */
    @NonNull
    private final AdxViewBinder mViewBinder;
    /**
     * Keyed weakly by the container view, and the holder (whose views lead back to that container)
     * held weakly too, so neither keeps the view alive; a recycled view skips the findViewById
     * lookups while its holder is still in memory.
     */
    @NonNull
    private final WeakHashMap<View, WeakReference<GoogleStaticNativeViewHolder>> mViewHolderMap;
    /**
     * Put on the inflated layout on its first render, so later renders can find that layout again
     * among the children of the previous NativeAdView.
     */
    private String AD_ROOT_VIEW_TAG = "AD_ROOT_VIEW";

    public AdMobAdRenderer(@NonNull AdxViewBinder viewBinder) {
        mViewBinder = viewBinder;
        // Starts empty; an entry is added on the first render of each wrapper and disappears once
        // the wrapper is garbage collected.
        mViewHolderMap = new WeakHashMap<>();
    }

    /**
     * Caches the views found in one inflated layout, so renders of a recycled wrapper skip
     * repeated findViewById calls. A field stays null when the binder has no id for it or the id
     * matches no view.
     */
    private static class GoogleStaticNativeViewHolder {
        @NonNull
        private static final GoogleStaticNativeViewHolder EMPTY_VIEW_HOLDER = new GoogleStaticNativeViewHolder();

        @Nullable
        TextView mTitleView;
        @Nullable
        TextView mTextView;
        @Nullable
        ImageView mIconImageId;
        @Nullable
        Button mCallToActionView;
        @Nullable
        TextView mStarRatingTextView;
        @Nullable
        TextView mAdvertiserTextView;
        @Nullable
        TextView mStoreTextView;
        @Nullable
        TextView mPriceTextView;

        //News
        @Nullable
        TextView newsTextView;
        @Nullable
        View newsIconView;
        @Nullable
        FrameLayout mAdChoicesIconContainer;


        @Nullable
        FrameLayout mMediaViewContainer;
        @Nullable
        View mMainView;

        /**
         * Looks every id up under the given view, which is the createAdView wrapper, so the search
         * reaches into the inflated layout. The same view objects stay valid after renderAdView
         * moves that layout into a new NativeAdView, which is what lets the holder be cached.
         */
        @NonNull
        public static GoogleStaticNativeViewHolder fromViewBinder(@NonNull View view,
                                                                  @NonNull AdxViewBinder viewBinder) {
            final GoogleStaticNativeViewHolder staticNativeViewHolder = new GoogleStaticNativeViewHolder();
            staticNativeViewHolder.mMainView = view;

            // The casts assume the ids name views of these types; a mismatch throws
            // ClassCastException, which renderAdView catches and logs.
            staticNativeViewHolder.mTitleView = (TextView) view.findViewById(viewBinder.titleId);
            staticNativeViewHolder.mTextView = (TextView) view.findViewById(viewBinder.textId);
            staticNativeViewHolder.mCallToActionView = (Button) view.findViewById(viewBinder.callToActionId);
            staticNativeViewHolder.mAdChoicesIconContainer = (FrameLayout) view.findViewById(viewBinder.adChoiceContainerId);
            staticNativeViewHolder.mIconImageId = (ImageView) view.findViewById(viewBinder.iconImageId);
            staticNativeViewHolder.mMediaViewContainer = (FrameLayout) view.findViewById(viewBinder.mediaViewContainerId);

            // Optional assets are looked up only when the extras carry an id for them; a missing
            // key leaves the field null and that asset is not shown.
            Map<String, Integer> extras = viewBinder.extras;
            Integer viewId;
            viewId = extras.get(VIEW_BINDER_KEY_STAR_RATING);
            if (viewId != null) {
                staticNativeViewHolder.mStarRatingTextView = (TextView) view.findViewById(viewId);
            }
            viewId = extras.get(VIEW_BINDER_KEY_ADVERTISER);
            if (viewId != null) {
                staticNativeViewHolder.mAdvertiserTextView = (TextView) view.findViewById(viewId);
            }
            viewId = extras.get(VIEW_BINDER_KEY_STORE);
            if (viewId != null) {
                staticNativeViewHolder.mStoreTextView = (TextView) view.findViewById(viewId);
            }
            viewId = extras.get(VIEW_BINDER_KEY_PRICE);
            if (viewId != null) {
                staticNativeViewHolder.mPriceTextView = (TextView) view.findViewById(viewId);
            }

            // The news icon is looked up only when a news title id is present too, so an icon id
            // on its own is ignored. A failure here is printed, and the holder is returned with
            // whatever was found so far.
            try {
                if (extras.containsKey("news_title")) {
                    Integer newsTextViewId = extras.get("news_title");
                    staticNativeViewHolder.newsTextView = (TextView) view.findViewById(newsTextViewId);

                    if (extras.containsKey("news_icon")) {
                        Integer newsIconViewId = extras.get("news_icon");
                        staticNativeViewHolder.newsIconView = view.findViewById(newsIconViewId);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return staticNativeViewHolder;
        }
    }

    @Override
    @NonNull
    public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
        // The parent is passed so layout params are resolved, but attachToRoot is false because
        // the layout goes into the wrapper below, not into the parent.
        final View view = LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);

        // The wrapper lets renderAdView swap in a new NativeAdView on every render while the
        // caller keeps holding the same outer view.
        FrameLayout lstv = new FrameLayout(context);
        lstv.addView(view);

        return lstv;
    }

    @Override
    public void renderAdView(@NonNull View view, @NonNull AdMobNativeAd.AdMobNativeAdService nativeAd) {
        try {
            // A missing entry and a holder already collected both lead to a fresh lookup, which is
            // then cached for this wrapper.
            WeakReference<GoogleStaticNativeViewHolder> holderRef = mViewHolderMap.get(view);
            GoogleStaticNativeViewHolder staticNativeViewHolder = holderRef == null ? null : holderRef.get();
            if (staticNativeViewHolder == null) {
                staticNativeViewHolder = GoogleStaticNativeViewHolder.fromViewBinder(view, mViewBinder);
                mViewHolderMap.put(view, new WeakReference<>(staticNativeViewHolder));
            }

            FrameLayout listView = (FrameLayout) view;

            // On the first render child 0 is the inflated layout; on later renders of a recycled
            // wrapper it is the NativeAdView created the previous time.
            View adview = listView.getChildAt(0);

            // Children are detached before being added elsewhere, because addView throws if a view
            // still has a parent.
            listView.removeAllViews();

            // A new NativeAdView is built on every render, so asset views registered for the
            // previous ad are not carried over.
            NativeAdView googleNativeAd = new NativeAdView(view.getContext());

            if (adview instanceof NativeAdView) {
                View finalView = null;
                // Only the child tagged on an earlier render is kept; any other children of the
                // old NativeAdView are dropped.
                for (int k = 0; k < ((NativeAdView) adview).getChildCount(); k++) {
                    if (((NativeAdView) adview).getChildAt(k).getTag().equals(AD_ROOT_VIEW_TAG)) {
                        finalView = ((NativeAdView) adview).getChildAt(k);
                        break;
                    }
                }

                ((NativeAdView) adview).removeAllViews();
                // The old NativeAdView was emptied just before, so the tagged layout has no parent
                // when it moves into the new one.
                googleNativeAd.addView(finalView);
            } else {
                // First render: the inflated layout is tagged so the branch above can find it next
                // time.
                adview.setTag(AD_ROOT_VIEW_TAG);
                googleNativeAd.addView(adview);
            }


            listView.addView(googleNativeAd);

            // The asset views come from the cached holder, which still points into the layout now
            // held by googleNativeAd.
            updateNativeAdview(nativeAd, staticNativeViewHolder, googleNativeAd);


        } catch (Exception e) {
            // Errors are only logged; the caller gets no signal, and the wrapper keeps whatever
            // children it had when the exception was thrown.
            Log.e(TAG, "error : " + e);
        }
    }

    @Override
    public boolean supports(@NonNull BaseNativeAd nativeAd) {
        // Returns true only for AdMobNativeAdService instances, the only type renderAdView
        // accepts.
        return nativeAd instanceof AdMobNativeAd.AdMobNativeAdService;
    }

    /**
     * Fills the holder views from the ad and registers each one with the NativeAdView, except the
     * star rating, store and price views, which are only filled. setNativeAd is called last, after
     * every asset view is registered.
     */
    private void updateNativeAdview(@NonNull final AdMobNativeAd.AdMobNativeAdService adxNativeAd,
                                    @NonNull GoogleStaticNativeViewHolder googleStaticNativeViewHolder, NativeAdView googleNativeAd) {
        //Set headline
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mTitleView, adxNativeAd.getTitle());
        // Registering the headline view with the NativeAdView lets the Google SDK treat taps on it
        // as ad clicks; the same holds for each set*View call below.
        googleNativeAd.setHeadlineView(googleStaticNativeViewHolder.mTitleView);

        //Set Content View
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mTextView, adxNativeAd.getText());
        googleNativeAd.setBodyView(googleStaticNativeViewHolder.mTextView);

        //Set media view
        final FrameLayout mainImageView = googleStaticNativeViewHolder.mMediaViewContainer;
        if (mainImageView != null) {
            final MediaView mediaView = new com.google.android.gms.ads.nativead.MediaView(googleNativeAd.getContext());
            // The container is emptied first, so re-rendering a recycled view leaves exactly one
            // MediaView in it; a new MediaView is needed because the NativeAdView is new too.
            mainImageView.removeAllViews();
            mainImageView.addView(mediaView);

            googleNativeAd.setMediaView(mediaView);
        }

        //set cta button
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mCallToActionView, adxNativeAd.getCallToAction());
        googleNativeAd.setCallToActionView(googleStaticNativeViewHolder.mCallToActionView);

        //set icon
        ImageView iconView = googleStaticNativeViewHolder.mIconImageId;
        if (iconView != null) {
            // A drawable already supplied with the ad wins, and otherwise the URL is loaded. When
            // the service has neither, no image is set, but the view is still registered.
            if (adxNativeAd.getIconDrawable() != null) {
                iconView.setImageDrawable(adxNativeAd.getIconDrawable());
            } else if (adxNativeAd.getIconImageUrl() != null) {
                NativeImageUtil.loadImage(adxNativeAd.getIconImageUrl(), iconView);
            }
            googleNativeAd.setIconView(iconView);
        }

        //set advertiser
        if (adxNativeAd.getAdvertiser() != null) {
            // Without an advertiser, the view's text is not set and the view is not registered.
            NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mAdvertiserTextView, adxNativeAd.getAdvertiser());
            googleNativeAd.setAdvertiserView(googleStaticNativeViewHolder.mAdvertiserTextView);
        }

        //set star rating, store and price
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mStarRatingTextView,
                adxNativeAd.getStarRating() != null ? String.valueOf(adxNativeAd.getStarRating()) : null);
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mStoreTextView, adxNativeAd.getStore());
        NativeRendererUtil.addTextView(googleStaticNativeViewHolder.mPriceTextView, adxNativeAd.getPrice());

        //Set ad choices
        if (googleStaticNativeViewHolder.mAdChoicesIconContainer != null) {
            // Same clear-then-add pattern as the media view, so the container holds one
            // AdChoicesView per render.
            final AdChoicesView adChoicesView = new com.google.android.gms.ads.nativead.AdChoicesView(googleNativeAd.getContext());
            googleStaticNativeViewHolder.mAdChoicesIconContainer.removeAllViews();
            googleStaticNativeViewHolder.mAdChoicesIconContainer.addView(adChoicesView);

            googleNativeAd.setAdChoicesView(adChoicesView);
        }

        //news
        if (googleStaticNativeViewHolder.newsTextView != null) {
            // The news views are reset first, so a recycled layout does not keep the previous ad's
            // title or click target when this ad has no news, or lacks a title or a link.
            googleStaticNativeViewHolder.newsTextView.setText(null);
            googleStaticNativeViewHolder.newsTextView.setOnClickListener(null);
        }
        if (googleStaticNativeViewHolder.newsIconView != null) {
            googleStaticNativeViewHolder.newsIconView.setOnClickListener(null);
        }
        NewsFeed newsFeed = adxNativeAd.getNewsFeed();
        if (newsFeed != null) {
            String title = newsFeed.getTitle();
            // Declared final so both click listeners below can capture it.
            final String link = newsFeed.getLink();

            // News click handlers are attached only when both the title and the link are
            // non-empty; otherwise the views are left without a listener.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {

                TextView newsTextView = googleStaticNativeViewHolder.newsTextView;
                if (newsTextView != null) {
                    newsTextView.setText(title);
                    newsTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The news click is reported only if opening the browser does not
                                // throw; a failure is printed and the click goes unreported.
                                ClickThroughUtil.goToBrowser(view.getContext(), link);
                                adxNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                View newsIconView = googleStaticNativeViewHolder.newsIconView;
                if (newsIconView != null) {
                    // The icon gets the same handler as the title, but nothing else about the icon
                    // view is changed.
                    newsIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ClickThroughUtil.goToBrowser(view.getContext(), link);
                                adxNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

        // Binds the Google NativeAd held by the service to this NativeAdView, and the SDK then
        // tracks the views registered above.
        googleNativeAd.setNativeAd(adxNativeAd.getNativeAd());
    }
}
