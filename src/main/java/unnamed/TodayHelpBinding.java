/*
 * Holds the help screen's root layout, its web view and its back image as final fields.
 * TodayHelpBindingInflater creates it once both children are found, and getRoot returns the root
 * layout.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the today help screen (activity_today_help); BindingFactory kind 5 builds it for TodayHelpActivity.
 */
public final class TodayHelpBinding implements ViewBinding {
    public final LinearLayout root;
    public final WebView webView;
    public final ImageView backButton;

    public TodayHelpBinding(LinearLayout root, WebView webView, ImageView backButton) {
        this.root = root;
        this.webView = webView;
        this.backButton = backButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
