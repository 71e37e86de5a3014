package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.model.entity.AOAd;
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProviderKt;
import co.vellezo.offerwall.ui.common.view.AOTopCornerOutlineProviderKt;

import com.quaranex.meeff.kr.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_FLAGS = 0;
   public Object binding;
   public AdClickCallback clickListener;
   public final ActivityCoroutineScope imageLoader;
   public byte layoutType;
   public final ListViewModelCallback options;

   public AdViewHolder(AdItemBinding binding, ActivityCoroutineScope imageLoader, ListViewModelCallback options) {
      this((ConstraintLayout)binding.root, imageLoader, options);
      this.layoutType = 0;
      this.binding = binding;
      AOCornerOutlineProviderKt.aoSetCornerOutline((AppCompatImageView)binding.thumbnailView, 11.0F);
   }

   public AdViewHolder(AdItemBinding binding, ActivityCoroutineScope imageLoader, ListViewModelCallback options, byte marker) {
      this((CardView)binding.root, imageLoader, options);
      this.layoutType = 1;
      this.binding = binding;
      float radius = this.itemView.getContext().getResources().getDimension(R.dimen.ao_feed_radius);
      AOTopCornerOutlineProviderKt.aoSetTopCornerOutline((AppCompatImageView)binding.coverView, radius);
   }

   public AdViewHolder(AdItemBinding binding, ActivityCoroutineScope imageLoader, ListViewModelCallback options, char marker) {
      this((ConstraintLayout)binding.root, imageLoader, options);
      this.layoutType = 2;
      this.binding = binding;
      AOCornerOutlineProviderKt.aoSetCornerOutline((AppCompatImageView)binding.logoView, 11.0F);
   }

   public AdViewHolder(View view, ActivityCoroutineScope imageLoader, ListViewModelCallback options) {
      super(view);
      this.imageLoader = imageLoader;
      this.options = options;
   }

   private final void clearState() {
   }

   private final void bindAd(AOAd ad) {
   }
}
