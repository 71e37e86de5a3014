/*
 * Wraps an ItemBounds and a kind byte as a one-argument function that places the target at offset
 * (0, 0) on the SectionWriter passed to invoke.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda : Lambda<Unit>, Function1<Any?, Unit> {

    val target: ItemBounds
    val kind: Byte

    constructor(dragStrategy: ItemBounds, kind: Byte) : super(1) {
        this.target = dragStrategy
        this.kind = kind
    }

    override fun invoke(p1: Any?) {
        // Only kind 2 uses placeRelativeAt. Kinds 0, 1 and 3, and any other value, all call
        // placeAt.
        when (this.kind.toInt()) {
            0 -> SectionWriter.placeAt(p1 as SectionWriter, target, 0, 0)

            1 -> SectionWriter.placeAt(p1 as SectionWriter, target, 0, 0)

            2 -> SectionWriter.placeRelativeAt(p1 as SectionWriter, target, 0, 0)

            3 -> SectionWriter.placeAt(p1 as SectionWriter, target, 0, 0)

            else -> SectionWriter.placeAt(p1 as SectionWriter, target, 0, 0)
        }
    }
}
