package unnamed;

public final class LivePlaybackSpeedController {
    public final long minUpdateInterval;
    public final long offsetIncrement;
    public long targetOffset;
    public long overrideOffset;
    public long minOffset;
    public long maxOffset;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public float playbackSpeed;
    public long lastUpdateTime;
    public long idealOffset;
    public long currentOffset;
    public long smoothedOffset;
    public long smoothedDeviation;

    public LivePlaybackSpeedController(long j, long j2) {
        this.minUpdateInterval = j;
        this.offsetIncrement = j2;
        this.targetOffset = -9223372036854775807L;
        this.overrideOffset = -9223372036854775807L;
        this.minOffset = -9223372036854775807L;
        this.maxOffset = -9223372036854775807L;
        this.minPlaybackSpeed = 0.97F;
        this.maxPlaybackSpeed = 1.03F;
        this.playbackSpeed = 1.0F;
        this.lastUpdateTime = -9223372036854775807L;
        this.idealOffset = -9223372036854775807L;
        this.currentOffset = -9223372036854775807L;
        this.smoothedOffset = -9223372036854775807L;
        this.smoothedDeviation = -9223372036854775807L;
    }

    public final void updateIdealOffset() {
        long j = this.targetOffset;
        if (j != -9223372036854775807L) {
            // An override wins over the target, then the result is clamped to the set bounds.
            long j2 = this.overrideOffset;
            if (j2 != -9223372036854775807L) {
                j = j2;
            }
            long j3 = this.minOffset;
            if (j3 != -9223372036854775807L && j < j3) {
                j = j3;
            }
            long j4 = this.maxOffset;
            if (j4 != -9223372036854775807L && j > j4) {
                j = j4;
            }
        } else {
            j = -9223372036854775807L;
        }
        if (this.idealOffset == j) {
            return;
        }
        this.idealOffset = j;
        this.currentOffset = j;
        this.smoothedOffset = -9223372036854775807L;
        this.smoothedDeviation = -9223372036854775807L;
        this.lastUpdateTime = -9223372036854775807L;
    }
}
