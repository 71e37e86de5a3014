/*
 * Predicate that reports whether a given ClientRequest matches.
 */
package unnamed;

public interface ItemFilter2 {

    boolean matches(ClientRequest request);
}
