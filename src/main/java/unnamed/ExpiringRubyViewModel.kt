/*
 * load marks a request in flight, optionally empties the list, and sends the last known rubyId as
 * lastId. It leaves the reply to ExpiringRubyPageCallback, which appends to this same rubyList and
 * clears the flag. load itself does not consult hasMore.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.ExpiringUserRuby

/**
 * The expiring rubies screen's list (RubyExpirationActivity): the rubies loaded so far, a page at a
 * time from /user/ruby/expiring/v1 (a guessed path: the code names none), which
 * ExpiringRubyPageCallback adds to rubyList and posts to rubies; hasMore says whether a page follows.
 */
class ExpiringRubyViewModel : ViewModel() {
    val rubies = MutableLiveData<ArrayList<ExpiringUserRuby>>()
    val rubyList = ArrayList<ExpiringUserRuby>()
    var isLoading = false
    var hasMore = false

    /**
     * refresh starts over from the first page (the list shows empty until it comes); otherwise the
     * page after the last ruby loaded. A load in flight ignores further calls.
     */
    fun load(refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        if (refresh) {
            rubyList.clear()
            // setValue publishes the emptied list at once, so a refreshing call must come from the
            // main thread.
            rubies.value = rubyList
        }
        val params = JsonParams()
        // Example: with rubyIds 7, 8 and 9 loaded, lastId is 9; after a refresh the list is empty
        // and lastId is null.
        params.put("lastId", if (rubyList.isEmpty()) null else rubyList[rubyList.size - 1].rubyId)
        RestClient.post("/user/ruby/expiring/v1", params, ExpiringRubyPageCallback(this), true)
    }
}
