/*
 * Acts as a two-argument callback that replays one of nine rendering calls, chosen by the kind
 * byte fixed at construction. The stored value and extra objects are cast to the types the chosen
 * call expects, the first invoke argument is cast to Composer, and the second invoke argument is
 * ignored. Most branches set bit 1 of the stored flags and pass the result through
 * MiscHelpers.spreadBits before handing it on. Every branch returns Unit.INSTANCE, so callers get
 * nothing back beyond the side effects.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionCallback implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 7 map to fixed calls, and any other value falls to
     * the label rendering branch.
     */
    public final byte kind;
    public final int flags;
    /**
     * Both value and extra are untyped, so a kind that does not match their real types fails with
     * ClassCastException only when invoke runs.
     */
    public final Object value;
    public final Object extra;

    public CompositionCallback(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.value = obj;
        this.extra = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        int i = this.flags;
        Object obj3 = this.extra;
        Object obj4 = this.value;
        switch (b) {
            case 0:
                EventListViews.eventList((TextValueEvent) obj4, (List) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 1:
                PrimitiveDescriptors.content((ContentScope) obj4, (Function1) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 2:
                ((ActionCallback2) obj4).render(obj3, (Composer) obj, MiscHelpers.spreadBits(i) | 1);
                return Unit.INSTANCE;
            case 3:
                ObjectHelpers.provideAll((ProvidedValue[]) obj4, (ActionCallback2) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 4:
                ObjectHelpers.provide((ProvidedValue) obj4, (Function2) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 5:
                ModelViews.modelContent((ContentModel) obj4, (ContentScope) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 6:
                ((Animatable2) obj4).render(obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            case 7:
                ((com.facebook.d0) obj4).i((ActionCallback2) obj3, (Composer) obj, i | 1);
                return Unit.INSTANCE;
            default:
                AnimatableFactory.labelContent((String) obj4, (ContentScope) obj3, (Composer) obj, MiscHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
        }
    }
}
