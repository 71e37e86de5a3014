/*
 * Single-method callback interface that receives an error message string.
 */
package unnamed;

public interface ErrorCallback {
    void onError(String errorMessage);
}
