/*
 * Measures the children of a box. Each ordinary child gets the incoming constraints, with the
 * minimums dropped unless propagateMinConstraints is set. The box takes the larger of the incoming
 * minimum and the biggest such child in each dimension. Children whose BoxChildData has
 * matchParentSize are left out of that size. They are measured afterwards against the size found,
 * so they never grow the box. The empty and single-child cases return early with their own
 * placement objects. Otherwise the placeables, the measurables, the size holders and this policy
 * go to MultiPlacement.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal data class BoxMeasurePolicy(
    @JvmField val alignment: PlacementAlignment,
    @JvmField val propagateMinConstraints: Boolean
) : LayoutPolicy {
    override fun measureChildren(
        scope: MeasureContext,
        measurables: List<MeasurableChild>,
        constraints: Long
    ): LayoutResult {
        // With no children the box is exactly the incoming minimum size, so a min of 0×0 gives a
        // 0×0 box.
        if (measurables.isEmpty()) {
            return LayoutResults.layout(
                scope,
                ConstraintBits.minWidth(constraints),
                ConstraintBits.minHeight(constraints),
                PlacementLambda(12.toByte())
            )
        }

        // Without propagation the minimum width and height bits are cleared
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints and 0x1fffffffcL.inv()
        }

        // A single child skips the array and the second pass. It is measured once, against the
        // content constraints or, when it matches the parent size, against the incoming minimums.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val childData = measurable.parentData() as? BoxChildData
            val boxWidth: Int
            val boxHeight: Int
            val placeable: PlacedChild
            if (childData == null || !childData.matchParentSize) {
                placeable = measurable.measure(contentConstraints)
                // Example: minWidth 100 and a child 80 wide give a box 100 wide, while a child 150
                // wide gives 150.
                boxWidth = maxOf(ConstraintBits.minWidth(constraints), placeable.width)
                boxHeight = maxOf(ConstraintBits.minHeight(constraints), placeable.height)
            } else {
                // A matchParentSize child does not size the box: the box is the incoming minimum
                // and the child is held to that size.
                boxWidth = ConstraintBits.minWidth(constraints)
                boxHeight = ConstraintBits.minHeight(constraints)
                val width = ConstraintBits.minWidth(constraints)
                val height = ConstraintBits.minHeight(constraints)
                if (!((width >= 0) and (height >= 0))) {
                    LayoutErrors.report("width and height must be >= 0")
                }
                // Min and max of each dimension are both the incoming minimum, so the child cannot
                // pick its own size. A negative minimum is passed to LayoutErrors.report before
                // measuring.
                placeable = measurable.measure(ConstraintFactory.exact(width, width, height, height))
            }
            return LayoutResults.layout(
                scope,
                boxWidth,
                boxHeight,
                SinglePlacement(placeable, measurable, scope, boxWidth, boxHeight, this)
            )
        } else {
            // Each slot is filled by exactly one of the two passes, so no entry is still null when
            // MultiPlacement receives the array.
            val placeables = arrayOfNulls<PlacedChild>(measurables.size)
            // The size lives in IntRef holders, and these same holders, not their current values,
            // are handed to MultiPlacement.
            val boxWidth = Ref.IntRef()
            boxWidth.element = ConstraintBits.minWidth(constraints)
            val boxHeight = Ref.IntRef()
            boxHeight.element = ConstraintBits.minHeight(constraints)
            // First measure the children that do not match the parent size to get the size of the Box.
            val count = measurables.size
            var hasMatchParentSizeChildren = false
            for (index in 0 until count) {
                val measurable = measurables[index]
                val childData = measurable.parentData() as? BoxChildData
                // A child with no BoxChildData counts as an ordinary child.
                if (childData == null || !childData.matchParentSize) {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    // The size is a running maximum that starts from the incoming minimums: min 0
                    // with children 50 and 120 wide gives 120.
                    boxWidth.element = maxOf(boxWidth.element, placeable.width)
                    boxHeight.element = maxOf(boxHeight.element, placeable.height)
                } else {
                    hasMatchParentSizeChildren = true
                }
            }

            // Now measure the children that match the parent size, if any.
            if (hasMatchParentSizeChildren) {
                // An unbounded size gives a zero minimum.
                val width = boxWidth.element
                val minWidth = if (width != Int.MAX_VALUE) width else 0
                val height = boxHeight.element
                // With the box at 120×40, each matchParentSize child is measured with width
                // 120..120 and height 40..40. A dimension at Int.MAX_VALUE gives the range
                // 0..Int.MAX_VALUE instead.
                val matchParentSizeConstraints = ConstraintFactory.create(
                    minWidth,
                    width,
                    if (height != Int.MAX_VALUE) height else 0,
                    height
                )
                val matchCount = measurables.size
                for (index in 0 until matchCount) {
                    val measurable = measurables[index]
                    val childData = measurable.parentData() as? BoxChildData
                    if (childData != null && childData.matchParentSize) {
                        // This pass only fills the slots the first pass left empty and never
                        // changes boxWidth or boxHeight.
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            // Specify the size of the Box; the children are placed by the placement block.
            return LayoutResults.layout(
                scope,
                boxWidth.element,
                boxHeight.element,
                MultiPlacement(placeables, measurables, scope, boxWidth, boxHeight, this, 0.toByte())
            )
        }
    }
}
