/*
 * Opens a new ProfileJobEducationDialog on every click, whichever view was clicked. Each time it
 * uses a fresh ProfileEditHost that wraps the adapter and activity.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.activity.ProfileEditHost

/**
 * The job (kind 0) and education (kind 1) fields of the profile editor's basic info row (the
 * merged listener's kinds the row built): both open the job and education picker, which saves the
 * two fields together.
 */
class ProfileBasicInfoClickListener(
    val adapter: ProfileEditAdapter,
    val activity: ProfileEditActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProfileJobEducationDialog(ProfileEditHost(adapter, activity)).show()
    }
}
