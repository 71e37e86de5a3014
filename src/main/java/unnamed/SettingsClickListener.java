package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.AccountInfoActivity;
import com.quaranex.meeff.activity.AlarmActivity;
import com.quaranex.meeff.activity.PasswordChangeActivity;
import com.quaranex.meeff.activity.PendingDeviceManagerActivity;
import com.quaranex.meeff.activity.SettingActivity;
import com.quaranex.meeff.terms.AppTermsListActivity;

// Click handler for the settings screen; the kind tells which entry was clicked.
public final class SettingsClickListener implements View.OnClickListener {
    public final byte kind;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity settingActivity, byte kind) {
        this.kind = kind;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int ignored = SettingActivity.initMarker;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                int ignored = SettingActivity.initMarker;
                this.activity.startActivity(new Intent(this.activity, AccountInfoActivity.class));
                break;
            }
            case 2: {
                int ignored = SettingActivity.initMarker;
                this.activity.startActivity(new Intent(this.activity, PendingDeviceManagerActivity.class));
                break;
            }
            case 3: {
                int ignored = SettingActivity.initMarker;
                this.activity.startActivity(new Intent(this.activity, PasswordChangeActivity.class));
                break;
            }
            case 4: {
                int ignored = SettingActivity.initMarker;
                this.activity.startActivity(new Intent(this.activity, AlarmActivity.class));
                break;
            }
            case 5: {
                int ignored = SettingActivity.initMarker;
                this.activity.startActivity(new Intent(this.activity, AppTermsListActivity.class));
                break;
            }
            case 6: {
                int ignored = SettingActivity.initMarker;
                SettingActivity settingActivity = this.activity;
                com.google.android.play.core.appupdate.AppUpdateManager updateChecker = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(settingActivity.getApplicationContext());
                updateChecker.getClass();
                Task task = updateChecker.getAppUpdateInfo();
                task.getClass();
                task.addOnSuccessListener(new UpdateInfoSuccessListener(updateChecker, settingActivity));
                UpdateStateListener stateListener = new UpdateStateListener(updateChecker, (byte) 0);
                updateChecker.registerListener(stateListener);
                break;
            }
            default: {
                int ignored = SettingActivity.initMarker;
                SettingActivity settingActivity2 = this.activity;
                try {
                    settingActivity2.refreshSession();
                    GlobalApplication globalApplication = GlobalApplication.instance;
                    globalApplication.authHandler.logout(settingActivity2, new SettingLogoutCallback(settingActivity2, (byte) 18));
                } catch (IllegalStateException e) {
                    AdLogger.logError(e, settingActivity2.tag);
                }
                break;
            }
        }
    }
}
