/*
 * Holds one DRM scheme's UUID, its initialization data and whether playback needs a secure
 * decoder. It also holds a device check computed once from the manufacturer and model when the
 * class loads.
 */
package unnamed;

import java.util.UUID;

public final class DrmInitData2 {
    public static final boolean isAmazonFireTv;

    public final UUID uuid;
    public final byte[] data;
    public final boolean requiresSecureDecoder;

    static {
        isAmazonFireTv = "Amazon".equals(DeviceInfo2.MANUFACTURER)
                && ("".equals(DeviceInfo2.MODEL) || "".equals(DeviceInfo2.MODEL));
    }

    public DrmInitData2(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
        this.uuid = uuid;
        // The caller's array is stored as is, so later changes to it show through here.
        this.data = data;
        this.requiresSecureDecoder = requiresSecureDecoder;
    }
}
