/*
 * Both constructors call HolderBase with 0, and the int argument is ignored.
 */
package unnamed;

public class DefaultHolder3 extends HolderBase
{
    public DefaultHolder3() {
        super(0);
    }
    
    public DefaultHolder3(final int i) {
        super(0);
    }
}
