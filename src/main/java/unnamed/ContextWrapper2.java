/*
 * Hands a BaseFragment2 to BaseContextWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class ContextWrapper2 extends BaseContextWrapper {

    public ContextWrapper2(
        BaseFragment2 baseFragment2) {

        super(baseFragment2);
    }
}
