/*
 * Replaces the contents of one of the view model's two item lists with the given items, then
 * passes that list to its matching data holder. Variant 0 targets the primary list and any other
 * value the secondary one. The list is changed in place, so existing references to it see the new
 * items.
 */
package unnamed

class ReplaceListsCoroutine(private val variant: Byte, viewModel: VisitorDashboardViewModel, items: ArrayList<Any>) {
    private val store: VisitorDashboardViewModel = viewModel
    private val items: ArrayList<Any> = items

    fun replaceLists() {
        when (variant) {
            0.toByte() -> {
                store.primaryItems.run {
                    try {
                        clear()
                        addAll(items)
                        store.primaryItemsData.k(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                store.secondaryItems.run {
                    try {
                        clear()
                        addAll(items)
                        store.secondaryItemsData.k(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
