/*
 * Lists the device's media codecs through CodecListSource, building the MediaCodecInfo array on
 * first use and caching it. Feature queries delegate straight to the given capabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecList implements CodecListSource {
    /**
     * True if any constructor flag was set; this selects the all-codecs list (1) instead of the
     * regular list (0).
     */
    public final boolean includeAllCodecs;
    public MediaCodecInfo[] codecInfos;

    public CodecList(boolean first, boolean second, boolean third) {
        this.includeAllCodecs = first || second || third;
    }

    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public final boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        // The list is built once and reused. An index outside 0..count-1 throws
        // ArrayIndexOutOfBoundsException.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.includeAllCodecs ? 1 : 0).getCodecInfos();
        }
        return this.codecInfos[i];
    }

    @Override
    public final int getCodecCount() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.includeAllCodecs ? 1 : 0).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public final boolean secureDecodersExplicit() {
        // Always true, whatever the flags.
        return true;
    }

    /**
     * Two-flag form: all-codecs mode is on if either flag is set.
     */
    public CodecList(boolean first, boolean second) {
        this.includeAllCodecs = first || second;
    }
}
