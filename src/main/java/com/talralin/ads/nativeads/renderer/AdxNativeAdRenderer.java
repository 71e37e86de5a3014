/*
 * Renders SimpleNativeAd content into views laid out by an AdxViewBinder. createAdView inflates
 * the binder's layout, and renderAdView finds or builds a StaticNativeViewHolder for the given
 * view before update writes the ad into it. The same view can be rendered again with another ad,
 * so update empties the media, ad choices and news parts before filling them, and nothing from the
 * earlier ad stays. The only state kept between calls is the binder and the per-view holder cache
 * in mViewHolderMap.
 */
package com.talralin.ads.nativeads.renderer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talralin.ads.nativeads.SimpleNativeAd;
import com.talralin.ads.nativeads.util.NativeImageUtil;
import com.talralin.ads.nativeads.util.NativeRendererUtil;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class AdxNativeAdRenderer implements AdxAdRenderer<SimpleNativeAd> {
    private final String TAG = "AdxNativeAdRenderer";

    /**
     * This one binder supplies the layout id for every view this renderer creates, and the child
     * ids used to find the parts inside each view.
     */
    @NonNull
    private final AdxViewBinder mViewBinder;

    /**
     * Weak keys, and holders (whose views lead back to their key) held weakly too, let recycled or
     * discarded ad views be collected without removing their holders by hand.
     */
    @NonNull
    final WeakHashMap<View, WeakReference<StaticNativeViewHolder>> mViewHolderMap;

    public AdxNativeAdRenderer(@NonNull AdxViewBinder viewBinder) {
        mViewBinder = viewBinder;
        mViewHolderMap = new WeakHashMap<>();
    }

    @NonNull
    @Override
    public View createAdView(@NonNull Context context, @Nullable final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so parent only supplies layout params for the root and the caller
        // must add the view itself; with a null parent the root's layout attributes from XML are
        // not applied.
        final View adView = inflater.inflate(mViewBinder.layoutId, parent, false);

        return adView;
    }

    @Override
    public void renderAdView(@NonNull View view, @NonNull final SimpleNativeAd simpleNativeAd) {
        // The holder is built on the first render of a view, and again only once it has been
        // collected, so findViewById does not run on every render.
        WeakReference<StaticNativeViewHolder> holderRef = mViewHolderMap.get(view);
        StaticNativeViewHolder staticNativeViewHolder = holderRef == null ? null : holderRef.get();

        if (staticNativeViewHolder == null) {
            // Ids the layout lacks give null holder fields, and update skips those parts or passes
            // the nulls along instead of failing.
            staticNativeViewHolder = StaticNativeViewHolder.fromViewBinder(view, mViewBinder);
            mViewHolderMap.put(view, new WeakReference<>(staticNativeViewHolder));
        }

        update(staticNativeViewHolder, simpleNativeAd);
    }

    private void update(@NonNull final StaticNativeViewHolder staticNativeViewHolder,
                        @NonNull final SimpleNativeAd simpleNativeAd) {

        // The holder's text views are nullable, so each of these calls may receive null when the
        // binder's layout lacks that view.
        NativeRendererUtil.addTextView(staticNativeViewHolder.getTitleView(), simpleNativeAd.getTitle());
        NativeRendererUtil.addTextView(staticNativeViewHolder.getTextView(), simpleNativeAd.getText());
        NativeRendererUtil.addTextView(staticNativeViewHolder.getCallToActionView(), simpleNativeAd.getCallToAction());

        final ImageView adIconImageView = staticNativeViewHolder.getAdIconImageView();
        // With no icon view in the layout, the icon URL is not loaded at all.
        if (adIconImageView != null) {
            NativeImageUtil.loadImage(simpleNativeAd.getIconImageUrl(), adIconImageView);
        }

        final FrameLayout mediaContainer = staticNativeViewHolder.getMediaViewContainer();
        if (mediaContainer != null) {
            // A reused view keeps its old children, so without this each render would add one more
            // ImageView; a view rendered three times would hold three images.
            mediaContainer.removeAllViews();
            // A fresh ImageView is created on each render and added without layout params, so
            // FrameLayout gives it match-parent width and height.
            final ImageView mainImageView = new ImageView(mediaContainer.getContext());
            mediaContainer.addView(mainImageView);
            NativeImageUtil.loadImage(simpleNativeAd.getMainImageUrl(), mainImageView);
        }

        final FrameLayout adChoicesContainer = staticNativeViewHolder.getAdChoicesContainer();
        if (adChoicesContainer != null) {
            // Cleared even when the new ad has no privacy icon, so an icon from an earlier ad is
            // not left clickable in a reused view.
            adChoicesContainer.removeAllViews();
            if (!TextUtils.isEmpty(simpleNativeAd.getPrivacyInformationIconImageUrl())) {
                final ImageView privacyInformationImageView = new ImageView(adChoicesContainer.getContext());
                // Width and height both come from the value 20 passed through DisplayUtil.dpToPx,
                // which gives a square icon.
                privacyInformationImageView.setLayoutParams(new ViewGroup.LayoutParams(
                        DisplayUtil.dpToPx(adChoicesContainer.getContext(), 20),
                        DisplayUtil.dpToPx(adChoicesContainer.getContext(), 20)
                ));
                adChoicesContainer.addView(privacyInformationImageView);
                NativeImageUtil.loadImage(simpleNativeAd.getPrivacyInformationIconImageUrl(),
                        privacyInformationImageView);
                // Read once at render time; the listener below opens this captured value, not
                // whatever the ad holds when it is clicked.
                final String privacyIconClickUrl = simpleNativeAd.getPrivacyInformationIconClickThroughUrl();
                privacyInformationImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from opening the browser is caught and printed so it does
                        // not escape the click handler.
                        try {
                            ClickThroughUtil.goToBrowser(adChoicesContainer.getContext(), privacyIconClickUrl);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }

        // Text and listeners left from a previous ad are cleared first; if this ad has no usable
        // news, the news views stay blank and unclickable. The icon view keeps its content and
        // only loses its listener.
        final TextView previousNewsTextView = staticNativeViewHolder.getNewsTextView();
        if (previousNewsTextView != null) {
            previousNewsTextView.setText(null);
            previousNewsTextView.setOnClickListener(null);
        }
        final View previousNewsIconView = staticNativeViewHolder.getNewsIconView();
        if (previousNewsIconView != null) {
            previousNewsIconView.setOnClickListener(null);
        }

        final NewsFeed newsFeed = simpleNativeAd.getNewsFeed();
        if (newsFeed != null) {
            final String newsTitle = newsFeed.getTitle();
            final String newsLink = newsFeed.getLink();
            // News is wired only when both title and link are non-empty; otherwise the news views
            // stay cleared.
            if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsLink)) {
                final TextView newsTextView = staticNativeViewHolder.getNewsTextView();
                if (newsTextView != null) {
                    newsTextView.setText(newsTitle);
                    newsTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // notifyNewsClicked runs only after goToBrowser returns normally;
                                // a thrown exception skips it.
                                ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                simpleNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                final View newsIconView = staticNativeViewHolder.getNewsIconView();
                if (newsIconView != null) {
                    // The icon repeats the text view's click behavior, so either view opens the
                    // same link and reports the click.
                    newsIconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                simpleNativeAd.notifyNewsClicked();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean supports(@NonNull BaseNativeAd nativeAd) {
        // Any subclass of SimpleNativeAd also passes this instanceof check.
        return nativeAd instanceof SimpleNativeAd;
    }

    /**
     * Caches the child views of one ad view, found by the binder's ids; a field is null when its
     * id is not in the view, because findViewById returns null then. Only fromViewBinder creates
     * instances.
     */
    static class StaticNativeViewHolder {
        @Nullable
        private TextView titleView;

        @Nullable
        private TextView textView;

        @Nullable
        private TextView callToActionView;

        @Nullable
        private TextView advertiserNameView;

        @Nullable
        private FrameLayout mediaViewContainer;

        @Nullable
        private ImageView iconImageView;

        @Nullable
        private FrameLayout adChoicesContainer;

        @Nullable
        private TextView newsTextView;

        @Nullable
        private View newsIconView;

        @Nullable
        private View mainView;

        private StaticNativeViewHolder() {}

        public static StaticNativeViewHolder fromViewBinder(@Nullable final View view,
                                                            @Nullable final AdxViewBinder viewBinder) {
            if(view == null || viewBinder == null) {
                // A null view or binder yields a holder whose getters all return null.
                return new StaticNativeViewHolder();
            }

            final StaticNativeViewHolder nativeViewHolder = new StaticNativeViewHolder();
            nativeViewHolder.mainView = view;
            nativeViewHolder.titleView = view.findViewById(viewBinder.titleId);
            nativeViewHolder.textView = view.findViewById(viewBinder.textId);
            nativeViewHolder.callToActionView = view.findViewById(viewBinder.callToActionId);

            nativeViewHolder.adChoicesContainer = view.findViewById(viewBinder.adChoiceContainerId);
            nativeViewHolder.mediaViewContainer = view.findViewById(viewBinder.mediaViewContainerId);
            nativeViewHolder.iconImageView = view.findViewById(viewBinder.iconImageId);
            nativeViewHolder.advertiserNameView = view.findViewById(viewBinder.advertiserNameId);
            // The extras values are unboxed to int; a failure here, such as a null stored id, is
            // caught and printed, leaving the news views null while the views found above stay
            // set.
            try {
                if (viewBinder.extras != null) {
                    if (viewBinder.extras.containsKey("news_title")) {
                        final int newsTitleId = viewBinder.extras.get("news_title");
                        nativeViewHolder.newsTextView = view.findViewById(newsTitleId);
                        // The icon id is looked up only inside the news_title branch, so a
                        // news_icon entry without news_title is ignored.
                        if (viewBinder.extras.containsKey("news_icon")) {
                            final int newsIconId = viewBinder.extras.get("news_icon");
                            nativeViewHolder.newsIconView = view.findViewById(newsIconId);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return nativeViewHolder;
        }

        @Nullable
        public View getMainView() {
            return this.mainView;
        }

        @Nullable
        public TextView getTitleView() {
            return this.titleView;
        }

        @Nullable
        public TextView getTextView() {
            return this.textView;
        }

        @Nullable
        public TextView getCallToActionView() {
            return this.callToActionView;
        }

        @Nullable
        public TextView getAdvertiserNameView() {
            return advertiserNameView;
        }

        @Nullable
        public FrameLayout getMediaViewContainer() {
            return this.mediaViewContainer;
        }

        @Nullable
        public ImageView getAdIconImageView() {
            return this.iconImageView;
        }

        @Nullable
        public FrameLayout getAdChoicesContainer() {
            return this.adChoicesContainer;
        }

        @Nullable
        public TextView getNewsTextView() {
            return newsTextView;
        }

        @Nullable
        public View getNewsIconView() {
            return newsIconView;
        }
    }
}
