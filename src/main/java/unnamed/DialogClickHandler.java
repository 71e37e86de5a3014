package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser;
import com.quaranex.meeff.model.User;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object data;
    public final Object target;

    public DialogClickHandler(Object data, Object data2, byte kind) {
        this.kind = kind;
        this.target = data;
        this.data = data2;
    }

    public final void onClick(DialogInterface di, int which) {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.target;
                FaceVerificationPhotoFragment faceVerificationPhotoFragment = (FaceVerificationPhotoFragment) this.data;
                if (which == -1) {
                    boolean showRationale = PermissionRequester.shouldShowRationale(baseActivity, "android.permission.CAMERA");
                    int i = faceVerificationPhotoFragment.code;
                    String[] strArr = {"android.permission.CAMERA"};
                    if (showRationale) {
                        faceVerificationPhotoFragment.requestPermissions(strArr, i);
                    } else {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", baseActivity.getPackageName(), null));
                        faceVerificationPhotoFragment.startActivity(intent);
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                User user = (User) this.data;
                if (di != null && which == -1) {
                    mainActivity.logAnalyticsEvent(new Bundle(), "swipe_update_Y");
                    Intent intent2 = new Intent(mainActivity, (Class<?>) ProfileEditActivity.class);
                    String description = user.getDescription();
                    intent2.putExtra("scrollToPosition", (description == null || description.length() == 0) ? 2 : 4);
                    mainActivity.startActivity(intent2);
                    mainActivity.getViewModel().selectTab(4);
                }
                return;
            case 2:
                VibeMeetFragment vibeMeetFragment = (VibeMeetFragment) this.target;
                VibeMeetHistoryUser vibeMeetHistoryUser = (VibeMeetHistoryUser) this.data;
                if (which == -1) {
                    vibeMeetFragment.getPrefs().edit().putInt("_vibeMeetUseRubyNotiShow.count_", 1).commit();
                    vibeMeetFragment.refreshState();
                    RestClient.getVibeMeetSetting(new ResponseHandler2((byte) 21, vibeMeetFragment, vibeMeetHistoryUser, false));
                    vibeMeetFragment.logEvent(new Bundle(), "vibemeet_ruby_start");
                } else {
                    vibeMeetFragment.logEvent(new Bundle(), "vibemeet_ruby_skip");
                }
                return;
            default:
                com.applovin.impl.v0.o((com.applovin.impl.v0) this.target, (Uri) this.data, di, which);
                return;
        }
    }
}
