/*
 * Receives a value together with a Callback3 to go with it.
 */
package unnamed;

public interface ResultCallback10 {
    void accept(Object obj, Callback3 callback3);
}
