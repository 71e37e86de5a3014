package unnamed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.kr.R;

/**
 * One listener class serves both dialog buttons; action 0 rejects the call and any other value
 * accepts it.
 */
public final class VibeMeetDialogClickListener implements View.OnClickListener{
    public final byte action;
    public final VibeMeetDialog dialog;

    public VibeMeetDialogClickListener(VibeMeetDialog vibeMeetDialog, byte b) {
        this.action = b;
        this.dialog = vibeMeetDialog;
    }

    @Override
    public final void onClick(View v) {
        VibeMeetDialog vibeMeetDialog = this.dialog;
        switch (action) {
            case 0:
                vibeMeetDialog.dismiss();
                CallDialogArgs comingSoonBinding = vibeMeetDialog.binding;
                BaseActivity baseActivity = (BaseActivity) comingSoonBinding.activity;
                String str = (String) comingSoonBinding.roomId;
                // Fails fast with a NullPointerException when the room id is null, before the
                // close notification is sent.
                str.getClass();
                int i = BaseActivity.NO_VALUE;
                baseActivity.getClass();
                BaseActivity.sendCloseNotification("reject", str, null);

                // When this returns true, a non-cancelable too-many-requests dialog is shown on
                // top of the skip flow.
                boolean isUpdateSuccess = baseActivity.updateDailyRequestCount(false);
                if (isUpdateSuccess) {
                    View vibemeetTooManyRequestsDialogView = baseActivity.getLayoutInflater().inflate(R.layout.dialog_vibe_meet_too_many_request, null, false);
                    int i2 = R.id.close_textview;
                    View closeTextView = (TextView) ViewFinder.findChildView(R.id.close_textview, vibemeetTooManyRequestsDialogView);
                    // If either required view is absent from the inflated layout, an error is
                    // reported and the method returns before the skip bundle is opened.
                    if (closeTextView == null) {
                        ErrorReporter3.reportError("Missing required view with ID: ".concat(vibemeetTooManyRequestsDialogView.getResources().getResourceName(i2)));
                        return;
                    }
                    int i3 = R.id.next_textview;
                    View nextTextView = (TextView) ViewFinder.findChildView(R.id.next_textview, vibemeetTooManyRequestsDialogView);
                    if (nextTextView == null) {
                        ErrorReporter3.reportError("Missing required view with ID: ".concat(vibemeetTooManyRequestsDialogView.getResources().getResourceName(i3)));
                        return;
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(baseActivity);
                    builder.setView((LinearLayout) vibemeetTooManyRequestsDialogView);
                    Dialog2 confirmDialog = new Dialog2(builder);
                    closeTextView.setOnClickListener(new DismissClickListener(confirmDialog, 3));
                    nextTextView.setOnClickListener(new VibeMeetLimitNextClickListener(confirmDialog, baseActivity));
                    Window window = confirmDialog.getWindow();
                    window.getClass();
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }

                // Runs after the limit dialog is shown, so both happen on a reject that hits the
                // limit.
                StringHelper.openActivityWithBundle(baseActivity, "vibemeet_skip");
                return;
            default:
                vibeMeetDialog.dismiss();
                CallDialogArgs comingSoonBinding2 = vibeMeetDialog.binding;
                BaseActivity baseActivity2 = (BaseActivity) comingSoonBinding2.activity;
                int i4 = BaseActivity.NO_VALUE;

                baseActivity2.updateDailyRequestCount(true);

                Intent intent = new Intent(baseActivity2, FaceTalkActivity.class);
                // Combines FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP so an existing
                // call screen is reused rather than stacked.
                intent.addFlags(67108864);
                intent.addFlags(536870912);
                intent.putExtra("roomId", (String) comingSoonBinding2.roomId);
                intent.putExtra("connectType", "vibe_meet");
                intent.putExtra("profilePhoto", (String) comingSoonBinding2.photoUrl);
                intent.putExtra("name", (String) comingSoonBinding2.partnerName);
                intent.putExtra("hasNotifyData", true);
                baseActivity2.startActivity(intent);
                return;
        }
    }
}
