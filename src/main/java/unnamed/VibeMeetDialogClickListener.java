/*
 * Handles the two buttons of a call dialog: action 0 rejects and any other value accepts. Both
 * paths first dismiss the dialog, then update the daily request count through the activity held in
 * the dialog's CallDialogArgs. Rejecting sends a close notification, and shows a non-cancelable
 * limit dialog when the count update returns true. Accepting opens FaceTalkActivity with the call
 * details.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.kr.R;

public final class VibeMeetDialogClickListener implements View.OnClickListener{
    public final byte action;
    public final VibeMeetDialog dialog;

    public VibeMeetDialogClickListener(VibeMeetDialog dialog, byte action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        VibeMeetDialog vibeMeetDialog = this.dialog;
        switch (action) {
            case 0:
                vibeMeetDialog.dismiss();
                CallDialogArgs rejectedCall = vibeMeetDialog.binding;
                BaseActivity rejectingActivity = rejectedCall.activity;
                String roomId = rejectedCall.roomId;
                // Throws if roomId is null, before any notification is sent.
                roomId.getClass();
                int i = BaseActivity.NO_VALUE;
                rejectingActivity.getClass();
                BaseActivity.sendCloseNotification("reject", roomId, null);

                // Rejecting passes false. The limit dialog appears only when this call returns
                // true.
                boolean isUpdateSuccess = rejectingActivity.updateDailyRequestCount(false);
                if (isUpdateSuccess) {
                    View vibemeetTooManyRequestsDialogView = rejectingActivity.getLayoutInflater().inflate(R.layout.dialog_vibe_meet_too_many_request, null, false);
                    int closeId = R.id.close_textview;
                    View closeTextView = (TextView) ViewFinder.findChildView(R.id.close_textview, vibemeetTooManyRequestsDialogView);
                    // If either required view is missing from the inflated layout, the error is
                    // reported and the method returns early, so the skip analytics event below is
                    // not logged.
                    if (closeTextView == null) {
                        ErrorReporter3.reportError("Missing required view with ID: ".concat(vibemeetTooManyRequestsDialogView.getResources().getResourceName(closeId)));
                        return;
                    }
                    int nextId = R.id.next_textview;
                    View nextTextView = (TextView) ViewFinder.findChildView(R.id.next_textview, vibemeetTooManyRequestsDialogView);
                    if (nextTextView == null) {
                        ErrorReporter3.reportError("Missing required view with ID: ".concat(vibemeetTooManyRequestsDialogView.getResources().getResourceName(nextId)));
                        return;
                    }
                    // The limit dialog gets a transparent window background and cannot be
                    // cancelled. Its close and next views each get their own listener bound to
                    // this dialog.
                    AlertDialogBuilder builder = new AlertDialogBuilder(rejectingActivity);
                    builder.setView((LinearLayout) vibemeetTooManyRequestsDialogView);
                    Dialog2 confirmDialog = new Dialog2(builder);
                    closeTextView.setOnClickListener(new DismissClickListener(confirmDialog, 3));
                    nextTextView.setOnClickListener(new VibeMeetLimitNextClickListener(confirmDialog, rejectingActivity));
                    Window window = confirmDialog.getWindow();
                    window.getClass();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }

                StringHelper.logAnalyticsEvent(rejectingActivity, "vibemeet_skip");
                return;
            default:
                vibeMeetDialog.dismiss();
                CallDialogArgs acceptedCall = vibeMeetDialog.binding;
                BaseActivity acceptingActivity = acceptedCall.activity;
                int i4 = BaseActivity.NO_VALUE;

                // Accepting passes true, and the return value is ignored.
                acceptingActivity.updateDailyRequestCount(true);

                Intent intent = new Intent(acceptingActivity, FaceTalkActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing FaceTalkActivity on the
                // back stack and delivers the intent to it instead of creating a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // connectType is always "vibe_meet"; the room id, photo and name come from the
                // call arguments.
                intent.putExtra("roomId", acceptedCall.roomId);
                intent.putExtra("connectType", "vibe_meet");
                intent.putExtra("profilePhoto", acceptedCall.photoUrl);
                intent.putExtra("name", acceptedCall.partnerName);
                intent.putExtra("hasNotifyData", true);
                acceptingActivity.startActivity(intent);
                return;
        }
    }
}
