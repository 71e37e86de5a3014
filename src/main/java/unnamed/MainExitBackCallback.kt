package unnamed

import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.MainActivity
import com.talralin.ads.nativeads.AdxCloseNativeAdDialog

/**
 * Back on the main screen: asks before leaving the app (split out of DialogBackPressedCallback's
 * kind 10) in the ad SDK's exit dialog. The dialog is built once and cached on the activity; later
 * back presses show it again.
 */
class MainExitBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        var bindingHolder: AdxCloseNativeAdDialog? = activity.analyticsLogger

        if (bindingHolder == null) {
            bindingHolder = AdxCloseNativeAdDialog(activity, "YOUR_ADX_NATIVE_AD_UNIT_ID")
            activity.analyticsLogger = bindingHolder
            // The cancel button only dismisses.
            bindingHolder.setNegativeButtonClickListener(null)
            bindingHolder.setPositiveButtonClickListener(MainExitConfirmListener(activity))
        }

        bindingHolder.show()
    }
}
