/*
 * Binds the interests row of a viewed profile. The row is hidden when there are no interests;
 * otherwise one chip is rebuilt per interest. A chip is activated and shows the viewer's photo
 * when the viewer also has that interest and is not viewing their own profile.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

/**
 * The profile detail's interest row (VoiceSession's type 13, a kind of the merged
 * MultiSectionViewHolder): one chip per interest; an interest the viewer shares shows the viewer's
 * photo on its chip. The row is hidden when the user named none.
 */
class ProfileInterestViewHolder(val session: VoiceSession, val binding: ConfirmItemBinding) : BaseViewHolder(binding.root) {
    override fun onBindViewHolder(position: Int) {
        val user = session.user
        val interests = user.interest ?: ArrayList()
        binding.mainLayout.visibility = if (interests.isEmpty()) View.GONE else View.VISIBLE
        // Returning when the row is hidden skips rebuilding chips that nobody sees.
        if (binding.mainLayout.visibility != View.VISIBLE) return
        // Chips from an earlier bind are cleared first, because the holder may be reused.
        binding.flexboxLayout.removeAllViews()
        val me = GlobalApplication.instance.dataHandler.me
        for (key in interests) {
            val keyView = session.activity.layoutInflater.inflate(R.layout.item_user_interest_key_view, null, false)
            val keyTitle = keyView.findViewById<TextView>(R.id.key_textview)
            val photo = keyView.findViewById<ImageView>(R.id.photo_imageview)
            keyTitle.text = session.interestData.getKeyTitle(key)
            // If both the viewer and the user list a key, that key is shared. On the viewer's own
            // profile no key is shared, because the ids match.
            val shared = me != null && me.interest.contains(key) && me.id != user.id
            keyTitle.isActivated = shared
            photo.visibility = if (shared) View.VISIBLE else View.GONE
            if (shared) photo.loadUserSmallCirclePhoto(me!!.firstPhotoUrl)
            binding.flexboxLayout.addView(keyView)
        }
    }
}
