/*
 * Handles an Event through a suspend-style call that takes a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncProcessor {
  Object process(Event event, Continuation continuation);
}
