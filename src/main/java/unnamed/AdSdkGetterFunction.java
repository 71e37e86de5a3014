/*
 * Maps a one-byte kind, fixed at construction, to a single read or write on an ad SDK object or
 * static value, so one class serves many lookups. extract switches on kind, casts args.get(0)
 * (and, for the two setter kinds, args.get(1)) to the type that branch expects, and returns the
 * result. The context argument and the constructor's source are never read. Setter kinds return
 * null, kind 7 turns a category name into a WebViewEventCategory or null, and any kind outside 0
 * to 28 falls to the default branch, which reads an image URL.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.Moloco;
import com.tapjoy.TJPlacement;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class AdSdkGetterFunction implements AdFieldExtractor {
  /**
   * Chooses the branch of extract; a byte can hold up to 127, but only 0 to 28 have their own case
   * and every other value takes the default.
   */
  public final byte kind;

  /**
   * source is accepted but not stored; only kind is kept.
   */
  public AdSdkGetterFunction(AbstractStringSource source, byte kind) {
    this.kind = kind;
  }

  private final Object getAdUrl(ArrayList args, InvocationContext context) {
    return ((AdUnit)args.get(0)).getUrl();
  }

  private final Object getTapjoyVideoListener(ArrayList args, InvocationContext context) {
    return ((TJPlacement)args.get(0)).getVideoListener();
  }

  private final Object getUnityListener(ArrayList args, InvocationContext context) {
    return UnityAds.getListener();
  }

  /**
   * Callers must supply arguments in the order and types the chosen kind expects; a wrong type
   * fails with ClassCastException and a list that is too short fails with
   * IndexOutOfBoundsException.
   */
  @Override  public final Object extract(ArrayList args, InvocationContext context) {
    WebViewEventCategory category;

    switch (kind) {
      case 0:
        return this.getAdUrl(args, context);
      // Kinds 1 and 5 give the same result, the current game id.
      case 1:
        return ClientProperties.getGameId();
      case 2:
        return ((DiagnosticEventRequestOuterClass.DiagnosticEvent)args.get(0)).getPlacementId();
      case 3:
        return ((DiagnosticEventRequestOuterClass.DiagnosticEvent)args.get(0)).getStringTagsMap();
      case 4:
        // Returns the token's bytes rather than the token object.
        return ((AdObject)args.get(0)).getTrackingToken().toByteArray();
      case 5:
        return ClientProperties.getGameId();
      case 6:
        return this.getUnityListener(args, context);
      case 7:
        // Starts as null so that an unknown name, or one that only shares a hash with a known
        // name, yields null.
        category = null;
        String name = (String)args.get(0);
        // hashCode narrows the name to one candidate and equals then confirms it, so two names
        // with the same hash cannot select the wrong category.
        switch (name.hashCode()) {
          case -1810696374:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.LIFECYCLE;
            }
            break;
          case -1166291365:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.STORAGE;
            }
            break;
          case -276710660:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.VIDEOPLAYER;
            }
            break;
          case -54373961:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.CONNECTIVITY;
            }
            break;
          case 63879010:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.CACHE;
            }
            break;
          case 1167718561:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.BROADCAST;
            }
            break;
          case 1813675631:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.REQUEST;
            }
            break;
          case 1815350732:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.RESOLVE;
            }
            break;
          case 1926303783:
            if (name.equals(StringFog.decrypt("", ""))) {
              category = WebViewEventCategory.ADUNIT;
            }
        }

        return category;
      case 8:
        return ((PAGBannerAd)args.get(0)).getBannerView();
      case 9:
        return ((Banner)args.get(0)).getAdShowListener();
      case 10:
        PAGBannerAd bannerAd = (PAGBannerAd)args.get(0);
        // Installs the listener from args.get(1) on the banner ad and returns null, because there
        // is nothing to read.
        bannerAd.setAdInteractionListener((PAGBannerAdInteractionListener)args.get(1));
        category = null;
        return category;
      case 11:
        return ((PAGRewardItem)args.get(0)).getRewardName();
      case 12:
        return ((PAGRewardItem)args.get(0)).getRewardAmount();
      case 13:
        return ((PangleAd)args.get(0)).getMediaExtraInfo();
      case 14:
        return Moloco.INSTANCE;
      case 15:
        // Kind 15 never returns: a null argument raises NullPointerException from getClass, and
        // any other argument reaches the ClassCastException.
        args.get(0).getClass();
        throw new ClassCastException();
      case 16:
        return ((BannerView)args.get(0)).getListener();
      case 17:
        return ((BannerView)args.get(0)).getPlacementId();
      case 18:
        return this.getTapjoyVideoListener(args, context);
      case 19:
        return ((UnityAdsLoadOptions)args.get(0)).getData();
      case 20:
        return ((AdObject)args.get(0)).getLoadOptions();
      case 21:
        return ((AdObject)args.get(0)).getPlacementId();
      case 22:
        return ((AdObject)args.get(0)).getOpportunityId();
      case 23:
        return ((TJPlacement)args.get(0)).b;
      case 24:
        // Reads field f of field a; a null f becomes the empty string, so this branch does not
        // return null, though a null a still throws.
        String value = ((TJPlacement)args.get(0)).a.f;
        String result;
        if (value != null) {
          result = value;
        } else {
          result = "";
        }

        return result;
      case 25:
        return ((CampaignEx)args.get(0)).getAdType();
      case 26:
        MBBannerView bannerView = (MBBannerView)args.get(0);
        // Installs the listener from args.get(1) on the banner view and returns null, as kind 10
        // does.
        bannerView.setBannerAdListener((BannerAdListener)args.get(1));
        category = null;
        return category;
      case 27:
        return ((CampaignEx)args.get(0)).getId();
      case 28:
        return ((CampaignEx)args.get(0)).getIconUrl();
      // Any kind not listed above, including negative values, reads the campaign's image URL.
      default:
        return ((CampaignEx)args.get(0)).getImageUrl();
    }
  }
}
