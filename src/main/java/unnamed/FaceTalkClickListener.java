/*
 * Both kinds read the activity and the shown user from the holder's adapter, and both stop
 * silently when that user is null. Kind 0 builds the report dialog by hand: it inflates the layout
 * and wraps it in Dialog2 through AlertDialogBuilder. It then fills in the name and wires each
 * reason and the cancel button before showing the dialog. Any kind other than 0 takes the chat
 * path.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.quaranex.meeff.databinding.DialogUserReportBinding;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.model.User;

/**
 * The FaceTalk profile card's buttons. Kind 0, the top right button: the report dialog, whose
 * reasons go to ReportDialogClickListener (spam, profile photo, description, robber, or a reason
 * of one's own). Kind 1, chat now (shown when the card was opened from the history): the user's
 * detail, as the history opens it.
 */
public final class FaceTalkClickListener implements View.OnClickListener {
    public final FaceTalkModule holder;
    public final byte kind;

    public FaceTalkClickListener(FaceTalkModule holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's activity to be a FaceTalkUserActivity.
        FaceTalkUserActivity activity = (FaceTalkUserActivity) holder.adapter.activity;
        // The user from adapter.me is the one named in the dialog or opened in detail.
        User user = holder.adapter.me;
        if (user == null) {
            return;
        }
        if (kind == 0) {
            DialogUserReportBinding binding = DialogUserReportBinding.inflate(activity.getLayoutInflater());
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setView(binding.getRoot());
            Dialog2 dialog = new Dialog2(builder);
            binding.nameTextview.setText(user.getName());
            // The reason rows map to ReportDialogClickListener kinds out of visual order: the
            // first to third rows get 2, 3 and 4, and the fourth and fifth get 0 and 1.
            binding.reason1stTextview.setOnClickListener(new ReportDialogClickListener(activity, dialog, (byte) 2));
            binding.reason2ndTextview.setOnClickListener(new ReportDialogClickListener(activity, dialog, (byte) 3));
            binding.reason3rdTextview.setOnClickListener(new ReportDialogClickListener(activity, dialog, (byte) 4));
            binding.reason4thTextview.setOnClickListener(new ReportDialogClickListener(activity, dialog, (byte) 0));
            binding.reason5thTextview.setOnClickListener(new ReportDialogClickListener(activity, dialog, (byte) 1));
            // Cancel goes to DismissClickListener kind 0 with the same dialog.
            binding.cancelTextview.setOnClickListener(new DismissClickListener(dialog, 0));
            // The transparent window background, set before show, removes the default dialog frame
            // around the layout's own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {
            activity.openUserDetail(user, "UserActivity.History"); // UserActivity.MODE_FROM_HISTORY (the older, left-out screen's constant)
        }
    }
}
