/*
 * A renderer step that reads three positional arguments and resolves a value from the source and
 * state through CompositionKeys. It then passes the state, the resolved value and the sizer to the
 * frame host at argument index 1. A wrong type at any index throws ClassCastException.
 */
package unnamed;

public final class KeyedValueEmitter extends BaseRenderer {
    public static final KeyedValueEmitter DEFAULT = new KeyedValueEmitter(0, 3, 1);

    @Override // unnamed.BaseRenderer
    public final void execute(ArgsHolder argsHolder, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        ContentSource source = (ContentSource) argsHolder.getArg(0);
        ContentState state = (ContentState) argsHolder.getArg(2);
        ((FrameCallbackHost) argsHolder.getArg(1)).apply(state, CompositionKeys.resolve(source, state, renderContext, null), sizer);
    }

    public KeyedValueEmitter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
