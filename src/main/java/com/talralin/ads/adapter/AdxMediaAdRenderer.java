/*
 * Binds an AdxMediaNativeAd's content into an inflated ad layout. createAdView inflates the
 * binder's layout without attaching it, renderAdView finds or builds a view holder for that view,
 * and update fills in the texts, icon, media view, AdChoices view and the optional news title and
 * icon. AdxMediaNativeViewHolder resolves the binder's ids to views once per holder. A rendered
 * view may already show an earlier ad, so update empties the containers and resets the news views
 * before setting new content.
 */
package com.talralin.ads.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Renders AdxMediaNativeAd into views inflated from the binder's layout. View holders are cached
 * per view in a WeakHashMap, each held weakly since its views lead back to the key, so entries are
 * dropped once the view is no longer referenced.
 */
public class AdxMediaAdRenderer implements AdxAdRenderer<AdxMediaNativeAd> {
    /**
     * Supplies the layout id for createAdView and the view ids each holder looks up.
     */
    @NonNull
      private final AdxViewBinder mViewBinder;
      @NonNull
      private final WeakHashMap<View, WeakReference<AdxMediaNativeViewHolder>> mViewHolderMap;

      public AdxMediaAdRenderer(@NonNull AdxViewBinder adViewBinder) {
          mViewBinder = adViewBinder;
          mViewHolderMap = new WeakHashMap<>();
      }

