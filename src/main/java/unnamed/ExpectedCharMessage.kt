/*
 * Builds the parse error message lazily, only when invoked.
 */
package unnamed

class ExpectedCharMessage(private val parser: CharParser, private val found: Char) : () -> String {
    override operator fun invoke(): String = "Expected ${parser.expected} but got $found"
}
