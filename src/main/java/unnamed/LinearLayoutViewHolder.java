/*
 * RecyclerView view holder whose item view is the dispatcher's primary view cast to LinearLayout;
 * it also keeps the dispatcher.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearLayoutViewHolder extends androidx.recyclerview.widget.u {
    public final PointerDispatcher dispatcher;

    public LinearLayoutViewHolder(PointerDispatcher dispatcher2) {
        super((LinearLayout) dispatcher2.primary);
        this.dispatcher = dispatcher2;
    }
}
