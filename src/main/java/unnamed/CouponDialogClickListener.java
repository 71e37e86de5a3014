/*
 * Handles a click in a coupon dialog by dismissing it and then taking one of three actions chosen
 * by the action byte. Action 0 opens the item screen and closes the coupon activity, action 1 logs
 * a push-off analytics event, and any other value opens the alarm screen tagged with a push-on
 * event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.AlarmActivity;
import com.quaranex.meeff.activity.MyItemActivity;
import com.quaranex.meeff.feature.coupon.activity.CouponInputActivity;

public final class CouponDialogClickListener implements View.OnClickListener {
    public final Dialog2 dialog;
    public final byte actionType;
    public final CouponInputActivity activity;

    public CouponDialogClickListener(Dialog2 dialog, CouponInputActivity activity, byte actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CouponInputActivity activity;
        // Each branch dismisses the dialog first, so it is gone before any navigation or logging
        // happens.
        switch (this.actionType) {
            case 0:
                int max = CouponInputActivity.DEFAULT_CODE;
                this.dialog.dismiss();
                activity = this.activity;
                activity.startActivity(new Intent(activity, MyItemActivity.class));
                // finish comes after startActivity, so the coupon screen closes once
                // MyItemActivity has been launched.
                activity.finish();
                break;
            case 1:
                max = CouponInputActivity.DEFAULT_CODE;
                this.dialog.dismiss();
                activity = this.activity;
                // Only logs an event with an empty Bundle; the user stays on the coupon screen.
                activity.logAnalyticsEvent(new Bundle(), "my_coupon_marketing_push_off");
                break;
            default:
                max = CouponInputActivity.DEFAULT_CODE;
                this.dialog.dismiss();
                activity = this.activity;
                // Any action byte other than 0 or 1 lands here. The extra passes the push-on event
                // tag to AlarmActivity, and the coupon activity is not finished.
                Intent intent = new Intent(activity, AlarmActivity.class);
                intent.putExtra("marketingOnEventTag", "my_coupon_marketing_push_on");
                activity.startActivity(intent);
                break;
        }
    }
}
