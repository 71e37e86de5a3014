/*
 * Holds the fourteen views of one visitor row and builds them from item_visitor_content. inflate
 * looks up thirteen child ids in a fixed order and stops at the first missing one, reporting it by
 * resource name. It then passes the views it found to the constructor by array position, with the
 * inflated root itself as root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/**
 * The views of a visitor row (item_visitor_content), VisitorViewHolder2's visitor-item kind split
 * out of that R8-merged binding: the list mode (mainLayout) and the thumbnail mode (extraLayout),
 * each with its photo, flag, gender icon, name and time-left text; the list mode also has its
 * "show" text (listInfoView).
 */
public final class VisitorItemBinding {
    /**
     * The inflated layout itself, returned to the caller without being attached to a parent.
     */
    public final LinearLayout root;
    public final LinearLayout mainLayout;
    public final ImageView listPhotoView;
    public final ImageView listFlagView;
    public final ImageView listGenderView;
    public final TextView listNameView;
    /**
     * Filled from list_show_textview.
     */
    public final TextView listInfoView;
    /**
     * Filled from list_time_textview; its thumbnail counterpart is secondTimeLeftText, from
     * thumb_time_textview.
     */
    public final TextView timeLeftText;
    public final LinearLayout extraLayout;
    public final ImageView thumbPhotoView;
    public final ImageView thumbFlagView;
    public final ImageView thumbGenderView;
    public final TextView thumbNameView;
    public final TextView secondTimeLeftText;

    /**
     * Only stores the views, with no null checks; inflate supplies them in exactly this parameter
     * order.
     */
    public VisitorItemBinding(LinearLayout root, LinearLayout mainLayout, ImageView listPhotoView, ImageView listFlagView,
            ImageView listGenderView, TextView listNameView, TextView listInfoView, TextView timeLeftText,
            LinearLayout extraLayout, ImageView thumbPhotoView, ImageView thumbFlagView, ImageView thumbGenderView,
            TextView thumbNameView, TextView secondTimeLeftText) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.listPhotoView = listPhotoView;
        this.listFlagView = listFlagView;
        this.listGenderView = listGenderView;
        this.listNameView = listNameView;
        this.listInfoView = listInfoView;
        this.timeLeftText = timeLeftText;
        this.extraLayout = extraLayout;
        this.thumbPhotoView = thumbPhotoView;
        this.thumbFlagView = thumbFlagView;
        this.thumbGenderView = thumbGenderView;
        this.thumbNameView = thumbNameView;
        this.secondTimeLeftText = secondTimeLeftText;
    }

    /** Inflates the row without attaching it; a missing view is reported by its resource name. */
    public static VisitorItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only lends its layout parameters; attaching the row is left to the caller.
        View view = inflater.inflate(R.layout.item_visitor_content, parent, false);
        // Positions here line up with the casts below: index 0 becomes mainLayout, 7 becomes
        // extraLayout and 12 becomes secondTimeLeftText. Reordering this array needs the same
        // change in the constructor call.
        int[] ids = {R.id.list_mode_layout, R.id.list_photo_imageview, R.id.list_flag_imageview, R.id.list_gender_imageview,
                R.id.list_name_textview, R.id.list_show_textview, R.id.list_time_textview, R.id.thumb_mode_layout,
                R.id.thumb_photo_imageview, R.id.thumb_flag_imageview, R.id.thumb_gender_imageview,
                R.id.thumb_name_textview, R.id.thumb_time_textview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result means the id is absent from the inflated row.
            views[i] = ViewFinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                ErrorReporter3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                // If the report call returns, the caller receives null instead of a binding.
                return null;
            }
        }
        // Each view is cast by its array position. A view whose type differs from the expected one
        // throws ClassCastException here.
        return new VisitorItemBinding((LinearLayout) view, (LinearLayout) views[0], (ImageView) views[1], (ImageView) views[2],
                (ImageView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (LinearLayout) views[7],
                (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12]);
    }
}
