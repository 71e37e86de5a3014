package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleDelegate extends BaseModifierNode implements StateController {
    public Function1 callback;
    public boolean selected;
    public final boolean readOnly;

    public ToggleDelegate(boolean selected, boolean readOnly, Function1 callback) {
        this.selected = selected;
        this.readOnly = readOnly;
        this.callback = callback;
    }

    @Override
    public final void attach(SemanticsReceiver receiver) {
        this.callback.invoke(receiver);
    }

    @Override
    public final boolean isCollapsed() {
        return this.selected;
    }

    @Override
    public final boolean isVisible() {
        return this.readOnly;
    }
}
