/*
 * Composable lambda capturing a header, a body, a style, four long values and a shape. When the
 * composer invokes it, it either skips or renders through ComposeHelpers.render, wrapping the
 * shape in a ContentLambda and passing the captured values on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final Function2 header;
    public final Function2 body;
    public final SessionFactory3 style;
    public final long startOffset;
    public final long endOffset;
    public final long startMargin;
    public final long endMargin;
    public final ActionCallback2 shape;

    public SurfaceContentLambda(Function2 header, Function2 body, SessionFactory3 style, long startOffset, long endOffset, long startMargin, long endMargin, ActionCallback2 shape) {
        this.header = header;
        this.body = body;
        this.style = style;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The run check receives bit 0 of changed and whether its low two bits differ from 2; for
        // example, a changed of 2 yields 0 and false.
        if (!composerImpl.shouldRun(changed & 1, (changed & 3) != 2)) {
            composerImpl.skip();
        } else {
            // The container colour is resolved from ColorKeys.DEFAULT on every run and passed
            // between startOffset and endOffset.
            ComposeHelpers.render(ComposableLambda2.create(1367541877, composerImpl, new ContentLambda(this.shape, (byte) 1)), null, this.header, this.body, this.style, this.startOffset, ContainerColor.resolve(ColorKeys.DEFAULT, composerImpl), this.endOffset, this.startMargin, this.endMargin, composerImpl, 6);
        }
        return Unit.INSTANCE;
    }
}
