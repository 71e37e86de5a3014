/*
 * Compose-style lambda that captures drawing parameters and, when invoked with a composer,
 * forwards them to dk8.c with a fixed changed mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameCallback implements Function2 {
    public final float alpha;
    public final v67 brush;
    public final long endTime;
    public final boolean loop;
    public final long startTime;

    public FrameCallback(float alpha, v67 brush, long startTime, long endTime, int loop, int unused) {
        this.alpha = alpha;
        this.brush = brush;
        this.startTime = startTime;
        this.endTime = endTime;
        // Any nonzero int counts as true; invoke turns the boolean back into 1 or 0.
        this.loop = (loop != 0);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        gt1 composer = (gt1) o;
        ((Integer) o2).intValue();
        int $changed = vt0.y(1);
        dk8.c(this.alpha, this.brush, this.startTime, this.endTime, this.loop ? 1 : 0, composer, $changed);
        return Unit.a;
    }
}
