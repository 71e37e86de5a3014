/*
 * Single-method interface for anything that returns an Object on demand through provide.
 */
package unnamed;

public interface ValueProvider2 {

    Object provide();
}
