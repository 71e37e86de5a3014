package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.Visitor;
import com.quaranex.meeff.util.DateUtil;

import java.util.Date;

public final class VisitorViewHolder extends RecyclerView.ViewHolder {
   public final ProfileListAdapter adapter;
   public final VisitorViewHolder2 binding;

   public VisitorViewHolder(ProfileListAdapter adapter, VisitorViewHolder2 binding) {
      super((LinearLayout) binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   public final void onVisitorClick(Visitor visitor) {
      Date expiredAt = visitor.getExpired_at();
      if (expiredAt != null && !DateUtil.isTsExpired(expiredAt.getTime() / 1000L)) {
         ProfileListAdapter adapter = this.adapter;
         FragmentHostB host = (FragmentHostB) adapter.extra;
         host.selectedVisitor = visitor;
         ((BaseActivity) adapter.host).openUserDetail(visitor.getUser(), "UserActivity.Visitor");
      }

   }

   public final void onUpdateViewHolder() {
      VisitorViewHolder2 binding = this.binding;
      TextView timeLeftText = (TextView) binding.timeLeftText;

      try {
         Object tag = timeLeftText.getTag();
         Visitor visitor = (Visitor)tag;
         Date expiredAt = visitor.getExpired_at();
         if (expiredAt != null) {
            ProfileListAdapter adapter = this.adapter;
            String timeLeft = DateUtil.strMatchedTsLeft(expiredAt.getTime() / 1000L, (BaseActivity) adapter.host);
            timeLeftText.setText(timeLeft);
            ((TextView) binding.secondTimeLeftText).setText(timeLeft);
            if (DateUtil.isTsExpired(expiredAt.getTime() / 1000L)) {
               ((LinearLayout) binding.mainLayout).setAlpha(0.4F);
               ((LinearLayout) binding.extraLayout).setAlpha(0.4F);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
