/*
 * Exposes a bridge group named Ui whose actions, registered once in init, forward web requests to
 * the UI callbacks passed to the constructor. Parameterless actions call a handler directly,
 * parameter actions pass the request's JsonObject data on, and the dialog actions delegate to a
 * BridgeDialogHandler built with a type and this group, returning its result as a JsonObject.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.detailinfo.AOAdDetailInfo
import co.vellezo.offerwall.web.AOBridgeGroup
import kotlinx.serialization.json.JsonObject

class UiBridgeGroup(
    val progressHandler: suspend () -> Unit,
    val alertHandler: (message: String, positiveText: String, onResult: (Boolean) -> Unit) -> Unit,
    val popupController: (JsonObject) -> Unit,
    val prepareViewHost: (JsonObject) -> Unit,
    val confirmHost: (message: String, positiveText: String, onPositive: () -> Unit, negativeText: String, onNegative: () -> Unit) -> Unit,
    val checkboxHost: (message: String, checkboxText: String, onChecked: (Boolean) -> Unit, positiveText: String, onPositive: () -> Unit, negativeText: String, onNegative: () -> Unit) -> Unit,
    val adDetailHost: (AOAdDetailInfo, onDismiss: (Boolean) -> Unit) -> Unit,
    val navigationHost: (JsonObject) -> Unit,
    val networkErrorHost: () -> Unit,
    val presenterRef: suspend () -> Unit,
) : AOBridgeGroup() {
    override val name = "Ui"

    init {
        // Handlers are only captured in the closures here; none runs until its action is invoked.
        registerUnitAction("showProgress") {
            progressHandler.invoke()
        }
        // dismissProgress runs presenterRef, not progressHandler.
        registerUnitAction("dismissProgress") {
            presenterRef.invoke()
        }
        // showAlert and showConfirm differ only in the handler type they pass.
        registerActionRequireParams("showAlert") { request, data ->
            BridgeDialogHandler(BridgeDialogHandler.TYPE_RESULT, this).invoke(request, data) as JsonObject?
        }
        registerActionRequireParams("showConfirm") { request, data ->
            BridgeDialogHandler(BridgeDialogHandler.TYPE_RESULT_WITH_NEGATIVE, this).invoke(request, data) as JsonObject?
        }
        // The request argument is ignored; only data reaches popupController.
        registerUnitActionRequireParams("showPopup") { _, data ->
            popupController.invoke(data)
        }
        registerUnitActionRequireParams("showPrepareView") { _, data ->
            prepareViewHost.invoke(data)
        }
        registerUnitAction("showNetworkErrorView") {
            networkErrorHost.invoke()
        }
        registerUnitActionRequireParams("setNavigation") { _, data ->
            navigationHost.invoke(data)
        }
        // The checkbox dialog passes type 3 as a literal.
        registerActionRequireParams("showCheckboxAlert") { request, data ->
            BridgeDialogHandler(3, this).invoke(request, data) as JsonObject?
        }
        registerActionRequireParams("showAdDetailBottomSheet") { request, data ->
            BridgeDialogHandler(BridgeDialogHandler.TYPE_DISMISSED, this).invoke(request, data) as JsonObject?
        }
    }
}
