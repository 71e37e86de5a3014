/*
 * Empty class whose int constructor ignores its argument, so both constructors build the same
 * object.
 */
package unnamed;

public class DefaultHolder2 {

    public DefaultHolder2() {}

    public DefaultHolder2(int i) {}
}
