/*
 * RecyclerView row holder with main text, sub text and icon views, tied to a PopupHost owner, with
 * a click listener attached to the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
   public final ImageView iconView;
   public final PopupHost owner;
   public final TextView mainText;
   public final TextView subText;

   public TrackViewHolder(PopupHost owner, View view) {
      super(view);
      this.owner = owner;
      // Below API 26 the row is made focusable explicitly; on newer versions the view's own focus
      // setting is kept.
      if (DeviceInfo2.SDK_INT < 26) {
         view.setFocusable(true);
      }

      this.mainText = (TextView)view.findViewById(R.id.exo_main_text);
      this.subText = (TextView)view.findViewById(R.id.exo_sub_text);
      this.iconView = (ImageView)view.findViewById(R.id.exo_icon);
      view.setOnClickListener(new ClickListener(this, (byte)24));
   }
}
