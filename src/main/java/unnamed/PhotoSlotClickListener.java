/*
 * Links a tapped photo slot to the profile editor. The tap records on the holder's editor which
 * slot was hit, then opens the photo options dialog, so the image the user picks next is tied to
 * that recorded position.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.PhotoSlotsViewHolder;
import com.quaranex.meeff.activity.ProfileEditActivity;

/**
 * A photo slot's tap in the profile editor (kind 7 of the R8-merged ActionClickListener4, split out
 * for PhotoSlotsViewHolder): the slot becomes the editor's position and the photo options (camera
 * or gallery) open; the uploaded image lands in that slot (ProfilePhotoUploadedCallback).
 */
public final class PhotoSlotClickListener implements View.OnClickListener {
    public final PhotoSlotsViewHolder holder;
    public final ProfileEditActivity activity;

    public PhotoSlotClickListener(PhotoSlotsViewHolder holder, ProfileEditActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the dialog opens so the slot is already known when an image comes back; a
        // view not in photoSlots gives -1 from indexOf.
        holder.editor.position = holder.photoSlots.indexOf(view);
        activity.showPhotoOptionsDialog();
    }
}
