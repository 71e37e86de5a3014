/*
 * Keeps today's bidding state in LiveData fields that the screen observes, and fetches the bidder
 * list a page at a time through RestClient. load picks the page, marks the screen as loading and
 * passes itself with the refresh flag to TodayBiddingPageCallback, which receives the response.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.TodayRank
import org.json.JSONObject
import unnamed.TodayItems.todayUsers

/**
 * Today's bidding screen: the bidders of /today/list/v1 a page at a time (userList), the caller's
 * own bid (myBid: point and expiry), the loading state that also keeps a second bid from going out
 * (isLoading), the message of the last bid request (errorRes) and the rank a bid won (todayRank).
 */
class TodayBiddingViewModel : ViewModel() {
    @JvmField
    val userList = MutableLiveData<List<Any>>()
    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)
    @JvmField
    val myBid = MutableLiveData<Pair<Int, String?>>()
    @JvmField
    val errorRes = MutableLiveData<Int>()
    @JvmField
    val todayRank = MutableLiveData<TodayRank>()
    var page = 1
    var isLastPage = false

    /** refresh starts again from page 1; otherwise the next page, unless one is loading or the last came. */
    fun load(refresh: Boolean) {
        if (refresh) {
            page = 1
            isLastPage = false
        } else if (isLoading.value == true || isLastPage) {
            return
        }
        // The flag is set before the request, so a second paging call returns early while this one
        // runs. A refresh skips that check and can start a request while another is still loading.
        isLoading.value = true
        RestClient.getTodayList(page, TodayBiddingPageCallback(this, refresh))
    }
}

/** The bidders of a list page as the ranking's rows. */
fun userDetailCoroutine(json: JSONObject): List<Any> = todayUsers(json)
