/*
 * Removes one photo from the holder's photoUrls list, writes that list back onto the edited user
 * and then tells the editor's listener that the photo section changed.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.PhotoSlotsViewHolder;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.ProfileEditAdapter;

/**
 * A photo slot's delete label in the profile editor (kind 7 of the R8-merged ClickListener, split
 * out for PhotoSlotsViewHolder): the photo at the label's index (its tag) leaves the user's photos,
 * which are then saved.
 */
public final class PhotoDeleteClickListener implements View.OnClickListener {
    public final PhotoSlotsViewHolder holder;

    public PhotoDeleteClickListener(PhotoSlotsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ProfileEditAdapter host = holder.editor;
        // A missing or non-numeric tag is not caught here and propagates out of onClick.
        int index = Integer.parseInt((String) view.getTag());
        // Out-of-range indexes are ignored, so a stale tag cannot remove the wrong photo.
        if (index >= 0 && index < holder.photoUrls.size()) {
            holder.photoUrls.remove(index);
            // After removal, later photos shift down. For example, deleting index 1 of [a, b, c]
            // leaves [a, c] with c now at 1, and that list is what the user receives.
            host.user.setPhotoUrls(holder.photoUrls);
            host.listener.onProfileChanged(ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO, null);
        }
    }
}
