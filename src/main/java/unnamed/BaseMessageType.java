/*
 * Abstract modifier-node base whose subclasses all share one static key instance.
 */
package unnamed;

public abstract class BaseMessageType extends BaseModifierNode implements ValueSupplier3 {
    public static final MultiRoleHelper DEFAULT_KEY = new MultiRoleHelper((byte) 17);
}
