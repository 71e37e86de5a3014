/*
 * Pairs a back-pressed callback with an optional owner and gives the pair value equality, so two
 * records for the same pair compare and hash alike.
 */
package unnamed

class OnBackPressedCallbackInfo(
    val owner: CallbackOwner?,
    val callback: BackCallbackBase
) : CallbackInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false

        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner hashes as 0, so a record without an owner hashes by its callback alone.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(" +
                "callback=$callback, " +
                "owner=$owner" +
                ")"
    }
}
