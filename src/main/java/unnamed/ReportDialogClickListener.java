/*
 * Click handler for a report dialog in FaceTalkUserActivity. reasonCode picks the report reason
 * and the dialog is dismissed. The activity then either files the report with an analytics event
 * or, for code 1, opens a second dialog.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;

public final class ReportDialogClickListener implements View.OnClickListener {
    public final byte reasonCode;
    public final FaceTalkUserActivity activity;
    public final Dialog2 dialog;

    public ReportDialogClickListener(FaceTalkUserActivity activity, Dialog2 dialog, byte reasonCode) {
        this.reasonCode = reasonCode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mapping: 0 reports robber, 2 spam, 3 profile_photo, and any other value except 1 reports
        // desc; each of these sends a matching event name with an empty Bundle.
        switch (this.reasonCode) {
            case 0:
                int index = FaceTalkUserActivity.DEFAULT_INDEX;
                // Every branch closes the current dialog before reporting or opening anything
                // else.
                this.dialog.dismiss();
                activity.reportUser("robber", null);
                activity.sendEvent(new Bundle(), "report_robber");
                return;
            case 1:
                index = FaceTalkUserActivity.DEFAULT_INDEX;
                this.dialog.dismiss();
                // An IllegalStateException raised while building or showing the second dialog is
                // logged under the activity's log tag instead of escaping the click.
                try {
                    ExtendTimeBinding dialogExtendTimeBinding = ExtendTimeBinding.inflate(activity.getLayoutInflater());
                    AlertDialogBuilder extendTimeDialogBuilder = new AlertDialogBuilder(activity);
                    extendTimeDialogBuilder.setView(dialogExtendTimeBinding.root);
                    final Dialog2 extendTimeDialog = new Dialog2(extendTimeDialogBuilder);
                    // Shows the user's name. Cancel uses DismissClickListener and confirm uses
                    // FaceTalkReportConfirmListener; both get the new dialog, and confirm also
                    // gets the activity and the binding.
                    dialogExtendTimeBinding.nameText.setText(activity.user.getName());
                    dialogExtendTimeBinding.cancelButton.setOnClickListener(new DismissClickListener(extendTimeDialog, 13));
                    dialogExtendTimeBinding.confirmButton.setOnClickListener(new FaceTalkReportConfirmListener(activity, dialogExtendTimeBinding, extendTimeDialog));
                    // The transparent window background leaves only the inflated layout's own
                    // drawing visible.
                    extendTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    extendTimeDialog.show();
                } catch (IllegalStateException e) {
                    AdLogger.logError(e, activity.logTag);
                }
                return;
            case 2:
                index = FaceTalkUserActivity.DEFAULT_INDEX;
                this.dialog.dismiss();
                activity.reportUser("spam", null);
                activity.sendEvent(new Bundle(), "report_spammer");
                return;
            case 3:
                index = FaceTalkUserActivity.DEFAULT_INDEX;
                this.dialog.dismiss();
                activity.reportUser("profile_photo", null);
                activity.sendEvent(new Bundle(), "report_profilephoto");
                return;
            default:
                index = FaceTalkUserActivity.DEFAULT_INDEX;
                this.dialog.dismiss();
                activity.reportUser("desc", null);
                activity.sendEvent(new Bundle(), "report_description");
                return;
        }
    }
}
