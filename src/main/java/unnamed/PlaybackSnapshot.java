/*
 * An immutable value describing a playback position: the current timeline time, window, period,
 * timeline and position, the previous period, window and timeline, and two buffered amounts.
 * equals compares all ten fields and hashCode hashes those same ten. Equal snapshots therefore
 * always hash alike.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackSnapshot {
    public final long bufferedPositionUs;
    public final long positionUs;
    public final long timelineTime;
    public final long totalBufferedUs;
    public final Response2 mediaPeriodId;
    public final Response2 previousPeriodId;
    public final int previousWindowIndex;
    public final int windowIndex;
    public final MediaTimeline timeline;
    public final MediaTimeline previousTimeline;


    /**
     * Arguments are stored as given, with no checks. equals calls mediaPeriodId.equals directly,
     * so that field is expected non-null. The timeline and both previous fields may be null.
     */
    public PlaybackSnapshot(long timelineTime, Response2 mediaPeriodId, int windowIndex, MediaTimeline timeline2, long positionUs, Response2 previousPeriodId, int previousWindowIndex, MediaTimeline previousTimeline2, long bufferedPositionUs, long totalBufferedUs) {
        super();
        this.timelineTime = timelineTime;
        this.mediaPeriodId = mediaPeriodId;
        this.windowIndex = windowIndex;
        this.timeline = timeline2;
        this.positionUs = positionUs;
        this.previousPeriodId = previousPeriodId;
        this.previousWindowIndex = previousWindowIndex;
        this.previousTimeline = previousTimeline2;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedUs = totalBufferedUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                // Requires exactly this class; null or any other type gives false.
                if (PlaybackSnapshot.class ==o.getClass()) {
                    PlaybackSnapshot u = (PlaybackSnapshot) o;
                    // The six primitive fields are compared first with ==, before any of the four
                    // object comparisons run.
                    if (this.timelineTime == u.timelineTime) {
                        if (this.windowIndex == u.windowIndex) {
                            if (this.positionUs == u.positionUs) {
                                if (this.previousWindowIndex == u.previousWindowIndex) {
                                    if (this.bufferedPositionUs == u.bufferedPositionUs) {
                                        if (this.totalBufferedUs == u.totalBufferedUs) {
                                            if (this.mediaPeriodId.equals(u.mediaPeriodId)) {
                                                // Objects.equals counts two null references as
                                                // equal, so two snapshots with no timeline can still
                                                // match.
                                                if (Objects.equals(this.timeline, u.timeline)) {
                                                    if (Objects.equals(this.previousPeriodId, u.previousPeriodId)) {
                                                        if (Objects.equals(this.previousTimeline, u.previousTimeline)) {
                                                            return true;

                                                        }
                                                    }
                                                }
                                            }
                                            return false;
                                        }
                                    }

                                    return false;
                                }
                            }

                            return false;
                        }
                    }

                    return false;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        final long time = this.timelineTime;
        // The primitives are boxed so they fit the Object array. Long and Integer hash by value,
        // so equal fields give equal hashes.
        final Integer window = this.windowIndex;
        final Long position = this.positionUs;
        final Integer previousWindow = this.previousWindowIndex;
        final Long buffered = this.bufferedPositionUs;
        final Long totalBuffered = this.totalBufferedUs;
        // Objects.hash starts at 1 and folds each element as 31*h + its hash, with null counting
        // as 0. The array order therefore fixes the result, and it must list exactly the fields
        // equals compares.
        final Object[] values = new Object[10];
        values[0] = time;
        values[1] = mediaPeriodId;
        values[2] = window;
        values[3] = timeline;
        values[4] = position;
        values[5] = previousPeriodId;
        values[6] = previousWindow;
        values[7] = previousTimeline;
        values[8] = buffered;
        values[9] = totalBuffered;

        return Objects.hash(values);
    }
}
