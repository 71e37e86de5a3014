/*
 * Two dialog callbacks for MainActivity in one class. The one-argument invoke sends the chosen
 * item id through the activity's postRequest and shows a BonusDialog on success. The no-argument
 * invoke reopens the view model's boost entry.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity
import org.json.JSONObject

/**
 * The main screen's answers from its boost dialogs (MainEventCollector): kind 0, the held boost
 * item's dialog (BoostItemDialog.onPurchase), uses the item and shows the boost start animation
 * once the server has started it; kind 4, the boost result dialog's start button, asks for the
 * boost offer again (SettingsViewModel.open("boost")).
 */
class MainClickListener(private val activity: MainActivity, private val kind: Byte) : (String) -> Unit, () -> Unit {

    override fun invoke(itemId: String) {
        // No body goes with the item id. Nothing here handles a failed request, so no dialog
        // appears on failure.
        activity.postRequest(itemId, null, object : OptionalResponseListener() {
            override fun onSuccess(rawResult: JSONObject?) {
                BonusDialog(activity).show()
            }
        })
    }

    override fun invoke() {
        activity.viewModel.open("boost")
    }
}
