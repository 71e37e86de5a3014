/*
 * Binds one row from the session's user and job/education data on each onBindViewHolder. It first
 * sets the row's visibility from three missing-value checks and returns early when the row is
 * hidden. It then sets each field's text together with its divider line's visibility. Education
 * and job are turned into titles through getKeyTitle. Any exception during binding is printed, and
 * the views keep whatever was set before it.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The profile detail's basic info row (VoiceSession's type 10, a kind of the merged
 * MultiSectionViewHolder): education, height and job, each hidden with its line when the user gave
 * none, and the row hidden when all three are missing; drawn as the other profile screens draw it.
 */
class ProfileBasicInfoViewHolder(val session: VoiceSession, val binding: SectionBinding) : BaseViewHolder(binding.root) {
    override fun onBindViewHolder(position: Int) {
        val user = session.user
        val info = session.jobEducationData
        try {
            val noEducation = user.education.isNullOrEmpty()
            val noJob = user.job.isNullOrEmpty()
            val noHeight = user.heightInfo.isEmpty()
            binding.mainLayout.visibility = if (noHeight && noEducation && noJob) View.GONE else View.VISIBLE
            // When all three are missing, nothing below is touched, so the hidden views keep texts
            // from an earlier bind.
            if (binding.mainLayout.visibility != View.VISIBLE) return

            binding.heightText.visibility = if (noHeight) View.GONE else View.VISIBLE
            binding.heightLine.visibility = if (noHeight) View.GONE else View.VISIBLE
            if (!noHeight) {
                // Feet heights are stored as "feet,inches": "5,11" shows as 5'11" ft.
                binding.heightText.text = if (user.heightUnit == "ft") {
                    // For "ft" the value needs a comma. "5" alone splits into one part, so
                    // parts[1] throws, the catch prints it, and education and job stay unbound for
                    // this pass. A cm value such as "170" shows as "📏  170 cm".
                    val parts = TextUtils.split(user.heightValue, ",")
                    "📏  " + parts[0] + "'" + parts[1] + "\" ft"
                } else {
                    "📏  " + user.heightValue + " cm"
                }
            }
            binding.educationText.visibility = if (noEducation) View.GONE else View.VISIBLE
            binding.educationLine.visibility = if (noEducation) View.GONE else View.VISIBLE
            if (!noEducation) binding.educationText.text = "🎓  " + info.getKeyTitle(user.education)
            binding.jobText.visibility = if (noJob) View.GONE else View.VISIBLE
            binding.jobLine.visibility = if (noJob) View.GONE else View.VISIBLE
            if (!noJob) binding.jobText.text = "💼  " + info.getKeyTitle(user.job)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
