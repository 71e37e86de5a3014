/*
 * Carries no state: both constructors do nothing, and the int argument is ignored.
 */
package unnamed;

public class EmptyHolder2 {

    public EmptyHolder2(int test) {

    }

    public EmptyHolder2() {

    }
}
