/*
 * Handles the pass promotion's buy choice: it dismisses the prompt, then asks MainActivity for the
 * hour pass purchase dialog with the source "pass_prompt_purchase".
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.quaranex.meeff.activity.MainActivity

/**
 * The new-user pass promotion's buy button on the main screen (TaggedLambda's kind 4): closes the
 * prompt and opens the hour pass purchase, the 1-hour pass for amount 1, else the 24-hour pass.
 */
internal class PromotionActionListener(private val activity: MainActivity) : (PassPromptDialog, Int, ProductDetails) -> Unit {
    override fun invoke(dialog: PassPromptDialog, pos: Int, details: ProductDetails) {
        dialog.dismiss()
        // The flag is true only for pos 1. Example: pos 1 passes true, while pos 0 or 2 passes
        // false.
        activity.showHourPassPurchaseDialog("pass_prompt_purchase", pos == 1)
    }
}
