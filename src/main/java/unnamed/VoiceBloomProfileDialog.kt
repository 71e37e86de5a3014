/*
 * Bottom sheet that offers the partner's profile for 20 rubies and reports the outcome to an
 * optional ProfileUnlockListener. The constructor inflates the layout, keeps the balance and price
 * views, and sends back, next and cancel into handleProfilePurchase; onCreate then fills in the
 * price. The balance is reread from the current user on show and on every focus change. Only next
 * with enough rubies reports "item_voicebloom_profile"; back and cancel report null.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

/**
 * The Voice Bloom profile unlock dialog (RubyPurchaseDialog's type 4, dialog_buy_voice_bloom_profile):
 * the partner's profile for 20 rubies. A null listener still shows the dialog, but choices are then
 * not reported.
 */
class VoiceBloomProfileDialog(val activity: BaseActivity, val listener: ProfileUnlockListener?) : ExpandedBottomSheetDialog(activity, 2) {
    val myRuby: TextView
    val price: TextView

    init {
        val view = layoutInflater.inflate(R.layout.dialog_buy_voice_bloom_profile, null, false)
        // A missing view is reported through ErrorHelper.fail, and then a NullPointerException
        // ends construction, so the vals below are never left unset.
        fun requireView(id: Int): TextView = ViewFinder.findChildViewById(id, view) as TextView? ?: run {
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }
        val backTextView = requireView(R.id.back_textview)
        requireView(R.id.description_textview)
        myRuby = requireView(R.id.my_ruby_textview)
        val nextTextView = requireView(R.id.next_textview)
        price = requireView(R.id.price_textview)
        setContentView(view as FrameLayout)
        // Cancelling, e.g. by tapping outside, goes the same way as the back button rather than
        // silently closing.
        setOnCancelListener { handleProfilePurchase(true) }
        backTextView.setOnClickListener { handleProfilePurchase(true) }
        nextTextView.setOnClickListener { handleProfilePurchase(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The price string is filled with 20, the same figure handleProfilePurchase tests the
        // balance against. Changing one without the other would show one price and check another.
        ReportHelper.setFormattedText(arrayOf<Any>(20), 1, activity.getString(R.string.ids_renewal_00218), price)
    }

    /**
     * cancel closes the dialog and reports a null selection. Otherwise 20 rubies unlock the
     * profile; a smaller balance offers rubies instead (only when a listener exists).
     */
    fun handleProfilePurchase(cancel: Boolean) {
        if (cancel) {
            dismiss()
            listener?.onItemSelected(null)
            return
        }
        // The user is read at click time, so a balance that changed since the sheet opened counts
        // on this tap.
        val myUser: User = GlobalApplication.instance.dataHandler.me
        // A balance of exactly 20 is enough; 19 or less shows the shortage prompt.
        if (20 > myUser.ruby) {
            if (listener != null) {
                // The shortage prompt is built on the listener's activity, and this sheet stays
                // open behind it. Without a listener the tap does nothing.
                val resultActivity = listener.activity
                ConfirmDialog3(
                    resultActivity, true, resultActivity.getString(R.string.ids_voice_bloom_00093),
                    "user_profile", VoiceBloomBillingListener(resultActivity)
                ).show()
            }
        } else {
            // With 20 or more, e.g. 35, the sheet closes and the item id goes to the listener; no
            // rubies are deducted in this class.
            dismiss()
            listener?.onItemSelected("item_voicebloom_profile")
        }
    }

    /** The balance; failures are logged and leave the previous text. */
    fun updateRubyText() {
        try {
            val myUser: User = GlobalApplication.instance.dataHandler.me
            val text = String.format(activity.getString(R.string.ids_renewal_01121), myUser.ruby)
            // The formatted string is read as HTML (flag 0 is FROM_HTML_MODE_LEGACY), so markup in
            // the resource styles the balance.
            myRuby.text = Html.fromHtml(text, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateRubyText()
    }

    override fun show() {
        super.show()
        updateRubyText()
    }
}
