/*
 * A fragment host that adds nothing to the FragmentSupport.Host it extends.
 */
package unnamed;

public final class SimpleFragmentHost extends FragmentSupport.Host {
}
