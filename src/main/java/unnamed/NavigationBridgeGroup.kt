package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup

class NavigationBridgeGroup(
    val mainNavigator: WebLambda,
    val routeHandler: ExternalLauncher,
    val popHandler: ExternalLauncher,
    val tabNavigator: WebLambda,
    val webHandler: ExternalLauncher,
    val bridgeContext: BridgeActionHandler,
) : AOBridgeGroup() {

    override val name: String = "Navigation"

    init {
        // Actions that need no parameters use registerUnitAction; the others use the RequireParams
        // variant, which receives the parameters.
        registerUnitAction("close") {
            mainNavigator.invoke()
        }

        registerUnitActionRequireParams("openExternal") { params ->
            routeHandler.open(params)
        }

        registerUnitActionRequireParams("openViewUrl") { params ->
            popHandler.open(params)
        }

        registerUnitAction("fallbackToNativeList") {
            tabNavigator.invoke()
        }

        registerUnitActionRequireParams("openInAppBrowser") { params ->
            webHandler.open(params)
        }

        // This action name goes to bridgeContext rather than a launcher, unlike openViewUrl and
        // openInAppBrowser.
        registerUnitActionRequireParams("openWebViewUrl") { params ->
            bridgeContext.invoke(params)
        }
    }
}
