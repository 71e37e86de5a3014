/*
 * Declares a single no-argument completion callback, onDone, returning nothing.
 */
package unnamed;

public interface Callback2 {

  void onDone();
}
