/*
 * Callback for progress text updates and a final completion signal.
 */
package unnamed;

public interface StatusListener {
    void onDone();
    void onStatus(String text);
}
