/*
 * Performs one action for a ListWebActivity, chosen by the action byte. Codes 0 and 2 navigate
 * back. Codes 1 and 3 pass the support title to the view model. Any other code returns a new
 * AOInstallReceiver.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import com.quaranex.meeff.kr.R

class ListWebClickHandler(
    val activity: ListWebActivity,
    val action: Byte
) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (action) {
            0.toByte() -> {
                activity.onBackPressedDispatcher.onBackPressed()
                // Unit is returned because invoke must yield Any.
                Unit
            }
            1.toByte() -> {
                // The title is read from resources on each call, then handed to onSupportClick.
                val supportTitle = activity.getString(R.string.ao_support_title)
                (activity.t.value as AOListWebViewModel).onSupportClick(supportTitle)
                Unit
            }
            2.toByte() -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            3.toByte() -> {
                val supportTitle = activity.getString(R.string.ao_support_title)
                (activity.t.value as AOListWebViewModel).onSupportClick(supportTitle)
                Unit
            }
            else -> AOInstallReceiver(InstallReceiverCallback(activity, 29.toByte()))
        }
    }
}
