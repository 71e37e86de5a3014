/*
 * Adds nothing to MessageBuilder2 and only passes the StateStore to its constructor.
 */
package unnamed;

public final class BaseStateHolder extends MessageBuilder2 {
    public BaseStateHolder(StateStore store) {
        super(store);
    }
}
