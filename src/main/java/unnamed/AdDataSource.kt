/*
 * One click listener serves three buttons, chosen by kind. Kind 0 clears the chosen interests
 * before saving, 1 goes back through the activity, and every other value, not only 2, saves what
 * is selected and moves on.
 */
package unnamed

import android.view.View

/**
 * The interest step's buttons: skip (kind 0) moves on with no interest chosen, back (1) returns to
 * the previous step, next (2) keeps the chosen interests and moves on.
 */
class AdDataSource(private val fragment: RegisterInterestFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.selectedInterests.clear()
                fragment.saveAndGoNext()
            }
            1 -> fragment.requireActivity().onBackPressed()
            else -> fragment.saveAndGoNext()
        }
    }
}
