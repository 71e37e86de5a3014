/*
 * Adapts a rewarded-video ad SDK to the Google Mobile Ads mediation `Adapter` and
 * `MediationRewardedAd` interfaces. `loadRewardedAd` reads the app and placement ids from a JSON
 * server parameter, initializes the SDK with a consent flag, and hands an `AdSlot` to a fresh
 * inner loader that requests the ad. The loader's load listener reports the result through the
 * stored load callback. The `MediationRewardedAdCallback` returned by `onSuccess` is kept in an
 * outer field, and the interaction listener uses it to forward show, click, reward and close
 * events. `showAd` only works after a successful load; before that it reports the ad as not ready,
 * and each outcome is also logged through `ADXLogUtil`.
 */
package com.google.ads.mediation.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import org.json.JSONObject;

public class PangleRewardedVideo extends Adapter implements MediationRewardedAd {

  /**
   * These hold the same strings as the JSON keys that `loadRewardedAd` reads, though that method
   * uses literals.
   */
  public static final String AD_PLACEMENT_ID_EXTRA_KEY = "ad_placement_id";
  public static final String APP_ID_EXTRA_KEY = "app_id";

  /**
   * Used as `AdError` codes under the "pangle" domain via `createSDKError`; the load listener's
   * `onError` passes the SDK's own code through instead.
   */
  private static final int ERROR_INVALID_SERVER_PARAMETERS = 101;
  private static final int ERROR_CONTEXT_NOT_ACTIVITY = 102;
  private static final int ERROR_AD_NOT_READY = 103;
  private static final int ERROR_SDK_INITIALIZATION = 104;
  private static final int ERROR_INTERNAL_SDK = 105;

  /**
   * Set only after parameters parse and the SDK manager exists. The inner listeners read it, and
   * their null checks cover callbacks that arrive before any load stored it.
   */
  private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
      mMediationAdLoadCallback;
  /**
   * Holds the value returned by `onSuccess`, so it stays null until a load succeeds; show, click
   * and reward events before that are dropped without notice.
   */
  private MediationRewardedAdCallback mMediationRewardedAdCallback;

  private PangleAdRewardedAdLoader mPangleAdRewardedAdLoader;
  /**
   * The `Activity` captured at load time; `showAd` shows on this one rather than on the context it
   * is given.
   */
  private Context mContext;

  @Override
  public void initialize(
      Context context,
      InitializationCompleteCallback initializationCompleteCallback,
      List<MediationConfiguration> mediationConfigurations) {

    // Only the context type is checked here; the SDK itself is initialized later, on every load.
    if (!(context instanceof Activity)) {
      initializationCompleteCallback.onInitializationFailed(
          "Pangle SDK requires an Activity context to initialize");
      return;
    }

    initializationCompleteCallback.onInitializationSucceeded();
  }

