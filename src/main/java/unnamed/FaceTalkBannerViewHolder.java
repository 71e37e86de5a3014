/*
 * A plain holder that keeps the banner binding and its adapter for whoever binds the row; it does
 * no binding itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The FaceTalk history's banner row (BannerViewHolder is Firebase in-app messaging's banner). */
public final class FaceTalkBannerViewHolder extends RecyclerView.ViewHolder {
    public final FaceTalkHistoryAdapter owner;
    public final BannerBinding binding;

    public FaceTalkBannerViewHolder(FaceTalkHistoryAdapter owner, BannerBinding binding) {
        // The binding's rootLayout becomes this holder's itemView.
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
