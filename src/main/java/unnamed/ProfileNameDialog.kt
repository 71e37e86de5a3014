/*
 * Edits the user's name in a bottom sheet. The field starts with the current name. Done trims the
 * input, stores a non-empty result on the user, saves it as a required-info field and logs an
 * analytics event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditParent
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

/**
 * The profile editor's name editor (dialog_profile_name_edit; RenewalDialog3's kind 2, split out
 * for ProfileEditClickListener2's kind 2): the user's name; close closes it, done puts the typed
 * name (when there is one) on the edited user, saves it and closes.
 */
class ProfileNameDialog(val activity: ProfileEditActivity, val user: User, val target: ProfileEditParent) : ExpandedBottomSheetDialog(activity, 6) {
    val binding: NameEditBinding

    init {
        val view = layoutInflater.inflate(R.layout.dialog_profile_name_edit, null, false)
        // Missing views throw at construction, naming the resource.
        fun <T : View> required(id: Int): T = ViewFinder.find(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = NameEditBinding(view as FrameLayout, required(R.id.close_view), required(R.id.counter_overflow_textview),
            required(R.id.done_view), required(R.id.name_edittext))
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.nameEdittext.setText(user.name)
        binding.closeView.setOnClickListener { dismiss() }
        binding.doneView.setOnClickListener {
            val name = binding.nameEdittext.text.toString().trim()
            // A blank or all-space entry changes nothing: there is no save and no event, and the
            // sheet just closes.
            if (name.isNotEmpty()) {
                user.name = name
                // The user is changed before the save call, so the save sees the new name.
                target.editor.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_REQUIRED_INFO, "name")
                activity.logAnalyticsEvent(Bundle(), "profile_edit_name")
            }
            dismiss()
        }
    }
}
