/*
 * Abstract renderer that holds a fixed width and height and supplies default render, presenter and
 * naming behaviour. Subclasses override render and createPresenter, and can use the three-argument
 * constructor to zero out either dimension with a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class BaseRenderer {
    public final int height;
    public final int width;

    /**
     * Bit 1 of defaultsMask replaces width with 0 and bit 2 replaces height with 0. For example,
     * (100, 50, 2) gives width 100 and height 0, and mask 3 gives 0 for both.
     */
    public BaseRenderer(int width, int height, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : width, (defaultsMask & 2) != 0 ? 0 : height);
    }

    public void render(ArgsHolder argsHolder, Sizer sizer, RenderContext renderContext, HotPickBinding hotPickBinding, RenderExtras renderExtras) {
        // The default render only adds the first argument to the context, and ignores the sizer,
        // binding and extras.
        renderContext.add(argsHolder.get(0));
    }

    public Presenter createPresenter(ArgsHolder argsHolder) {
        return null;
    }

    @Override
    public final String toString() {
        // Uses the Kotlin class name of the runtime subclass and falls back to an empty string
        // when Kotlin reflection gives no simple name.
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    public BaseRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
