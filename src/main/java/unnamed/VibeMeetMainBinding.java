package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_vibe_meet_main, in the order VibeMeetMainFragment finds them: the empty
 * layout, the exception layout, the user list, the root and the active-only option text.
 */
public final class VibeMeetMainBinding {
    public final RelativeLayout secondaryView;
    public final RelativeLayout tertiaryView;
    public final RecyclerView quaternaryView;
    public final LinearLayout root;
    public final TextView primaryView;

    public VibeMeetMainBinding(RelativeLayout secondaryView, RelativeLayout tertiaryView,
                               RecyclerView quaternaryView, LinearLayout root, TextView primaryView) {
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.root = root;
        this.primaryView = primaryView;
    }
}
