/*
 * Fills a list cell with a native ad loaded through NativeAdFactory. The first bind registers a
 * listener that reacts only to this holder's ad key. On success it unregisters itself and adds the
 * ad view to an empty container. On failure it unregisters and clears the field, so a later bind
 * builds a new listener. Every bind then asks ADxUtil to initialize for the key and calls loadAd
 * only from that init callback, so placing the ad is left to the listener.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talralin.nativead.NativeAdFactory;
import com.mopub.nativeads.NativeAd;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.util.ADxUtil;

public class LoungeViewHolderNativeAd extends LoungeViewHolder {
    private static final String INDUCEMENT_AD_KEY = "YOUR_ADX_NATIVE_AD_UNIT_ID";

    private FrameLayout adContainer_;
    private NativeAdFactory.NativeAdListener nativeAdListener_;
    private View adView_;

    LoungeViewHolderNativeAd(View itemView) {
        super(itemView);

        adContainer_ = itemView.findViewById(R.id.native_ad_container);
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, BaseActivity activity) {
        // Keeps rebinds of the same holder from adding a second listener and lifecycle observer;
        // the field becomes null again only after a failure.
        if (null == nativeAdListener_) {
            nativeAdListener_ = new NativeAdFactory.NativeAdListener() {
                @Override
                public void onSuccess(String adKey, NativeAd nativeAd) {
                    // Callbacks for any other key are ignored.
                    if (INDUCEMENT_AD_KEY.equals(adKey)) {
                        try {
                            Log.d("[AD(x)]", "onSuccess : " + adKey);

                            // 광고를 성공적으로 받아왔다면 remove 하고 화면에 붙이자 (최초 1회)
                            NativeAdFactory.removeListener(nativeAdListener_);

                            // A container that already shows an ad keeps it, so a repeated success
                            // does not add a second view.
                            if (adContainer_.getChildCount() == 0) {
                                // 광고 영역을 생성해서 우리 앱 화면에 붙이자
                                adView_ = NativeAdFactory.getNativeAdView(activity, INDUCEMENT_AD_KEY, null, null);
                                adContainer_.addView(adView_);
                            }
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String adKey) {
                    Log.d("[AD(x)]", "onFailure : " + adKey);
                    if (INDUCEMENT_AD_KEY.equals(adKey)) {
                        NativeAdFactory.removeListener(nativeAdListener_);
                        // Clearing the field lets the next applyViewModel register a new listener
                        // and observer and try again.
                        nativeAdListener_ = null;
                    }
                }
            };

            NativeAdFactory.addListener(nativeAdListener_);
            // Released when the screen closes, also if no result has come back by then.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    NativeAdFactory.removeListener(nativeAdListener_);
                }
            });
        }

        // Runs on every bind, even when an ad is already shown; loadAd waits until the init result
        // arrives.
        ADxUtil.requestADxInit(activity, INDUCEMENT_AD_KEY, new ADxUtil.ADxInitListener() {
            @Override
            public void onResult() {
                // ADx 광고 요청하기 (광고를 내려 받고, 이벤트를 받고, 화면에 붙이는 작업은 listener 를 통해서 해야 한다)
                NativeAdFactory.loadAd(INDUCEMENT_AD_KEY);
            }
        });
    }
}
