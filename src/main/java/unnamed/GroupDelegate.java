/*
 * Concrete subclass that adds nothing and passes the groups straight to the abstract base.
 */
package unnamed;

public final class GroupDelegate extends AbstractGroupBase {
    public GroupDelegate(BaseGroupsV3 groups) {
        super(groups);
    }
}
