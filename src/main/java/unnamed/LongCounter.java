package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter {
    public final AtomicLong value = new AtomicLong();

    public LongCounter(RequestHolder requestHolder) {
        this.value.set(((AdRequestConfig) requestHolder.config.factory).timeoutCounter.get());
    }

    public final void setValue(long j) {
        this.value.set(j);
    }
}
