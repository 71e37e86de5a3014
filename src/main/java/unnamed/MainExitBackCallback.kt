package unnamed

import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.MainActivity

/**
 * Back on the main screen: asks before leaving the app (split out of DialogBackPressedCallback's
 * kind 10). The dialog is built once and cached on the activity; later back presses show it again.
 */
class MainExitBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        var bindingHolder: BindingHolder? = activity.analyticsLogger

        if (bindingHolder == null) {
            bindingHolder = BindingHolder(activity)
            activity.analyticsLogger = bindingHolder
            // The cancel button only dismisses; ChatYouClickListener's dialog host goes unused.
            bindingHolder.secondaryListener = ChatYouClickListener(null, bindingHolder)
            val ol = ConfirmListener(activity, 15)
            bindingHolder.primaryListener = ActionClickListener(ol, bindingHolder, 16)
        }

        bindingHolder.show()
    }
}
