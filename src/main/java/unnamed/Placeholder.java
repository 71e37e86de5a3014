/*
 * Empty base class whose two constructors do nothing; the int argument is ignored.
 */
package unnamed;

public class Placeholder
{
    public Placeholder() {
    }

    public Placeholder(final int n) {
    }
}
