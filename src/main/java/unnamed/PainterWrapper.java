/*
 * Painter that draws a VectorComponent built from a VectorGroup, applying the alpha and color
 * filter it stores itself. The component's invalidate callback is bound to this wrapper. Intrinsic
 * size and RTL mirroring come from state holders that start at a zero size and false.
 */
package unnamed;

import kotlin.Unit;

public final class PainterWrapper extends Painter {
    public final VectorComponent painter;
    public final MutableStateRef invalidateTick;
    public float alpha3;
    public ColorFilter2 colorFilter3;
    public final MutableStateRef intrinsicSize = androidx.compose.runtime.e.e(new PackedSize(0L));
    public final MutableStateRef flipForRtl = androidx.compose.runtime.e.e(Boolean.FALSE);

    public PainterWrapper(VectorGroup vectorGroup) {
        VectorComponent component = new VectorComponent(vectorGroup);
        component.invalidateCallback = new BindingFactory(this, (byte) 10);
        this.painter = component;
        this.invalidateTick = androidx.compose.runtime.e.d(Unit.INSTANCE, TaggedFactory.NEVER_EQUAL);
        this.alpha3 = 1.0f;
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha3 = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter2 colorFilter2) {
        this.colorFilter3 = colorFilter2;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) ((MutableState) this.intrinsicSize).getValue()).value;
    }

    /**
     * After drawing, invalidateTick is read and its value is dropped; the read ties this draw to
     * that state.
     */
    @Override
    public final void onDraw(DrawScope drawScope) {
        // A filter given to applyColorFilter overrides the component's intrinsic one, and null
        // falls back to the intrinsic one.
        ColorFilter2 colorFilter2 = this.colorFilter3;
        VectorComponent component = this.painter;
        if (colorFilter2 == null) {
            colorFilter2 = (ColorFilter2) ((MutableState) component.intrinsicColorFilter).getValue();
        }
        if (((Boolean) ((MutableState) this.flipForRtl).getValue()).booleanValue() && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long size = drawScope.getSize();
            AnimationViews views = drawScope.getDrawContext();
            long savedSize = views.getSize();
            // Canvas state and draw size are restored in finally, so a failed draw does not leave
            // later drawing mirrored.
            views.getCanvas().save();
            try {
                // mirror horizontally around the draw area
                ((DrawTransform) views.first).scale(-1.0f, 1.0f, size);
                component.draw(drawScope, this.alpha3, colorFilter2);
            } finally {
                views.getCanvas().restore();
                views.setSize(savedSize);
            }
        } else {
            component.draw(drawScope, this.alpha3, colorFilter2);
        }
        ((MutableState) this.invalidateTick).getValue();
        Unit unit = Unit.INSTANCE;
    }
}
