package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_setting, in the order ViewBindingSupplier (kind 17) finds them.
 */
public final class SettingBinding {
    public final LinearLayout root;
    public final TextView accountInfoTextview;
    public final TextView alarmTextview;
    public final TextView appVersionTextview;
    public final LinearLayout emailAccountLayout;
    public final TextView logoutTextview;
    public final TextView passwordChangeTextview;
    public final LinearLayout pendingDeviceLayout;
    public final TextView pendingDeviceTextview;
    public final TextView serviceInfoTextview;
    public final ImageView topLeftImageview;
    public final LinearLayout versionLayout;

    public SettingBinding(LinearLayout root, TextView accountInfoTextview, TextView alarmTextview,
                          TextView appVersionTextview, LinearLayout emailAccountLayout, TextView logoutTextview,
                          TextView passwordChangeTextview, LinearLayout pendingDeviceLayout,
                          TextView pendingDeviceTextview, TextView serviceInfoTextview, ImageView topLeftImageview,
                          LinearLayout versionLayout) {
        this.root = root;
        this.accountInfoTextview = accountInfoTextview;
        this.alarmTextview = alarmTextview;
        this.appVersionTextview = appVersionTextview;
        this.emailAccountLayout = emailAccountLayout;
        this.logoutTextview = logoutTextview;
        this.passwordChangeTextview = passwordChangeTextview;
        this.pendingDeviceLayout = pendingDeviceLayout;
        this.pendingDeviceTextview = pendingDeviceTextview;
        this.serviceInfoTextview = serviceInfoTextview;
        this.topLeftImageview = topLeftImageview;
        this.versionLayout = versionLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
