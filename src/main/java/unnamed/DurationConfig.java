package unnamed;

import kotlin.UInt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationConfig extends BaseTrackState
{
    public UInt limit;
    public ComponentHolder2 provider;
    
    public DurationConfig() {
        final Duration.Companion companion = Duration.Companion;
        final DurationUnit unit = DurationUnit.SECONDS;
        this.startTime = DurationKt.toDuration(30, unit);
        this.endTime = DurationKt.toDuration(30, unit);
        this.lastUpdateTime = DurationKt.toDuration(2, unit);
        this.elapsedTime = DurationKt.toDuration(10, unit);
        this.duration = DurationKt.toDuration(60, unit);
        this.flags = 128;
        this.summary = new InterestBinding((byte)8);
        TrackDefaults.instance.getClass();
        this.owner = WebViewBridge.variant2;
        this.listener = ListenerDefaults.NONE;
        ComponentHolder2.companion.getClass();
        this.provider = (ComponentHolder2)HolderDefaults.instance.value;
    }
}
