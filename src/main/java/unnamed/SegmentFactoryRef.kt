/*
 * Creates each SemaphoreSegment from an id and its previous segment, passing 0 as third argument.
 */
package unnamed

class SegmentFactoryRef : (Long, SemaphoreSegment) -> SemaphoreSegment {

        override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment = SemaphoreSegment(id, prev, 0)

        internal companion object {
            val INSTANCE = SegmentFactoryRef()
        }
    }
