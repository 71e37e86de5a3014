/*
 * RecyclerView holder whose item view is the root of the given VisitorMoreBinding, while a
 * separate BlindMatchChoiceViewModel is kept as its binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemHolder extends RecyclerView.ViewHolder {
    public final BlindMatchChoiceViewModel binding;

    public AdapterItemHolder(BlindMatchChoiceViewModel codexResourceBinding, VisitorMoreBinding visitorMoreBinding) {
        super(visitorMoreBinding.root);
        this.binding = codexResourceBinding;
    }
}
