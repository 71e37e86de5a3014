/*
 * Runnable that logs measurement startup events on a shared MeasurementRuntime, stamped with the
 * time captured at construction. The constructor used fixes mode: the two-argument form always
 * logs the timed sdk_init event, while the form taking the dynamite service checks configuration
 * flags first. checkInitialized runs on the logger before each logging call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class InitTask implements Runnable {
    public final byte mode;
    public final long timestamp;
    public final MeasurementRuntime service;

    public InitTask(MeasurementRuntime service, long timestamp) {
        this.mode = (byte) 1;
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementConfig config = this.service.config;
                EventLogger eventLogger = this.service.eventLogger;
                // The legacy event depends on its own flag alone; sdk_init needs both init flags
                // enabled.
                if (config.isFlagEnabled(null, MeasurementFlags.LEGACY_INITIALIZE)) {
                    MeasurementRuntime.checkInitialized(eventLogger);
                    eventLogger.logEvent("legacy_initialize");
                }
                if (config.isFlagEnabled(null, MeasurementFlags.SDK_INIT_LOGGING) && config.isFlagEnabled(null, MeasurementFlags.SDK_INIT_EVENT)) {
                    MeasurementRuntime.checkInitialized(eventLogger);
                    eventLogger.logTimedEvent(this.timestamp, "sdk_init");
                }
                return;
            default:
                EventLogger logger = this.service.eventLogger;
                MeasurementRuntime.checkInitialized(logger);
                logger.logTimedEvent(this.timestamp, "sdk_init");
                return;
        }
    }

    /**
     * Selects the flag-checked mode 0.
     */
    public InitTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementRuntime service, long timestamp) {
        this.mode = (byte) 0;
        this.service = service;
        this.timestamp = timestamp;
    }
}
