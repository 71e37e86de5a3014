/*
 * Decides, for a preload player, when loading should continue and when playback may start. It
 * compares buffered time against fixed thresholds and compares allocated bytes against a byte
 * target. That target is summed from the selected tracks in onTracksSelected and pushed into the
 * shared allocator. Later, shouldContinueLoading reads the allocator's count under its lock.
 * onPrepared, onReleased and onStopped reset the target and the buffering flag.
 */
package unnamed;

public final class BufferLoadControl implements PreloadLoadControl {
    public final ArgsHolder allocator = new ArgsHolder((byte) 7);
    public long bufferForPlaybackAfterRebufferUs = 5000000L;
    public long bufferForPlaybackUs = 2500000L;
    /**
     * Remembers the last shouldContinueLoading result so that, between the two time thresholds,
     * loading continues only if it was already in progress.
     */
    public boolean isBuffering;
    public long maxBufferUs = 30000000L;
    public long minBufferUs = 15000000L;
    /**
     * Sum of per-track byte budgets from the latest track selection; zero until tracks are
     * selected and after any reset.
     */
    public int targetBufferBytes;

    @Override // unnamed.PreloadLoadControl
    public final BufferAllocator getAllocator(PlayerReleaseInfo playerReleaseInfo) {
        return this.allocator;
    }

    @Override // unnamed.PreloadLoadControl
    public final long getBufferedDurationUs() {
        return 0L;
    }

    @Override // unnamed.PreloadLoadControl
    public final void onPrepared(PlayerReleaseInfo playerReleaseInfo) {
        this.targetBufferBytes = 0;
        this.isBuffering = false;
        ArgsHolder argsHolder = this.allocator;
        synchronized (argsHolder) {
            argsHolder.setTargetBufferSize(0);
        }
    }

    @Override // unnamed.PreloadLoadControl
    public final void onReleased(PlayerReleaseInfo playerReleaseInfo) {
        this.targetBufferBytes = 0;
        this.isBuffering = false;
        ArgsHolder argsHolder = this.allocator;
        synchronized (argsHolder) {
            argsHolder.setTargetBufferSize(0);
        }
    }

    @Override // unnamed.PreloadLoadControl
    public final boolean shouldStartPlayback(LoadControlParams loadControlParams) {
        long thresholdUs;
        if (loadControlParams.rebuffering) {
            thresholdUs = this.bufferForPlaybackAfterRebufferUs;
        } else {
            thresholdUs = this.bufferForPlaybackUs;
        }
        // A threshold of zero or less starts playback at once; otherwise, say not rebuffering with
        // 3000000 buffered against 2500000, it starts.
        return thresholdUs <= 0 || loadControlParams.bufferedDurationUs >= thresholdUs;
    }

    @Override // unnamed.PreloadLoadControl
    public final void onTracksSelected(LoadControlParams loadControlParams, TrackSelection[] trackSelections) {
        int trackBufferBytes;
        // Reset first so a new selection replaces the old budget rather than adding to it; null
        // entries add nothing.
        this.targetBufferBytes = 0;
        for (TrackSelection trackSelection : trackSelections) {
            if (trackSelection != null) {
                int currentBytes = this.targetBufferBytes;
                switch (trackSelection.getTrackGroup().type) {
                    case 0:
                        // Each budget is a multiple of 65536, the unit shouldContinueLoading uses
                        // when it converts the allocated count to bytes.
                        trackBufferBytes = 144310272;
                        break;
                    case 1:
                        trackBufferBytes = 13107200;
                        break;
                    case 2:
                        trackBufferBytes = 131072000;
                        break;
                    case 3:
                    case 5:
                    case 6:
                        trackBufferBytes = 131072;
                        break;
                    default:
                        // For any other type, if this call returns, the method exits without
                        // calling setTargetBufferSize.
                        Failures.unexpectedValue();
                        return;
                }
                this.targetBufferBytes = currentBytes + trackBufferBytes;
            }
        }
        this.allocator.setTargetBufferSize(this.targetBufferBytes);
    }

    @Override // unnamed.PreloadLoadControl
    public final boolean shouldContinueLoading(LoadControlParams loadControlParams) {
        // 0: above the maximum buffer, 1: between minimum and maximum, 2: below the minimum.
        int bufferTimeState;
        long bufferedDurationUs = loadControlParams.bufferedDurationUs;
        if (bufferedDurationUs > this.maxBufferUs) {
            bufferTimeState = 0;
        } else {
            bufferTimeState = bufferedDurationUs < this.minBufferUs ? 2 : 1;
        }
        ArgsHolder argsHolder = this.allocator;
        int totalBytesAllocated = 0;
        synchronized (argsHolder) {
            // Each allocation counts as 65536 bytes, so 100 allocations give 6553600 bytes.
            totalBytesAllocated = argsHolder.allocatedCount << 16;
        }
        int targetBytes = this.targetBufferBytes;
        boolean buffering = bufferTimeState == 2;
        // Example: with 20000000 buffered, between 15000000 and 30000000, loading goes on only if
        // it was already buffering and allocated bytes are still below the target.
        if (bufferTimeState == 1 && this.isBuffering && totalBytesAllocated < targetBytes) {
            buffering = true;
        }
        this.isBuffering = buffering;
        return buffering;
    }

    @Override // unnamed.PreloadLoadControl
    public final void onStopped(PlayerReleaseInfo playerReleaseInfo) {
        this.targetBufferBytes = 0;
        this.isBuffering = false;
    }
}
