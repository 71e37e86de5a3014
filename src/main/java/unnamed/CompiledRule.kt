package unnamed

import java.util.regex.Pattern

/**
 * A rule with its patterns compiled.
 *
 * @param[place] Place the rule applies to
 * @param[keyRegex] Compiled key pattern
 * @param[keyNegativeRegex] Compiled negative key pattern
 * @param[valueRegex] Compiled value pattern
 */
data class CompiledRule(
    val place: Int,
    val keyRegex: Pattern?,
    val keyNegativeRegex: Pattern?,
    val valueRegex: Pattern?,
)
