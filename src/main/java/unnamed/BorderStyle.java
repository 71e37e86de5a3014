/*
 * A renderer that sets the sizer's size from its first two arguments; DEFAULT is built with the
 * values 2, 0 and 2.
 */
package unnamed;

public final class BorderStyle extends BaseRenderer {
    public static final BorderStyle DEFAULT = new BorderStyle(2, 0, 2);

    public BorderStyle(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.BaseRenderer
    public final void render(ArgsHolder argsHolder, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        sizer.setSize(argsHolder.getArg(0), argsHolder.getArg(1));
    }
}
