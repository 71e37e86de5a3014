package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;
import com.moloco.sdk.publisher.Moloco;
import com.unity3d.services.UnityServices;

public final class AdapterDescriptor extends AdapterBase2 {
    public final byte variant;

    public AdapterDescriptor(byte b) {
        this.variant = b;
    }

    @Override // unnamed.AdapterBase2
    public final String getName() {
        switch (this.variant) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                if (SdkGuard.isBlocked(new MobileAdsCheck())) {
                    return null;
                }
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override // unnamed.AdapterBase2
    public final Class getSdkClass() throws ClassNotFoundException {
        switch (this.variant) {
            case 0:
                return UnityServices.class;
            case 1:
                return IronSourceAdQuality.class;
            case 2:
                return IronSourceAdQuality.class;
            case 3:
                return IronSourceAdQuality.class;
            case 4:
                return IronSourceAdQuality.class;
            case 5:
                return MBridgeSDK.class;
            case 6:
                if (!SdkGuard.isBlocked(new MobileAdsCheck())) {
                    return MobileAds.class;
                }
                throw new ClassNotFoundException();
            case 7:
                return AppLovinSdk.class;
            case 8:
                return InneractiveAdManager.class;
            case 9:
                return AdSettings.class;
            case 10:
                return Moloco.class;
            default:
                return PlaceholderSdk.class;
        }
    }

    @Override // unnamed.AdapterBase2
    public final String getKey() {
        switch (this.variant) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override // unnamed.AdapterBase2
    public final AbstractStringSource createSource() {
        switch (this.variant) {
            case 0:
                return new UnitySource(StringFog.decrypt("", ""));
            case 1:
                return new AdQualitySource(StringFog.decrypt("", ""));
            case 2:
                return new AdQualityEventSource(StringFog.decrypt("", ""));
            case 3:
                return new FallbackConfig(StringFog.decrypt("", ""));
            case 4:
                return new AdQualityConfigSource(StringFog.decrypt("", ""));
            case 5:
                return new MBridgeClassResolver(StringFog.decrypt("", ""));
            case 6:
                try {
                    if (CoroutineFlow.class.getName().equals("")) {
                        Class.forName(StringFog.decrypt("", ""));
                    }
                } catch (Throwable unused) {
                    return new MobileAdsFallbackSource(StringFog.decrypt("", ""));
                }
                return new MobileAdsSource(StringFog.decrypt("", ""));
            case 7:
                return new AppLovinSource(StringFog.decrypt("", ""));
            case 8:
                return new InneractiveSource(StringFog.decrypt("", ""));
            case 9:
                return new FacebookAdsSource(StringFog.decrypt("", ""));
            case 10:
                return new MolocoSource(StringFog.decrypt("", ""));
            default:
                return new DefaultSource(StringFog.decrypt("", ""));
        }
    }
}
