/*
 * Builds the digit-count error text lazily, so digitCount.element is read at the moment of
 * invocation, not at construction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DigitParseErrorMessage(
    private val digitCount: Ref.IntRef,
    private val parser: NumberSpanParser
) : () -> String {
    override fun invoke(): String {
        return "Only found " +
            digitCount.element +
            " digits in a row, but need to parse " +
            parser.describeExpected()
    }
}
