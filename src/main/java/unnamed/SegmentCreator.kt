package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function that takes the id and previous segment and creates a new segment.
 */
object SegmentCreator : FunctionReferenceImpl(
    2,
    ChannelSegments::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), Function2<Long, ChannelSegment, ChannelSegment> {
    /**
     * Builds the segment that follows prev, sharing its channel; prev.channel must not be null, or
     * this throws.
     */
    override fun invoke(id: Long, prev: ChannelSegment): ChannelSegment {
        // Read but unused.
        val emptySegment = ChannelSegments.emptySegment
        return ChannelSegment(
            id,
            prev,
            prev.channel!!,
            0
        )
    }
}