      /**
       * Fills one holder from one ad: text fields go through NativeRendererUtil.addTextView, the
       * icon, containers and news views are handled here, and each of those is skipped when its
       * view is null.
       */
      private void update(@NonNull final AdxMediaNativeViewHolder adxMediaNativeViewHolder,
                          @NonNull final AdxMediaNativeAd adxMediaViewNativeAd) {

          NativeRendererUtil.addTextView(adxMediaNativeViewHolder.getTitleView(), adxMediaViewNativeAd.getTitle());
          NativeRendererUtil.addTextView(adxMediaNativeViewHolder.getTextView(), adxMediaViewNativeAd.getText());
          NativeRendererUtil.addTextView(adxMediaNativeViewHolder.getCallToActionView(), adxMediaViewNativeAd.getCallToAction());
          NativeRendererUtil.addTextView(adxMediaNativeViewHolder.getAdvertiserNameView(), adxMediaViewNativeAd.getAdvertiserName());

          ImageView iconImageView = adxMediaNativeViewHolder.getIconImageView() ;
          if (iconImageView != null) {
              // A ready drawable takes priority over the URL; when both are null the icon view is
              // left untouched.
              if (adxMediaViewNativeAd.getIconDrawable() != null) {
                  iconImageView.setImageDrawable(adxMediaViewNativeAd.getIconDrawable());
              } else {
                  if (adxMediaViewNativeAd.getIconImageUrl() != null) {
                      NativeImageUtil.loadImage(adxMediaViewNativeAd.getIconImageUrl(), iconImageView);
                  }
              }
          }

          ViewGroup mediaViewContainer = adxMediaNativeViewHolder.getMediaViewContainer();
          if (mediaViewContainer != null) {
              // The container is emptied even when the new ad has no media view, so in that case
              // it ends up empty instead of showing the previous ad's media.
              mediaViewContainer.removeAllViews();
              if (adxMediaViewNativeAd.getMediaView() != null) {
                  // Android throws when a view that already has a parent is added elsewhere, so
                  // the ad's media view is first detached from wherever an earlier render placed
                  // it.
                  removeFromParent(adxMediaViewNativeAd.getMediaView());
                  mediaViewContainer.addView(adxMediaViewNativeAd.getMediaView());
              }
          }

          ViewGroup adChoicesContainer = adxMediaNativeViewHolder.getAdChoicesContainer();
          if (adChoicesContainer != null) {
              adChoicesContainer.removeAllViews();
              if (adxMediaViewNativeAd.getAdChoiceView() != null) {
                  // Same detach-then-add step as the media view, applied to the AdChoices view.
                  removeFromParent(adxMediaViewNativeAd.getAdChoiceView());
                  adChoicesContainer.addView(adxMediaViewNativeAd.getAdChoiceView());
              }
          }

          // Runs on every render, after the media and AdChoices views are placed inside the main
          // view.
          adxMediaViewNativeAd.registerViewForInteraction(adxMediaNativeViewHolder.getMainView());

          // Reset every time, so a reused layout shows no old news title and its old click
          // handlers cannot open the previous ad's link.
          TextView previousNewsTextView = adxMediaNativeViewHolder.getNewsTextView();
          if (previousNewsTextView != null) {
              previousNewsTextView.setText(null);
              previousNewsTextView.setOnClickListener(null);
          }
          View previousNewsIconView = adxMediaNativeViewHolder.getNewsIconView();
          if (previousNewsIconView != null) {
              previousNewsIconView.setOnClickListener(null);
          }

          final NewsFeed newsFeed = adxMediaViewNativeAd.getNewsFeed();
          if (newsFeed != null) {
              final String newsTitle = newsFeed.getTitle();
              final String newsLink = newsFeed.getLink();
              // News is wired only when both title and link are non-empty. Otherwise the news
              // views stay cleared.
              if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(newsLink)) {
                  TextView newsTextView = adxMediaNativeViewHolder.getNewsTextView();
                  if (newsTextView != null) {
                      newsTextView.setText(newsTitle);
                      // Each click opens this render's link in the browser and then notifies the
                      // ad; if opening throws, the exception is printed and the news click is not
                      // reported.
                      newsTextView.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              try {
                                      ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                      adxMediaViewNativeAd.notifyNewsClicked();
                                  } catch (Exception ex) {
                                      ex.printStackTrace();
                                  }
                              }
                      });
                  }

                  View newsIconView = adxMediaNativeViewHolder.getNewsIconView();
                  if (newsIconView != null) {
                      // The icon gets the same click behavior as the title, and is wired even when
                      // no title view was found.
                      newsIconView.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              try {
                                  ClickThroughUtil.goToBrowser(v.getContext(), newsLink);
                                  adxMediaViewNativeAd.notifyNewsClicked();
                              } catch (Exception ex) {
                                  ex.printStackTrace();
                              }
                          }
                      });
                  }
              }
          }
      }

      /**
       * Detaches only from a ViewGroup parent; a null view or one without a parent is left as it
       * is.
       */
      private void removeFromParent(@Nullable View view) {
          if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
              ((ViewGroup) view.getParent()).removeView(view);
          }
      }

      /**
       * attachToRoot is false, so parent only supplies layout params and the returned view is not
       * yet added to it.
       */
      @NonNull
      @Override
      public View createAdView(@NonNull Context context, @Nullable final ViewGroup parent) {
          return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
      }

      @Override
      public void renderAdView(@NonNull View adView, @NonNull AdxMediaNativeAd adxMediaNativeAd) {
          // The findViewById lookups run on an ad view's first render. Later renders reuse the
          // cached holder while it is still in memory.
          WeakReference<AdxMediaNativeViewHolder> holderRef = mViewHolderMap.get(adView);
          AdxMediaNativeViewHolder adxMediaNativeViewHolder = holderRef == null ? null : holderRef.get();
          if (adxMediaNativeViewHolder == null) {
              adxMediaNativeViewHolder = AdxMediaNativeViewHolder.fromViewBinder(adView, mViewBinder);
              mViewHolderMap.put(adView, new WeakReference<>(adxMediaNativeViewHolder));
          }

          update(adxMediaNativeViewHolder, adxMediaNativeAd);
      }

      /**
       * Matches any subclass of AdxMediaNativeAd, the only type renderAdView accepts.
       */
      @Override
      public boolean supports(@NonNull BaseNativeAd adNativeAd) {
          return adNativeAd instanceof AdxMediaNativeAd;
      }

      /**
       * Holds the views found in one ad layout; findViewById returns null for an id missing from
       * the layout, so any field may be null.
       */
      static class AdxMediaNativeViewHolder {

          @Nullable
          private View mainView;
          @Nullable
          private TextView titleView;
          @Nullable
          private TextView textView;
          @Nullable
          private Button callToActionView;
          @Nullable
          private FrameLayout adChoicesContainer;
          @Nullable
          private FrameLayout mediaViewContainer;
          @Nullable
          private ImageView iconImageId;
          @Nullable
          private TextView advertiserNameView;
          @Nullable
          private TextView newsTextView;
          @Nullable
          private View newsIconView;

          private AdxMediaNativeViewHolder() {}

          /**
           * A null view or binder gives a holder with every field null. Otherwise each bound id
           * must name a view of the type it is cast to, since only the news lookups sit inside the
           * try and a wrong type throws ClassCastException.
           */
          @NonNull
          public static AdxMediaNativeViewHolder fromViewBinder(@Nullable View view, @Nullable AdxViewBinder adViewBinder) {
              if (view == null || adViewBinder == null) {
                  return new AdxMediaNativeViewHolder();
              }

              AdxMediaNativeViewHolder mediaNativeViewHolder = new AdxMediaNativeViewHolder();
              mediaNativeViewHolder.mainView = view;
              mediaNativeViewHolder.titleView = (TextView) view.findViewById(adViewBinder.titleId);
              mediaNativeViewHolder.textView = (TextView) view.findViewById(adViewBinder.textId);
              mediaNativeViewHolder.callToActionView = (Button) view.findViewById(adViewBinder.callToActionId);
              mediaNativeViewHolder.adChoicesContainer = (FrameLayout) view.findViewById(adViewBinder.adChoiceContainerId);
              mediaNativeViewHolder.mediaViewContainer = (FrameLayout) view.findViewById(adViewBinder.mediaViewContainerId);
              mediaNativeViewHolder.iconImageId = (ImageView) view.findViewById(adViewBinder.iconImageId);
              mediaNativeViewHolder.advertiserNameView = (TextView) view.findViewById(adViewBinder.advertiserNameId);

              // Any exception while reading the news ids is printed and leaves the news fields as
              // set so far, so the ad still renders without news.
              try {
                  if (adViewBinder.extras != null) {
                      // For example, extras holding "news_icon" but no "news_title" bind neither
                      // news view.
                      if (adViewBinder.extras.containsKey("news_title")) {
                          mediaNativeViewHolder.newsTextView = (TextView) view.findViewById(adViewBinder.extras.get("news_title"));

                          // The news icon is only looked up when a news title view is bound
                          if (adViewBinder.extras.containsKey("news_icon")) {
                              mediaNativeViewHolder.newsIconView = view.findViewById(adViewBinder.extras.get("news_icon"));
                          }
                      }
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }

              return mediaNativeViewHolder;
          }

          @Nullable
          public View getMainView() {
              return mainView;
          }

          @Nullable
          public TextView getTitleView() {
              return titleView;
          }

          @Nullable
          public TextView getTextView() {
              return textView;
          }

          @Nullable
          public TextView getCallToActionView() {
              return callToActionView;
          }

          @Nullable
          public FrameLayout getAdChoicesContainer() {
              return adChoicesContainer;
          }

          @Nullable
          public FrameLayout getMediaViewContainer() {
              return mediaViewContainer;
          }

          @Nullable
          public ImageView getIconImageView() {
              return iconImageId;
          }

          @Nullable
          public TextView getAdvertiserNameView() {
              return advertiserNameView;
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
