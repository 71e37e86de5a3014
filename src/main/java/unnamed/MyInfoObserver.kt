/*
 * One callable class serves two observers, chosen by kind. Kind 0 ignores the value and refreshes
 * the fragment's matching count. Any other kind casts the value to a nullable String, stores it as
 * the adapter's label and redraws every row.
 */
package unnamed

/**
 * My page's observers: kind 0 takes a new matching count into the menu, kind 1 the most popular
 * nation for the user (its country code, shown by the popular row).
 */
class MyInfoObserver(val fragment: MyInfoFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            fragment.updateMatchingCount()
        } else {
            // With no adapter yet, the value is dropped and is not kept for later.
            val adapter = fragment.adapter ?: return
            adapter.label = value as String?
            adapter.notifyDataSetChanged()
        }
    }
}
