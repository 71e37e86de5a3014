/*
 * Handles clicks on the popular-users screen. Action 0 routes to the back dispatcher. Any other
 * value renders the capture layout into a bitmap, stores it as a temporary JPEG, offers it through
 * a send chooser with subject and text taken from string resources, and then logs an analytics
 * event.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quaranex.meeff.activity.UserPopularActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.StorageHandler;

import java.io.File;

public final class PopularActivityClickListener implements View.OnClickListener {
    // 0: go back; otherwise: share a screenshot of the popular view
    public final byte action;
    public final UserPopularActivity activity;

    public PopularActivityClickListener(UserPopularActivity userPopularActivity, byte b) {
        this.action = b;
        this.activity = userPopularActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
            }
            default -> {
                UserPopularActivity userPopularActivity = this.activity;
                try {
                    View shareView = userPopularActivity.getBinding().captureLayout;
                    shareView.buildDrawingCache();
                    // RGB_565 drops alpha. A layout that has not been measured yet has zero width
                    // or height, so createBitmap throws and the catch abandons the share.
                    Bitmap bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.RGB_565);
                    bitmap.getClass();
                    shareView.draw(new Canvas(bitmap));
                    String path = StorageHandler.saveTmpBitmap(userPopularActivity, bitmap, ".jpg");
                    // Receiving apps read the image through this content URI. A path outside the
                    // provider's configured roots makes this call throw.
                    Uri uriForFile = FileProvider.getUriForFile(userPopularActivity, "com.quaranex.meeff.kr.fileprovider", new File(path));
                    // The pixels are freed here because only the saved file is used from this
                    // point on.
                    bitmap.recycle();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", userPopularActivity.getString(R.string.ids_renewal_00392));
                    intent.putExtra("android.intent.extra.TEXT", userPopularActivity.getString(R.string.ids_renewal_00630));
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    userPopularActivity.startActivity(Intent.createChooser(intent, "select"));
                    userPopularActivity.logAnalyticsEvent(new Bundle(), "popular_share");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
