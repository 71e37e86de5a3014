package unnamed;

import java.util.Optional;

public final class ItemRemover implements UpdateFunction {

    public final long id;

    public ItemRemover(long id) {
        this.id = id;
    }

    @Override
    public Object apply(Object update) {
        UpdateContext updateAction = (UpdateContext) update;

        ThrowableHookRequiredApi throwableHookRequiredApi;

        try {
            throwableHookRequiredApi = updateAction.api;
            long id = this.id;

            // lets the checked exception be caught below
            if (false) {
                throw (UpdateException) null;
            }
            throwableHookRequiredApi.removeItem(IdKeys.forId(id));

        } catch (UpdateException e) {
            return Optional.of(UpdateError.FAILED);
        }
        return Optional.empty();
    }
}
