/*
 * Handles both navigation buttons of the sign-up photo step with one class, telling them apart by
 * the kind byte.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.kr.R

/**
 * The photo step's back (kind 0) and next (kind 1) buttons. Both keep the chosen photos in the
 * sign-up answers; next opens the personal colour step on the back stack.
 */
class RegisterPhotoClickListener(private val fragment: RegisterPhotoFragment, private val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        // Saving comes first on both paths, so the chosen photos are kept whichever way the user
        // leaves the step.
        fragment.savePhotosParam()
        if (kind.toInt() == 0) {
            fragment.requireActivity().onBackPressed()
        } else {
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, where commit would throw.
            fragment.requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, PersonalColorFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
