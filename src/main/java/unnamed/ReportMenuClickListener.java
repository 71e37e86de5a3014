/*
 * Click handler for the user-report menus of UserDetailActivity, with the action byte choosing
 * what a tap does. Each action first dismisses the dialog the listener belongs to. Actions 0 to 3
 * send a report reason and log an analytics event, 4 opens a confirm dialog, 5 opens the block
 * dialog, and any other value opens the report menu. The menu's reason rows get new instances of
 * this class with actions 0 to 4, so a report passes through the default path first and then one
 * of those actions.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaranex.meeff.activity.UserDetailActivity;
import com.quaranex.meeff.model.User;

import kotlin.Result;
import kotlin.Unit;

public final class ReportMenuClickListener implements View.OnClickListener {
   public final byte action;
   public final Dialog2 dialog;
   public final UserDetailActivity activity;

   public ReportMenuClickListener(Dialog2 dialog, UserDetailActivity activity, byte action) {
      this.action = action;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      UserDetailActivity activity = this.activity;
      Dialog2 dialog = this.dialog;
      int flag;
      switch (action) {
         // Reasons sent per action are spam, profile_photo, desc and robber for 0 to 3, each with
         // a null message and its own analytics event name.
         case 0:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            activity.sendLikeWithMessage("spam", (String)null);
            activity.logAnalyticsEvent(new Bundle(), "report_spammer");
            break;
         case 1:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            activity.sendLikeWithMessage("profile_photo", (String)null);
            activity.logAnalyticsEvent(new Bundle(), "report_profilephoto");
            break;
         case 2:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            activity.sendLikeWithMessage("desc", (String)null);
            activity.logAnalyticsEvent(new Bundle(), "report_description");
            break;
         case 3:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            activity.sendLikeWithMessage("robber", (String)null);
            activity.logAnalyticsEvent(new Bundle(), "report_robber");
            break;
         case 4:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();

            // Builds a dialog from ExtendTimeBinding that shows the user's name. Cancel only
            // dismisses it, and confirm hands the binding, the dialog and the activity to
            // ChatRoomClickListener. The window background is made transparent before show. Any
            // Throwable, such as one from a null user, is caught and wrapped in a Result.Failure
            // that is not used, so the tap ends without an error.
            try {
               Result.Companion companion = Result.Companion;
               ExtendTimeBinding extendBinding = ExtendTimeBinding.inflate(activity.getLayoutInflater());
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               builder.setView(extendBinding.root);
               Dialog2 confirmDialog = new Dialog2(builder);
               TextView nameText = extendBinding.nameText;
               User user = activity.user;
               nameText.setText(user.getName());
               extendBinding.cancelButton.setOnClickListener(new DismissClickListener(confirmDialog, (byte)20));
               extendBinding.confirmButton.setOnClickListener(new ChatRoomClickListener(extendBinding, confirmDialog, activity, activity, (byte)2));
               Window window = confirmDialog.getWindow();
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               confirmDialog.show();
               Unit result = Unit.INSTANCE;
            } catch (Throwable e) {
               Result.Companion companion = Result.Companion;
               new Result.Failure(e);
            }
            return;
         // Hands over to the activity's block dialog.
         case 5:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            activity.showBlockDialog();
            return;
         // Without a user, nothing is shown after the dismissal. The fifth reason row maps to
         // action 4, and the footage row goes to UserActionClickListener with code 1. Cancel gets
         // a DismissClickListener, and showColoredDialog receives 0, the window and the dialog.
         default:
            flag = UserDetailActivity.defaultFlag;
            dialog.dismiss();
            User reportedUser = activity.user;
            if (reportedUser != null) {
               ReportDialogBinding reportBinding = ReportDialogBinding.inflateUserReport(activity.getLayoutInflater());
               AlertDialogBuilder reportBuilder = new AlertDialogBuilder(activity);
               Dialog2 reportDialog = StringHelper.createViewWrapper(reportBuilder, reportBinding.rootLayout, reportBuilder);
               reportBinding.nameTextView.setText(reportedUser.getName());
               reportBinding.reason1stTextView.setOnClickListener(new ReportMenuClickListener(reportDialog, activity, (byte)0));
               reportBinding.reason2ndTextView.setOnClickListener(new ReportMenuClickListener(reportDialog, activity, (byte)1));
               reportBinding.reason3rdTextView.setOnClickListener(new ReportMenuClickListener(reportDialog, activity, (byte)2));
               reportBinding.reason4thTextView.setOnClickListener(new ReportMenuClickListener(reportDialog, activity, (byte)3));
               reportBinding.reason5thTextView.setOnClickListener(new ReportMenuClickListener(reportDialog, activity, (byte)4));
               reportBinding.reasonFootageTextView.setOnClickListener(new UserActionClickListener(reportDialog, activity, reportedUser, (byte)1));
               reportBinding.cancelTextView.setOnClickListener(new DismissClickListener(reportDialog, (byte)19));
               Window reportWindow = reportDialog.getWindow();
               StringHelper.showColoredDialog(0, reportWindow, reportDialog);
            }
            return;
      }
   }
}
