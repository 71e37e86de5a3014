package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.config.activity.BaseActivity;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.MIMManager;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

import java.util.HashMap;

public final class MBridgeClassResolver extends AbstractTokenHolder {

    public static final String imageViewHandlerKey     = StringFog.decrypt("", "");
    public static final String commonJumpLoaderKey     = StringFog.decrypt("", "");
    public static final String webViewFragmentKey      = StringFog.decrypt("", "");
    public static final String browserViewHandlerKey   = StringFog.decrypt("", "");
    public static final String browserViewAltKey       = StringFog.decrypt("", "");
    public static final String bannerViewKey           = StringFog.decrypt("", "");
    public static final String bannerViewAltKey        = StringFog.decrypt("", "");
    public static final String bannerWebViewKey        = StringFog.decrypt("", "");
    public static final String bannerWebViewAltKey     = StringFog.decrypt("", "");
    public static final String interstitialActivityKey = StringFog.decrypt("", "");
    public static final String browserViewKey          = StringFog.decrypt("", "");
    public static final String imageViewKey            = StringFog.decrypt("", "");
    public static final String imageViewAltKey         = StringFog.decrypt("", "");
    public static final String webViewKey              = StringFog.decrypt("", "");
    public static final String videoViewKey            = StringFog.decrypt("", "");
    public static final String windVaneWebViewKey      = StringFog.decrypt("", "");
    public static final String vastEndCardKey          = StringFog.decrypt("", "");
    public static final String nativeEndCardKey        = StringFog.decrypt("", "");
    public static final String clickCtaKey             = StringFog.decrypt("", "");
    public static final String baseViewKey             = StringFog.decrypt("", "");
    public static final String clickMiniCardKey        = StringFog.decrypt("", "");
    public static final String containerViewKey        = StringFog.decrypt("", "");
    public static final String h5EndCardKey            = StringFog.decrypt("", "");
    public static final String landingPageKey          = StringFog.decrypt("", "");
    public static final String playableViewKey         = StringFog.decrypt("", "");
    public static final String baseFragmentKey         = StringFog.decrypt("", "");
    public static final String campaignUnitKey         = StringFog.decrypt("", "");
    public static final String mediaViewListenerKey    = StringFog.decrypt("", "");
    public static final String domainCommonKey         = StringFog.decrypt("", "");
    public static final String domainCommonAltKey      = StringFog.decrypt("", "");
    public static final String baseActivityKey         = StringFog.decrypt("", "");
    public static final String baseActivityAltKey      = StringFog.decrypt("", "");
    public static final String baseActivityAltKey2     = StringFog.decrypt("", "");
    public static final String baseActivityAltKey3     = StringFog.decrypt("", "");
    public static final String commonActivityKey       = StringFog.decrypt("", "");
    public static final String commonActivityAltKey    = StringFog.decrypt("", "");
    public static final String commonActivityAltKey2   = StringFog.decrypt("", "");
    public static final String interstitialHandlerKey  = StringFog.decrypt("", "");
    public static final String rewardVideoHandlerKey   = StringFog.decrypt("", "");
    public static final String bidRewardVideoHandlerKey= StringFog.decrypt("", "");
    public static final String interVideoHandlerKey    = StringFog.decrypt("", "");
    public static final String interstitialVideoListenerKey = StringFog.decrypt("", "");
    public static final String interVideoOutListenerKey= StringFog.decrypt("", "");
    public static final String campaignExKey           = StringFog.decrypt("", "");
    public static final String nativeAdListenerKey     = StringFog.decrypt("", "");
    public static final String nativeTrackingListenerKey= StringFog.decrypt("", "");
    public static final String newRewardVideoListenerKey= StringFog.decrypt("", "");
    public static final String rewardVideoActivityAltKey = StringFog.decrypt("", "");
    public static final String rewardVideoActivityFallbackKey = StringFog.decrypt("", "");
    public static final String configClassKey          = StringFog.decrypt("", "");
    public static final String campaignKey             = StringFog.decrypt("", "");
    public static final String rewardVideoHandlerInterfaceKey = StringFog.decrypt("", "");
    public static final String mbridgeIdsKey           = StringFog.decrypt("", "");
    public static final String rewardInfoKey            = StringFog.decrypt("", "");
    public static final String mimManagerKey            = StringFog.decrypt("", "");
    public static final String fastKvKey                = StringFog.decrypt("", "");
    public static final String sameMd5Key               = StringFog.decrypt("", "");
    public static final String newInterstitialListenerKey= StringFog.decrypt("", "");
    public static final String rewardVideoActivityKey   = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }

    public MBridgeClassResolver(String s) {
        super(s);
    }

    @Override
    public final HashMap createHandlerMap() {
        HashMap handlerMap = new HashMap();

        handlerMap.put(StringFog.decrypt("", ""), new SdkCallHandler(this, (byte) 21));
        handlerMap.put(StringFog.decrypt("", ""), new SdkCallHandler(this, (byte) 2));
        handlerMap.put(StringFog.decrypt("", ""), new SdkCallHandler(this, (byte) 1));
        handlerMap.put(StringFog.decrypt("", ""), new SdkCallHandler(this, (byte) 0));

        handlerMap.put(StringFog.decrypt("", ""), new AdSdkGetterFunction(this, (byte)29));
        handlerMap.put(StringFog.decrypt("", ""), new AdSdkGetterFunction(this, (byte)28));
        handlerMap.put(StringFog.decrypt("", ""), new AdSdkGetterFunction(this, (byte)27));
        handlerMap.put(StringFog.decrypt("", ""), new AdSdkGetterFunction(this, (byte)26));
        handlerMap.put(StringFog.decrypt("", ""), new AdSdkGetterFunction(this, (byte)25));

        handlerMap.put(imageViewHandlerKey, new SdkMethodDispatcher(this, (byte)  29));
        handlerMap.put(commonJumpLoaderKey, new SdkMethodDispatcher(this, (byte)  28));
        handlerMap.put(webViewFragmentKey, new SdkMethodDispatcher(this, (byte)   27));
        handlerMap.put(browserViewHandlerKey, new SdkMethodDispatcher(this, (byte)26));
        handlerMap.put(browserViewAltKey, new SdkMethodDispatcher(this, (byte)    25));
        handlerMap.put(baseFragmentKey, new SdkMethodDispatcher(this, (byte)      24));
        handlerMap.put(campaignUnitKey, new SdkMethodDispatcher(this, (byte)      23));
        handlerMap.put(nativeAdListenerKey, new SdkMethodDispatcher(this, (byte) 22));
        handlerMap.put(nativeTrackingListenerKey, new SdkMethodDispatcher(this, (byte)21));
        handlerMap.put(commonActivityAltKey, new SdkMethodDispatcher(this, (byte) 5));

        handlerMap.put(interstitialVideoListenerKey, new SdkCallHandler(this, (byte) 9));
        handlerMap.put(interVideoOutListenerKey, new SdkCallHandler(this, (byte) 8));
        handlerMap.put(campaignExKey, new SdkCallHandler(this, (byte) 7));
        handlerMap.put(baseActivityAltKey2, new SdkCallHandler(this, (byte) 6));
        handlerMap.put(commonActivityAltKey2, new SdkCallHandler(this, (byte) 5));
        handlerMap.put(campaignKey, new SdkCallHandler(this, (byte) 4));
        handlerMap.put(StringFog.decrypt("", ""), new SdkCallHandler(this, (byte) 3));

        return handlerMap;
    }

    @Override
    public final Class resolveClass(String className) {
        int index;
        lookup: {
            switch (className.hashCode()) {
                case -2107186802:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -1980005015:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case -1945308362:
                    if (className.equals(nativeEndCardKey)) {
                        index = 45;
                        break lookup;
                    }
                    break;
                case -1940754118:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case -1874906197:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 42;
                        break lookup;
                    }
                    break;
                case -1850171958:
                    if (className.equals(bannerWebViewKey)) {
                        index = 15;
                        break lookup;
                    }
                    break;
                case -1766796574:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case -1728440643:
                    if (className.equals(videoViewKey)) {
                        index = 41;
                        break lookup;
                    }
                    break;
                case -1702626105:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 40;
                        break lookup;
                    }
                    break;
                case -1679044855:
                    if (className.equals(mediaViewListenerKey)) {
                        index = 60;
                        break lookup;
                    }
                    break;
                case -1656370481:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 38;
                        break lookup;
                    }
                    break;
                case -1358506046:
                    if (className.equals(bannerViewAltKey)) {
                        index = 14;
                        break lookup;
                    }
                    break;
                case -1355055839:
                    if (className.equals(vastEndCardKey)) {
                        index = 43;
                        break lookup;
                    }
                    break;
                case -1346045035:
                    if (className.equals(webViewKey)) {
                        index = 37;
                        break lookup;
                    }
                    break;
                case -1119480813:
                    if (className.equals(domainCommonKey)) {
                        index = 63;
                        break lookup;
                    }
                    break;
                case -1091491584:
                    if (className.equals(bannerWebViewAltKey)) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case -1058625022:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 62;
                        break lookup;
                    }
                    break;
                case -920590771:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 52;
                        break lookup;
                    }
                    break;
                case -894298414:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 56;
                        break lookup;
                    }
                    break;
                case -667901878:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 54;
                        break lookup;
                    }
                    break;
                case -610610019:
                    if (className.equals(rewardInfoKey)) {
                        index = 66;
                        break lookup;
                    }
                    break;
                case -495785498:
                    if (className.equals(rewardVideoActivityKey)) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case -453012127:
                    if (className.equals(configClassKey)) {
                        index = 0;
                        break lookup;
                    }
                    break;
                case -374448056:
                    if (className.equals(landingPageKey)) {
                        index = 57;
                        break lookup;
                    }
                    break;
                case -323393690:
                    if (className.equals(bannerViewKey)) {
                        index = 13;
                        break lookup;
                    }
                    break;
                case -239039370:
                    if (className.equals(domainCommonAltKey)) {
                        index = 64;
                        break lookup;
                    }
                    break;
                case -156796625:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 48;
                        break lookup;
                    }
                    break;
                case -126256187:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 34;
                        break lookup;
                    }
                    break;
                case -121577375:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case -75274960:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 6;
                        break lookup;
                    }
                    break;
                case -33766813:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case 114573451:
                    if (className.equals(imageViewKey)) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case 154057692:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case 174921027:
                    if (className.equals(containerViewKey)) {
                        index = 53;
                        break lookup;
                    }
                    break;
                case 329817920:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 10;
                        break lookup;
                    }
                    break;
                case 336960212:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 23;
                        break lookup;
                    }
                    break;
                case 373899945:
                    if (className.equals(interstitialHandlerKey)) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case 427609920:
                    if (className.equals(h5EndCardKey)) {
                        index = 55;
                        break lookup;
                    }
                    break;
                case 604727084:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 35;
                        break lookup;
                    }
                    break;
                case 675209731:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 7;
                        break lookup;
                    }
                    break;
                case 713779451:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 50;
                        break lookup;
                    }
                    break;
                case 745946635:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case 824636291:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 8;
                        break lookup;
                    }
                    break;
                case 858158177:
                    if (className.equals(playableViewKey)) {
                        index = 59;
                        break lookup;
                    }
                    break;
                case 888727913:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case 892841421:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 25;
                        break lookup;
                    }
                    break;
                case 897829864:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 36;
                        break lookup;
                    }
                    break;
                case 950749305:
                    if (className.equals(baseViewKey)) {
                        index = 49;
                        break lookup;
                    }
                    break;
                case 989671232:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 44;
                        break lookup;
                    }
                    break;
                case 1014009286:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 46;
                        break lookup;
                    }
                    break;
                case 1050400725:
                    if (className.equals(windVaneWebViewKey)) {
                        index = 39;
                        break lookup;
                    }
                    break;
                case 1074855404:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 58;
                        break lookup;
                    }
                    break;
                case 1118286493:
                    if (className.equals(imageViewAltKey)) {
                        index = 30;
                        break lookup;
                    }
                    break;
                case 1139753057:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case 1297340448:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 12;
                        break lookup;
                    }
                    break;
                case 1331885131:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 33;
                        break lookup;
                    }
                    break;
                case 1342927760:
                    if (className.equals(interstitialActivityKey)) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case 1357502028:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case 1424096196:
                    if (className.equals(baseActivityKey)) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case 1492060322:
                    if (className.equals(mbridgeIdsKey)) {
                        index = 65;
                        break lookup;
                    }
                    break;
                case 1505622627:
                    if (className.equals(StringFog.decrypt("", ""))) {
                        index = 61;
                        break lookup;
                    }
                    break;
                case 1664904176:
                    if (className.equals(clickCtaKey)) {
                        index = 47;
                        break lookup;
                    }
                    break;
                case 1855930960:
                    if (className.equals(interVideoHandlerKey)) {
                        index = 18;
                        break lookup;
                    }
                    break;
                case 1884374718:
                    if (className.equals(rewardVideoHandlerKey)) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case 2041991951:
                    if (className.equals(commonActivityKey)) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case 2073767153:
                    if (className.equals(clickMiniCardKey)) {
                        index = 51;
                        break lookup;
                    }
                    break;
                case 2118015322:
                    if (className.equals(browserViewKey)) {
                        index = 26;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
                return MBConfiguration.class;
            case 1:
                return MBridgeSDKFactory.class;
            case 2:
                return MBRewardVideoActivity.class;
            case 3:
                return AbstractJSActivity.class;
            case 4:
                return MBBaseActivity.class;
            case 5:
                return MBCommonActivity.class;
            case 6:
                return Campaign.class;
            case 7:
                return CampaignEx.class;
            case 8:
                return InterVideoOutListener.class;
            case 9:
                return InterstitialVideoListener.class;
            case 10:
                return RewardVideoListener.class;
            case 11:
                return MBInterstitialActivity.class;
            case 12:
                return InterstitialListener.class;
            case 13:
            case 14:
                return MBBannerView.class;
            case 15:
            case 16:
                return MBBannerWebView.class;
            case 17:
                return MBInterstitialHandler.class;
            case 18:
                return MBInterstitialVideoHandler.class;
            case 19:
                return MBRewardVideoHandler.class;
            case 20:
                return NativeListener.class;
            case 21:
                return NativeListener.NativeTrackingListener.class;
            case 22:
                return NativeListener.NativeAdListener.class;
            case 23:
                return CampaignUnit.class;
            case 24:
                return BaseFragment.class;
            case 25:
            case 26:
                return BrowserView.class;
            case 27:
                return WebViewFragment.class;
            case 28:
                return CommonJumpLoader.class;
            case 29:
            case 30:
                return MBImageView.class;
            case 31:
                return MBridgeSDK.class;
            case 32:
                return MBridgeConstans.class;
            case 33:
                return LoadingActivity.class;
            case 34:
                return IDownloadListener.class;
            case 35:
                return interstitial.class;
            case 36:
            case 37:
                return BaseWebView.class;
            case 38:
            case 39:
                return WindVaneWebView.class;
            case 40:
            case 41:
                return MBridgeVideoView.class;
            case 42:
            case 43:
                return MBridgeVastEndCardView.class;
            case 44:
            case 45:
                return MBridgeNativeEndCardView.class;
            case 46:
            case 47:
                return MBridgeClickCTAView.class;
            case 48:
            case 49:
                return MBridgeBaseView.class;
            case 50:
            case 51:
                return MBridgeClickMiniCardView.class;
            case 52:
            case 53:
                return MBridgeContainerView.class;
            case 54:
            case 55:
                return MBridgeH5EndCardView.class;
            case 56:
            case 57:
                return MBridgeLandingPageView.class;
            case 58:
            case 59:
                return MBridgePlayableView.class;
            case 60:
                return OnMBMediaViewListener.class;
            case 61:
                return BannerAdListener.class;
            case 62:
                return AbstractJSActivity.class;
            case 63:
            case 64:
                return DomainMBCommonActivity.class;
            case 65:
                return MBridgeIds.class;
            case 66:
                return RewardInfo.class;
            default:
                // Names not matched above are checked against the secondary table.
                switch (className.hashCode()) {
                    case -1789471684:
                        if (className.equals(mimManagerKey)) {
                            return MIMManager.class;
                        }
                        return null;
                    case -1613020512:
                        if (className.equals(baseActivityAltKey)) {
                            return BaseActivity.class;
                        }
                        return null;
                    case -1258619456:
                        if (className.equals(newRewardVideoListenerKey)) {
                            return com.mbridge.msdk.newout.RewardVideoListener.class;
                        }
                        return null;
                    case -828904331:
                        if (className.equals(rewardVideoActivityFallbackKey)) {
                            break;
                        }
                        return null;
                    case -765829320:
                        if (className.equals(sameMd5Key)) {
                            return SameMD5.class;
                        }
                        return null;
                    case -699577952:
                        if (className.equals(newInterstitialListenerKey)) {
                            return NewInterstitialListener.class;
                        }
                        return null;
                    case 450781617:
                        if (className.equals(baseActivityAltKey3)) {
                            return BaseActivity.class;
                        }
                        return null;
                    case 834115686:
                        if (className.equals(bidRewardVideoHandlerKey)) {
                            return MBBidRewardVideoHandler.class;
                        }
                        return null;
                    case 1499766450:
                        if (className.equals(rewardVideoHandlerInterfaceKey)) {
                            return IMBRRewardVideoHandler.class;
                        }
                        return null;
                    case 1884374718:
                        if (className.equals(rewardVideoHandlerKey)) {
                            return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                        }
                        return null;
                    case 2024253542:
                        if (className.equals(rewardVideoActivityAltKey)) {
                            break;
                        }
                        return null;
                    case 2097161959:
                        if (className.equals(fastKvKey)) {
                            return FastKV.class;
                        }
                        return null;
                    default:
                        return null;
                }
                return com.mbridge.msdk.config.activity.MBRewardVideoActivity.class;
        }
    }

    @Override
    public final String getSdkTag() {
        EventBus.ensureInitialized();
        return ReflectionHelper.getFieldValue(null, MBConfiguration.class, StringFog.decrypt("", ""));
    }
}
