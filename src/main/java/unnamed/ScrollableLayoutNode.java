/*
 * Layout node for scrolling content, with isVertical choosing the axis for both of its paths.
 * measure lets the child grow without limit along that axis and clamps the node's own size to the
 * constraints. It then writes the overflow, the viewport size and the content size into the shared
 * ScrollState. attach publishes a scroll-axis range in semantics.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ScrollableLayoutNode extends BaseModifierNode implements LayoutModifier, StateController {
    public ScrollState state;
    public boolean isVertical;

    @Override
    public final void attach(SemanticsReceiver semanticsReceiver) {
        SemanticsKeys.configure(semanticsReceiver);
        // The range is built from two DimensionFunction callbacks on this node, selected by bytes
        // 0 and 1, and is stored under the key for the current axis.
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new DimensionFunction(this, (byte) 0), new DimensionFunction(this, (byte) 1));
        if (isVertical) {
            BooleanKey booleanKey = VisibilityKeys.VERTICAL;
            KProperty kProperty = SemanticsKeys.properties[13];
            booleanKey.getClass();
            semanticsReceiver.set(booleanKey, scrollAxisRange);
            return;
        }
        BooleanKey booleanKey2 = VisibilityKeys.HORIZONTAL;
        KProperty kProperty2 = SemanticsKeys.properties[12];
        booleanKey2.getClass();
        semanticsReceiver.set(booleanKey2, scrollAxisRange);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int heightLimit;
        Function1 function1;
        ViewModelFactoryUtil.checkConstraints(constraints, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        if (this.isVertical) {
            heightLimit = Integer.MAX_VALUE;
        } else {
            heightLimit = ConstraintsUtil.maxHeight(constraints);
        }
        // When vertical, the child's width is capped at the max width and its height is unbounded;
        // when horizontal, the reverse holds.
        Placeable placeable = measurable.measure(ConstraintsUtil.withBounds(constraints, 0, this.isVertical ? ConstraintsUtil.maxWidth(constraints) : Integer.MAX_VALUE, 0, heightLimit, 5));
        int width = placeable.width;
        int maxWidth = ConstraintsUtil.maxWidth(constraints);
        // The node's own size is the child's size clamped to the constraints; for example, a child
        // height of 1500 with a max of 1000 gives 1000.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsUtil.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // The scroll range is the overflow cut off on the scroll axis: 1500 - 1000 = 500, or 0
        // when the child fits.
        int scrollRange = placeable.height - height;
        int widthOverflow = placeable.width - width;
        if (!this.isVertical) {
            scrollRange = widthOverflow;
        }
        ScrollState scrollState = this.state;
        LazyValue lazyValue = scrollState.maxScroll;
        LazyValue lazyValue2 = scrollState.scrollPosition;
        lazyValue.setInt(scrollRange);
        SnapshotId snapshot = SnapshotScopes.current();
        if (snapshot != null) {
            function1 = snapshot.getObserver();
        } else {
            function1 = null;
        }
        SnapshotId previousSnapshot = SnapshotScopes.enter(snapshot);
        // Inside the snapshot scope, a position beyond the new range is pulled back, so 800
        // becomes 500. The finally block restores the previous snapshot even if this throws.
        try {
            if (lazyValue2.getInt() > scrollRange) {
                lazyValue2.setInt(scrollRange);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            SnapshotScopes.restore(snapshot, previousSnapshot, function1);
        }
        int viewportSize;
        if (this.isVertical) {
            viewportSize = height;
        } else {
            viewportSize = width;
        }
        // The viewport is the clamped size on the axis, while the content is the child's full
        // size; pendingScroll is then reset to false.
        this.state.viewportSize.setInt(viewportSize);
        int contentSize;
        if (this.isVertical) {
            contentSize = placeable.height;
        } else {
            contentSize = placeable.width;
        }
        this.state.contentSize.setInt(contentSize);
        ((MutableState) this.state.pendingScroll).setValue(Boolean.FALSE);
        return LayoutKt.layout(measureScope, width, height, new TaskAction(this, scrollRange, placeable, (byte) 1));
    }
}
