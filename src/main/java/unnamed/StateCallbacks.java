/*
 * Callback contract with start and stop hooks, plus two methods that receive a BackEvent2.
 */
package unnamed;

public interface StateCallbacks {

    void onEvent(BackEvent2 event);

    void onStart();

    void onStop();

    void onEventDetail(BackEvent2 event);
}
