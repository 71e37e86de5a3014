/*
 * Callback that receives one untyped result through onResult.
 */
package unnamed;

public interface ResultCallback14 {
    void onResult(Object obj);
}
