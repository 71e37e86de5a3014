/*
 * A renderer whose apply only calls endCurrent on the render context and ignores every other
 * argument; DEFAULT is a shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultTicker extends BaseRenderer {
    public static final DefaultTicker DEFAULT;

    static {
        DEFAULT = new DefaultTicker(0, 0, 3);
    }

    @Override
    public final void apply(ArgsHolder args, Sizer sizer, RenderContext im, HotPickBinding pick, RenderExtras extras) {
        im.endCurrent();
    }

    public DefaultTicker(int first, int second, int third) {
        super(first, second, third);
    }
}
