package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity;

import okhttp3.MediaType;

public final class DialogDismissListener implements View.OnClickListener {
    public final byte type;
    public final Dialog2 dialog;

    public DialogDismissListener(Dialog2 dialog, byte type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        Dialog2 dialog = this.dialog;
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5: {
                int index = 0; // EmailAuthActivity.DEFAULT_INDEX: a read of a static of a screen not in the tree; the value is unused
                dialog.dismiss();
                return;
            }
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10: {
                String[] permissions = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                dialog.dismiss();
                return;
            }
            case 11:
                dialog.dismiss();
                return;
            case 12: {
                int index = FaceTalkUserActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 13: {
                int index = FaceTalkUserActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 14:
                dialog.dismiss();
                return;
            case 15: {
                int index = 0; // FaceVerificationMatchActivity.DEFAULT_INDEX: a read of a static of a screen not in the tree; the value is unused
                dialog.dismiss();
                return;
            }
            case 16: {
                int index = 0; // FaceVerificationMatchActivity.DEFAULT_INDEX: a read of a static of a screen not in the tree; the value is unused
                dialog.dismiss();
                return;
            }
            case 17:
                dialog.dismiss();
                return;
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19:
                dialog.dismiss();
                return;
            case 20: {
                int index = LoginBranchActivity.DEFAULT_INDEX;
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 21: {
                int index = LoginBranchActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 22:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 23:
                dialog.dismiss();
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26: {
                int index = MainActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 27: {
                int index = MainActivity.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 28: {
                dialog.dismiss();
                MediaType mediaType = RestClient.jsonMediaType; // MEDIA_TYPE, RequestParams: the names RestClient's JSON type and JsonParams had
                RestClient.post("/user/delayPasswordUpdate/v1", new JsonParams(), null, true);
                return;
            }
            default: {
                int index = 0; // MyItemActivity.DEFAULT_INDEX: a read of a static of a screen not in the tree; the value is unused
                dialog.dismiss();
                return;
            }
        }
    }
}
