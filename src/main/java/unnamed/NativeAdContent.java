/*
 * Binder interface over a native ad. It exposes text assets (headline, body, advertiser, store,
 * call to action, icon), MediaComponent views for the body, call to action and media, images,
 * price and ratings. It also has calls to track views, clicks and impressions and to destroy the
 * ad. Only getExtras declares RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

public interface NativeAdContent extends IInterface {
    void destroy();

    VideoControllerHandle getVideoController();

    String getAdvertiser();

    zzea getAdInfo();

    String getBody();

    MediaComponent getBodyView();

    String getCallToAction();

    MediaComponent getCallToActionView();

    Bundle getExtrasBundle();

    String getHeadline();

    String getIcon();

    List getImages();

    float getMediaAspectRatio();

    MediaComponent getMediaView();

    double getPrice();

    float getRating();

    float getStarRating();

    String getStore();

    ExtrasHandle getExtras() throws RemoteException;

    boolean hasVideoContent();

    boolean isCustomClick();

    void recordCustomClick();

    void recordImpression(MediaComponent mediaComponent);

    void trackClick(MediaComponent mediaComponent);

    void trackView(MediaComponent mediaComponent, MediaComponent mediaComponent2, MediaComponent mediaComponent3);
}
