/*
 * Click handler for the today bidding screen, with one instance per action byte: submit a bid,
 * close, show the tooltip dialog or open ruby recharge. Submitting checks the typed amount against
 * a minimum of 100 and the user's ruby balance. A balance that is too low shows a shortage dialog.
 * Otherwise the bid is posted, with the view model's isLoading flag guarding against overlapping
 * requests. The tooltip case inflates its layout and fails with the view's resource name if
 * next_textview is absent.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.kr.R

class TodayBiddingClickListener(@JvmField val activity: TodayBiddingActivity, @JvmField val action: Byte) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0.toByte() -> {
                // Empty, non-numeric or out-of-range input becomes 0 and is rejected by the
                // minimum check; for example, "abc" gives 0 and shows the toast.
                val bid = activity.binding.bidInput.text.toString().toIntOrNull() ?: 0
                if (bid < 100) {
                    Toast.makeText(activity, R.string.ids_renewal_01045, Toast.LENGTH_SHORT).show()
                    return
                }
                val myRuby = GlobalApplication.instance.dataHandler.me.ruby

                when {
                    // A bid equal to the balance is allowed. A bid of 300 with 250 rubies shows
                    // the dialog with a shortage of 50.
                    bid > myRuby -> {
                        val message = activity.getString(R.string.ids_renewal_00358)
                        val shortage = bid - myRuby
                        RubyShortageDialog(activity, shortage, MessageAction(activity, message, shortage, 12.toByte())).show()
                    }
                    else -> {
                        val viewModel = activity.viewModel
                        val inProgress = viewModel.isLoading
                        // only one bid request at a time
                        if (inProgress.value != true) {
                            // The flag is set here and is not cleared anywhere in this method.
                            inProgress.value = true
                            val callback = TodayBidCallback(viewModel)
                            val path = "/today/bid/v2"
                            val args = JsonParams()
                            args.put("platform", "android")
                            // putInt takes the value first and the key second, so the bid is sent
                            // under "ruby".
                            args.putInt(bid, "ruby")
                            // The view-model callback is wrapped in a second one that stores the
                            // reply's user first, so the rubies spent show on the screen.
                            RestClient.post(path, args, UserRefreshCallback(callback), true)
                        }
                    }
                }
            }
            1.toByte() -> {
                activity.finish()
            }
            2.toByte() -> {
                val root = activity.layoutInflater.inflate(R.layout.dialog_today_bidding_tooltip_info, null, false)
                val nextView = ViewFinder.findChild(R.id.next_textview, root) as TextView?
                if (nextView != null) {
                    val layout = root as LinearLayout
                    val builder = AlertDialogBuilder(activity)
                    builder.setView(layout)
                    val dialog = CustomAlertDialog(builder)
                    // Tapping next_textview closes the dialog.
                    nextView.setOnClickListener { dialog.dismiss() }
                    val window = dialog.window
                    if (window != null) {
                        // The default window background is cleared so that only the inflated
                        // layout is drawn.
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.show()
                } else {
                    ErrorHelper.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.next_textview))
                }
            }
            else -> {
                // Any action byte other than 0, 1 or 2 opens ruby recharge.
                val intent = Intent(activity, RubyRechargeActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
