/*
 * Interface for an ad loader reached through Binder. It extends IInterface, and nearly every call
 * declares RemoteException. It offers lifecycle calls, getters for listeners, the video
 * controller, reward data and renderers, and load methods for banner, interstitial, rewarded,
 * rewarded interstitial, app open, native and content ads. Most load methods take a MediaComponent
 * context, a zzm request parcel, an ad unit string and a MediationAdapterListener. The banner
 * loads also take a zzr parcel.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbyi;

import java.util.ArrayList;
import java.util.List;

public interface AdLoaderRemote extends IInterface {

    void cleanup() throws RemoteException;

    void destroy() throws RemoteException;

    zzea getAdListener() throws RemoteException;

    AppEventListenerRemote getAppEventListener() throws RemoteException;

    MediaComponent getContext() throws RemoteException;

    zzbyi getCustomRenderer() throws RemoteException;

    RewardItemData getRewardItem() throws RemoteException;

    RewardedAdCallback getRewardedAdCallback() throws RemoteException;

    zzbyi getMediationAdapter() throws RemoteException;

    VideoControllerRemote getVideoController() throws RemoteException;

    /**
     * initialize and isInitialized are the only methods here that do not declare RemoteException,
     * so callers need not catch it around them.
     */
    void initialize(MediaComponent context, AdapterCallback listener, List testDeviceIds);

    boolean isInitialized();

    boolean isLoading() throws RemoteException;

    void loadAppOpenAd(MediaComponent context, zzm adRequestParcel, String adUnit, MediationAdapterListener listener) throws RemoteException;

    void loadBannerAd(MediaComponent context, zzr adSizeParcel, zzm adRequestParcel, String adUnit, String nonSdkParameters, MediationAdapterListener listener) throws RemoteException;

    /**
     * Same shape as loadBannerAd, except that the fifth argument is a bidResponse string in place
     * of nonSdkParameters.
     */
    void loadBannerAdForBidding(MediaComponent context, zzr adSizeParcel, zzm adRequestParcel, String adUnit, String bidResponse, MediationAdapterListener listener) throws RemoteException;

    /**
     * Unlike the other loads, the callback comes before the ad unit and is an AdapterCallback, and
     * no MediationAdapterListener is passed.
     */
    void loadContentAd(MediaComponent context, zzm adRequestParcel, AdapterCallback bidResponse, String adUnit) throws RemoteException;

    void loadInterstitialAd(MediaComponent context, zzm adRequestParcel, String adUnit, MediationAdapterListener listener) throws RemoteException;

    void loadNativeAd(MediaComponent context, zzm adRequestParcel, String adUnit, String nativeAdOptions, MediationAdapterListener listener, zzbmk urlsParcel, ArrayList categoryExclusions) throws RemoteException;

    /**
     * Takes no request parcel or ad unit, only a StatusCallback and a list.
     */
    void loadNativeAds(MediaComponent context, StatusCallback adLoadListener, ArrayList strArr) throws RemoteException;

    void loadRewardedAd(MediaComponent context, zzm adRequestParcel, String adUnit, String nonSdkParameters, MediationAdapterListener listener) throws RemoteException;

    void loadRewardedInterstitialAd(MediaComponent context, zzm adRequestParcel, String adUnit, MediationAdapterListener listener) throws RemoteException;

    void pause(MediaComponent context) throws RemoteException;

    void release() throws RemoteException;

    void resume(MediaComponent context) throws RemoteException;

    void setAdRequestExtras(zzm adRequestParcel, String adUnit) throws RemoteException;

    void setImmersiveMode(boolean isImmersiveMode) throws RemoteException;

    void showAd(MediaComponent context) throws RemoteException;

    void showInterstitial(MediaComponent context) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
