/*
 * Adapts the view model and report to a suspend function of a CoroutineScope: invoking it ignores
 * the scope and calls the two-argument SaveBoostReportLambda with both stored values.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * ActionCallback5's kind 0 as its Java caller builds it (new SaveBoostReportLambda(viewModel, null,
 * data)): runs the first commit's suspend function SaveBoostReportLambda with the boost report.
 */
class SaveBoostReportLambda(
    @JvmField val viewModel: SettingsViewModel,
    completion: Continuation<*>?,
    @JvmField val data: JSONObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveBoostReportLambda(viewModel, data)
    }
}
