package unnamed;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;
import java.util.Objects;

/**
 * 광고 단위 고유 식별자.
 */
public final class AdUnitKey {
    public final String adUnitId;
    public final AdFormat adFormat;
    public final String label;

    public AdUnitKey(AdUnitSpec spec) {
        adUnitId = (String) spec.adUnitId;
        adFormat = (AdFormat) spec.adFormat;
        label = (String) spec.label;
    }

    public final String formatName() {
        return adFormat == null ? "unknown" : adFormat.name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AdUnitKey) {
            AdUnitKey that = (AdUnitKey)o;
            return this.adUnitId.equals(that.adUnitId) &&
                    this.adFormat != null &&
                    that.adFormat != null &&
                    this.adFormat.equals(that.adFormat);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(adUnitId, adFormat);
    }
}
