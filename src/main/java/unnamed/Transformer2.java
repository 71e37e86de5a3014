/*
 * A one-argument function from object to object.
 */
package unnamed;

public interface Transformer2 {
    Object apply(Object obj);
}
