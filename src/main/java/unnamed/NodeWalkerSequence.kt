/*
 * Yields the child of each ChildNode found from the owner's current state: a ChildNode state
 * yields its own child, an IncompleteState walks its node list, and any other state yields
 * nothing.
 */
package unnamed

import kotlin.sequences.SequenceScope

class NodeWalkerSequence(
    private val owner : StatefulJob
) {
    suspend fun SequenceScope<Any?>.walk() {
        val job = owner.getState()
        if (job is ChildNode) {
            this.yield(job.child)
        } else if (job is IncompleteState) {
            val list = job.getList()
            if (list != null) {
                var listNode = list.getNext() as LinkedNode
                while (true) {
                    // The list head closes the ring, so returning to it ends the walk; a null list
                    // yields nothing.
                    if (listNode == list)
                        break

                    if (listNode is ChildNode) {
                        this.yield(listNode.child)
                    }
                    listNode = listNode.getNextNode()
                }
            }
        }
    }
}
