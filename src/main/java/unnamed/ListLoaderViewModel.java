/*
 * Holds paging state for a list screen and exposes page count, items and loading state as state
 * flows, with read-only views of the first two for observers. setLoading marks loading as true and
 * requests the current pageIndex through getTodayList. It hands the result to
 * TodayListPageCallback together with the stale flag.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ListLoaderViewModel extends ViewModel {
    public int pageIndex;
    public boolean refreshing;

    public final MutableStateFlow<Integer> pageCount;
    public final StateFlow<Integer> pageCountFlow;

    public final MutableStateFlow<java.util.List<Object>> items;
    public final StateFlow<java.util.List<Object>> itemsFlow;

    public final MutableStateFlow<Boolean> loadingState;

    public ListLoaderViewModel() {
        MutableStateFlow<Integer> pageCount = StateFlowKt.MutableStateFlow(0);
        this.pageCount = pageCount;
        this.pageCountFlow = FlowKt.asStateFlow(pageCount);

        MutableStateFlow<java.util.List<Object>> items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.items = items;
        this.itemsFlow = FlowKt.asStateFlow(items);

        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Paging starts at page 1, the same page a stale reload resets to.
        this.pageIndex = 1;
    }

    /**
     * A stale call always resets to page 1, clears refreshing and requests that page. A non-stale
     * call is dropped while loading is true or refreshing is set, so non-stale loads cannot
     * overlap.
     */
    public final void setLoading(boolean stale) {
        Boolean loading;
        MutableStateFlow<Boolean> loadingState = this.loadingState;
        if (stale) {
            this.pageIndex = 1;
            this.refreshing = false;
        } else if (((Boolean) loadingState.getValue()).booleanValue() || this.refreshing) {
            return;
        }

        // Nothing in this class sets loading back to false, so the callback must clear it or every
        // later non-stale call is ignored.
        loading = Boolean.TRUE;
        loadingState.getClass();
        loadingState.setValue(loading);

        RestClient.getTodayList(this.pageIndex, new TodayListPageCallback(this, stale));
    }
}
