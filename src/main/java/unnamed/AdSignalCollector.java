package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class AdSignalCollector implements ConfigProvider2 {
    public final FutureTransform primaryTransform;
    public final FileTaskRunner secondarySource;
    public final File cacheFile;
    public final FileTaskRunner primarySource;
    public final FutureTransform secondaryTransform;
    public final FileTaskRunner primaryFallback;
    public final Scheduler logger;
    public final FileTaskRunner secondaryFallback;
    public final ExecutorService executor;

    public AdSignalCollector(FileTaskRunner primarySource, FileTaskRunner secondarySource, FutureTransform primaryTransform, FileTaskRunner primaryFallback, FileTaskRunner secondaryFallback, FutureTransform secondaryTransform, File cacheFile, ExecutorService executor, Scheduler logger) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.primaryTransform = primaryTransform;
        this.primaryFallback = primaryFallback;
        this.secondaryFallback = secondaryFallback;
        this.secondaryTransform = secondaryTransform;
        this.cacheFile = cacheFile;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final Deferred2 collectSignals(SignalRequest request, byte[] bArr) {
        FileTaskRunner serviceHandle = this.secondaryFallback;
        FutureTask2 futureTaskSubmit = serviceHandle.submit(bArr);
        this.logger.record(15305, futureTaskSubmit);
        return ErrorFactory.transform(FluentFutures.from(futureTaskSubmit), new SignalCallback(this, request, (byte) 0), DirectExecutor.INSTANCE);
    }

    @Override
    public final Deferred2 combineSignals(SignalRequest request, byte[] bArr, byte[] bArr2) {
        FileTaskRunner serviceHandle = this.secondaryFallback;
        FileTaskRunner serviceHandle2 = (FileTaskRunner) this.secondaryTransform.zzb();
        FutureTask2 futureTaskSubmit = serviceHandle2.submit(bArr);
        this.logger.record(15307, futureTaskSubmit);
        FutureTask2 futureTaskSubmit2 = serviceHandle.submit(bArr2);
        this.logger.record(15305, futureTaskSubmit2);
        Deferred2[] futureArr = {futureTaskSubmit, futureTaskSubmit2};
        return ErrorFactory.transform(FluentFutures.from(new ListFutureAggregator(ImmutableList2.copyOf(futureArr), true)), new SignalCallback(this, request, (byte) 1), DirectExecutor.INSTANCE);
    }

    @Override
    public final FutureTask2 zzb() {
        FileTaskRunner serviceHandle = this.primarySource;
        FutureTask2 futureTaskE = ErrorFactory.submit(serviceHandle.executor, new ReceiverTask(serviceHandle, (byte) 8));
        this.logger.record(15302, futureTaskE);
        return futureTaskE;
    }

    @Override
    public final Deferred2 zza() {
        return ErrorFactory.submit(this.executor, new ReceiverTask(this, (byte) 11));
    }

    @Override
    public final Deferred2 zze() {
        FileTaskRunner serviceHandle = this.primarySource;
        ChainedFuture futureTaskL = ErrorFactory.transformAsync(FluentFutures.from(ErrorFactory.submit(serviceHandle.executor, new ReceiverTask(serviceHandle, (byte) 8))), new ConfigCallback(this, (byte) 12), DirectExecutor.INSTANCE);
        this.logger.record(15314, futureTaskL);
        return futureTaskL;
    }
}
