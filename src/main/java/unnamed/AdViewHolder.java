/*
 * RecyclerView row holder for ad items in three layouts. It keeps the row's binding, a coroutine
 * scope, a formatter for time left and the job of the row's running timer. The binding constructor
 * records the layout kind and rounds the corners of one image view, choosing the view and the
 * shape by that kind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProviderKt;
import co.vellezo.offerwall.ui.common.view.AOTopCornerOutlineProviderKtKt;

import com.quaranex.meeff.kr.R;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AdViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_FLAGS = 0;
   /** The layout kind, as AdListAdapter passes it: 0 brand, 1 feed, 2 list. */
   public static final byte TYPE_BRAND = 0;
   public static final byte TYPE_FEED = 1;
   public static final byte TYPE_LIST = 2;
   public Object binding;
   public final CoroutineScope scope;
   public byte type;
   /** Formats the time left until a moment (ms), for the row's timer. */
   public final Function1<Long, String> timeFormatter;
   /** The row's running timer, cancelled when the row is rebound or recycled. */
   public Job job;

   /**
    * Delegates to the view constructor first, so scope and formatter are stored before type and
    * binding. A feed row rounds only the top corners of seventhView, using the ao_feed_radius
    * dimension as the radius. A list row rounds all corners of thirdView by 11. Every other type,
    * brand included, rounds all corners of firstView by 11.
    */
   public AdViewHolder(AdItemBinding binding, CoroutineScope scope, Function1<Long, String> timeFormatter, byte type) {
      this(binding.root, scope, timeFormatter);
      this.type = type;
      this.binding = binding;
      if (type == TYPE_FEED) {
         float radius = this.itemView.getContext().getResources().getDimension(R.dimen.ao_feed_radius);
         AOTopCornerOutlineProviderKtKt.aoSetTopCornerOutline((AppCompatImageView)binding.seventhView, radius);
      } else if (type == TYPE_LIST) {
         AOCornerOutlineProviderKt.aoSetCornerOutline((AppCompatImageView)binding.thirdView, 11.0F);
      } else {
         AOCornerOutlineProviderKt.aoSetCornerOutline((AppCompatImageView)binding.firstView, 11.0F);
      }
   }

   /**
    * Leaves binding null and type at 0, the brand value, as Java defaults; only the scope and
    * formatter are set.
    */
   public AdViewHolder(View view, CoroutineScope scope, Function1<Long, String> timeFormatter) {
      super(view);
      this.scope = scope;
      this.timeFormatter = timeFormatter;
   }
}
