package unnamed;

import android.widget.LinearLayout;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ChatProfileAdapter adapter;
    public final AdItemBinding binding;

    public ItemViewHolder(ChatProfileAdapter chatProfileAdapter, AdItemBinding adItemBinding) {
        super((LinearLayout) adItemBinding.root);
        adapter = chatProfileAdapter;
        binding = adItemBinding;
    }
}
