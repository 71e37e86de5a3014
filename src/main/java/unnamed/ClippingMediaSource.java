package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends ForwardingMediaSource {
    public final long startUs;
    public final long endUs;
    public final boolean enableInitialDiscontinuity;
    public final boolean allowDynamicClippingUpdates;
    public final boolean relativeToDefaultPosition;
    public final ArrayList enabledPeriods;
    public final Window2 window;

    public long adjustedStartUs;
    public long adjustedEndUs;
    public ClippedTimeline clippingTimeline;
    public ClippingException clippingError;

    public ClippingMediaSource(MediaSource mediaSource, long startUs, long endUs, boolean enableInitialDiscontinuity, boolean allowDynamicClippingUpdates, boolean relativeToDefaultPosition) {
        super(mediaSource);
        BundleUtils.checkCondition(startUs >= 0L);
        this.startUs = startUs;
        this.endUs = endUs;
        this.enableInitialDiscontinuity = enableInitialDiscontinuity;
        this.allowDynamicClippingUpdates = allowDynamicClippingUpdates;
        this.relativeToDefaultPosition = relativeToDefaultPosition;
        this.enabledPeriods = new ArrayList();
        this.window = new Window2();
    }

    @Override
    public final MediaPeriod createPeriod(ConfigValue mediaPeriodId, ArgsHolder allocator, long startPositionUs) {
        MediaPeriod mediaPeriod = this.mediaSource.createPeriod(mediaPeriodId, allocator, startPositionUs);
        long adjustedStartUs = this.adjustedStartUs;
        long adjustedEndUs = this.adjustedEndUs;
        boolean enableInitialDiscontinuity = this.enableInitialDiscontinuity;

        ClippedPeriod clippingPeriod = new ClippedPeriod(mediaPeriod, enableInitialDiscontinuity, adjustedStartUs, adjustedEndUs);
        this.enabledPeriods.add(clippingPeriod);
        return clippingPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingException error = this.clippingError;
            if (error != null) {
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ArrayList periods = this.enabledPeriods;
        BundleUtils.checkFlag(periods.remove(mediaPeriod));
        ClippedPeriod clippingPeriod = (ClippedPeriod) mediaPeriod;
        MediaPeriod childPeriod = clippingPeriod.childPeriod;
        this.mediaSource.releasePeriod(childPeriod);

        if (periods.isEmpty() && !this.allowDynamicClippingUpdates) {
            ForwardingTimeline2 timeline = this.clippingTimeline;
            timeline.getClass();
            this.refreshClippedTimeline(timeline.delegate);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.clippingError = null;
        this.clippingTimeline = null;
    }

    @Override
    public final void onChildSourceInfoRefreshed(BaseTimeline timeline) {
        if (this.clippingError != null) {
            return;
        }
        this.refreshClippedTimeline(timeline);
    }

    public final void refreshClippedTimeline(BaseTimeline sourceTimeline) {
        Window2 window = this.window;
        sourceTimeline.getWindow(0, window);

        long positionInFirstPeriodUs = window.positionInFirstPeriodUs;
        ClippedTimeline current = this.clippingTimeline;
        long endUs = this.endUs;
        long unset = Long.MIN_VALUE;

        ArrayList periods = this.enabledPeriods;
        long startOffsetUs;
        long endOffsetUs;
        // Keep the existing clip bounds while periods are still active and updates are not allowed.
        if (current != null && !periods.isEmpty() && !this.allowDynamicClippingUpdates) {
            startOffsetUs = this.adjustedStartUs - positionInFirstPeriodUs;
            endOffsetUs = endUs != unset ? this.adjustedEndUs - positionInFirstPeriodUs : unset;
        } else {
            boolean relativeToDefaultPosition = this.relativeToDefaultPosition;
            startOffsetUs = this.startUs;
            if (relativeToDefaultPosition) {
                long defaultPositionUs = window.defaultPositionUs;
                startOffsetUs += defaultPositionUs;
                endOffsetUs = endUs + defaultPositionUs;
            } else {
                endOffsetUs = endUs;
            }
            this.adjustedStartUs = positionInFirstPeriodUs + startOffsetUs;
            this.adjustedEndUs = endUs != unset ? positionInFirstPeriodUs + endOffsetUs : unset;

            int size = periods.size();
            for (int i = 0; i < size; i++) {
                ClippedPeriod clippingPeriod = (ClippedPeriod) periods.get(i);
                long start = this.adjustedStartUs;
                long end = this.adjustedEndUs;

                clippingPeriod.startUs = start;
                clippingPeriod.endUs = end;
            }
        }

        ClippedTimeline clippedTimeline;
        try {
            clippedTimeline = new ClippedTimeline(sourceTimeline, startOffsetUs, endOffsetUs);
            this.clippingTimeline = clippedTimeline;
        } catch (ClippingException error) {
            this.clippingError = error;

            for (int i = 0; i < periods.size(); i++) {
                ((ClippedPeriod) periods.get(i)).clippingError = this.clippingError;
            }
            return;
        }

        this.refreshSourceInfo(clippedTimeline);
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
