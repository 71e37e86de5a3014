package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.UploadImageData;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ImageUploadCallback extends JsonCallback {
    public final byte kind;
    public final String text;
    public final Object owner;
    public final Object payload;
    public final Object host;

    public ImageUploadCallback(RegisterPhotoFragment registerPhotoFragment, UploadImageData uploadImageData, String path, FragmentActivity fragmentActivity) {
        this.kind = 1;
        this.owner = registerPhotoFragment;
        this.payload = uploadImageData;
        this.text = path;
        this.host = fragmentActivity;
    }

    public ImageUploadCallback(String provider, String id, String token, RegisterDescriptionFragment registerDescriptionFragment) {
        this.kind = 0;
        this.text = provider;
        this.owner = id;
        this.payload = token;
        this.host = registerDescriptionFragment;
    }

    @Override
    public final void onError(int httpCode, JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                RegisterDescriptionFragment registerDescriptionFragment = (RegisterDescriptionFragment) this.host;
                registerDescriptionFragment.hideLoading();
                registerDescriptionFragment.restartApp();
                return;
            default:
                RegisterPhotoFragment registerPhotoFragment = (RegisterPhotoFragment) this.owner;
                try {
                    registerPhotoFragment.hideLoading();
                    Toast.makeText((FragmentActivity) this.host, registerPhotoFragment.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    ErrorReporter5.getInstance().recordException(e);
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                RegisterDescriptionFragment registerDescriptionFragment = (RegisterDescriptionFragment) this.host;
                try {
                    GlobalApplication.instance.authHandler.login(this.text, (String) this.owner, (String) this.payload, new SignupLoginReply(registerDescriptionFragment));
                    return;
                } catch (Exception unused) {
                    registerDescriptionFragment.hideLoading();
                    registerDescriptionFragment.restartApp();
                    return;
                }
            default:
                UploadImageData uploadImageData = (UploadImageData) this.payload;
                RegisterPhotoFragment registerPhotoFragment = (RegisterPhotoFragment) this.owner;
                ArrayList<String> arrayList = registerPhotoFragment.selectedPhotos;
                registerPhotoFragment.hideLoading();
                try {
                    registerPhotoFragment.uploadedUrls.put(uploadImageData.uploadImagePath, this.text);
                    if (arrayList.size() <= registerPhotoFragment.lastSelectedIdx || registerPhotoFragment.lastSelectedIdx == -1) {
                        arrayList.add(uploadImageData.uploadImagePath);
                    } else {
                        arrayList.set(registerPhotoFragment.lastSelectedIdx, uploadImageData.uploadImagePath);
                    }
                    registerPhotoFragment.savePhotosParam();
                    registerPhotoFragment.updatePhotoViews();
                    return;
                } catch (Exception e) {
                    ErrorReporter5.getInstance().recordException(e);
                    return;
                }
        }
    }
}
