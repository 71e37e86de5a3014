package unnamed;

import kotlin.collections.EmptyList;

public final class ListLoaderViewModel extends Node {
    public int pageIndex;
    public boolean refreshing;

    public final LiveDataHolder pageCount;
    public final ReadOnlyStateHolder pageCountFlow;

    public final LiveDataHolder items;
    public final ReadOnlyStateHolder itemsFlow;

    public final LiveDataHolder loadingState;

    public ListLoaderViewModel() {
        LiveDataHolder pageCount = MessageBuilder4.newState(0);
        this.pageCount = pageCount;
        this.pageCountFlow = FlowConverter.asReadOnly(pageCount);

        LiveDataHolder items = MessageBuilder4.newState(EmptyList.INSTANCE);
        this.items = items;
        this.itemsFlow = FlowConverter.asReadOnly(items);

        this.loadingState = MessageBuilder4.newState(Boolean.FALSE);

        this.pageIndex = 1;
    }

    public final void setLoading(boolean stale) {
        Boolean loading;
        LiveDataHolder loadingState = this.loadingState;
        if (stale) {
            this.pageIndex = 1;
            this.refreshing = false;
        } else if (((Boolean) loadingState.getValue()).booleanValue() || this.refreshing) {
            return;
        }

        loading = Boolean.TRUE;
        loadingState.getClass();
        loadingState.updateState(null, loading);

        RestClient.getTodayList(this.pageIndex, new BlindMatchResponseHandler((byte) 5, this, stale));
    }
}
