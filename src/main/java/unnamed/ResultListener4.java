/*
 * Callback contract that delivers one boolean result through onResult.
 */
package unnamed;

public interface ResultListener4 {
    void onResult(boolean value);
}
