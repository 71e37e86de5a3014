/*
 * RecyclerView adapter observer that reacts to the first inserted item range by scheduling
 * impression tracking for the fragment's visible rows, then detaches itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class OneShotInsertObserver extends RecyclerView.AdapterDataObserver {
    public final BaseAdListFragment scope;
    public final AdListAdapter adapter;

    public OneShotInsertObserver(BaseAdListFragment baseAdListFragment, AdListAdapter adAdapter) {
        this.scope = baseAdListFragment;
        this.adapter = adAdapter;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        BaseAdListFragment baseAdListFragment = this.scope;
        // The first rows' impressions are recorded once they are laid out.
        baseAdListFragment.getRecyclerView().post(baseAdListFragment::trackVisibleImpressions);
        // Unregistering inside the callback makes this fire once per registration; later inserts
        // do not post tracking again.
        this.adapter.unregisterAdapterDataObserver(this);
    }
}
