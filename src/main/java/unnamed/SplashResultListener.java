package unnamed;

import androidx.activity.result.ActivityResult;

import com.quaranex.meeff.activity.SplashActivity;

public final class SplashResultListener implements Listener4, ActivityResultCallback {
    public final SplashActivity activity;

    public SplashResultListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    // unnamed.Listener4
    public final void onDenied(BuilderDialog dialog, DialogAction which) {
        this.activity.finishAffinity();
    }

    @Override
    // unnamed.ActivityResultCallback
    public final void onActivityResult(Object output) {
        ActivityResult activityResult = (ActivityResult) output;
        int i = SplashActivity.requestCode;
        activityResult.getClass();
        if (!(activityResult.getResultCode() == -1)) {
            this.activity.finishAffinity();
        }
    }
}
