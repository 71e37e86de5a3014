/*
 * A final subclass of AbstractComponentBase that adds no members of its own.
 */
package unnamed;

public final class PlaceholderComponent
    extends AbstractComponentBase {
}
