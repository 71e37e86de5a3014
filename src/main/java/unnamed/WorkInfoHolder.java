/*
 * Holds a work item's UUID, state and tag set. Only the id is null-checked, through getClass, so
 * state and tags may be null.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkInfoHolder {
    public final UUID id;
    public final WorkState state;
    public final Set tags;

    public WorkInfoHolder(UUID uuid, WorkState workState, Set set) {
        uuid.getClass();
        this.id = uuid;
        this.state = workState;
        this.tags = set;
    }
}
