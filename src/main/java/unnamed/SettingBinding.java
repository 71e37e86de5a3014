/*
 * Inflates the settings screen's layout and keeps its views in fields. inflate looks up twelve ids
 * under the detached root, stops at the first missing one with a report and a null result, and
 * otherwise casts the found views into the constructor's order. The ids array and the constructor
 * arguments are tied by index, so a change to one must be matched in the other.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/**
 * The views of activity_setting, in the order ViewBindingSupplier (kind 17) finds them; inflate is
 * that kind's body, split out of the R8-merged ViewBindingSupplier for SettingActivity.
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

    /**
     * This class does not implement ViewBinding, so getRoot is a plain method rather than an
     * override.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates activity_setting detached; reports the first missing view and returns null. */
    public static SettingBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_setting, null, false);
        // Index 3, R.id.container, is looked up only to require its presence; no field receives
        // it, which is why the constructor call skips views[3].
        int[] ids = {R.id.account_info_textview, R.id.alarm_textview, R.id.app_version_textview, R.id.container,
                R.id.email_account_layout, R.id.logout_textview, R.id.password_change_textview,
                R.id.pending_device_layout, R.id.pending_device_textview, R.id.service_info_textview,
                R.id.top_left_imageview, R.id.version_layout};
        View[] views = new View[ids.length];
        // Lookup runs in array order, so when two ids are missing only the earlier one is
        // reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChild(ids[i], root);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name for the report.
                ErrorReporter3.fail("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
                // Callers of inflate must handle null, because no partial binding is ever built.
                return null;
            }
        }
        // Each cast assumes the view class the layout uses for that id, and a view of another
        // class throws ClassCastException; the root must be a LinearLayout as well.
        return new SettingBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (LinearLayout) views[4], (TextView) views[5], (TextView) views[6], (LinearLayout) views[7],
                (TextView) views[8], (TextView) views[9], (ImageView) views[10], (LinearLayout) views[11]);
    }
}
