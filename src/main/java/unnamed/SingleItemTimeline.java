/*
 * Timeline that describes one placeholder window for a single media item. Both getters fill and
 * return the object passed in rather than allocating new ones.
 */
package unnamed;

public final class SingleItemTimeline extends BaseTimeline {
    public final MediaItem mediaItem;

    public SingleItemTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object uid;
        Integer id;
        // Only when setIds is true does the period get id 0 and the placeholder uid. Otherwise
        // both are null.
        if (setIds) {
            id = 0;
            uid = PlaceholderUidTimeline.PLACEHOLDER;
        } else {
            uid = null;
            id = null;
        }
        period.set(id, uid, 0, -9223372036854775807L, 0L, AdPlaybackInfo.NONE, true);
        return period;
    }

    @Override
    public final Window2 getWindow(int windowIndex, Window2 window2, long defaultPositionProjectionUs) {
        // The window and position indexes are ignored, and all of its time fields get
        // -9223372036854775807, the same value used for the period.
        window2.set(Window2.DEFAULT_UID, this.mediaItem, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        window2.isPlaceholder = true;
        return window2;
    }
}
