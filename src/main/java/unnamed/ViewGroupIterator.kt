/*
 * Iterates over a ViewGroup's children by index and reads childCount on every hasNext, so changes
 * made during iteration show up. remove deletes the last child returned and steps index back, so
 * the next call to next lands on the child after it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator : MutableIterator<View?> {

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View? {
        val child = viewGroup.getChildAt(index++)
        if (child != null) {
            return child
        }
        CallbackAdapter.throwIndexOutOfBounds()
        return null
    }

    override fun remove() {
        viewGroup.removeViewAt(--index)
    }

    @JvmField
    var index: Int = 0

    private val viewGroup: ViewGroup

    constructor(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
    }
}
