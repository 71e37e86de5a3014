/*
 * hasTerms checks only that the key exists in terms.values, whatever value is stored under it.
 */
package unnamed

/**
 * The terms the user agreed to, as the server sends them ("tos": one entry per terms key, e.g.
 * MARKETING); hasTerms tells whether the given terms are among them.
 */
class ShortTermsOfService(@JvmField val terms: JsonParams) {

    fun hasTerms(key: String): Boolean = terms.values.containsKey(key)
}
