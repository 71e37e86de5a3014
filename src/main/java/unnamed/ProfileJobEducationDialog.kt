package unnamed

import android.widget.TextView
import com.quaranex.meeff.activity.ProfileEditHost

/**
 * The profile's job and education picker (dialog_profile_job_education_edit): the item chosen in
 * each group, and the edit screen the choice is saved to (ProfileEditClickListener reads them).
 */
class ProfileJobEducationDialog(val target: ProfileEditHost) : ExpandedBottomSheetDialog(target.activity, 6) {
    var jobView: TextView? = null
    var educationView: TextView? = null
}
