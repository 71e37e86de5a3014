/*
 * Shows a bottom sheet with another user's photo, name, age and nationality flag over a message
 * field, and reports what the viewer sends through callback. The kind chosen at construction
 * decides whether the item count and the send-without-message control appear. Set callback before
 * the sheet is used, because with a null callback sending only closes the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * The message-with-a-like dialog (dialog_special_like_msg) for [user]: the user's photo, name, age
 * and flag, and a message field. Kind 1 sends a special like (the count shows the viewer's special
 * likes; "like only" sends it without a message), kind 0 a chat-now message. Send hands the typed
 * message to [callback].
 */
class ProfileDialog(private val hostActivity: BaseActivity, val user: User, val kind: Int) : ExpandedBottomSheetDialog(hostActivity, 6) {
    var callback: ((String) -> Unit)? = null

    val binding = SpecialLikeMsgBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.photoImageview.loadUserSmallCirclePhoto(user.getFirstPhotoUrl())
        binding.nameTextview.text = user.getName()
        binding.ageTextview.text = user.getAgeString()
        binding.flagImageview.setBackgroundResource(DynamicResFinder.getFlagResource(hostActivity, user.getNationalityCode()))
        // The count is read only for kind 1. A missing signed-in user or a missing item also gives
        // null, which hides the count view.
        val count = if (kind == 1) GlobalApplication.instance.dataHandler.me?.getSpecialLikeItem()?.count else null
        binding.itemCountTextview.visibility = if (count == null) View.GONE else View.VISIBLE
        binding.itemCountTextview.text = count?.toString()
        binding.sendOnlyLikeTextview.visibility = if (kind == 1) View.VISIBLE else View.GONE
        binding.closeImageview.setOnClickListener { dismiss() }
        binding.sendOnlyLikeTextview.setOnClickListener { send("") }
        // Blank or missing input becomes an empty string, the same value that the like-only
        // control sends.
        binding.sendTextview.setOnClickListener { send(binding.textInputEditText.text?.toString()?.trim() ?: "") }
    }

    private fun send(message: String) {
        dismiss()
        callback?.invoke(message)
    }
}
