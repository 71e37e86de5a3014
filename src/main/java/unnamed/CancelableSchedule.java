package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelableSchedule {
	public final ScheduleOwner owner;
	public final ScheduledCallback callback;
	public final AtomicBoolean cancelled = new AtomicBoolean(false);

	public volatile ScheduledFuture future;

	public CancelableSchedule(
			final ScheduleOwner owner,
			final ScheduledExecutorService executorService,
			final long delayMs,
			final ScheduledCallback callback) {
		this.callback = callback;
		this.owner = owner;
		if (delayMs > 0) {
			this.future = executorService.schedule(new ScheduledAction(this, owner, callback, (byte) 29), delayMs,
					TimeUnit.MILLISECONDS);
		}
	}

	public void cancel() {
		if (this.cancelled.compareAndSet(false, true)) {
			if (this.future != null) {
				this.future.cancel(false);
			}
			this.owner.complete(this.callback, false);
		}
	}

}