  @Override
  public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
      MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {

    ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Load");

    Context context = mediationRewardedAdConfiguration.getContext();

    if (!(context instanceof Activity)) {
      ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");
      mediationAdLoadCallback.onFailure(createSDKError(
          ERROR_CONTEXT_NOT_ACTIVITY,
          "Pangle SDK requires an Activity context to load ads."));
      return;
    }

    // Both ids stay null unless the whole parse below succeeds.
    String appId = null;
    String adPlacementId = null;

    Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
    // The server bundle must carry a "parameter" string holding a JSON object with "app_id" and
    // "ad_placement_id". A missing bundle value, malformed JSON or an absent key throws and is
    // reported as invalid server parameters.
    try {
      String parameter = serverParameters.getString("parameter");
      JSONObject jsonObject = new JSONObject(parameter);
      appId = jsonObject.getString("app_id");
      adPlacementId = jsonObject.getString("ad_placement_id");
    } catch (Exception e) {
      ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");
      mediationAdLoadCallback.onFailure(createSDKError(ERROR_INVALID_SERVER_PARAMETERS, "Pangle SDK Internal Error"));
      return;
    }

    // GDPR is set to 1 only when the stored consent result equals the ordinal of
    // `ADXConsentStateDenied`, and to 0 for every other state.
    TTAdConfig ttAdConfig = new TTAdConfig.Builder()
        .appId(appId)
        .useTextureView(false)
        .appName("pangle_network")
        .setGDPR(ADXGDPR.getResultGDPR(context.getApplicationContext()) == ADXGDPR.ADXConsentState.ADXConsentStateDenied.ordinal() ? 1 : 0)
        .allowShowPageWhenScreenLock(false)
        .debug(true)
        .supportMultiProcess(true)
        .build();

    // The SDK is initialized on each load with the config built above; a null manager ends the
    // load with an initialization error.
    TTAdManager ttAdManager = TTAdSdk.init(context, ttAdConfig);
    if (ttAdManager == null) {
      ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");
      mediationAdLoadCallback.onFailure(createSDKError(ERROR_SDK_INITIALIZATION, "Pangle SDK Internal Error"+ ": Failed to create adManager"));
      return;
    }

    // These are stored only once validation has passed, so earlier failures report through the
    // parameter callback and leave the previous state untouched.
    mContext = context;
    mMediationAdLoadCallback = mediationAdLoadCallback;

    AdSlot.Builder builder = new AdSlot.Builder()
          .setCodeId(adPlacementId)
          //Support deeplink feature
          .setSupportDeepLink(true);

    // Requests portrait 1080x1920 creatives.
    builder.setImageAcceptedSize(1080, 1920);

    // Each load builds a new loader that replaces the old one. Its listeners read the outer
    // callback fields, so the latest load's callbacks receive all events.
    mPangleAdRewardedAdLoader = new PangleAdRewardedAdLoader(context);
    mPangleAdRewardedAdLoader.loadAdRewardedAdListener(builder.build(), ttAdManager.createAdNative(context.getApplicationContext()));
  }


  public class PangleAdRewardedAdLoader {

