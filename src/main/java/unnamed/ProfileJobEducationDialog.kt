/*
 * Shows two chip groups in a bottom sheet, jobs and educations from the profile settings, with the
 * edited user's current values activated. Every chip, along with close and done, gets a
 * ProfileEditClickListener carrying a kind number. The chips found activated at build time are
 * kept in jobView and educationView for that listener.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.activity.ProfileEditHost
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ProfileJobEducationData

/**
 * The profile's job and education picker (dialog_profile_job_education_edit, LazyInitializer's
 * kind 24): one chip per job and per education of the profile settings, the user's own activated;
 * the item chosen in each group, and the edit screen the choice is saved to (ProfileEditClickListener
 * reads them).
 */
class ProfileJobEducationDialog(val target: ProfileEditHost) : ExpandedBottomSheetDialog(target.activity, 6) {
    /**
     * These start as null and stay null when the user's value matches no key in its group.
     */
    var jobView: TextView? = null
    var educationView: TextView? = null
    val binding: JobEducationEditBinding

    init {
        val view = layoutInflater.inflate(R.layout.dialog_profile_job_education_edit, null, false)
        // Throws a NullPointerException naming any id the layout lacks, before setContentView
        // runs.
        fun <T : View> required(id: Int): T = ViewFinder.find(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = JobEducationEditBinding(view as FrameLayout, required(R.id.close_view), required(R.id.done_view),
            required(R.id.education_container), required(R.id.job_container))
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeView.setOnClickListener(ProfileEditClickListener(this, 0))
        binding.doneView.setOnClickListener(ProfileEditClickListener(this, 1))
        val data = ProfileJobEducationData(target.activity.remoteConfig)
        val user = target.editor.user
        jobView = addKeys(binding.jobContainer, data, "job", user.job, 2)
        educationView = addKeys(binding.educationContainer, data, "education", user.education, 3)
    }

    /** The category's keys as chips, the listener's [kind] on each; returns the chip of [chosen]. */
    private fun addKeys(container: FlexboxLayout, data: ProfileJobEducationData, category: String, chosen: String?, kind: Int): TextView? {
        var chosenView: TextView? = null
        for (key in data.getKeys(category)) {
            val chipRoot = layoutInflater.inflate(R.layout.item_profile_interest_key_view, container, false)
            val chip = chipRoot.findViewById<TextView>(R.id.key_textview)
            chip.tag = key
            chip.text = data.getKeyTitle(key) ?: key
            // Only a key equal to chosen is activated, so a null chosen activates none. For
            // example, a user with no job leaves jobView null.
            chip.isActivated = key == chosen
            if (chip.isActivated) chosenView = chip
            // The kind is passed as a byte: 2 for job chips and 3 for education chips, as set in
            // onCreate.
            chip.setOnClickListener(ProfileEditClickListener(this, kind.toByte()))
            container.addView(chipRoot)
        }
        return chosenView
    }
}
