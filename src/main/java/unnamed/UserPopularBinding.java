package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the popularity screen (activity_user_popular); BindingFactory kind 9 builds it for UserPopularActivity. The country slots keep the one-letter names ApiResponseDispatcher reads them by.
 */
public final class UserPopularBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView ageTextview;
    public final View colorView;
    public final LinearLayout captureLayout;
    public final FrameLayout e;
    public final ImageView flagView;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final LinearLayout m;
    public final LinearLayout n;
    public final LinearLayout o;
    public final LinearLayout p;
    public final TextView q;
    public final TextView r;
    public final TextView nameTextview;
    public final TextView actionButton;
    public final ImageView photoImageview;
    public final ImageView backButton;
    public final View gradientView;

    public UserPopularBinding(LinearLayout root, TextView ageTextview, View colorView, LinearLayout captureLayout, FrameLayout e, ImageView flagView, TextView g, TextView h, TextView i, ImageView j, ImageView k, ImageView l, LinearLayout m, LinearLayout n, LinearLayout o, LinearLayout p, TextView q, TextView r, TextView nameTextview, TextView actionButton, ImageView photoImageview, ImageView backButton, View gradientView) {
        this.root = root;
        this.ageTextview = ageTextview;
        this.colorView = colorView;
        this.captureLayout = captureLayout;
        this.e = e;
        this.flagView = flagView;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.nameTextview = nameTextview;
        this.actionButton = actionButton;
        this.photoImageview = photoImageview;
        this.backButton = backButton;
        this.gradientView = gradientView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
