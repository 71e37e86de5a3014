/*
 * Binds one visitor row and responds to it. A click opens the visitor's user detail only while the
 * visit has an expiry that has not passed, and onUpdateViewHolder rewrites the remaining-time
 * text. The row's Visitor is read from the time text view's tag, so that tag must be set before a
 * refresh.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.Visitor;
import com.quaranex.meeff.util.DateUtil;

import java.util.Date;

public final class VisitorViewHolder extends RecyclerView.ViewHolder {
   public final VisitorAdapter adapter;
   public final VisitorItemBinding binding;

   public VisitorViewHolder(VisitorAdapter adapter, VisitorItemBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   public final void onVisitorClick(Visitor visitor) {
      Date expiredAt = visitor.getExpired_at();
      // A null or past expiry ignores the click. Milliseconds are divided by 1000 for DateUtil,
      // for example 1,700,000,000,000 ms becomes 1,700,000,000 s.
      if (expiredAt != null && !DateUtil.isTsExpired(expiredAt.getTime() / 1000L)) {
         VisitorAdapter adapter = this.adapter;
         VisitorListPageFragment host = adapter.extra;
         // The chosen visitor is recorded on the adapter's extra fragment before the detail screen
         // is opened.
         host.selectedVisitor = visitor;
         ((BaseActivity) adapter.host).openUserDetail(visitor.getUser(), "UserActivity.Visitor");
      }

   }

   public final void onUpdateViewHolder() {
      VisitorItemBinding binding = this.binding;
      TextView timeLeftText = binding.timeLeftText;

      // Any failure, such as a missing tag or a tag that is not a Visitor, is printed and ignored,
      // leaving the row as it was.
      try {
         Object tag = timeLeftText.getTag();
         Visitor visitor = (Visitor)tag;
         Date expiredAt = visitor.getExpired_at();
         if (expiredAt != null) {
            VisitorAdapter adapter = this.adapter;
            String timeLeft = DateUtil.strMatchedTsLeft(expiredAt.getTime() / 1000L, (BaseActivity) adapter.host);
            timeLeftText.setText(timeLeft);
            binding.secondTimeLeftText.setText(timeLeft);
            // Expired rows are dimmed to 40% opacity in both layouts.
            if (DateUtil.isTsExpired(expiredAt.getTime() / 1000L)) {
               binding.mainLayout.setAlpha(0.4F);
               binding.extraLayout.setAlpha(0.4F);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
