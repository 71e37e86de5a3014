/*
 * View model that holds license-loading state. _licensesState starts at LicensesInitialState and
 * is exposed only through the read-only licensesState. loadLicenses runs the block built from the
 * application and input on ioDispatcher and returns that block's result.
 */
package unnamed

import android.app.Application
import com.google.android.gms.internal.oss_licenses.v
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f
import java.util.concurrent.Executors
import kotlin.jvm.JvmOverloads

class LicensesViewModel @JvmOverloads constructor(application: Application) : ApplicationViewModel(application) {

    @JvmField
    val ioDispatcher: ExecutorDispatcher = dispatcher

    @JvmField
    val _licensesState: MutableObservableState = StateFlowFactory.create(LicensesInitialState.INSTANCE)

    @JvmField
    val licensesState: ObservableState = FlowConverter.asReadOnly(_licensesState)

    suspend fun loadLicenses(input: v): Any? {
        val application: Application = getApplication()
        return ContextRunner.runIn(ioDispatcher, f(application, input, null, 2.toByte()))
    }

    companion object {
        /**
         * Because this lives in the companion, every instance shares one worker thread, so loads
         * from all instances run one at a time.
         */
        @JvmField
        val dispatcher: ExecutorDispatcher =
            ExecutorDispatcher(Executors.newSingleThreadExecutor(WorkerThreadFactory(2.toByte())))
    }
}
