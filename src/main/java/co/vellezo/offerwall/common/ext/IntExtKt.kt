/*
 * Formats Ints as comma-grouped numbers and colour hex strings.
 */
package co.vellezo.offerwall.common.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val commaFormatter =
    DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.KOREAN))

fun Int.aoCommaSeparated(decimalFormat: DecimalFormat = commaFormatter): String {
    return decimalFormat.format(this)
}

/**
 * Drops alpha, so 0x80FF0000 gives "#FF0000"; the next variant keeps all eight digits, so -1 gives
 * "#FFFFFFFF".
 */
fun Int.aoToColorHex(): String = String.format("#%06X", 0xFFFFFF and this)

fun Int.aoToColorHexWithAlpha(): String = String.format("#%08X", this)
