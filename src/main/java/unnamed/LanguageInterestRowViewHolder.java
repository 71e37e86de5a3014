/*
 * Keeps a row's binding and its adapter; the binding's root becomes the holder's itemView, so
 * RecyclerView recycles the whole row at once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A language row of the sign-up's language-interest sheet (LanguageAdapter's mode 0 item holder). */
public final class LanguageInterestRowViewHolder extends RecyclerView.ViewHolder {
    public final LanguageInterestAdapter adapter;
    public final LanguageInterestRowBinding binding;

    public LanguageInterestRowViewHolder(LanguageInterestAdapter adapter, LanguageInterestRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
