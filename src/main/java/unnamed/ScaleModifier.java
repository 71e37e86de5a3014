/*
 * Layout modifier that measures its child with the incoming constraints and reports the child's
 * width and height as its own size. Placement is delegated to SwitchLambda2, which receives this
 * node and the placeable.
 */
package unnamed;

public final class ScaleModifier extends BaseModifierNode implements LayoutModifier {
    public boolean clipContent;
    public float scale;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Placeable placeable = measurable.measure(j);
        return LayoutKt.layout(measureScope, placeable.width, placeable.height, new SwitchLambda2(this, placeable, (byte) 26));
    }
}
