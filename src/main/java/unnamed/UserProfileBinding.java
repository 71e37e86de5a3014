/*
 * Holds the profile header's views that were already looked up, so callers reach them as fields
 * instead of repeating lookups. The constructor only stores the references it receives, and
 * getRoot returns the ConstraintLayout that contains them. Nothing is inflated, checked or changed
 * here. Parameters map one to one onto fields in the same order, so two views of the same class
 * passed in swapped places would be stored swapped without any error.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the profile header (item_user_profile_view); VoiceSession builds it.
 */
public final class UserProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView ageTextView;
    public final ImageView colorImageView;
    public final ImageView previewImageView;
    public final TextView distanceTextView;
    /**
     * A plain View, like voiceView, so whatever view class sits at its ID is accepted.
     */
    public final View faceVerifiedView;
    public final ImageView flagImageView;
    public final TextView nationalityGenderTextView;
    public final ImageView gradientImageView;
    public final TextView nameTextView;
    public final ImageView photoImageView;
    public final TextView previewTextView;
    public final TextView locationUpdatedTimeTextView;
    public final View voiceView;

    /**
     * Fourteen arguments in field order, none checked for null here. Presence checks belong to
     * whoever builds the binding.
     */
    public UserProfileBinding(ConstraintLayout root, TextView ageTextView, ImageView colorImageView, ImageView previewImageView, TextView distanceTextView, View faceVerifiedView, ImageView flagImageView, TextView nationalityGenderTextView, ImageView gradientImageView, TextView nameTextView, ImageView photoImageView, TextView previewTextView, TextView locationUpdatedTimeTextView, View voiceView) {
        this.root = root;
        this.ageTextView = ageTextView;
        this.colorImageView = colorImageView;
        this.previewImageView = previewImageView;
        this.distanceTextView = distanceTextView;
        this.faceVerifiedView = faceVerifiedView;
        this.flagImageView = flagImageView;
        this.nationalityGenderTextView = nationalityGenderTextView;
        this.gradientImageView = gradientImageView;
        this.nameTextView = nameTextView;
        this.photoImageView = photoImageView;
        this.previewTextView = previewTextView;
        this.locationUpdatedTimeTextView = locationUpdatedTimeTextView;
        this.voiceView = voiceView;
    }

    /**
     * Returns the root as a ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
