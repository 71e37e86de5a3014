/*
 * Holds a row binding for a RecyclerView; the binding's root is cast to ConstraintLayout and used
 * as the item view, so a root of any other type fails at construction.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
   public final ChatItemBinding binding;

   public ConstraintViewHolder(ChatItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }

}
