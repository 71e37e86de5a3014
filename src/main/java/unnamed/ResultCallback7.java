/*
 * Callback with one method that receives a result object.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(Object obj);
}
