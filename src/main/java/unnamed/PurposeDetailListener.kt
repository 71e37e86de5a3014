/*
 * Stores the selected key, which may be null, as the fragment's secondaryPurpose and then
 * dismisses the picker.
 */
package unnamed

/**
 * The sign-up purpose's detail picker (PurposeDetailDialog) confirmed: the chosen detail becomes the
 * secondary purpose and the picker closes.
 */
class PurposeDetailListener(private val fragment: SignupPurposeFragment) : (PurposeDetailDialog, String?) -> Unit {
    override fun invoke(dialog: PurposeDetailDialog, selectedKey: String?) {
        fragment.secondaryPurpose = selectedKey
        dialog.dismiss()
    }
}
