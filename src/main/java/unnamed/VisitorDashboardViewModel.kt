/*
 * Keeps the dashboard's display modes and, for each of two tabs, a list of visitors read one page
 * at a time. loadMore is the only code here that changes rows. It sends the id of the last row it
 * holds as the cursor, appends the parsed page, and publishes a new copy through rowsData. Per-tab
 * flags block overlapping requests and stop paging after a short page.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaranex.meeff.model.Visitor
import org.json.JSONObject

/**
 * The visitor dashboard's state (written from its callers: VisitorDashboardFragment, its mode
 * button ProfileViewClickListener and its pages): the list/thumbnail mode, the selected tab mode
 * ("tab_mode_invisible" selects tab 0, "tab_mode_visible" tab 1) and, per tab, the visitor rows read
 * page by page from /user/profile/visit/list/v1 (the tab's isVisiable flag; lastId pages on).
 */
class VisitorDashboardViewModel : ViewModel() {

    /** A live value the dashboard's callers set by value or update. */
    class Value<T>(initial: T) : MutableResult<T>(initial) {
        fun update(value: T) = setValue(value)
    }

    @JvmField
    val viewMode = Value("view_mode_thumb")
    /**
     * Returns the same instance as viewMode, so an update through either name reaches the same
     * observers.
     */
    val modeHolder: Value<String> get() = viewMode

    /** The tab mode the fragment's observer selects a tab by. */
    val visitorsLiveData = Value("tab_mode_invisible")

    /** Rows of tab 0 (isVisiable false) and tab 1 (isVisiable true), and their published copies. */
    val rows = arrayOf(ArrayList<Visitor>(), ArrayList<Visitor>())
    /**
     * Observers get copies, so later appends to rows never change a list they already received.
     */
    val rowsData = arrayOf(Value<List<Visitor>>(emptyList()), Value<List<Visitor>>(emptyList()))
    /**
     * Set while a tab's request is pending, and cleared in both callbacks.
     */
    private val loading = booleanArrayOf(false, false)
    /**
     * Starts true so that the first call for a tab sends a request.
     */
    private val hasNext = booleanArrayOf(true, true)

    /** Reads the tab's next page (or its first page when [reset]); one request per tab at a time. */
    fun loadMore(tab: Int, reset: Boolean) {
        // Any call for a tab while its request is pending is dropped, including a reset.
        if (loading[tab]) return
        if (reset) {
            rows[tab].clear()
            hasNext[tab] = true
        }
        // Once a page comes back shorter than PAGE_SIZE, no further request is sent until a reset.
        if (!hasNext[tab]) return
        loading[tab] = true
        // Null on the first page or right after a reset; with 20 rows held, this is the 20th row's
        // id.
        val lastId = rows[tab].lastOrNull()?.id
        RestClient.getProfileVisits(lastId, PAGE_SIZE, tab == 1, object : JsonCallback() {
            override fun onSuccess(json: JSONObject?) {
                loading[tab] = false
                // A reply without a rows array returns here with hasNext and the published list
                // left unchanged.
                val arr = json?.optJSONArray("rows") ?: return
                val gson = Gson()
                for (i in 0 until arr.length()) {
                    try {
                        // A row that fails to parse is logged and skipped, and the rest of the
                        // page is kept.
                        rows[tab].add(gson.fromJson(arr.getJSONObject(i).toString(), Visitor::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This counts the array's length, including rows that failed to parse. A page of
                // 20 keeps paging, and a page of 7 stops it.
                hasNext[tab] = arr.length() >= PAGE_SIZE
                rowsData[tab].postValue(ArrayList(rows[tab]))
            }

            override fun onError(statusCode: Int, json: JSONObject?) {
                // Rows and hasNext stay untouched, so the next call retries with the same lastId.
                loading[tab] = false
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
