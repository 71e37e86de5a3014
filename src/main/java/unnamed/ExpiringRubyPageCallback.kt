/*
 * Merges one page of the reply into the view model's rubyList and publishes that same list through
 * rubies. Both callbacks clear isLoading, but only success touches the list and hasMore. After an
 * error, the next load therefore asks again with the same last id.
 */
package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.ExpiringUserRuby
import org.json.JSONObject

/**
 * A page of the expiring rubies for ExpiringRubyViewModel (ApiResponseDispatcher's kind 15, split
 * out): the rubies not yet listed are added and posted, and hasMore is kept for the "more" row.
 */
class ExpiringRubyPageCallback(val target: ExpiringRubyViewModel) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        target.run {
            val states = rubies
            // list is the view model's own rubyList, and that instance is what gets posted, so
            // observers hold a list that later pages and refreshes keep changing.
            val list = rubyList
            isLoading = false
            // The loading flag is cleared before parsing, so a malformed entry that throws
            // still leaves the view model ready for another request.
            if (response != null) {
                if(response.has("expiringUserRubies")) {
                    val jsonArray = response.getJSONArray("expiringUserRubies")
                    if (jsonArray.length() > 0) {
                        for (j in 0 until jsonArray.length()) {
                            val item = jsonArray.getJSONObject(j)

                            val ruby = Gson().fromJson<ExpiringUserRuby>(item.toString(), ExpiringUserRuby::class.java)
                            // Rubies already in the list are skipped, so re-fetching an
                            // overlapping page never duplicates entries; this relies on
                            // ExpiringUserRuby equality.
                            if (!list.contains(ruby)) {
                                // Example: the list holds A and B and the page brings B and C; B
                                // is skipped and the list ends as A, B, C.
                                list.add(ruby)
                            }
                        }
                        // The state is published only when at least one entry arrived; an
                        // empty page updates `hasMore` alone.
                        states.postValue(list)
                    }
                }
                // A missing flag reads as false, so a response without "hasMore" stops
                // further paging.
                hasMore = response.optBoolean("hasMore", false)
            }
        }
    }

    /**
     * The code and body are ignored; clearing the flag alone lets a later load retry the same
     * page.
     */
    override fun onError(errorCode: Int, response: JSONObject?) {
        target.run {
            isLoading = false
        }
    }
}
