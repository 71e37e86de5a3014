package unnamed;

public final class OneShotInsertObserver extends AdapterObserver {
    public final BaseAdListFragment scope;
    public final AdListAdapter adapter;

    public OneShotInsertObserver(BaseAdListFragment baseAdListFragment, AdListAdapter adAdapter) {
        this.scope = baseAdListFragment;
        this.adapter = adAdapter;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        BaseAdListFragment baseAdListFragment = this.scope;
        CoroutineLauncher.launch(LifecycleScopeProvider.scopeOf(baseAdListFragment), null, null, new FragmentCoroutine(baseAdListFragment, null, (byte) 2), 3);
        // Unregisters after the first insert, so the coroutine launches only once.
        this.adapter.unregisterAdapterDataObserver(this);
    }
}
