/*
 * One listener class serves every button of SpecialLikePurchaseDialog, switching on kind. The pick
 * is stored only as which item layout is activated: kinds 2 to 4 set it and kind 1 reads it.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import android.view.View

/**
 * The special-like purchase dialog's taps: 0 closes it; 1 buys the picked quota (one, five or ten
 * special likes for 10, 40 or 70 rubies; a shortfall offers rubies instead); 2 to 4 pick the
 * first, second or third option.
 */
class SpecialLikeClickListener(val dialog: SpecialLikePurchaseDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = dialog.binding
        when (kind) {
            0 -> dialog.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // The first activated row wins, and no activated row falls to the third. Example:
                // the second row activated gives 5 likes for 40 rubies.
                val (count, price) = when {
                    b.firstItem.layout.isActivated -> 1 to 10
                    b.secondItem.layout.isActivated -> 5 to 40
                    else -> 10 to 70
                }
                val me = GlobalApplication.instance.dataHandler.me ?: return
                if (price > me.ruby) {
                    // Example: 25 rubies against a price of 40 gives a shortage of 15.
                    val shortage = price - me.ruby
                    val message = dialog.activity.getString(R.string.ids_renewal_01901, count)
                    RubyShortageDialog(dialog.activity, shortage, MessageAction(dialog.activity, message, shortage, 2)).show()
                } else {
                    // The dialog closes before onComplete runs, so a null onComplete closes
                    // without buying. Count 5 yields the item id special_like_5_quota.
                    dialog.dismiss()
                    dialog.onComplete?.invoke("special_like_${count}_quota", null)
                }
            }
            else -> {
                b.firstItem.layout.isActivated = kind == 2
                b.secondItem.layout.isActivated = kind == 3
                b.thirdItem.layout.isActivated = kind == 4
                dialog.updateRubyText()
            }
        }
    }
}
