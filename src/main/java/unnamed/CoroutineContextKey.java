/*
 * Implements CoroutineContext.Key with no members, so its instances can act as coroutine context
 * keys.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKey implements CoroutineContext.Key {}
