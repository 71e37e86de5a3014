/*
 * Renders an AdManagerNativeAd ad into an app-supplied layout described by AdxViewBinder, inside a
 * NativeAdView so the Google Mobile Ads SDK can track the asset views. createAdView inflates the
 * layout into a FrameLayout wrapper. renderAdView then moves the inflated layout into a fresh
 * NativeAdView in that wrapper, finds the asset views through a holder cached per wrapper, and
 * hands off to updateNativeAdview to fill and register them. An optional news feed adds a
 * clickable headline and icon that open a link in the browser and report the click to the ad.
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
import com.talralin.util.ADXLogUtil;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AdManagerAdRenderer implements AdxAdRenderer<AdManagerNativeAd.AdManagerNativeAdService> {
    private static final String TAG = "AdManagerAdRenderer";
    /**
     * Tag that marks the inflated layout inside a NativeAdView, so a later render can find it and
     * move it.
     */
    private String AD_ROOT_VIEW_TAG = "AD_ROOT_VIEW";

    /**
     * fromViewBinder looks up the star rating, advertiser, price and store keys in
     * AdxViewBinder.extras; a key that is absent leaves that view null and so unbound.
     */
    public static final String VIEW_BINDER_KEY_STAR_RATING = "key_star_rating";
    public static final String VIEW_BINDER_KEY_ADVERTISER = "key_advertiser";
    public static final String VIEW_BINDER_KEY_PRICE = "key_price";
    public static final String VIEW_BINDER_KEY_STORE = "key_store";
    public static final String VIEW_BINDER_KEY_AD_CHOICES_ICON_CONTAINER = "ad_choices_container";

    /**
     * Shared by every render; its ids are resolved against each wrapper view.
     */
    private final AdxViewBinder mViewBinder;
    /**
     * Weak keys, and holders (whose views lead back to their key) held weakly too, let a cached
     * holder go away together with its view.
     */
    private final WeakHashMap<View, WeakReference<GoogleStaticNativeViewHolder>> mViewHolderMap;

    public AdManagerAdRenderer(final AdxViewBinder viewBinder) {
        mViewBinder = viewBinder;
        mViewHolderMap = new WeakHashMap<>();
    }

    @Override
    @NonNull
    public View createAdView(@NonNull final Context context, @Nullable final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent gives the inflated root its layout params, while attachToRoot false keeps
        // it out of parent; the caller decides where the wrapper goes.
        final View adxAdView = inflater.inflate(mViewBinder.layoutId, parent, false);

        // renderAdView casts the view it gets to FrameLayout and rebuilds the wrapper's single
        // child, so this wrapper, not the inflated layout, must be what is returned and later
        // passed back.
        final ViewGroup wrapper = new FrameLayout(context);
        wrapper.addView(adxAdView);

        ADXLogUtil.d(TAG,"Ad view created.");
        return wrapper;
    }

    /**
     * Registers each asset view on nativeAdView, except the star rating, store and price views,
     * which are only filled, and only then calls setNativeAd. A missing asset makes its view
     * INVISIBLE, which keeps its layout space; a missing star rating, store or price leaves its
     * view blank.
     */
    private void updateNativeAdview(@NonNull final AdManagerNativeAd.AdManagerNativeAdService googleStaticNativeAd, @NonNull GoogleStaticNativeViewHolder viewHolder, NativeAdView nativeAdView) {
        final TextView titleView = viewHolder.mTitleView;
        if (titleView != null) {
            nativeAdView.setHeadlineView(titleView);
            if (googleStaticNativeAd.getTitle() != null) {
                titleView.setText(googleStaticNativeAd.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }

        final TextView textView = viewHolder.mTextView;
        if (textView != null) {
            nativeAdView.setBodyView(textView);
            if (googleStaticNativeAd.getText() != null) {
                textView.setText(googleStaticNativeAd.getText());
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }

        final Button ctaButton = viewHolder.mCallToActionView;
        if (ctaButton != null) {
            ctaButton.setText(googleStaticNativeAd.getCallToAction());
            nativeAdView.setCallToActionView(ctaButton);
            if (googleStaticNativeAd.getCallToAction() != null) {
                ctaButton.setText(googleStaticNativeAd.getCallToAction());
                ctaButton.setVisibility(View.VISIBLE);
            } else {
                ctaButton.setVisibility(View.INVISIBLE);
            }
        }

        final ViewGroup layoutMedia = viewHolder.mMediaViewContainer;
        if (layoutMedia != null) {
            // A new MediaView is built on each render; clearing the container first keeps only the
            // one registered with this NativeAdView.
            final MediaView mediaView = new MediaView(nativeAdView.getContext());
            mediaView.setMediaContent(googleStaticNativeAd.getMediaContent());

            layoutMedia.removeAllViews();
            layoutMedia.addView(mediaView);

            nativeAdView.setMediaView(mediaView);
        }

        final ImageView iconImageView = viewHolder.mIconImageId;
        if (iconImageView != null) {
            // A ready drawable wins over the URL; with neither, the view keeps whatever image it
            // already showed.
            if (googleStaticNativeAd.getIconDrawable() != null) {
                iconImageView.setImageDrawable(googleStaticNativeAd.getIconDrawable());
            } else if (googleStaticNativeAd.getIconImageUrl() != null) {
                NativeImageUtil.loadImage(googleStaticNativeAd.getIconImageUrl(), iconImageView);
            }

            nativeAdView.setIconView(iconImageView);
        }

        final TextView advertiserTextView = viewHolder.mAdvertiserTextView;
        if (advertiserTextView != null) {
            nativeAdView.setAdvertiserView(advertiserTextView);
            if (googleStaticNativeAd.getAdvertiser() != null) {
                advertiserTextView.setText(googleStaticNativeAd.getAdvertiser());
                advertiserTextView.setVisibility(View.VISIBLE);
            } else {
                advertiserTextView.setVisibility(View.INVISIBLE);
            }
        }

        // Star rating, store and price
        NativeRendererUtil.addTextView(viewHolder.mStarRatingTextView,
                googleStaticNativeAd.getStarRating() != null ? String.valueOf(googleStaticNativeAd.getStarRating()) : null);
        // Above, a null star rating is passed as null rather than the text "null", and a rating of
        // 4.5 becomes "4.5"; store and price strings go through unchanged.
        NativeRendererUtil.addTextView(viewHolder.mStoreTextView, googleStaticNativeAd.getStore());
        NativeRendererUtil.addTextView(viewHolder.mPriceTextView, googleStaticNativeAd.getPrice());

        final FrameLayout adchoiceContainer = viewHolder.mAdChoicesIconContainer;
        if (adchoiceContainer != null) {
            // Same pattern as the media view: a fresh AdChoicesView replaces any earlier one in
            // the container.
            final AdChoicesView adChoicesView = new AdChoicesView(nativeAdView.getContext());

            adchoiceContainer.removeAllViews();
            adchoiceContainer.addView(adChoicesView);

            nativeAdView.setAdChoicesView(adChoicesView);
        }

        // Clearing text and listeners first matters on a reused view: without it, an ad with no
        // news feed would keep the previous ad's headline and link.
        if (viewHolder.newsTextView != null) {
            viewHolder.newsTextView.setText(null);
            viewHolder.newsTextView.setOnClickListener(null);
        }
        if (viewHolder.newsIconView != null) {
            viewHolder.newsIconView.setOnClickListener(null);
        }

        NewsFeed newsFeed = googleStaticNativeAd.getNewsFeed();
        if (newsFeed != null) {
            String newsTitle = newsFeed.getTitle();
            String newsLink = newsFeed.getLink();

            // Title and link must both be non-empty; otherwise the news views stay cleared.
            if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsLink)) {
                final TextView newsTextView = viewHolder.newsTextView;

                if (newsTextView != null) {
                    newsTextView.setText(newsTitle);

                    newsTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // notifyNewsClicked runs only if goToBrowser returns without throwing;
                            // a thrown exception is printed and the click is not reported.
                            try {
                                ClickThroughUtil
                                        .goToBrowser(v.getContext(), newsLink);
                                googleStaticNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                final View newsIconView = viewHolder.newsIconView;

                if (newsIconView != null) {
                    // The icon gets no text of its own, only the same click action as the
                    // headline.
                    newsIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ClickThroughUtil
                                        .goToBrowser(v.getContext(), newsLink);
                                googleStaticNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

        nativeAdView.setNativeAd(googleStaticNativeAd.getNativeAd());
    }

    @Override
    public void renderAdView(@NonNull final View view, @NonNull final AdManagerNativeAd.AdManagerNativeAdService googleStaticNativeAd) {
        try {
            // The map is keyed by the wrapper view; a missing entry and a cleared weak reference
            // both lead to building and caching a new holder.
            WeakReference<GoogleStaticNativeViewHolder> holderRef = mViewHolderMap.get(view);
            GoogleStaticNativeViewHolder viewHolder = holderRef == null ? null : holderRef.get();

            if (viewHolder == null) {
                // The holder's views are found once here. They stay valid on later renders because
                // the inflated layout is moved between NativeAdViews, not recreated, and
                // findViewById searches all descendants.
                viewHolder = GoogleStaticNativeViewHolder.fromViewBinder(view, mViewBinder);
                mViewHolderMap.put(view, new WeakReference<>(viewHolder));
            }

            FrameLayout adxRootView = (FrameLayout) view;

            // Before the first render the wrapper's child is the inflated layout; after it, the
            // child is the NativeAdView from the previous render.
            View childView = adxRootView.getChildAt(0);
            adxRootView.removeAllViews();

            // A new NativeAdView is made on every render and the inflated layout is moved into it,
            // so the previous ad's registrations stay with the discarded one.
            NativeAdView nativeAdView = new NativeAdView(view.getContext());

            if (childView instanceof NativeAdView) {
                View rootView = null;

                // Looks for the child tagged on the first render, which is the inflated layout;
                // the loop stops at the first match.
                for (int k = 0; k < ((NativeAdView) childView).getChildCount(); k++) {

                    if (((NativeAdView) childView).getChildAt(k).getTag().equals(AD_ROOT_VIEW_TAG)) {
                        rootView = ((NativeAdView) childView).getChildAt(k);
                        break;
                    }
                }

                ((NativeAdView) childView).removeAllViews();
                // The old NativeAdView is emptied before the move because a view can have only one
                // parent, and addView throws otherwise.
                nativeAdView.addView(rootView);
            } else {
                // First render: tag the inflated layout so later renders can pick it out of the
                // NativeAdView.
                childView.setTag(AD_ROOT_VIEW_TAG);
                nativeAdView.addView(childView);
            }

            adxRootView.addView(nativeAdView);

            updateNativeAdview(googleStaticNativeAd, viewHolder, nativeAdView);
        } catch (Exception e) {
            // Any failure is logged and not rethrown; the wrapper keeps whatever children it had
            // at that point, which can be none after removeAllViews.
            Log.e(TAG, "error : "+e);
        }
    }
    
    @Override
    public boolean supports(@NonNull final BaseNativeAd nativeAd) {
        // True only for AdManagerNativeAdService instances, the type renderAdView expects.
        return nativeAd instanceof AdManagerNativeAd.AdManagerNativeAdService;
    }

    /**
     * Caches the views found in one inflated ad layout; a field is null when its id is absent from
     * the layout or, for extras, from the binder's map.
     */
    private static class GoogleStaticNativeViewHolder {
        @Nullable
        TextView mTitleView;
        @Nullable
        TextView mTextView;
        @Nullable
        Button mCallToActionView;
        @Nullable
        ImageView mIconImageId;
        @Nullable
        View mMainView;
        @Nullable
        TextView mAdvertiserTextView;
        @Nullable
        FrameLayout mMediaViewContainer;
        @Nullable
        FrameLayout mAdChoicesIconContainer;

        @Nullable
        TextView mStarRatingTextView;
        @Nullable
        TextView mPriceTextView;
        @Nullable
        TextView mStoreTextView;

        @Nullable
        TextView newsTextView;
        @Nullable
        View newsIconView;

        private static final GoogleStaticNativeViewHolder EMPTY_VIEW_HOLDER = new GoogleStaticNativeViewHolder();

        @NonNull
        public static GoogleStaticNativeViewHolder fromViewBinder(@NonNull final View view,
                                                                  @NonNull final AdxViewBinder viewBinder) {
            GoogleStaticNativeViewHolder googleStaticNativeViewHolder = new GoogleStaticNativeViewHolder();

            googleStaticNativeViewHolder.mMainView = view;

            googleStaticNativeViewHolder.mTitleView = view.findViewById(viewBinder.titleId);
            googleStaticNativeViewHolder.mTextView = view.findViewById(viewBinder.textId);
            googleStaticNativeViewHolder.mCallToActionView = view.findViewById(viewBinder.callToActionId);
            googleStaticNativeViewHolder.mAdChoicesIconContainer = view.findViewById(viewBinder.adChoiceContainerId);
            googleStaticNativeViewHolder.mIconImageId = view.findViewById(viewBinder.iconImageId);
            googleStaticNativeViewHolder.mMediaViewContainer = view.findViewById(viewBinder.mediaViewContainerId);

            Map<String, Integer> extras = viewBinder.extras;
            // Each extras key is optional; a null lookup skips findViewById and leaves the field
            // null.
            Integer viewId = extras.get(VIEW_BINDER_KEY_STAR_RATING);

            if (viewId != null) {
                googleStaticNativeViewHolder.mStarRatingTextView = view.findViewById(viewId);
            }

            viewId = extras.get(VIEW_BINDER_KEY_ADVERTISER);

            if (viewId != null) {
                googleStaticNativeViewHolder.mAdvertiserTextView = view.findViewById(viewId);
            }

            viewId = extras.get(VIEW_BINDER_KEY_STORE);

            if (viewId != null) {
                googleStaticNativeViewHolder.mStoreTextView = view.findViewById(viewId);
            }

            viewId = extras.get(VIEW_BINDER_KEY_PRICE);

            if (viewId != null) {
                googleStaticNativeViewHolder.mPriceTextView = view.findViewById(viewId);
            }
            
            // The news icon is looked up only when a news title key exists. The try also covers a
            // key mapped to null, whose unboxing to int for findViewById throws; the error is
            // printed and any news field already set is kept.
            try {
                if (extras.containsKey("news_title")) {
                    googleStaticNativeViewHolder.newsTextView = view.findViewById(extras.get("news_title"));

                    if (extras.containsKey("news_icon")) {
                        googleStaticNativeViewHolder.newsIconView = view.findViewById(extras.get("news_icon"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return googleStaticNativeViewHolder;
        }
    }
}
