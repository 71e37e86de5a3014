package unnamed;

import com.quaranex.meeff.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The boost result dialog's content (DispatchingFunction22's opcode 1): the user's card with the
 * answer and like counts and whether a boost can be used, read from the dialog's states.
 */
public final class BoostResultContent implements Function2<Object, Object, Object> {
    public final User user;
    public final BoostResultDialog state;

    public BoostResultContent(User user, BoostResultDialog state) {
        this.user = user;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object empty = ComposerConstants.EMPTY;
        int changed = (Integer) p2;
        // The body runs unless the low two bits of changed equal 2. For example, changed 2 lets
        // the composer skip, while changed 0 or 3 runs the body.
        boolean shouldRun = (changed & 3) != 2;
        ComposerImpl impl = (ComposerImpl) p1;
        if (impl.shouldExecute(changed & 1, shouldRun)) {
            // A null user renders with an empty name and no photo.
            String name = user != null && user.getName() != null ? user.getName() : "";
            String photoUrl = user != null ? user.getFirstPhotoUrl() : null;
            int firstCount = state.answerCountState.readInt();
            int secondCount = state.likeCountState.readInt();
            boolean selected = (Boolean) ((SnapshotValueState) state.boostAvailable).getValue();

            // Both actions are remembered in consecutive slots keyed on the same state instance.
            // The two blocks must stay in this order, because each rememberedValue call reads the
            // next slot. An action is rebuilt when the state instance changes or its slot is still
            // empty.
            boolean firstChanged = impl.changedInstance(state);
            Object firstAction = impl.rememberedValue();
            if (firstChanged || firstAction == empty) {
                firstAction = new ProfileCardAction(state, (byte) 0);
                impl.updateRememberedValue(firstAction);
            }
            boolean secondChanged = impl.changedInstance(state);
            Object secondAction = impl.rememberedValue();
            if (secondChanged || secondAction == empty) {
                secondAction = new ProfileCardAction(state, (byte) 1);
                impl.updateRememberedValue(secondAction);
            }
            ProfileCard.render(name, photoUrl, firstCount, secondCount, selected,
                    (Function0<Unit>) firstAction, (Function0<Unit>) secondAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
