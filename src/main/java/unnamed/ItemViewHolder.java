package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ChatProfileAdapter adapter;
    public final AdItemBinding binding;
    /** My items' row: the item's time left (MyItemTimeLeftRefresh writes it again every 10 s). */
    public TextView timeLeftView;

    public ItemViewHolder(ChatProfileAdapter chatProfileAdapter, AdItemBinding adItemBinding) {
        super((LinearLayout) adItemBinding.root);
        adapter = chatProfileAdapter;
        binding = adItemBinding;
    }

    /** A row of My items (MyItemAdapter). */
    public ItemViewHolder(View row) {
        super(row);
        adapter = null;
        binding = null;
        timeLeftView = row.findViewById(com.quaranex.meeff.kr.R.id.time_left_textview);
    }
}
