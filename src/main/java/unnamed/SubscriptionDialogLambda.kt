/*
 * Shows a non-cancelable alert with a custom layout over BuySubscriptionActivity. Variant 0 picks
 * its message based on whether the current user has an active subscription. Every other variant
 * always uses ids_renewal_01697. Both variants give the window a transparent background and wire
 * the confirm button to SubscriptionAlertClickListener.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BuySubscriptionActivity
import com.quaranex.meeff.kr.R

internal fun showSubscriptionDialog(
    variant: Byte,
    activity: BuySubscriptionActivity,
) {
    when (variant.toInt()) {
        0 -> {
            // A user with an active subscription sees ids_renewal_01855, and any other user sees
            // ids_renewal_01697, the same text the other variant uses.
            val text = if (GlobalApplication.getCurrentUser().hasActiveSubscription()) {
                activity.getString(R.string.ids_renewal_01855)
            } else {
                activity.getString(R.string.ids_renewal_01697)
            }
            val binding = CustomLocationBinding.inflate(activity.layoutInflater)
            val alertDialogBuilder = AlertDialogBuilder(activity)
            val dialog = StringHelper.createViewWrapper(alertDialogBuilder, binding.root, alertDialogBuilder)

            binding.messageText.text = text
            binding.confirmButton.setOnClickListener(SubscriptionAlertClickListener(dialog, activity))

            val window: Window? = dialog.window
            // The !! throws if the dialog has no window; the transparent background means only the
            // inflated layout draws.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With cancel turned off, back presses and outside taps do not dismiss the dialog, so
            // closing it is left to the confirm button's listener.
            dialog.setCancelable(false)
            dialog.show()
        }

        else -> {
            val binding = CustomLocationBinding.inflate(activity.layoutInflater)
            val alertDialogBuilder = AlertDialogBuilder(activity)
            val dialog = StringHelper.createViewWrapper(alertDialogBuilder, binding.root, alertDialogBuilder)

            binding.messageText.setText(R.string.ids_renewal_01697)
            // This variant builds the listener with a different constructor, passing the activity
            // first and a trailing code of 2.
            binding.confirmButton.setOnClickListener(SubscriptionAlertClickListener(activity, dialog, 2))

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
