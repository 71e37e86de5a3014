/*
 * A stateless singleton value whose only behaviour is a fixed toString name.
 */
package unnamed;

public final class SelectionElement extends ValueBase
{
    public static final SelectionElement INSTANCE = new SelectionElement();

    @Override
    public final String toString()
    {
        return "SelectionElement";
    }
}
