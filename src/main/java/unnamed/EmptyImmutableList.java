/*
 * Timeline with no windows and no periods. Both counts are zero, every period lookup returns -1,
 * and asking for a period uid at any index throws IndexOutOfBoundsException.
 */
package unnamed;

public final class EmptyImmutableList extends BaseTimeline {
    @Override
    public final int getIndexOfPeriod(Object obj) {
        return -1;
    }
    @Override
    public final int getWindowCount() {
        return 0;
    }
    @Override
    public final int getPeriodCount() {
        return 0;
    }
    @Override
    public final Object getUidOfPeriod(int i2) {
        throw new IndexOutOfBoundsException();
    }
}
