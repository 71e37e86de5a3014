/*
 * Single callback with no arguments and no result; implementations decide what completion means.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
