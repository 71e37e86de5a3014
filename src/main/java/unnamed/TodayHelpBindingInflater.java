/*
 * A Function0 that does nothing until it is invoked. Each call to invoke inflates a fresh help
 * layout with the activity's layout inflater, looks up its web view and back image, and returns
 * them wrapped in a TodayHelpBinding. If a child is missing, its id's resource name goes to
 * ErrorUtils.fail.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranex.meeff.activity.TodayHelpActivity;
import com.quaranex.meeff.kr.R;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the today help screen's layout and binds its views: BindingFactory kind 5 (R8-merged,
 * left out), split for TodayHelpActivity.
 */
public final class TodayHelpBindingInflater implements Function0 {
    public final TodayHelpActivity activity;

    public TodayHelpBindingInflater(TodayHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Same pattern as case 4: inflate detached, then look up the required children in
        // order.
        View view = this.activity.getLayoutInflater().inflate(R.layout.activity_today_help, null, false);
        // missingId follows the lookup in progress. It names detail_webview if the web view is
        // absent, and top_left_imageview if only the back image is absent.
        int missingId = R.id.detail_webview;
        WebView detailWebView = (WebView) DpUtils.findView(R.id.detail_webview, view);
        if (detailWebView != null) {
            missingId = R.id.top_left_imageview;
            ImageView topLeftImageView = (ImageView) DpUtils.findView(R.id.top_left_imageview, view);
            if (topLeftImageView != null) {
                // The root of this layout must be a LinearLayout.
                return new TodayHelpBinding((LinearLayout) view, detailWebView, topLeftImageView);
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Reached only if ErrorUtils.fail returns instead of throwing; the caller then gets null.
        return null;
    }
}
