/*
 * Handles the result of a banner ad request for its BannerAdImpl owner, and does nothing beyond
 * logging while the owner's viewState is 3. A request error or a missing or failed ad resets state
 * to 0 and may clear the old banner. It then reschedules refreshThread and reports an AdError
 * through the owner. A good ad is stored, the hide window restarts, and state becomes 2 before
 * onLoad fires. Refreshing then resumes if the banner's parent is shown, or waits on a pre-draw
 * listener.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.BannerAdView;
import com.tnkfactory.ad.Logger;

public final class LoadCallback extends AsyncCallback {

    public final BannerAdImpl owner;

    public LoadCallback(BannerAdImpl owner) {

        super();

        this.owner = owner;
    }

    @Override
    public final void onError(Throwable err) {
        // A throwable without a message falls back to toString.
        String errorLabel = (err.getMessage() == null) ? err.toString() : err.getMessage();
        Logger.e(errorLabel);

        if (owner.viewState == 3) {
            return;
        }

        owner.state = 0;
        long elapsedSinceLastRequest = System.currentTimeMillis() - owner.lastRequestTime;
        // The old banner stays until maxHiddenMillis has passed since the last good load: with the
        // 30 minute window and a load 10 minutes ago, nothing is removed.
        if (elapsedSinceLastRequest >= owner.maxHiddenMillis) {
            ViewGroup bannerView = owner.bannerView;
            if (bannerView != null && bannerView.getChildCount() > 0) {
                owner.bannerView.removeAllViews();
                owner.bannerView.invalidate();
            }
        }
        if (owner.refreshThread != null) {
            int avoidRetryDelayMillis = 20000;
            // After a request error the next refresh is 20 s away, against 30 minutes after a
            // failed answer.
            owner.refreshThread.schedule(avoidRetryDelayMillis);
        }

        owner.notifyError(owner.bannerView, AdError.FAIL_SYSTEM);
    }

    @Override
    public final void onSuccess(Object value) {
        if (owner.viewState != 3) {

            owner.adInfo = (AdData2) value;
            AdData2 adItem = owner.adInfo;

            // 광고정보가 없거나 실패코드인경우
            if (adItem == null || adItem.failed) {
                owner.state = 0;

                // 이전 광고를 최대유지시간 이후부터 없애기
                long currTimestamp = System.currentTimeMillis();
                long elapsedSinceRequest = currTimestamp - owner.lastRequestTime;
                if (elapsedSinceRequest >= owner.maxHiddenMillis) {
                    ViewGroup adView = owner.bannerView;
                    if (adView != null && adView.getChildCount() > 0) {
                        owner.bannerView.removeAllViews();
                        owner.bannerView.invalidate();
                    }
                }

                // 실패 일경우 오랜 기간 동안 스레드 쉼
                if (owner.refreshThread != null) {
                    long pollMillis = 1000 * 60 * 30; // 30분간 휴식시간
                    owner.refreshThread.schedule(pollMillis);
                }

                // A null ad reports FAIL_NO_AD; a failed one reports its own error.
                AdError reason = (owner.adInfo == null) ? AdError.FAIL_NO_AD : owner.adInfo.getError();
                owner.notifyError(owner.bannerView, reason);
            }
            else {
                owner.lastRequestTime = System.currentTimeMillis();
                // The hide window resets to 30 minutes, or to the ad's delay in seconds when that
                // is positive: a delay of 120 gives 120000 ms.
                owner.maxHiddenMillis = 30L * 60 * 1000;
                long customHiddenSec = owner.adInfo.delay;
                if (customHiddenSec > 0) {
                    owner.maxHiddenMillis = customHiddenSec * 1000;
                }


                owner.state = 2;
                BannerAdView bannerHandle = owner.bannerView;

                // 로드 이벤트 발생
                if (owner.listener != null) owner.listener.onLoad(bannerHandle);

                ViewGroup adView = owner.bannerView;
                if (adView != null) {
                    ViewParent panelParent = adView.getParent();

                    boolean parentShown;
                    try {

                        // A null or non-ViewGroup parent also throws here, so every case except a
                        // shown ViewGroup parent reaches the catch. There a PlayerPreDrawListener
                        // is added and stored on the owner instead of resuming refresh.
                        parentShown = ((ViewGroup) panelParent).isShown();
                        if (!parentShown) {
                            throw new Exception();
                        }

                        // 화면에 보이면 갱신 재개
                        if (owner.refreshThread != null) {
                            owner.refreshThread.resume();
                        }
                    } catch (Exception ex) {
                        owner.bannerView.getViewTreeObserver().addOnPreDrawListener(owner.preDrawListener = new PlayerPreDrawListener(owner, false));
                    }

                    // Layout is requested whether refresh resumed or not.
                    owner.bannerView.requestLayout();
                }
            }
        }
    }
}
