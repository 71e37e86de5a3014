/*
 * Intercepts back on the main screen and shows an exit confirmation that carries a native ad. The
 * dialog is built on the first press and kept in the activity's analyticsLogger field, so later
 * presses reuse that same dialog and its listeners.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.util.ADxUtil
import com.talralin.ads.nativeads.AdxCloseNativeAdDialog

/**
 * Back on the main screen: asks before leaving the app (split out of DialogBackPressedCallback's
 * kind 10) in the ad SDK's exit dialog. The dialog is built once and cached on the activity; later
 * back presses show it again.
 */
class MainExitBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        var bindingHolder: AdxCloseNativeAdDialog? = activity.analyticsLogger

        // Only the first press builds and wires the dialog; later presses skip straight to show.
        if (bindingHolder == null) {
            // Its native ad unit gets the shared layout as every native slot's does: the ADx
            // factory loads no unit without one, and the dialog showed no ad.
            ADxUtil.bindNativeAdView("YOUR_ADX_NATIVE_AD_UNIT_ID")
            bindingHolder = AdxCloseNativeAdDialog(activity, "YOUR_ADX_NATIVE_AD_UNIT_ID")
            activity.analyticsLogger = bindingHolder
            // The cancel button only dismisses.
            bindingHolder.setNegativeButtonClickListener(null)
            // Confirming finishes the activity through MainExitConfirmListener.
            bindingHolder.setPositiveButtonClickListener(MainExitConfirmListener(activity))
        }

        // The callback is created enabled, so back on this screen always reaches here and never
        // finishes the activity directly.
        bindingHolder.show()
    }
}
