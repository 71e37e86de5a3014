package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The explore fragment's undo offer: the chosen undo item is bought for the user the dialog shows,
 * and once the shop confirms, that user goes back to the front of the explore cards.
 */
class UserDialogListener(private val fragment: ExploreFragment) : PurchaseOption {
    override fun onPurchase(itemId: String?) {
        val user: User = fragment.viewModel.undoableUser.value ?: return
        val activity = fragment.mainActivity
        activity.refreshSession()
        RestClient.buyItem(itemId, user.id, null, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                activity.reloadState()
                GlobalApplication.instance.exploreHandler.insertUndoableUser(user)
            }

            override fun onError(responseCode: Int, rawResult: JSONObject?) {
                activity.reloadState()
                ReportHelper.reportApiFailure("shopBuyItem", responseCode, rawResult, fragment.viewModel.errorHandler)
            }
        })
    }
}
