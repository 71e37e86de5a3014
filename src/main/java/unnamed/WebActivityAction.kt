/*
 * Zero-argument callback that acts on a WebActivity by its action code. It either sends a back
 * press through the activity's dispatcher or passes the localized support title to the view
 * model's support handler.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.ui.web.WebActivity
import com.quaranex.meeff.kr.R

class WebActivityAction(val activity: WebActivity, val action: Byte) : Function0<Unit> {
    override fun invoke() {
        // Codes 0 and 2 both call onBackPressedDispatcher.onBackPressed(); 1 and any other value open support
        // with the support title.
        when (action.toInt()) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // The title string is read from the activity's resources at the moment of the call.
            1 -> (activity.f.value as AOWebViewModel).onSupportClick(activity.getString(R.string.ao_support_title))
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> (activity.f.value as AOWebViewModel).onSupportClick(activity.getString(R.string.ao_support_title))
        }
    }
}
