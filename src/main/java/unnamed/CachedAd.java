/*
 * Pairs an ad payload with the Date it was loaded.
 */
package unnamed;

import co.vellezo.offerwall.core.data.dto.AdsData;

import java.util.Date;

public final class CachedAd {
    public AdsData ad;
    public Date loadedAt;
}
