/*
 * Copies one frame of interpolation state. copyValues copies the incoming position, size, progress
 * and zoom, plus the two style titles, into the source object held at construction. It then fills
 * output from whichever style progress selects, taking the title from valueProvider's current
 * value. The same output instance is returned on every call, so each call overwrites what the
 * previous one returned.
 */
package unnamed;

import android.graphics.PointF;

public final class KeyframeCopier extends ChatRestoreListener
{
    public final KeyframeValues source;
    public final ChatRestoreListener valueProvider;
    public final StyleParams output;

    public KeyframeCopier(final KeyframeValues source, final ChatRestoreListener valueProvider, final StyleParams output) {
        super((byte) 4);
        this.source = source;
        this.valueProvider = valueProvider;
        this.output = output;
    }

    @Override
    public final Object copyValues(final KeyframeValues keyframeValues) {
        final float x = keyframeValues.x;
        final float y = keyframeValues.y;
        final String title = ((StyleParams)keyframeValues.startStyle).title;
        final String title2 = ((StyleParams)keyframeValues.endStyle).title;
        final float width = keyframeValues.width;
        final float progress = keyframeValues.progress;
        final float zoom = keyframeValues.zoom;
        final KeyframeValues source = this.source;
        source.x = x;
        source.y = y;
        source.startStyle = title;
        source.endStyle = title2;
        source.width = width;
        source.progress = progress;
        source.zoom = zoom;
        final Object providedValue = this.valueProvider.value;
        // Only an exact progress of 1.0 picks the end style; any other value, including 0.99 or a
        // value past 1, reads from the start style.
        final StyleParams styleParams = (StyleParams)(keyframeValues.progress == 1.0f ? keyframeValues.endStyle : keyframeValues.startStyle);
        final StyleParams output = this.output;
        // The title comes from valueProvider, not from the chosen style, so it can differ from
        // both style titles.
        output.title = (String)(Object)(TextValue)providedValue;
        output.subtitle = styleParams.subtitle;
        output.weight = styleParams.weight;
        output.mode = styleParams.mode;
        output.count = styleParams.count;
        output.rawX = styleParams.rawX;
        output.rawY = styleParams.rawY;
        output.depth = styleParams.depth;
        output.index = styleParams.index;
        output.scale = styleParams.scale;
        output.enabled = styleParams.enabled;
        final PointF origin = styleParams.origin;
        // The PointF is shared by reference with the chosen style rather than copied, so a later
        // change to either one shows in the other.
        output.origin = origin;
        output.offset = styleParams.offset;
        return output;
    }
}
