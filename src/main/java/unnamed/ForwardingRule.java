/*
 * A render rule with a shared INSTANCE. On execute, it ignores the argument holder and sizer and
 * applies a SlotAction, built with mode 5, to the render context's parent group.
 */
package unnamed;

public final class ForwardingRule extends BaseRenderer {
    public static final ForwardingRule INSTANCE = new ForwardingRule(0, 0, 3);

    public ForwardingRule(int i, int i2, int i3) {
        super(i, i2, i3);
    }
    
    @Override
    public final void execute(ArgsHolder args, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        // The action receives the binding and the same context, so its work runs against the
        // parent group and not the current one.
        renderContext.applyToGroup(renderContext.parentGroup, new SlotAction(hotPickBinding, renderContext, (byte) 5));
    }
}
