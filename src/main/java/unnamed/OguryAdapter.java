package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdapter extends AbstractStringSource
{
    public static final String adListenerBinderKey;
    public static final String rewardedListenerSetterKey;
    public static final String interstitialActivityKeyA;
    public static final String interstitialActivityKeyB;
    public static final String oguryKey;
    public static final String interstitialAdKey;
    public static final String interstitialListenerKey;
    public static final String rewardedAdKey;
    public static final String rewardedListenerKey;
    public static final String rewardKey;

    public OguryAdapter(final String s) {
        super(s);
    }

    @Override
    public final HashMap getHandlers() {
        final HashMap hashMap = new HashMap();
        hashMap.put(OguryAdapter.adListenerBinderKey, new OguryAdListenerBinder());
        hashMap.put(OguryAdapter.rewardedListenerSetterKey, new RewardedListenerSetter());
        return (HashMap)hashMap;
    }

    @Override
    public final String getSdkVersion() {
        try {
            return Ogury.getSdkVersion();
        }
        catch (Throwable t) {
            return null;
        }
    }

    // Returns the Ogury class for the given key, or null if the key is unknown.
    @Override
    public final Class findClass(final String s) {
        switch (s.hashCode()) {
            case 1866202823: {
                if (s.equals(OguryAdapter.interstitialActivityKeyA)) {
                    return InterstitialActivity.class;
                }
                return null;
            }
            case 1789379091: {
                if (s.equals(OguryAdapter.interstitialAdKey)) {
                    return OguryInterstitialAd.class;
                }
                return null;
            }
            case -1704786309: {
                if (s.equals(OguryAdapter.interstitialActivityKeyB)) {
                    return InterstitialActivity.class;
                }
                return null;
            }
            case 1169123445: {
                if (s.equals(OguryAdapter.rewardedAdKey)) {
                    return OguryRewardedAd.class;
                }
                return null;
            }
            case 186993737: {
                if (s.equals(OguryAdapter.rewardedListenerKey)) {
                    return OguryRewardedAdListener.class;
                }
                return null;
            }
            case 82913255: {
                if (s.equals(OguryAdapter.interstitialListenerKey)) {
                    return OguryInterstitialAdListener.class;
                }
                return null;
            }
            case 76142724: {
                if (s.equals(OguryAdapter.oguryKey)) {
                    return Ogury.class;
                }
                return null;
            }
            case -734879533: {
                if (s.equals(OguryAdapter.rewardKey)) {
                    return OguryReward.class;
                }
                return null;
            }
            default:
                return null;
        }
    }

    static {
        adListenerBinderKey = StringFog.decrypt("", "");
        rewardedListenerSetterKey = StringFog.decrypt("", "");
        interstitialActivityKeyA = StringFog.decrypt("", "");
        interstitialActivityKeyB = StringFog.decrypt("", "");
        oguryKey = StringFog.decrypt("", "");
        interstitialAdKey = StringFog.decrypt("", "");
        interstitialListenerKey = StringFog.decrypt("", "");
        rewardedAdKey = StringFog.decrypt("", "");
        rewardedListenerKey = StringFog.decrypt("", "");
        rewardKey = StringFog.decrypt("", "");
    }
}
