/*
 * Records editing operations into two flat buffers and replays them against a ChangeApplier. Each
 * record method appends an integer opcode to opcodes, then its integer arguments, and adds any
 * object arguments to objects. applyChanges walks both buffers with separate cursors, so for each
 * opcode the read order must match the write order. A complete replay checks that every object was
 * consumed and empties both buffers, while a failure wraps them in an ApplyException;
 * finishChanges runs on the applier either way.
 */
package unnamed

class ChangeRecorder(private val root: Any?) : Sizer {
    /**
     * Opcodes interleaved with their integer arguments; for example, recordTwoInts(4, 1) appends
     * 2, 4, 1.
     */
    val opcodes = KeyTimes()
    /**
     * Object arguments in record order, read by applyChanges through objectIndex, which advances
     * apart from opIndex.
     */
    val objects = ObjectList()

    fun applyChanges(applier: ChangeApplier, tracker: HotPickBinding) {
        var opIndex = 0
        var objectIndex = 0
        val size = opcodes.size
        // Collects the nodes handled by opcode 8, so an ApplyException can report them.
        val newObjectListWrapper = ObjectList()
        try {
            while (opIndex < size) {
                // A value that matches no branch is skipped without reading any argument.
                when (opcodes.get(opIndex++)) {
                    0 -> applier.up()
                    1 -> {
                        val node = objects.get(objectIndex++)
                        applier.down(node)
                    }

                    2 -> {
                        // Arguments come back in the order recordTwoInts wrote them: the buffer 2,
                        // 4, 1 calls remove(4, 1) and leaves opIndex at 3.
                        val i2 = opcodes.get(opIndex++)
                        val i = opcodes.get(opIndex++)
                        applier.remove(i2, i)
                    }

                    3 -> {
                        val i3 = opcodes.get(opIndex++)
                        val i2 = opcodes.get(opIndex++)
                        val i = opcodes.get(opIndex++)
                        applier.move(i3, i2, i)
                    }

                    4 -> applier.clear()
                    5 -> {
                        val groupStart = opcodes.get(opIndex++)
                        val `object` = objects.get(objectIndex++)
                        applier.insert(groupStart, `object`)
                    }

                    6 -> {
                        // The value is only read and type-checked; the applier is not called.
                        val i = opcodes.get(opIndex++)
                        // An element that is not a RecordedNode throws ClassCastException, which
                        // is rethrown as an ApplyException.
                        val `object` = objects.get(objectIndex++) as RecordedNode
                    }

                    7 -> {
                        // Transform is read before value because recordUpdate adds them in that
                        // order.
                        val transform = objects.get(objectIndex++) as (Any?, Any?) -> Unit
                        val value = objects.get(objectIndex++)
                        applier.applyUpdate(
                            value,
                            transform
                        )
                    }

                    8 ->{
                        val node = applier.current
                        if (node is LifecycleListener) {
                            // onStart runs only when the listener was still in the tracker's set
                            // and this call removed it.
                            if ((tracker.listeners as ListenerSet).remove(node)) {
                                node.onStart()
                            }
                        }

                        newObjectListWrapper.add(node)
                        applier.reuse()
                    }
                }
            }
            // Unconsumed objects are reported, but the buffers are still cleared afterwards.
            if (objectIndex != objects.size) {
                CompositionKeys.reportError(
                    "Applier operation size mismatch"
                )
            }
            objects.clear()
            // Setting size to zero lets the recorder be refilled for the next batch.
            opcodes.size = 0
        } catch (exception: Exception) {
            // The buffers are handed over uncleared, and the index passed is one below the read
            // cursor, so it points at the last int read.
            throw ApplyException(
                objects,
                newObjectListWrapper,
                opcodes,
                --opIndex,
                exception
            )
        } finally {
            applier.finishChanges()
        }
    }

    override fun recordThreeInts(i: Int, i2: Int, i3: Int) {
        // The opcode is written first so applyChanges can dispatch on it; move later receives i,
        // i2, i3 in this order.
        opcodes.add(3)
        opcodes.add(i)
        opcodes.add(i2)
        opcodes.add(i3)
    }

    override fun recordTwoInts(i: Int, i2: Int) {
        opcodes.add(2)
        opcodes.add(i)
        opcodes.add(i2)
    }

    override fun recordUpdate(value: Any?, transform: (Any?, Any?) -> Unit) {
        opcodes.add(7)
        this.objects.add(transform)
        this.objects.add(value)
    }

    override fun recordValue(index: Int, element: Any?) {
        opcodes.add(6)
        opcodes.add(index)
        objects.add(element)
    }

    override fun getRoot(): Any? {
        return this.root
    }

    override fun recordKeyedValue(index: Int, association: Any?) {
        opcodes.add(5)
        this.opcodes.add(index)
        this.objects.add(association)
    }


    override fun recordNode(element: Any?) {
        opcodes.add(1)
        this.objects.add(element)
    }

    override fun recordRelease() {
        opcodes.add(8)
    }

    override fun recordStartGroup() {
        opcodes.add(0)
    }

}
