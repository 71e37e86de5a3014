/*
 * Matches a value when the extractor's result equals the expected value, null-safely.
 */
package unnamed

class EqualsPredicate(
    val expected: Any?,
    val extractor: Extractor
) : Matcher2 {
    override fun test(o: Any?): Boolean {
        return extractor(o) == expected
    }
}
