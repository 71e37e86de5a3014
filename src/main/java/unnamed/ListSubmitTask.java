/*
 * A background task that, when run, emits one event carrying a single-item list through the event
 * bus of the coordinator's state.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class ListSubmitTask extends BackgroundTask {
    /**
     * runTask casts this coordinator's state to SdkContext, so the state must hold one by the time
     * the task runs.
     */
    public final SdkStartupCoordinator coordinator;
    public final String item;

    public ListSubmitTask(SdkStartupCoordinator sdkStartupCoordinator, String item) {
        this.coordinator = sdkStartupCoordinator;
        this.item = item;
    }

    @Override // unnamed.BackgroundTask
    public final void runTask() {
        ((SdkContext) this.coordinator.state).services.eventBus.emit(StringFog.decrypt("", ""), Collections.singletonList(this.item));
    }
}
