package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quaranex.meeff.activity.SettingActivity;

/**
 * Settings' version row: when the store reports an update that may be installed in the
 * background, its download starts (the install itself follows UpdateStateListener).
 */
public final class UpdateInfoSuccessListener implements OnSuccessListener<UpdateChecker.Info> {
    public final UpdateChecker updateChecker;
    public final SettingActivity activity;

    public UpdateInfoSuccessListener(UpdateChecker updateChecker, SettingActivity activity) {
        this.updateChecker = updateChecker;
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateChecker.Info info) {
        if (info.updateAvailability() == UpdateChecker.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(UpdateChecker.FLEXIBLE)) {
            updateChecker.startUpdateFlowForResult(info, UpdateChecker.FLEXIBLE, activity, 0);
        }
    }
}
