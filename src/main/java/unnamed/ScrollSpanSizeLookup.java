/*
 * Returns each position's span from the fragment adapter's view type, looked up at every call:
 * types 0 and 1 take one span and every other type takes two, so with two spans those rows fill
 * the width.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the Vibe Meet user grid (two columns): a user (view types 0 and 1) takes one
 * column, the "more" and "no more" rows at the end take the whole row.
 */
public final class ScrollSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VibeMeetMainFragment fragment;

    public ScrollSpanSizeLookup(VibeMeetMainFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = fragment.adapter.getItemViewType(position);
        return viewType == 0 || viewType == 1 ? 1 : 2;
    }
}
