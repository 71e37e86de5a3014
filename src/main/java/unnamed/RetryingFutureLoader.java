/*
 * Builds an asynchronous load from an ExecutorBundle. It submits an ExecutorBundleTask sized by
 * the configured thread count and maps its output with ResultMapper. The result then passes
 * through a LoaderStep. A TokenRefreshTask wired to a LoaderCallback is attached on the given
 * executor before the Deferred2 is returned.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class RetryingFutureLoader
	implements InfoProvider {

	public final AtomicReference cachedValue = new AtomicReference<>();
	public final ConfigSource2 settings;
	public final FallbackSource fallback;
	public final ExecutorBundle source;
	public final ExecutorService executor;
	public final Scheduler scheduler;

	public RetryingFutureLoader(
		ConfigSource2 settings,
		ExecutorBundle source, FallbackSource fallback,
		ExecutorService executor, Scheduler scheduler) {
		super();
		this.settings = settings;
		this.source = source;
		this.fallback = fallback;
		this.executor = executor;
		this.scheduler = scheduler;
	}

	@Override
	public final Deferred2 load() {
		ConfigSource2 settings = this.settings;
		// The settings are read once for each load call, so a later change affects only later
		// loads.
		int threads = settings.getThreadCount();
		boolean enabled = settings.isEnabled();
		ExecutorBundle source = this.source;
		ExecutorBundleTask task = new ExecutorBundleTask(source, threads);
		FluentResult fetched = FluentResult.from(ErrorFactory.submit(source.executor, task));
		ResultMapper mapper = ResultMapper.DEFAULT;
		InlineExecutor direct = InlineExecutor.INSTANCE;
		TransformedFuture transformed = ErrorFactory.transform(fetched, mapper, direct);
		// When enabled and the configured thread count differs, failures are caught and retried
		Deferred2 result = ErrorFactory.chain(FluentResult.from(enabled && threads != source.parallelism
				? ErrorFactory.transform(ErrorFactory.catching(FluentResult.from(transformed), Throwable.class, ErrorMapper.DEFAULT, direct), new RetryFunction(source), direct)
				: transformed), new LoaderStep(this, (byte) 9), direct);
		LoaderCallback callback = new LoaderCallback(this, (byte) 7);
		// The listener is added after the whole chain is built, so it observes the final result,
		// including the retry branch and the LoaderStep.
		result.addListener(new TokenRefreshTask(result, callback, (byte) 0), this.executor);
		return result;
	}
}
