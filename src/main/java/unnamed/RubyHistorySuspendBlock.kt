package unnamed

import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import unnamed.TodayItems.todayItems

/** The Today tab's list pages as its loader applies them. */
object RubyHistorySuspendBlock {
    /** Applies a page response: visit count, list contents and paging state, then clears loading. */
    suspend fun loadRubyHistory(
        json: JSONObject?,
        vm: ListLoaderViewModel,
        append: Boolean,
    ) {
        if (json != null) {
            // The visit count is only updated when the key is present. Otherwise the previous value
            // stays.
            if (json.has("todayVisitCnt")) {
                vm.pageCount.value = Integer.valueOf(json.getInt("todayVisitCnt"))
            }
            // Parsing runs on the default dispatcher, not the caller's.
            val resultObj = CoroutineLauncher.withContext(
                Dispatchers.Default,
                { todayItems(json) },
            )
            @Suppress("UNCHECKED_CAST")
            val parsed = resultObj as List<Any?>
            // When append is true, the list is replaced. Otherwise the new items go before the old
            // ones: old [a,b] and page [c] give [c,a,b].
            if (append) {
                vm.items.value = parsed
            } else {
                val old = vm.items.value as List<*>?
                vm.items.value = parsed.plus(old ?: emptyList<Any?>())
            }
            // An empty page sets refreshing and keeps the index. A non-empty page advances it, for
            // example from 2 to 3.
            if (parsed.isEmpty()) {
                vm.refreshing = true
            } else {
                vm.pageIndex = vm.pageIndex + 1
            }
        }
        // Cleared on every path, including a null response.
        vm.loadingState.value = false
    }
}
