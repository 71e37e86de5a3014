/*
 * Recomputes the bid button's activated state after every edit. Text that is empty or not an
 * integer counts as 0, so "99" or "abc" leaves the button inactive and "100" activates it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.quaranex.meeff.activity.TodayBiddingActivity

/** The bid button looks active once the typed bid reaches the 100 rubies a bid needs. */
class BidInputWatcher(val activity: TodayBiddingActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.binding.bidButton.isActivated = (s.toString().toIntOrNull() ?: 0) >= 100
    }
}
