/*
 * Callback interface that receives a single payload object.
 */
package unnamed;

public interface Callback4 {
    void accept(Payload payload);
}
