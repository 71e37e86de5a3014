/*
 * Receives an outcome: a Throwable on failure, or the result object on success.
 */
package unnamed;

public interface ResultCallback4 {
    void onFailure(Throwable t);

    void onSuccess(Object obj);
}
