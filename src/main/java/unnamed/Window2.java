/*
 * Mutable description of one timeline window: its media item, uid, timing, seekable, dynamic and
 * prepared flags, optional live configuration, and the span of periods it covers. Instances are
 * refilled in place by set, which overwrites every field and clears isPrepared. equals and
 * hashCode cover the same fields except hasLiveConfiguration. A static block builds the shared
 * placeholder media item and uid that a new window starts with.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Window2 implements BundleResult {
    /**
     * The base-36 text of 1 through 9 is just the digit, so these keys are "1" through "9"; KEY_3
     * onward are assigned in the static block.
     */
    public static final String KEY_1 = Integer.toString(1, 36);
    public static final String KEY_2 = Integer.toString(2, 36);
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;
    public static final String KEY_8;
    public static final String KEY_9;
    public static final String KEY_EMPTY_1 = "";
    public static final String KEY_EMPTY_2 = "";
    public static final String KEY_EMPTY_3 = "";
    public static final String KEY_EMPTY_4 = "";
    /**
     * Shared fallback media item, used by new windows and by set when it is given null.
     */
    public static final MediaItem PLACEHOLDER_MEDIA_ITEM;
    /**
     * A bare new Object, so it equals only itself; the same holds for PLACEHOLDER_UID.
     */
    public static final Object PLACEHOLDER_TAG;
    public static final Object PLACEHOLDER_UID;
    public long defaultPositionUs;
    public long durationUs;
    public long elapsedRealtimeEpochMs;
    public int firstPeriodIndex;
    /**
     * set keeps this equal to liveConfiguration != null, and isLive checks that pairing.
     */
    public boolean hasLiveConfiguration;
    public boolean isDynamic;
    /**
     * set always clears it, and nothing in this class sets it to true.
     */
    public boolean isPrepared;
    public boolean isSeekable;
    public int lastPeriodIndex;
    public LiveConfiguration liveConfiguration;
    public MediaItem mediaItem = PLACEHOLDER_MEDIA_ITEM;
    public long positionInFirstPeriodUs;
    public long presentationStartTimeMs;
    public Object uid = PLACEHOLDER_UID;
    public long windowStartTimeMs;

    static {
        int sdkVersion = DeviceInfo2.SDK_VERSION;
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_7 = Integer.toString(7, 36);
        KEY_8 = Integer.toString(8, 36);
        KEY_9 = Integer.toString(9, 36);
        Object obj = new Object();
        PLACEHOLDER_UID = obj;
        Object obj2 = new Object();
        PLACEHOLDER_TAG = obj2;
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        List list = Collections.EMPTY_LIST;
        ImmutableList immutableList = RegularImmutableList.EMPTY;
        ImmutableList2 immutableList2 = ImmutableList2.EMPTY;
        MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
        Uri uri = Uri.EMPTY;
        // The check requires a UUID whenever a license URI is present. A DrmConfiguration is built
        // only when a UUID exists; otherwise the local configuration gets null DRM.
        Uri licenseUri = (Uri) drmBuilder.licenseUri;
        UUID uuid = (UUID) drmBuilder.uuid;
        BundleUtils.checkFlag(licenseUri == null || uuid != null);
        DrmConfiguration drmConfiguration = uuid != null ? new DrmConfiguration(drmBuilder) : null;
        // Uri.EMPTY is non-null, so the placeholder always gets a LocalConfiguration.
        LocalConfiguration localConfiguration = uri != null ? new LocalConfiguration(uri, null, drmConfiguration, null, list, null, immutableList2) : null;
        PLACEHOLDER_MEDIA_ITEM = new MediaItem("com.google.android.exoplayer2.Timeline", new TimelineSource(mediaItemBuilder), localConfiguration, new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), PlaceholderConfig.DEFAULT, mediaMetadata);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact Window2 class, so null or any other type is unequal.
        if (obj == null || !Window2.class.equals(obj.getClass())) {
            return false;
        }
        Window2 window2 = (Window2) obj;
        // Reference fields go through DeviceInfo2.areEqual and primitives through ==.
        // hasLiveConfiguration is left out because set derives it from liveConfiguration.
        if (DeviceInfo2.areEqual(this.uid, window2.uid) && DeviceInfo2.areEqual(this.mediaItem, window2.mediaItem) && DeviceInfo2.areEqual(this.liveConfiguration, window2.liveConfiguration) && this.presentationStartTimeMs == window2.presentationStartTimeMs && this.windowStartTimeMs == window2.windowStartTimeMs && this.elapsedRealtimeEpochMs == window2.elapsedRealtimeEpochMs && this.isSeekable == window2.isSeekable && this.isDynamic == window2.isDynamic && this.isPrepared == window2.isPrepared && this.defaultPositionUs == window2.defaultPositionUs && this.durationUs == window2.durationUs && this.firstPeriodIndex == window2.firstPeriodIndex && this.lastPeriodIndex == window2.lastPeriodIndex && this.positionInFirstPeriodUs == window2.positionInFirstPeriodUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern starting from 217 (7 × 31), where 961 is 31² and
        // advances two steps at once. uid and mediaItem are dereferenced directly, so a null uid
        // makes this throw.
        int hashCode = (this.mediaItem.hashCode() + ((this.uid.hashCode() + 217) * 31)) * 961;
        LiveConfiguration liveConfiguration = this.liveConfiguration;
        int liveHash = liveConfiguration == null ? 0 : liveConfiguration.hashCode();
        long presentationStart = this.presentationStartTimeMs;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)). For example, 0x1_00000002 gives
        // 0x1_00000003, whose low 32 bits are 3.
        int result = (((hashCode + liveHash) * 31) + ((int) (presentationStart ^ (presentationStart >>> 32)))) * 31;
        long windowStart = this.windowStartTimeMs;
        long elapsedRealtime = this.elapsedRealtimeEpochMs;
        int result2 = (((result + ((int) (windowStart ^ (windowStart >>> 32)))) * 31) + ((int) (elapsedRealtime ^ (elapsedRealtime >>> 32)))) * 31;
        boolean seekable = this.isSeekable;
        boolean dynamic = this.isDynamic;
        boolean prepared = this.isPrepared;
        long defaultPosition = this.defaultPositionUs;
        long duration = this.durationUs;
        // Each boolean adds 1 or 0 at its step.
        int result3 = ((((((((result2 + (seekable ? 1 : 0)) * 31) + (dynamic ? 1 : 0)) * 31) + (prepared ? 1 : 0)) * 31) + ((int) (defaultPosition ^ (defaultPosition >>> 32)))) * 31) + ((int) ((duration >>> 32) ^ duration));
        int firstIndex = this.firstPeriodIndex;
        int lastIndex = this.lastPeriodIndex;
        long positionInFirstPeriod = this.positionInFirstPeriodUs;
        return (((((result3 * 31) + firstIndex) * 31) + lastIndex) * 31) + ((int) ((positionInFirstPeriod >>> 32) ^ positionInFirstPeriod));
    }

    public final boolean isLive() {
        // Passes to BundleUtils.checkFlag whether hasLiveConfiguration still matches the field.
        // Direct writes to these public fields can break the pairing that set keeps.
        BundleUtils.checkFlag(this.hasLiveConfiguration == (this.liveConfiguration != null));
        if (this.liveConfiguration != null) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites every field, so a reused window carries nothing over from its previous contents.
     * A null mediaItem becomes PLACEHOLDER_MEDIA_ITEM, and isPrepared is reset to false.
     */
    public final void set(Object uid, MediaItem mediaItem, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochMs, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        if (mediaItem == null) {
            mediaItem = PLACEHOLDER_MEDIA_ITEM;
        }
        this.mediaItem = mediaItem;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochMs = elapsedRealtimeEpochMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // Derived here so that isLive's consistency check holds after every set.
        this.hasLiveConfiguration = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPrepared = false;
    }
}
