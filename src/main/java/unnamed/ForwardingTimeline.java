/*
 * Timeline wrapper that answers every query by calling the same method on a delegate with the same
 * arguments. Counts and index navigation are final, so subclasses can change only getWindow,
 * getPeriod, getIndexOfPeriod and getUidOfPeriod. Any override must stay consistent with the
 * delegate's window and period counts, which it cannot change.
 */
package unnamed;

public abstract class ForwardingTimeline extends Response2 {
    /**
     * Assigned once at construction and read on every call, so each answer reflects the delegate's
     * state at the time of the query.
     */
    public final Response2 delegate;

    public ForwardingTimeline(Response2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getWindowCount() {
        return delegate.getWindowCount();
    }

    @Override
    public WindowInfo getWindow(int i, WindowInfo window, long j) {
        return delegate.getWindow(i, window, j);
    }

    @Override
    public final int getPeriodCount() {
        return delegate.getPeriodCount();
    }

    @Override
    public PeriodInfo getPeriod(int i, PeriodInfo period, boolean z) {
        return delegate.getPeriod(i, period, z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return delegate.getIndexOfPeriod(obj);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return delegate.getUidOfPeriod(i);
    }

    @Override
    public final int getNextPeriodIndex(int i, int i2, boolean z) {
        return delegate.getNextPeriodIndex(i, i2, z);
    }

    @Override
    public final int getFirstPeriodIndex(int i) {
        return delegate.getFirstPeriodIndex(i);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return delegate.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return delegate.getLastWindowIndex(z);
    }
}
