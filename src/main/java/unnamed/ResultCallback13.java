/*
 * Callback with one method for a successful result and one for an Exception.
 */
package unnamed;

public interface ResultCallback13 {
    void onSuccess2(Object target);
    void onFailure2(Exception exception);
}
