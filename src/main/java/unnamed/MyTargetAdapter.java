package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

public final class MyTargetAdapter extends AbstractStringSource {

    public static final String CONFIG_CLASS_KEY = StringFog.decrypt("", "");
    public static final String MANAGER_CLASS_KEY = StringFog.decrypt("", "");
    public static final String VERSION_CLASS_KEY = StringFog.decrypt("", "");
    public static final String ACTIVITY_CLASS_KEY = StringFog.decrypt("", "");
    public static final String ACTIVITY_ALT_CLASS_KEY = StringFog.decrypt("",
            "");
    public static final String ACTIVITY_ENGINE_KEY = StringFog.decrypt("", "");

    public static final String BASE_AD_KEY = StringFog.decrypt("", "");
    public static final String VIDEO_DATA_KEY = StringFog.decrypt("", "");
    public static final String IMAGE_DATA_KEY = StringFog.decrypt("", "");
    public static final String AUDIO_DATA_KEY = StringFog.decrypt("", "");

    public static final String BASE_INTERSTITIAL_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_KEY = StringFog.decrypt("",
            "");

    public static final String REWARD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_AD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_KEY = StringFog.decrypt("",
            "");

    public static final String CUSTOM_PARAMS_KEY = StringFog.decrypt("", "");

    public static final String VIEW_CLASS_KEY = StringFog.decrypt("",
            "");
    public static final String AD_SIZE_KEY = StringFog.decrypt("", "");
    public static final String VIEW_LISTENER_KEY = StringFog.decrypt("",
            "");

    public static final String FACTORY_KEY = StringFog.decrypt("", "");

    public MyTargetAdapter(final String s) {
        super(s);
    }

    @Override
    public final HashMap createFactories() {
        final HashMap<String, RewardTypeGetter> hashMap = new HashMap<String, RewardTypeGetter>();
        hashMap.put(MyTargetAdapter.FACTORY_KEY, new RewardTypeGetter());
        return hashMap;
    }

    @Override
    public final String getVersion() {
        String s;
        try {
            s = (String) MyTargetVersion.class.getDeclaredField(StringFog.decrypt("",
                    "")).get(null);
        } catch (final Exception e) {
            s = null;
            try {
                Varargs.prepare();
                s = FieldReader.readField(null, MyTargetVersion.class, StringFog.decrypt("",
                        ""));
            } catch (final Exception ignored) {
            }
        }
        return s;
    }

    @Override
    public final Class findClass(final String s) {
        int n;
        switch (s.hashCode()) {
            case -2103294848: {
                if (s.equals(AUDIO_DATA_KEY)) {
                    n = 9;
                    break;
                }
                n = -1;
                break;
            }
            case -1850459313: {
                if (s.equals(REWARD_KEY)) {
                    n = 13;
                    break;
                }
                n = -1;
                break;
            }
            case -1766129765: {
                if (s.equals(VERSION_CLASS_KEY)) {
                    n = 2;
                    break;
                }
                n = -1;
                break;
            }
            case -1282477456: {
                if (s.equals(MANAGER_CLASS_KEY)) {
                    n = 1;
                    break;
                }
                n = -1;
                break;
            }
            case -958537051: {
                if (s.equals(VIDEO_DATA_KEY)) {
                    n = 7;
                    break;
                }
                n = -1;
                break;
            }
            case -609786639: {
                if (s.equals(REWARDED_AD_KEY)) {
                    n = 14;
                    break;
                }
                n = -1;
                break;
            }
            case -498709917: {
                if (s.equals(INTERSTITIAL_LISTENER_KEY)) {
                    n = 12;
                    break;
                }
                n = -1;
                break;
            }
            case -393802555: {
                if (s.equals(REWARDED_LISTENER_KEY)) {
                    n = 15;
                    break;
                }
                n = -1;
                break;
            }
            case 65555862: {
                if (s.equals(VIEW_LISTENER_KEY)) {
                    n = 19;
                    break;
                }
                n = -1;
                break;
            }
            case 320151695: {
                if (s.equals(INTERSTITIAL_AD_KEY)) {
                    n = 11;
                    break;
                }
                n = -1;
                break;
            }
            case 421929408: {
                if (s.equals(BASE_INTERSTITIAL_KEY)) {
                    n = 10;
                    break;
                }
                n = -1;
                break;
            }
            case 448638071: {
                if (s.equals(CUSTOM_PARAMS_KEY)) {
                    n = 16;
                    break;
                }
                n = -1;
                break;
            }
            case 487251537: {
                if (s.equals(ACTIVITY_ENGINE_KEY)) {
                    n = 5;
                    break;
                }
                n = -1;
                break;
            }
            case 544598087: {
                if (s.equals(ACTIVITY_ALT_CLASS_KEY)) {
                    n = 4;
                    break;
                }
                n = -1;
                break;
            }
            case 1125320581: {
                if (s.equals(IMAGE_DATA_KEY)) {
                    n = 8;
                    break;
                }
                n = -1;
                break;
            }
            case 1146816194: {
                if (s.equals(VIEW_CLASS_KEY)) {
                    n = 17;
                    break;
                }
                n = -1;
                break;
            }
            case 1413638316: {
                if (s.equals(ACTIVITY_CLASS_KEY)) {
                    n = 3;
                    break;
                }
                n = -1;
                break;
            }
            case 1955824356: {
                if (s.equals(AD_SIZE_KEY)) {
                    n = 18;
                    break;
                }
                n = -1;
                break;
            }
            case 1982630644: {
                if (s.equals(BASE_AD_KEY)) {
                    n = 6;
                    break;
                }
                n = -1;
                break;
            }
            case 2040577055: {
                if (s.equals(CONFIG_CLASS_KEY)) {
                    n = 0;
                    break;
                }
                n = -1;
                break;
            }
            default: {
                n = -1;
                break;
            }
        }
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return MyTargetConfig.class;
            }
            case 1: {
                return MyTargetManager.class;
            }
            case 2: {
                return MyTargetVersion.class;
            }
            case 3:
            case 4: {
                return MyTargetActivity.class;
            }
            case 5: {
                return MyTargetActivity.ActivityEngine.class;
            }
            case 6: {
                return BaseAd.class;
            }
            case 7: {
                return VideoData.class;
            }
            case 8: {
                return ImageData.class;
            }
            case 9: {
                return AudioData.class;
            }
            case 10: {
                return BaseInterstitialAd.class;
            }
            case 11: {
                return InterstitialAd.class;
            }
            case 12: {
                return InterstitialAd.InterstitialAdListener.class;
            }
            case 13: {
                return Reward.class;
            }
            case 14: {
                return RewardedAd.class;
            }
            case 15: {
                return RewardedAd.RewardedAdListener.class;
            }
            case 16: {
                return CustomParams.class;
            }
            case 17: {
                return MyTargetView.class;
            }
            case 18: {
                return MyTargetView.AdSize.class;
            }
            case 19: {
                return MyTargetView.MyTargetViewListener.class;
            }
        }
    }
}
