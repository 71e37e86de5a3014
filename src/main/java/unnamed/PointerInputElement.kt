/*
 * Modifier element that creates a PointerInputNode from two keys and a handler. On later updates
 * it changes that node in place instead of replacing it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputElement(
    val key: Any?,
    val keyExtra: Preconditions4? = null,
    val handler: PointerInputEventHandler,
) : ModifierElement() {

    override fun create(): PointerInputNode {
        return PointerInputNode(
            key1 = key, key2 = keyExtra, pointerInputHandler = handler
        )
    }

    /**
     * Null keys count as 0. Example: hashes 1, 2 and 3 for key, keyExtra and handler give
     * (1*31+2)*961+3 = 31716.
     */
    override fun hashCode(): Int {
        val i = (key?.hashCode() ?: 0) * 31
        val i2 = (i + (keyExtra?.hashCode() ?: 0)) * 961
        return i2 + handler.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) {
            return false
        }
        return key == other.key && keyExtra == other.keyExtra && handler === other.handler
    }

    override fun update(node: ModifierNode) {
        val pointerNode = node as PointerInputNode
        val oldKey = pointerNode.key1
        val sameKey = oldKey == key
        pointerNode.key1 = key
        val oldKeyExtra = pointerNode.key2
        // The pointer job is cancelled when either key changed or the handler's class differs. A
        // new handler of the same class is swapped in without cancelling.
        val changed = if (oldKeyExtra != keyExtra) true else !sameKey
        pointerNode.key2 = keyExtra
        val oldHandlerClass = pointerNode.pointerInputHandler.javaClass
        if (oldHandlerClass != handler.javaClass || changed) {
            pointerNode.cancelPointerJob()
        }
        pointerNode.pointerInputHandler = handler
    }
}
