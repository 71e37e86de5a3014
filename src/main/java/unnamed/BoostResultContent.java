/*
 * Carries the user and the dialog's state in a two-argument function of the shape Compose content
 * takes. invoke ignores both arguments and returns Unit.INSTANCE, so it never reads the stored
 * fields.
 */
package unnamed;

import com.quaranex.meeff.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The boost result dialog's content (DispatchingFunction22's opcode 1): the user's card with the
 * answer and like counts and whether a boost can still be used, read from the dialog's states.
 * Compose is not served here, so the card itself (ProfileCard) is not drawn: the composer the
 * content is called with is the ComposeView stand-in's, which runs no content.
 */
public final class BoostResultContent implements Function2<Object, Object, Object> {
    public final User user;
    public final BoostResultDialog state;

    public BoostResultContent(User user, BoostResultDialog state) {
        this.user = user;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
