/*
 * Renderer whose render only clears the given sizer and ignores every other argument; one shared
 * instance is built with values 0, 0 and 3.
 */
package unnamed;

public final class NoOpRenderer extends BaseRenderer {
  public static final NoOpRenderer instance = new NoOpRenderer(0, 0, 3);

  public NoOpRenderer(int i, int i2, int i3) {
    super(i, i2, i3);
  }

  @Override
  public final void render(ArgsHolder argsHolder, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
    sizer.clear();
  }
}
