/*
 * Turns one history page response into the rows of the history adapter. Parsed entries build up in
 * loadedItems across pages, while items, the list the adapter shows, is rebuilt on each response:
 * a header, every loaded entry, and then a "more" row when the response says hasMore. On success
 * it clears the adapter's loading flag, toggles the empty text and redraws the whole list. An
 * exception leaves the loading flag set and skips the redraw.
 */
package unnamed

import android.view.View
import com.google.gson.Gson
import com.quaranex.meeff.model.RubyHistoryData
import org.json.JSONObject

/**
 * A page of the ruby history (/user/ruby/history/v1) for the ruby screen's history list
 * (BlindMatchResponseHandler's kind 3): the loaded entries grow page by page (a refresh starts
 * over), a "more" row closes a page that has more, a header row opens a non-empty list.
 */
class RubyHistoryPageCallback(val adapter: RubyHistoryAdapter, val refresh: Boolean) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        // loadedItems keeps entries between pages; items is only the display list derived from it
        // on each response.
        val rubyHistoryList = adapter.loadedItems
        val data = adapter.items

        try {
            // The visible items are rebuilt from scratch on every response, while rubyHistoryList
            // keeps earlier pages unless this is a refresh.
            data.clear()

            // A null body throws here and is caught below, which leaves the adapter unchanged and
            // still loading.
            if (json!!.has("history")) {
                val jsonArray = json.optJSONArray("history")
                // An empty history array skips parsing and the "more" row, so items ends up
                // holding only the entries that were already loaded.
                if (jsonArray.length() > 0) {
                    if (refresh) {
                        rubyHistoryList.clear()
                    }
                    var i = 0
                    val length = jsonArray.length()
                    while (i < length) {
                        val item = jsonArray.optJSONObject(i)
                        if (item != null) {
                            // Each entry is parsed on its own; if one fails, entries added earlier
                            // in this loop stay in loadedItems, but items stays cleared and the
                            // list is not redrawn.
                            val rubyHistoryData = Gson().fromJson(item.toString(), RubyHistoryData::class.java)
                            // Positive amounts get view type 1, and zero or negative amounts get
                            // view type 2.
                            rubyHistoryData.viewType = if (rubyHistoryData.amount > 0) 1 else 2
                            rubyHistoryList.add(rubyHistoryData)
                        }
                        i++
                    }
                    if (json.optBoolean("hasMore", false)) {
                        // The view type 3 item is added first, and the history is then inserted in
                        // front of it, so it ends up last.
                        data.add(RubyHistoryData(3))
                    }
                }
                // Example: 20 entries from an earlier page, 20 new ones and hasMore true give the
                // 40 entries followed by the "more" row; the header is then added in front.
                data.addAll(0, rubyHistoryList)
            }

            if (data.size > 0) {
                // A view type 0 header goes at index 0 only when there is at least one other item.
                data.add(0, RubyHistoryData(0))
            }

            adapter.loading = false
            // The empty view shows only when no items remain, including the header.
            adapter.summaryTextView.setVisibility(if (data.size > 0) View.GONE else View.VISIBLE)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
