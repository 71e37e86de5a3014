/*
 * Plain holder of three nullable view references that other code fills in and reads; every field
 * starts as null.
 */
package unnamed

import android.view.View

/** The views of the profile edit screen that stay in use after binding: the list and the score header. */
class ProfileEditViews {
    var recyclerView: View? = null
    var progressBar: View? = null
    var textView: View? = null
}
