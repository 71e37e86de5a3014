/*
 * A BaseTarget subtype that declares no extra members.
 */
package unnamed;

public interface ExtendedCallback extends BaseTarget {
}
