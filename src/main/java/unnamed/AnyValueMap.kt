/*
 * A map whose keys and values can be anything, which also exposes its underlying raw object
 * through getRaw.
 */
package unnamed

interface AnyValueMap : Map<Any?, Any?> {
    fun getRaw(): Any
}
