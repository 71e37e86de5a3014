/*
 * Both constructors pass 0 to ValueBase.
 */
package unnamed;

public class ZeroValue
        extends ValueBase
{
    public ZeroValue() {
        super(0);
    }

    public ZeroValue(int value) {
        super(0);
    }
}
