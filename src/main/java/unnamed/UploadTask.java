package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zznm;

import java.util.List;

public final class UploadTask extends TaskBase {
    public final byte kind;
    public final Object target;

    public UploadTask(Object target, SdkComponentProvider provider, byte kind) {
        super(provider);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            case 0: {
                PendingAction action = (PendingAction)this.target;
                action.runPending();
                return;
            }
            case 1: {
                ScreenEngagementTracker tracker = (ScreenEngagementTracker)this.target;
                tracker.checkState();
                MeasurementService service = (MeasurementService)tracker.owner;
                service.flags.getClass();
                long l = SystemClock.elapsedRealtime();
                tracker.logUserEngagement(l, false, false);
                SessionStore sessionStore = service.store;
                MeasurementService.ensureInitialized(sessionStore);
                service.flags.getClass();
                long l2 = SystemClock.elapsedRealtime();
                sessionStore.recordElapsedTime(l2);
                return;
            }
            case 2: {
                Object target = this.target;
                DeferredAction2 deferredAction = (DeferredAction2)target;
                Logger logger = deferredAction.getNetworkClient().log;
                String str = "[sgtm] Starting client upload from DelayedRunnable";
                logger.logMessage(str);
                MessageQueue queue = ((MeasurementService)deferredAction.owner).uploadQueue;
                MeasurementService.ensureQueueReady(queue);
                CollectTask task = new CollectTask(this, (byte)21);
                queue.enqueue(task);
                return;
            }
            case 3: {
                MeasurementUploader uploader = (MeasurementUploader)this.target;
                uploader.zzf();
                uploader.getNetworkClient().log.logMessage("Starting upload from DelayedRunnable");
                MeasurementBatcher batcher = uploader.batcher;
                batcher.startUpload();
                return;
            }
            default: {
                SgtmUploader uploader = (SgtmUploader)this.target;
                uploader.getConfigStore().checkThread();
                UploadStore store = uploader.store;
                SgtmUploader.requireStore(store);
                BatchType batchType = BatchType.SGTM_CLIENT;
                List list = store.queryBatches(null, zznm.e(batchType), 1);
                if (!list.isEmpty()) {
                    String str = ((BatchRecord)list.get(0)).packageName;
                    uploader.getNetworkClient().log.logWithValue(str, "[sgtm] Processing next sGTM batch for app");
                    MeasurementClock clock = (MeasurementClock)uploader.zzbf();
                    clock.getClass();
                    uploader.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    intent.setPackage(str);
                    SgtmUploader.dispatchIntent(uploader.hub.context, intent);
                }
                uploader.scheduleNext();
                return;
            }
        }
    }
}
