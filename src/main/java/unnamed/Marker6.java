/*
 * Declares no members; it only extends MarkerBase, giving a distinct type.
 */
package unnamed;

public interface Marker6 extends MarkerBase {
}
