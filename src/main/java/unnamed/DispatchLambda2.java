package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dispatch wrapper around a Kotlin lambda/function.
 * <p>
 * {@code tag} selects which body {@link #invoke} runs.
 */
public final class DispatchLambda2 implements Function2 {

    public final byte tag;
    public final ActionCallback2 owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /** Source of the changed-flags argument passed on invocation. */
    public final int flags;

    /** A — captures (owner, second, first, third, fourth, flags). */
    public DispatchLambda2(ActionCallback2 owner, Object second, Object first, Object f1,
                           Object f2, int flags) {
        this.tag = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = f1;
        this.fourth = f2;
        this.flags = flags;
    }

    /** B — captures (owner, isLoading, headline, p1, p2, flags) with cast to {@link Function}. */
    public DispatchLambda2(ActionCallback2 owner, Boolean isLoading, Object headline, Function p1,
                           Function p2, int flags) {
        this.tag = 1;
        this.owner = owner;
        this.first = isLoading;
        this.second = headline;
        this.third = p1;
        this.fourth = p2;
        this.flags = flags;
    }

    /** C — captures (modifier, theme, uniqueName, poolIndex, owner, flags). */
    public DispatchLambda2(Modifier2 modifier, ContentState theme, Shapes uniqueName,
                           ContainerTheme poolIndex, ActionCallback2 owner, int flags) {
        this.tag = 2;
        this.owner = owner;
        this.first = theme;
        this.second = modifier;
        this.third = uniqueName;
        this.fourth = poolIndex;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (tag) {
            case 0: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int changed = MiscHelpers.spreadBits(flags) | 1;
                owner.Content(second, first, third, fourth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean isLoading = (Boolean) first;
                Function p1 = (Function) third;
                Function p2 = (Function) fourth;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int changed = MiscHelpers.spreadBits(flags) | 1;
                owner.LoadingContent(isLoading, second, p1, p2, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 modifier = (Modifier2) second;
                ContentState theme = (ContentState) first;
                Shapes uniqueName = (Shapes) third;
                ContainerTheme poolIndex = (ContainerTheme) fourth;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int changed = MiscHelpers.spreadBits(flags | 1);
                ComposeLayoutHelper.ComposeContent(modifier, theme, uniqueName, poolIndex, owner, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
