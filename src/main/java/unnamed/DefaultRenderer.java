package unnamed;

/**
 * Renderer whose render applies the sizer and then finishes the context, instead of adding the
 * first argument as the base class does.
 */
public final class DefaultRenderer extends BaseRenderer {
    /**
     * Mask 3 sets both bits, so the shared DEFAULT renderer has width 0 and height 0 whatever
     * width and height are passed.
     */
    public static final DefaultRenderer DEFAULT = new DefaultRenderer(0, 0, 3);

    public DefaultRenderer(int width, int height, int defaultsMask) {
        super(width, height, defaultsMask);
    }

    @Override
    public final void render(ArgsHolder argsHolder, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        // The sizer is applied before finish is called, and the argument holder, binding and
        // extras are not used.
        AnimatableFactory.applySizer(renderContext, sizer, 0);
        renderContext.finish();
    }
}
