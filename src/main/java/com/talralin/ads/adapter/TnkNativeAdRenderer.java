/*
 * Renders native ads loaded by TnkNativeAd into views built from an AdxViewBinder layout.
 * createAdView inflates the layout inside a wrapping FrameLayout. renderAdView looks up or builds
 * a cached view holder, clears the media and AdChoices containers and wires the optional news-feed
 * views. It then hands the view to NativeAdItem.attach with a NativeViewBinder built from the same
 * resource ids. supports limits the renderer to TnkNativeAdService instances, and the holder cache
 * lets a view reused for several ads skip the id lookups.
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
import com.talralin.ads.mediation.util.DisplayUtil;
import com.talralin.ads.nativeads.AdxViewBinder;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;
import com.tnkfactory.ad.NativeAdItem;
import com.tnkfactory.ad.NativeViewBinder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TnkNativeAdRenderer implements AdxAdRenderer<TnkNativeAd.TnkNativeAdService> {
    private static final String TAG = "TnkNativeAdRenderer";
    /**
     * Supplies the layout and every view id, used both for the holder lookups and for the SDK's
     * NativeViewBinder.
     */
    private final AdxViewBinder mViewBinder;
    /**
     * Caches one holder per ad view so the findViewById lookups run once per view while the holder
     * is in memory. The weak keys, and the holders (whose views lead back to their key) held
     * weakly too, let an entry go once the view itself is released.
     */
    private final WeakHashMap<View, WeakReference<TnkNativeViewHolder>> mViewHolderMap;
    /**
     * Fixed id given to the wrapping frame that createAdView returns.
     */
    private static final int ID_WRAPPING_FRAME = 1001;

    /**
     * Holds plain references to the child views of one ad view. Any field is null when the layout
     * lacks that id.
     */
    private static class TnkNativeViewHolder {
        @Nullable
        View mMainView;

        @Nullable
        ImageView mIconImageView;
        @Nullable
        TextView mTitleView;
        @Nullable
        TextView mTextView;
        @Nullable
        Button mCallToActionView;
        @Nullable
        FrameLayout mAdChoicesIconContainer;
        @Nullable
        FrameLayout mMediaViewContainer;

        @Nullable
        TextView newsTextView;
        @Nullable
        View newsIconView;

        private static final TnkNativeViewHolder EMPTY_VIEW_HOLDER = new TnkNativeViewHolder();

        @NonNull
        public static TnkNativeViewHolder fromViewBinder(@NonNull final View view, @NonNull final AdxViewBinder viewBinder) {
            // findViewById searches the whole subtree, so passing the wrapping frame from
            // createAdView still finds the inflated children.
            final TnkNativeViewHolder tnkNativeViewHolder = new TnkNativeViewHolder();
            tnkNativeViewHolder.mMainView = view;

            tnkNativeViewHolder.mTitleView = view.findViewById(viewBinder.titleId);
            tnkNativeViewHolder.mTextView = view.findViewById(viewBinder.textId);
            tnkNativeViewHolder.mCallToActionView = view.findViewById(viewBinder.callToActionId);
            tnkNativeViewHolder.mAdChoicesIconContainer = view.findViewById(viewBinder.adChoiceContainerId);
            tnkNativeViewHolder.mIconImageView = view.findViewById(viewBinder.iconImageId);
            tnkNativeViewHolder.mMediaViewContainer = view.findViewById(viewBinder.mediaViewContainerId);

            try {
                // 확장info mapping 처리
                Map<String, Integer> extras = viewBinder.extras;
                // The news icon is looked up only when news_title is also mapped, so extras
                // holding only news_icon leave both news views null. A null id value fails on
                // unboxing; that exception is caught below and also leaves the news fields null.
                if (extras != null) {
                    if (extras.containsKey("news_title")) {
                        tnkNativeViewHolder.newsTextView = view.findViewById(extras.get("news_title"));
                        if (extras.containsKey("news_icon")) {
                            tnkNativeViewHolder.newsIconView = view.findViewById(extras.get("news_icon"));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return tnkNativeViewHolder;
        }
    }

    public TnkNativeAdRenderer(final AdxViewBinder viewBinder) {
        this.mViewBinder = viewBinder;
        this.mViewHolderMap = new WeakHashMap<>();
    }

    @Override
    @NonNull
    public View createAdView(@NonNull final Context context, @Nullable final ViewGroup adContainer) {
        // attachToRoot is false, so the inflated view is returned unattached and can be added to
        // the wrapping frame instead of adContainer.
        final View view = LayoutInflater.from(context)
                .inflate(this.mViewBinder.layoutId, adContainer, false);

        FrameLayout wrappingFrame = new FrameLayout(context);
        wrappingFrame.setId(ID_WRAPPING_FRAME);
        wrappingFrame.addView(view);
        return wrappingFrame;
    }

    @Override
    public void renderAdView(@NonNull final View adView, @NonNull final TnkNativeAd.TnkNativeAdService nativeAd) {
        try {
            // A missing entry and a holder that was already collected both lead to a fresh lookup,
            // which is then cached for the next render of this view.
            WeakReference<TnkNativeViewHolder> holderRef = this.mViewHolderMap.get(adView);
            TnkNativeViewHolder tnkNativeViewHolder = holderRef == null ? null : holderRef.get();
            if (tnkNativeViewHolder == null) {
                tnkNativeViewHolder = TnkNativeViewHolder.fromViewBinder(adView, this.mViewBinder);
                this.mViewHolderMap.put(adView, new WeakReference<>(tnkNativeViewHolder));
            }

            if (tnkNativeViewHolder.mMediaViewContainer != null) {
                // Emptied so that media from an ad previously rendered into a reused view does not
                // remain.
                tnkNativeViewHolder.mMediaViewContainer.removeAllViews();
            }
            NativeAdItem nativeAdItem = nativeAd.getNativeAdItem();

            // Prepare Ad Choices Icon (AdChoices)
            final FrameLayout adChoicesIconContainer = tnkNativeViewHolder.mAdChoicesIconContainer;
            // A new image view is created on every render. When the layout has a container, it
            // replaces whatever the container held.
            final ImageView adChoicesImageView = new ImageView(adView.getContext());
            if (adChoicesIconContainer != null) {
                adChoicesImageView.setLayoutParams(new ViewGroup.LayoutParams(
                        DisplayUtil.dpToPx(adView.getContext(), 20),
                        DisplayUtil.dpToPx(adView.getContext(), 20)));
                // This generated id is the value that watermarkIconId receives below.
                adChoicesImageView.setId(DisplayUtil.generateViewId());

                adChoicesIconContainer.removeAllViews();
                adChoicesIconContainer.addView(adChoicesImageView);
            }

            // 확장 Info mapping
            if (tnkNativeViewHolder.newsTextView != null) {
                // Cleared first because views are reused. Otherwise a view that showed a news item
                // for an earlier ad would keep its text and click handler when the new ad has no
                // news.
                tnkNativeViewHolder.newsTextView.setText(null);
                tnkNativeViewHolder.newsTextView.setOnClickListener(null);
            }
            if (tnkNativeViewHolder.newsIconView != null) {
                tnkNativeViewHolder.newsIconView.setOnClickListener(null);
            }
            NewsFeed newsFeed = nativeAd.getNewsFeed();
            if (newsFeed != null) {
                String newsTitle = newsFeed.getTitle();
                String newsLink = newsFeed.getLink();

                // The news views are wired only when both title and link are non-empty; otherwise
                // they stay cleared.
                if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsLink)) {
                    // news title
                    TextView newsTextView = tnkNativeViewHolder.newsTextView;
                    if (newsTextView != null) {
                        newsTextView.setText(newsTitle);
                        // A click opens the news link in a browser and then notifies the ad. An
                        // exception from either call is caught, so a failed open does not escape
                        // the click handler.
                        newsTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                    nativeAd.notifyNewsClicked();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    // news icon
                    View newsIconView = tnkNativeViewHolder.newsIconView;
                    if (newsIconView != null) {
                        // Behaves the same as the title click and uses the same captured newsLink.
                        newsIconView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                    nativeAd.notifyNewsClicked();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            // The SDK binder reuses the AdxViewBinder's ids, with the media container id as its
            // constructor argument. Icon, title, text, media and call-to-action are all registered
            // as click targets.
            NativeViewBinder viewBinder = new NativeViewBinder(mViewBinder.mediaViewContainerId);
            viewBinder.iconId(mViewBinder.iconImageId)
                    .titleId(mViewBinder.titleId)
                    .textId(mViewBinder.textId)
                    .watermarkIconId(adChoicesImageView.getId())
                    .callToActionId(mViewBinder.callToActionId)
                    .addClickView(mViewBinder.iconImageId)
                    .addClickView(mViewBinder.titleId)
                    .addClickView(mViewBinder.textId)
                    .addClickView(mViewBinder.mediaViewContainerId)
                    .addClickView(mViewBinder.callToActionId);

            // The cast holds for views from createAdView, whose root is the wrapping FrameLayout.
            // Any exception here, including one from a null item, is logged and the view is left
            // as prepared above.
            nativeAdItem.attach((ViewGroup) adView, viewBinder);
        } catch (Exception e) {
            Log.e(TAG, "error : " + e);
        }
    }

    @Override
    public boolean supports(@NonNull final BaseNativeAd nativeAd) {
        // Lets the mediation layer choose this renderer only for ads produced by TnkNativeAd.
        return nativeAd instanceof TnkNativeAd.TnkNativeAdService;
    }

}
