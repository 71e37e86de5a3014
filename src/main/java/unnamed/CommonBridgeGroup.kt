/*
 * Registers, at construction, the named actions that a web page can call under the Common group.
 * Each action pulls typed values from the request's params and forwards them to the view model.
 * Actions with a result key wrap the view model's value as a single-entry result under that key,
 * such as result or isInstalled, while unit actions only run. Clipboard copies go through the
 * injected copyText function instead of the view model.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueInt
import co.vellezo.offerwall.web.ext.aoToValueMapOrNull
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull

/**
 * The offerwall pages' "Common" bridge calls (WebBridgeHandler's and BridgeRequestHandler's
 * branches): an ad's impression and targeting, installs of CPI ads, participation, the clipboard,
 * the list request and event tracking, all through the web view model.
 */
internal class CommonBridgeGroup(
    private val viewModel: AOWebViewModel,
    private val copyText: (String) -> Unit,
) : AOBridgeGroup() {
    override val name: String = "Common"

    init {
        registerActionRequireParams("addImpression") { _, params ->
            viewModel.addImpression(params.aoToValueInt("adId"), params.aoToValueString("tabSlug"), params.aoToValueString("tagSlug"))
                .aoToSingleBridgeResult("result")
        }
        registerUnitActionRequireParams("requestImpression") { _, params -> viewModel.requestImpression(params.aoToValueString("from")) }
        registerActionRequireParams("isPackageInstalled") { _, params ->
            viewModel.isPackageInstalled(params.aoToValueString("packageName")).aoToSingleBridgeResult("isInstalled")
        }
        registerUnitActionRequireParams("insertCpiAd") { _, params ->
            viewModel.insertCpiAd(params.aoToValueInt("adId"), params.aoToValueString("packageName"), params.aoToValueString("clickKey"))
        }
        registerUnitActionRequireParams("copyToClipboard") { _, params -> copyText(params.aoToValueString("text")) }
        registerActionRequireParams("isPassedTargetPackages") { _, params ->
            viewModel.isPassedTargetPackages(params.aoToValueString("targetPackages")).aoToSingleBridgeResult("isPassedTargetPackages")
        }
        // openRequest reads request.data itself, so a missing data object or slug passes a null
        // slug to the view model.
        registerUnitAction("openRequest") { request ->
            viewModel.openRequest(request.data?.aoToValueStringOrNull("tabSlug"), request.data?.aoToValueStringOrNull("tagSlug"))
        }
        registerUnitActionRequireParams("participate") { _, params -> viewModel.participate(params.aoToValueInt("adId")) }
        // page, value and info are read with the OrNull getters, so any of them may reach track as
        // null.
        registerUnitActionRequireParams("track") { _, params ->
            viewModel.track(params.aoToValueStringOrNull("page"), params.aoToValueStringOrNull("value"), params.aoToValueMapOrNull("info"))
        }
    }
}
