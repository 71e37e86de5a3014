/*
 * A plain holder of views that were already found for the history banner row. Unlike
 * AppTermsListBinding, it does not implement ViewBinding, so the root is reached through
 * rootLayout. The three photo fields and the text views are set once in the constructor and are
 * never replaced.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of item_face_talk_history_banner, the FaceTalk history's row inviting to buy the history item. */
public final class BannerBinding {
    public final LinearLayout rootLayout;
    public final TextView nextTextview;
    public final TextView nextTicketTextview;
    public final ImageView photo1;
    public final ImageView photo2;
    public final ImageView photo3;
    public final TextView titleTextview;

    public BannerBinding(LinearLayout rootLayout, TextView nextTextview, TextView nextTicketTextview,
                         ImageView photo1, ImageView photo2, ImageView photo3, TextView titleTextview) {
        this.rootLayout = rootLayout;
        this.nextTextview = nextTextview;
        this.nextTicketTextview = nextTicketTextview;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.titleTextview = titleTextview;
    }
}
