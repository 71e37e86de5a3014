/*
 * Holds the bidding result screen's views as final fields, set once by the constructor with no
 * lookup or null checks. getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the bidding result screen (activity_today_bidding_result); BindingFactory kind 4 builds it for TodayBiddingResultActivity.
 */
public final class TodayBiddingResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final View normalLayout;
    public final TextView confirmButton;
    public final TextView dateText;
    public final LinearLayout faceVerifyLayout;
    public final LinearLayout pushSettingLayout;
    public final TextView permissionAlertText;
    public final TextView rankText;

    /**
     * TodayBiddingResultBindingInflater passes the check_view, confirm, date, fv, push, sub-title
     * and title views in this order. As a result, sub_title_textview lands in permissionAlertText
     * and title_textview in rankText.
     */
    public TodayBiddingResultBinding(LinearLayout root, View normalLayout, TextView confirmButton, TextView dateText, LinearLayout faceVerifyLayout, LinearLayout pushSettingLayout, TextView permissionAlertText, TextView rankText) {
        this.root = root;
        this.normalLayout = normalLayout;
        this.confirmButton = confirmButton;
        this.dateText = dateText;
        this.faceVerifyLayout = faceVerifyLayout;
        this.pushSettingLayout = pushSettingLayout;
        this.permissionAlertText = permissionAlertText;
        this.rankText = rankText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
