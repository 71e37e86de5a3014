package unnamed;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.time.TimeMark;
import kotlin.time.TimeSource;

public final class RateLimiter {
    public final double rateScale;
    public double smoothedRate;
    public TimeMark lastMark;
    public int eventCount;

    public final RateLimitConfig rateConfig;

    public RateLimiter(RateLimitConfig rateConfig, TimeSource.Monotonic timeSource) {
        TimeMark mark = ((TimeSource) timeSource).markNow();
        timeSource.getClass();
        this.rateConfig = rateConfig;
        this.lastMark = mark;
        this.smoothedRate = 0.0;
        this.eventCount = 0;
        this.rateScale = 1.0 / Duration.m(rateConfig.interval, DurationUnit.SECONDS);
    }

    public final double sample() {
        this.eventCount++;
        long now = this.lastMark.a();
        long window = this.rateConfig.interval;
        DurationUnit nowUnit = Duration.h(now);
        DurationUnit winUnit = Duration.h(window);
        nowUnit.getClass();
        winUnit.getClass();
        DurationUnit unit = nowUnit.compareTo(winUnit) < 0 ? winUnit : nowUnit;
        double ratio = Math.floor((double) Duration.m(now, unit) / (double) Duration.m(window, unit));
        if (ratio >= 1.0) {
            // Blend the rate of the elapsed windows into the smoothed rate and move the mark forward
            double windowRate = (double) this.eventCount / ratio * this.rateScale * 0.8;
            this.smoothedRate = this.smoothedRate * (1 - 0.8) + windowRate;
            long skip;
            int k = FloatToInt.convert(ratio);
            if ((double) k == ratio) {
                skip = Duration.l(k, window);
            } else {
                DurationUnit u = Duration.h(window);
                skip = DurationKt.f((double) Duration.m(window, u) * ratio, u);
            }
            this.lastMark = this.lastMark.K(skip);
            this.eventCount = 0;
        }
        return this.smoothedRate;
    }
}
