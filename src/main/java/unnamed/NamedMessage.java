/*
 * Creates a message that carries only a name, passing fixed null, false and 1 arguments to the
 * base.
 */
package unnamed;

public final class NamedMessage extends BaseMessage {

    public NamedMessage(String name) {
        super(name, null, false, 1);
    }
}
