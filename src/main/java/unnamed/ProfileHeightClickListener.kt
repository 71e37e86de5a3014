package unnamed

import android.view.View

/**
 * The height field of the profile editor's basic info row (ClickListener's kind 5): a tap is
 * passed on to the row's job field, whose click opens the basic info editor.
 */
class ProfileHeightClickListener(val holder: ProfileCardViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = holder.binding as FilterBinding
        binding.jobLayout.performClick()
    }
}
