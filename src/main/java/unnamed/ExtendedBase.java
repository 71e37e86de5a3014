/*
 * Adds nothing to BaseTarget; any implementer is simply a BaseTarget under this name.
 */
package unnamed;

public interface ExtendedBase extends BaseTarget {
}
