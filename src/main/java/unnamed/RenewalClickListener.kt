/*
 * Handles clicks in a renewal dialog, with the action chosen by kind. Kind 0 closes the dialog and
 * kind 1 makes the purchase. Kinds 2, 3 and every other value activate only the one-day, three-day
 * or seven-day row and refresh the ruby labels. The purchase reads which row is active, so the
 * selection clicks decide what kind 1 buys.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.kr.R

class RenewalClickListener(
    @JvmField val inst: BuyFaceTalkHistoryDialog,
    @JvmField val kind: Byte) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> inst.dismiss()
            1 -> {
                val callback = inst.activityCallback
                val me = GlobalApplication.instance.dataHandler.me
                // The defaults give 7 of quota for 30 ruby and apply when neither the one-day nor
                // the three-day row is active. The one-day row gives 1 for 10, and the three-day
                // row gives 3 for 20.
                var quota = 7
                var point = 30
                var quotaStr = "7"
                if (((inst.binding.oneDayOption as OptionRowBinding).root as LinearLayout).isActivated) {
                    // With a face talk item present, one-day consumes that item's quota instead of
                    // buying. The dialog closes first, and a null callback ends the click there.
                    if (inst.faceTalkItem != null) {
                        inst.dismiss()
                        callback ?: return
                        val activity = callback.activity as FaceTalkHistoryActivity
                        activity.consumeQuota("facetalk_history_1_quota", null, FaceTalkHistoryCallback(activity, 1))
                        return
                    }
                    quotaStr = "1"
                    point = 10
                    quota = 1
                } else if (((inst.binding.threeDayOption as OptionRowBinding).root as LinearLayout).isActivated) {
                    quotaStr = "3"
                    point = 20
                    quota = 3
                }

                val quotaText = inst.activity.getString(R.string.ids_renewal_01020).format(quota)
                // me!! throws if there is no current user. If the price exceeds the balance, for
                // example 20 needed with 5 held, the confirm dialog asks for the 15 missing.
                // Otherwise the dialog closes and the item is bought with the quota string.
                if (point > me!!.ruby) {
                    val priceToCharge = point - GlobalApplication.instance.dataHandler.me!!.ruby
                    ConfirmDialog2(inst.activity, priceToCharge, RubyPurchaseCallback(inst, quotaText, priceToCharge, 6)).show()
                } else {
                    inst.dismiss()
                    callback ?: return
                    val activity = callback.activity as FaceTalkHistoryActivity
                    activity.purchaseItem("item_facetalk_history", quotaStr, null, FaceTalkHistoryCallback(activity, 0))
                }
            }
            2 -> {
                ((inst.binding.oneDayOption as OptionRowBinding).root as LinearLayout).isActivated = true
                ((inst.binding.threeDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                ((inst.binding.sevenDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                inst.updateRubyLabels()
            }
            3 -> {
                ((inst.binding.oneDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                ((inst.binding.threeDayOption as OptionRowBinding).root as LinearLayout).isActivated = true
                ((inst.binding.sevenDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                inst.updateRubyLabels()
            }
            else -> {
                ((inst.binding.oneDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                ((inst.binding.threeDayOption as OptionRowBinding).root as LinearLayout).isActivated = false
                ((inst.binding.sevenDayOption as OptionRowBinding).root as LinearLayout).isActivated = true
                inst.updateRubyLabels()
            }
        }
    }
}
