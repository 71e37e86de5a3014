/*
 * Captures every argument of a composable button-like call so that it can be replayed later as a
 * two-argument function. When invoked with a composer, it forwards the stored values to
 * MessageInstance1.compose, together with adjusted change flags, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2
{
    public final Function0 onClick;
    public final ContentScope scope;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final SessionFactory3 session;
    public final BorderSpec border;
    public final ButtonColors colors;
    public final PaddingSpec padding;
    public final ActionCallback2 content;
    public final int changed;
    public final short defaults;

    public ComposeInvoker(final Function0 onClick, final ContentScope scope, final boolean enabled, final ShapeSpec shape, final SessionFactory3 session, final BorderSpec border, final ButtonColors colors, final PaddingSpec padding, final ActionCallback2 content, final int changed, final int defaults) {
        this.onClick = onClick;
        this.scope = scope;
        this.enabled = enabled;
        this.shape = shape;
        this.session = session;
        this.border = border;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        // Only the low 16 bits of defaults are kept; for example 0x10001 is stored as 1.
        this.defaults = (short)defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final SpecModelResolver composer = (SpecModelResolver)o;
        // Bit 0 is forced on in the change flags before they are spread and passed along.
        final int spreadBits = TraceSink.spreadBits(this.changed | 0x1);
        final ActionCallback2 content = this.content;
        // The second argument of invoke is ignored; only the composer is used.
        MessageInstance1.compose(this.onClick, this.scope, this.enabled, this.shape, this.session, this.border, this.colors, this.padding, content, composer, spreadBits, this.defaults);
        return Unit.INSTANCE;
    }
}
