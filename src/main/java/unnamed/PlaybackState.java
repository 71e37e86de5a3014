package unnamed;

import android.os.SystemClock;

public final class PlaybackState {
    public static final s6h EMPTY_POSITION = new s6h(new Object(), -1L);
    public final Response2 source;
    public final s6h position;
    public final long contentPositionMs;
    public final long durationMs;
    public final byte state;
    public final fjg trackSelector;
    public final boolean isLoading;
    public final TrackGroups trackGroups;
    public final pxa bandwidthMeter;
    public final srf mediaSourceList;
    public final s6h loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppression;
    public final int repeatMode;
    public final agd shuffleOrder;
    public volatile long bufferedPositionMs;
    public volatile long totalBufferedDurationMs;
    public volatile long retainedPositionMs;
    public volatile long lastUpdateTimeMs;

    public PlaybackState(Response2 source, s6h position, long contentPositionMs, long durationMs, int state,
            fjg trackSelector, boolean isLoading, TrackGroups trackGroups,
            pxa bandwidthMeter, srf mediaSourceList, s6h loadingMediaPeriodId,
            boolean playWhenReady, int playbackSuppression, int repeatMode, agd shuffleOrder,
            long bufferedPositionMs, long totalBufferedDurationMs, long retainedPositionMs, long lastUpdateTimeMs) {
        this.source = source;
        this.position = position;
        this.contentPositionMs = contentPositionMs;
        this.durationMs = durationMs;
        this.state = (byte) state;
        this.trackSelector = trackSelector;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.bandwidthMeter = bandwidthMeter;
        this.mediaSourceList = mediaSourceList;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppression = playbackSuppression;
        this.repeatMode = repeatMode;
        this.shuffleOrder = shuffleOrder;
        this.bufferedPositionMs = bufferedPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
        this.retainedPositionMs = retainedPositionMs;
        this.lastUpdateTimeMs = lastUpdateTimeMs;
    }

    public static PlaybackState create(pxa bandwidthMeter) {
        return new PlaybackState(Response2.EMPTY, EMPTY_POSITION, -9223372036854775807L, 0L, 1, null, false,
                TrackGroups.EMPTY, bandwidthMeter, srf.EMPTY, EMPTY_POSITION, false, 1, 0,
                agd.DEFAULT, 0L, 0L, 0L, 0L);
    }

    public final PlaybackState withPosition(s6h position, long retainedPositionMs, long contentPositionMs,
            long durationMs, long totalBufferedDurationMs, TrackGroups trackGroups, pxa bandwidthMeter,
            srf mediaSourceList) {
        return new PlaybackState(this.source, position, contentPositionMs, durationMs, this.state, this.trackSelector,
                this.isLoading, trackGroups, bandwidthMeter, mediaSourceList, this.loadingMediaPeriodId,
                this.playWhenReady, this.playbackSuppression, this.repeatMode, this.shuffleOrder, this.bufferedPositionMs,
                totalBufferedDurationMs, retainedPositionMs, SystemClock.elapsedRealtime());
    }

    public final PlaybackState withSource(Response2 source) {
        return new PlaybackState(source, this.position, this.contentPositionMs, this.durationMs, this.state,
                this.trackSelector, this.isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppression, this.repeatMode,
                this.shuffleOrder, this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs,
                this.lastUpdateTimeMs);
    }

    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.source, this.position, this.contentPositionMs, this.durationMs, playbackState,
                this.trackSelector, this.isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppression, this.repeatMode,
                this.shuffleOrder, this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs,
                this.lastUpdateTimeMs);
    }

    public final PlaybackState withTrackSelectorResult(fjg trackSelectorResult) {
        return new PlaybackState(this.source, this.position, this.contentPositionMs, this.durationMs, this.state,
                trackSelectorResult, this.isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppression, this.repeatMode,
                this.shuffleOrder, this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs,
                this.lastUpdateTimeMs);
    }

    public final PlaybackState withIsLoading(boolean isLoading) {
        return new PlaybackState(this.source, this.position, this.contentPositionMs, this.durationMs, this.state,
                this.trackSelector, isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppression, this.repeatMode,
                this.shuffleOrder, this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs,
                this.lastUpdateTimeMs);
    }

    public final PlaybackState withLoadingMediaPeriodId(s6h loadingMediaPeriodId) {
        return new PlaybackState(this.source, this.position, this.contentPositionMs, this.durationMs, this.state,
                this.trackSelector, this.isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                loadingMediaPeriodId, this.playWhenReady, this.playbackSuppression, this.repeatMode, this.shuffleOrder,
                this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs, this.lastUpdateTimeMs);
    }

    public final PlaybackState withPlaybackSuppression(int playbackSuppression, int repeatMode, boolean playWhenReady) {
        return new PlaybackState(this.source, this.position, this.contentPositionMs, this.durationMs, this.state,
                this.trackSelector, this.isLoading, this.trackGroups, this.bandwidthMeter, this.mediaSourceList,
                this.loadingMediaPeriodId, playWhenReady, playbackSuppression, repeatMode, this.shuffleOrder,
                this.bufferedPositionMs, this.totalBufferedDurationMs, this.retainedPositionMs,
                this.lastUpdateTimeMs);
    }

    public final boolean isReadyToPlay() {
        return this.state == 3 && this.playWhenReady && this.repeatMode == 0;
    }
}
