package unnamed;

import android.widget.LinearLayout;

public final class ButtonHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final FaceTalkHistoryAdapter adapter;

    public final ItemFaceTalkButtonBinding binding;


    public ButtonHolder(FaceTalkHistoryAdapter adapter, ItemFaceTalkButtonBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