    /**
     * Becomes true only when a non-null ad arrives; `showFullVideo` requires it together with the
     * ad reference.
     */
    private boolean mIsLoaded;
    private TTRewardVideoAd mTTRewardVideoAd;
    private Context mContext;
    private TTAdNative.RewardVideoAdListener mRewardedAdListener = new TTAdNative.RewardVideoAdListener() {

      //Callback on error.
      @Override
      public void onError(int code, String message) {

        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure, " +  code + "(" + message + ")"  );

        if (mMediationAdLoadCallback != null) {
          mMediationAdLoadCallback.onFailure(createSDKError(code, message));
        }
      }

      //Callback when the video has been cached
      @Override
      public void onRewardVideoCached() {
      }

      //Callback on successful loading of advertising materials
      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        // A null ad delivered as a success is turned into an internal-SDK failure.
        if (ad != null) {
          mIsLoaded = true;
          mTTRewardVideoAd = ad;
          // The interaction listener is attached before `onSuccess` runs, so show events map to
          // whatever callback `onSuccess` returns.
          mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);

          ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Success");

          if (mMediationAdLoadCallback != null) {
            // The callback returned here is what the interaction listener later reports to.
            mMediationRewardedAdCallback = mMediationAdLoadCallback.onSuccess(PangleRewardedVideo.this);
          }
        } else {
          ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");

          if (mMediationAdLoadCallback != null) {
            mMediationAdLoadCallback.onFailure(createSDKError(
                ERROR_INTERNAL_SDK,
                "Pangle SDK Internal Error : TTRewardVideoAd is null."));
          }
        }
      }
    };

    private TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
      //Video advertisements started playing
      @Override
      public void onAdShow() {

        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Impression");

        if (mMediationRewardedAdCallback != null) {
          // One SDK show event is reported as both ad opened and video started.
          mMediationRewardedAdCallback.onAdOpened();
          mMediationRewardedAdCallback.onVideoStart();
        }
      }

      //AD playback caused an error
      @Override
      public void onVideoError() {
        // A playback error is reported as a show failure with the internal-SDK code.
        if (mMediationRewardedAdCallback != null) {
          mMediationRewardedAdCallback.onAdFailedToShow(createSDKError(ERROR_INTERNAL_SDK, "A video error occurred."));
        }
      }

      //Video ad playback complete
      @Override
      public void onVideoComplete() {

        // Completion is logged as "Reward", but the reward itself is granted only in
        // `onRewardVerify`.
        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Reward");

        if (mMediationRewardedAdCallback != null) {
          mMediationRewardedAdCallback.onVideoComplete();
        }
      }

      //User clicked on the ad
      @Override
      public void onAdVideoBarClick() {

        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Click");

        if (mMediationRewardedAdCallback != null) {
          mMediationRewardedAdCallback.reportAdClicked();
        }
      }

      //Callback video advertising page was closed
      @Override
      public void onAdClose() {

        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Closed");

        if (mMediationRewardedAdCallback != null) {
          mMediationRewardedAdCallback.onAdClosed();
        }
      }

      //Callback when the video was skipped
      @Override
      public void onSkippedVideo() {
      }

      //Callback when the reward has been verified
      @Override
      public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // A reward is forwarded only when the SDK verified it. Its type and amount are the SDK's
        // `rewardName` and `rewardAmount`, read through the anonymous `RewardItem`.
        if (rewardVerify) {
          RewardItem rewardItem = new RewardItem() {
            @Override
            public String getType() {
              return rewardName;
            }

            @Override
            public int getAmount() {
              return rewardAmount;
            }
          };

          if (mMediationRewardedAdCallback != null) {
            mMediationRewardedAdCallback.onUserEarnedReward(rewardItem);
          }
        }
      }

    };

    PangleAdRewardedAdLoader(Context context){
      mContext = context;
    }

    void loadAdRewardedAdListener(AdSlot adSlot, TTAdNative adNative) {

      // Any missing dependency, or an empty placement id in the slot, fails the load before the
      // SDK is called.
      if (adNative == null || mContext == null || adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");
        if (mMediationAdLoadCallback != null) {
          mMediationAdLoadCallback.onFailure(createSDKError(ERROR_INTERNAL_SDK, "Pangle SDK Internal Error"));
        }
        return;
      }

      adNative.loadRewardVideoAd(adSlot, mRewardedAdListener);
    }

    //Show video ads
    void showFullVideo(Activity activity) {
      // Both the ad and the loaded flag must be set; otherwise a not-ready show failure goes to
      // the callback, if one exists.
      if (mTTRewardVideoAd != null && mIsLoaded) {
        mTTRewardVideoAd.showRewardVideoAd(activity);
      } else {
        ADXLogUtil.logEvent("Pangle", "RewardedVideo", "Failure");

        if (mMediationRewardedAdCallback != null) {
          mMediationRewardedAdCallback.onAdFailedToShow(createSDKError(ERROR_AD_NOT_READY, "No ad to show."));
        }
      }
    }

    /**
     * Drops the ad and both listener references; after this, the load listener field is null.
     */
    public void destroy() {
      mContext = null;
      mTTRewardVideoAd = null;
      mRewardedAdListener = null;
      mRewardAdInteractionListener = null;
    }
  }

  @Override
  public VersionInfo getVersionInfo() {
    return getSDKVersionInfo();
  }

  @Override
  public VersionInfo getSDKVersionInfo() {
    String versionString = TTAdSdk.getAdManager().getSDKVersion();
    String[] versionTokens = versionString.split("\\.");
    int major = Integer.parseInt(versionTokens[0]);
    int minor = Integer.parseInt(versionTokens[1]);
    int micro = Integer.parseInt(versionTokens[2]) * 100
        + Integer.parseInt(versionTokens[3]);
    return new VersionInfo(major, minor, micro);
  }

  @Override
  public void showAd(Context context) {
    // Requires a loader from an earlier load and an `Activity` stored at load time. Otherwise a
    // not-ready failure is reported, and only if a show callback exists.
    if (mPangleAdRewardedAdLoader != null && mContext instanceof Activity) {
      mPangleAdRewardedAdLoader.showFullVideo((Activity) mContext);
    } else if (mMediationRewardedAdCallback != null) {
      mMediationRewardedAdCallback.onAdFailedToShow(createSDKError(ERROR_AD_NOT_READY, "No ad to show."));
    }
  }

  private AdError createSDKError(int reason, String s) {
    // Every error from this class carries the domain "pangle".
    return new AdError(reason, s, "pangle");
  }

}
