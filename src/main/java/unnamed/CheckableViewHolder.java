/*
 * Binds one checkable list row and reports its check changes to the owning adapter, which then
 * rebinds every row.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckableViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements
        CompoundButton.OnCheckedChangeListener{
    public final CheckableListAdapter listener;
    public final CheckableItemBinding binding;

    public CheckableViewHolder(CheckableListAdapter listener, CheckableItemBinding binding) {
        super(binding.root);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.getClass();
        String item = isChecked?compoundButton.getText().toString():null;
        listener.onSelectionChanged(item);
        listener.notifyDataSetChanged();
    }
}
