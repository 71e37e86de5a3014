/*
 * Reads a colour index from the clicked swatch's string tag and looks up the matching hex in the
 * activity's colorHexes. It stores that hex on the edited user, then notifies the editor's
 * listener with VIEW_TYPE_COLOR. The notify runs only after setColor succeeds, so a failed lookup
 * sends no change.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.PhotoGridViewHolder;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditAdapter;

/**
 * A colour swatch of the profile editor: the tapped swatch's colour becomes the user's and the
 * editor hears of the change. ClickListener's kind 6 (R8-merged, left out), split for
 * PhotoGridViewHolder.
 */
public final class ProfileColorClickListener implements View.OnClickListener {
    public final PhotoGridViewHolder payload;

    public ProfileColorClickListener(PhotoGridViewHolder payload) {
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        PhotoGridViewHolder colorVh = payload;
        view.getClass();
        ProfileEditAdapter host = colorVh.editor;
        // A missing or non-numeric tag, or an index outside colorHexes, is caught and printed, and
        // the color stays unchanged.
        try {
            Object tag = view.getTag();
            tag.getClass();
            // The tag must be a String of decimal digits, so "3" selects colorHexes[3]. A tag of
            // another type throws ClassCastException, which the catch also takes.
            int index = Integer.parseInt((String) tag);
            host.user.setColor(host.activity.colorHexes[index]);
            host.listener.onProfileChanged(ProfileEditActivity.ViewType.VIEW_TYPE_COLOR, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
