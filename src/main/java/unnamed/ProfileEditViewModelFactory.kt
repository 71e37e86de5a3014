/*
 * Lets ViewModelProvider create the profile edit view model with a user argument, which the
 * default no-argument factory cannot do.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quaranex.meeff.model.User

/** Builds ProfileEditViewModel around the copy of the user that the profile edit screen edits. */
class ProfileEditViewModelFactory(val user: User) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileEditViewModel(user) as T
}
