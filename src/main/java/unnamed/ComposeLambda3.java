/*
 * Deferred composable call that stores the arguments of one render and replays them when the
 * composer invokes it with a composer and an Integer. Each invocation forwards the stored values
 * to MessageBuilder4.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    public final String text;
    public final Modifier2 modifier;
    public final MediaFormat2 format;
    public final Function1 callback;
    public final byte mode;
    public final boolean flag;
    public final int count;
    public final boolean option;
    public final TimeSource2 source;
    public final int changed;
    public final short defaults;

    /**
     * mode is narrowed to byte and defaults to short, so values outside those ranges wrap. option
     * keeps only zero or nonzero, so 5 comes back as 1.
     */
    public ComposeLambda3(String text, Modifier2 modifier, MediaFormat2 format, Function1 callback, int mode, boolean flag, int count, int option, TimeSource2 source, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.format = format;
        this.callback = callback;
        this.mode = (byte) mode;
        this.flag = flag;
        this.count = count;
        this.option = option != 0;
        this.source = source;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit before spreadBits, so 6 is passed as 7 and 7 stays 7.
        MessageBuilder4.render(this.text, this.modifier, this.format, this.callback, this.mode, this.flag, this.count, this.option ? 1 : 0, this.source, composer, MiscHelpers.spreadBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
