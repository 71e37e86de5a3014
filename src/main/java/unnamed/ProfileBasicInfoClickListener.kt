package unnamed

import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.model.ProfileJobEducationData

/**
 * The job (kind 0) and education (kind 1) fields of the profile editor's basic info row (the
 * merged listener's kinds the row built): picks the value from the profile settings' list and saves
 * both fields.
 */
class ProfileBasicInfoClickListener(
    val adapter: ProfileEditAdapter,
    val activity: ProfileEditActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val data = ProfileJobEducationData(activity.remoteConfig)
        val field = if (kind == 0) "job" else "education"
        ProfileKeyChooser.show(activity, data.getCategoryTitle(field), data.getKeys(field), data::getKeyTitle) { key ->
            if (kind == 0) adapter.user.setJob(key) else adapter.user.setEducation(key)
            adapter.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_BASIC_INFO, "jobAndEducation")
        }
    }
}
