/*
 * Packs four two-argument Compose callbacks into one class. The kind selects the behavior, target
 * and argument hold the captured values, and invoke receives a Composer and an Integer of change
 * flags. Kind 0 delegates to an external message function and kind 1 composes one lazy-list item.
 * Kind 2 composes captured content, and any other kind passes a captured Activity to an external
 * composable.
 */
package unnamed;

import android.app.Activity;

import com.amplifyframework.ui.liveness.ui.InstructionMessageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Values 0 to 2 select a case; any other value falls to the default case.
     */
    public final byte kind;
    public final int argument;
    public final Object target;

    public ComposableLambda(Object obj, int i, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        int i = this.argument;
        Object obj3 = this.target;
        switch (kind) {
            case 0:
                return InstructionMessageKt.i((String) obj3, i, (Composer) obj, (Integer) obj2);
            case 1: {
                ItemProvider itemProvider = (ItemProvider) obj3;
                Composer composer1 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Changed is false only when the low two flag bits equal 2; for example flags 6
                // (binary 110) give false, while 7 gives true.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer1;
                if (composerImpl.R(flags, changed)) {
                    // Finds the interval holding the global index i; subtracting its start gives
                    // the index inside it, so i 7 in an interval starting at 5 becomes 2.
                    PageRange h = itemProvider.content.intervals.get(i);
                    int i2 = i - h.startIndex;
                    ((ContentFunction) h.source.value).invokeItem(itemProvider.scope, i2, composerImpl, 0);
                } else {
                    // Taken when R returns false; the item content is not invoked.
                    composerImpl.U();
                }
                return unit;
            }
            case 2:
                ComposableContent content = (ComposableContent) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are ignored; the captured argument with bit 0 forced on, so 4
                // becomes 5, goes through MiscHelpers.spreadBits.
                content.compose(composer2, MiscHelpers.spreadBits(i | 1));
                return unit;
            default:
                Activity activity = (Activity) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in kind 2, the incoming flags are ignored and argument with bit 0 set is
                // passed on.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.g(activity,
                        composer3, i | 1);
                return unit;
        }
    }
}
