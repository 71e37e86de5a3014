/*
 * Layout and semantics modifier. measure passes the incoming constraints to the child unchanged,
 * reports the child's own width and height, and leaves placement to a SwitchedLambda. attach
 * publishes the visible flag under a "Visible" key.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class VisibleModifier extends BaseModifierNode implements LayoutModifier, StateController
{
    public boolean visible;
    public final BooleanKey visibleKey;
    
    public VisibleModifier(final boolean visible) {
        this.visible = visible;
        this.visibleKey = new BooleanKey("Visible");
    }
    
    public final MeasureResult measure(final MeasureScope measureScope, final Measurable measurable, final long constraints) {
        final Placeable measure = measurable.measure(constraints);
        return LayoutKt.layout(measureScope, measure.width, measure.height, new SwitchedLambda(this, measure, (byte)20));
    }
    
    @Override
    public final void attach(final SemanticsReceiver semanticsReceiver) {
        semanticsReceiver.set(this.visibleKey, this.visible);
        // A hidden node also gets flagKey set to false; a visible one leaves that key untouched.
        if (!this.visible) {
            final KProperty[] properties = SemanticsKeys.properties;
            final BooleanKey flagKey = SemanticsPropertyKeys.flagKey;
            final KProperty property = SemanticsKeys.properties[4];
            semanticsReceiver.set(flagKey, Boolean.FALSE);
        }
    }
}
