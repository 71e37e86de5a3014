/*
 * Selection and purchase share state through the dialog's three item containers. Kinds 2 to 4 set
 * which container is activated, and kind 1 later reads those flags to pick quota and price. Both
 * request paths dismiss the dialog before posting, while the shortfall path leaves it open under
 * the charge prompt. The trailing callback reacts only over the history screen and does nothing
 * over any other BaseActivity.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.kr.R

/**
 * The FaceTalk history purchase dialog's buttons (RenewalClickListener's FaceTalk history kinds):
 * kind 0 closes, 1 buys or uses the history item, and 2 to 4 select the one, three or seven day
 * option. A purchase made over the history screen loads the history again.
 */
class FaceTalkHistoryBuyClickListener(
    @JvmField val inst: BuyFaceTalkHistoryDialog,
    @JvmField val kind: Byte) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any value other than 0 to 3 reaches the else branch and selects the seven day option.
        when (kind.toInt()) {
            0 -> inst.dismiss()
            1 -> {
                // me is read at click time, so the ruby check uses the balance current then; a
                // null me stops at the non-null assertion below.
                val me = GlobalApplication.instance.dataHandler.me
                // The cast requires the dialog's activity to be a BaseActivity, which supplies
                // postRequest and postAnswer.
                val activity = inst.activity as BaseActivity
                // Defaults are the seven day option: quota 7 for 30 rubies.
                var quota = 7
                var point = 30
                var quotaStr = "7"
                // The one day option costs 10 and the three day option 20; the seven day one keeps
                // the defaults.
                if (inst.binding.firstItem.container.isActivated) {
                    // With a one day item already owned, that item is used instead of buying, and
                    // no rubies are checked.
                    if (inst.faceTalkItem != null) {
                        // The dialog is dismissed before the request, so it closes whatever the
                        // answer is.
                        inst.dismiss()
                        // Using the owned item sends postRequest with a null body instead of a
                        // postAnswer purchase.
                        activity.postRequest("facetalk_history_1_quota", null, FaceTalkHistoryItemCallback(activity))
                        return
                    }
                    quotaStr = "1"
                    point = 10
                    quota = 1
                } else if (inst.binding.secondItem.container.isActivated) {
                    quotaStr = "3"
                    point = 20
                    quota = 3
                }

                // The label shows the chosen quota in days.
                val quotaText = inst.activity.getString(R.string.ids_renewal_01020).format(quota)
                // A shortfall opens a charge prompt for the difference; for example 30 needed with
                // 12 held asks for 18.
                if (point > me!!.ruby) {
                    val priceToCharge = point - GlobalApplication.instance.dataHandler.me!!.ruby
                    RubyShortageDialog(activity, priceToCharge, MessageAction(activity, quotaText, priceToCharge, 6)).show()
                } else {
                    inst.dismiss()
                    // quotaStr, the day count as text such as "3", is the value sent with the
                    // purchase.
                    activity.postAnswer("item_facetalk_history", quotaStr, null, FaceTalkHistoryItemCallback(activity))
                }
            }
            // Exactly one option is active after each selection, and the ruby labels are refreshed
            // to match.
            2 -> {
                (inst.binding.firstItem.container as LinearLayout).isActivated = true
                (inst.binding.secondItem.container as LinearLayout).isActivated = false
                (inst.binding.thirdItem.container as LinearLayout).isActivated = false
                // The labels are refreshed only after all three flags are set.
                inst.updateRubyLabels()
            }
            3 -> {
                (inst.binding.firstItem.container as LinearLayout).isActivated = false
                (inst.binding.secondItem.container as LinearLayout).isActivated = true
                (inst.binding.thirdItem.container as LinearLayout).isActivated = false
                inst.updateRubyLabels()
            }
            else -> {
                (inst.binding.firstItem.container as LinearLayout).isActivated = false
                (inst.binding.secondItem.container as LinearLayout).isActivated = false
                (inst.binding.thirdItem.container as LinearLayout).isActivated = true
                inst.updateRubyLabels()
            }
        }
    }
}

/** The history item's purchase or use went through: over the history screen the list loads again. */
class FaceTalkHistoryItemCallback(private val activity: BaseActivity) : OptionalResponseListener() {
    /**
     * The safe cast makes this a no-op over any activity that is not the history screen.
     */
    override fun onSuccess(rawResult: org.json.JSONObject?) {
        (activity as? FaceTalkHistoryActivity)?.refreshHistory()
    }
}
