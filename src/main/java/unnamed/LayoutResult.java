/*
 * An immutable measurement result that stores the size, the alignment-line map and a rulers
 * function. Placing children runs the stored action against the measure scope's density delegate.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LayoutResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map map;
    public final TaggedDispatchFunction callback;
    public final Function1 action;
    public final MeasureScope state;

    public LayoutResult(int width, int height, Map map, TaggedDispatchFunction callback, Function1 action, MeasureScope state){
        this.width = width;
        this.height = height;
        this.map = map;
        this.callback = callback;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Map getAlignmentLines() {
        return map;
    }

    /**
     * The delegate is read from the scope when this method is called, not when the result is
     * constructed, so the action sees whatever delegate the scope holds at placement time.
     */
    @Override
    public final void placeChildren() {
        DensityDelegate delegate = state.densityDelegate;
        action.invoke(delegate);
    }

    @Override
    public final Function1 getRulers(){
        return callback;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

}
