package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup

/**
 * Maps the named "Ui" bridge calls to their handlers. Each name is registered once, in the init
 * block.
 */
class UiBridgeGroup(
    val progressHandler: WebLambda,
    val alertHandler: WebLambda,
    val popupController: PopupDispatcher,
    val prepareViewHost: ResultHandler,
    val confirmHost: BridgeActionHandler,
    val checkboxHost: BridgeActionHandler,
    val adDetailHost: WebLambda,
    val navigationHost: ExternalLauncher,
    val networkErrorHost: ErrorViewNavigator,
    val presenterRef: ExternalLauncher,
) : AOBridgeGroup() {
    override val name = "Ui"

    init {
        // Runs with no parameters, so calls from the page need no data.
        registerUnitAction("showProgress") {
            progressHandler.invoke()
        }
        registerUnitAction("dismissProgress") {
            presenterRef.playOutgoingDialog()
        }
        // Gets the view host, the data and the callback results, so the handler can report the
        // user's choice back.
        registerActionRequireParams("showAlert") { viewHost, data, callbackResults ->
            alertHandler.invoke(viewHost, data, callbackResults)
        }
        registerActionRequireParams("showConfirm") { viewHost, data, callbackResults ->
            confirmHost.invoke(viewHost, data, callbackResults)
        }
        // A parameterless registration would not forward a payload, so this uses a form that
        // passes data.
        registerUnitActionRequireParams("showPopup") { data ->
            popupController.addSilencedEvent(data)
        }
        registerUnitActionRequireParams("showPrepareView") { data ->
            prepareViewHost.showOverlayAction(data)
        }
        // A parameterless call that reports a failure to load the configuration.
        registerUnitAction("showNetworkErrorView") {
            networkErrorHost.onConfigError()
        }
        registerUnitActionRequireParams("setNavigation") { data ->
            navigationHost.invoke(data)
        }
        registerActionRequireParams("showCheckboxAlert") { viewHost, data, callbackResults ->
            checkboxHost.invoke(viewHost, data, callbackResults)
        }
        registerActionRequireParams("showAdDetailBottomSheet") { viewHost, data, callbackResults ->
            adDetailHost.invoke(viewHost, data, callbackResults)
        }
    }
}
