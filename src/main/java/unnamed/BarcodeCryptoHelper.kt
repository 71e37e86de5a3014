/*
 * Collects several unrelated helpers in one class whose `type` byte picks the behaviour of
 * `toString` and `serialize`. It turns text into a PDF417 `BitMatrix`, builds JSON HTTP request
 * bodies for token, text and image requests, gates Crashlytics-tagged logging by level, and
 * normalizes or byte-encodes strings behind `CrashShield`. For PDF417 the path is: high-level
 * codewords, then a row/column shape, then padding, then error correction, then module rows, then
 * scaling and an optional rotation. In the companion, `encrypt` and `decrypt` share one lazily
 * created AES/CBC `Cipher`, and each `init` plus `doFinal` pair runs under `cipherLock` because
 * the cipher holds state between those calls. `encrypt` emits Base64 of IV followed by ciphertext,
 * and `decrypt` expects exactly that layout.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import com.facebook.FacebookSdk

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.RequestBody

/**
 * The `type` byte is read only by `toString` (17 gives "EmptyAction") and `serialize` (13 is a
 * token request, 15 a text request, anything else an image request); the other methods ignore it.
 */
class BarcodeCryptoHelper(
    @JvmField val type: Byte
) : ByteRangeCopier, InstanceBuilder, BodyConverter, CountResolver, Action, RequestSerializer, BarcodeWriter,
    SuccessContinuation<Bundle?, Bundle?>,
    SubtitleParserFactory {

    /**
     * The config argument is not read; every instance built this way has type 19, so `serialize`
     * takes its image branch and `toString` falls back to the default.
     */
    constructor(config: HelperConfig) : this(19)

    /**
     * Returns `length` bytes starting at `offset`; `copyOfRange` zero-pads when `offset + length`
     * runs past the array, throws when `offset` is negative or beyond the array, and throws
     * `IllegalArgumentException` when `length` is negative.
     */
    override fun copyRange(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * Each call returns a fresh `BuildResult`; nothing is cached.
     */
    override fun build(): BuildResult {
        return BuildResult()
    }

    /**
     * Levels from INFO upwards are always logged; lower levels only when enabled for the tag.
     *
     * @param level log level
     */
    fun isLoggable(level: Int): Boolean {
        // The `||` short-circuits, so `Log.isLoggable` is consulted only for levels below 4
        // (VERBOSE 2, DEBUG 3); WARN 5 and above always pass.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Only a cast: an argument that is not a `RequestBody` throws `ClassCastException`, and
     * nothing is converted.
     */
    override fun convert(p0: Any): Any {
        return p0 as RequestBody
    }

    /**
     * Level 3 is below the always-on threshold, so debug lines appear only when the tag is enabled
     * for DEBUG.
     */
    fun logDebug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null as Throwable?)
        }
    }

    /**
     * `i`, `context` and `d` are ignored; the count is just the next value the reader produces.
     */
    override fun resolveCount(
        reader: ValueReader,
        i: Int,
        context: Any?,
        d: Int
    ): Int {
        return reader.readValue()
    }

    /**
     * Returns null without doing anything while this object sits in `CrashShield.crashingObjects`;
     * otherwise trims the ends and collapses inner whitespace runs, so "  a \t\n b  " becomes "a
     * b".
     */
    fun normalizeWhitespace(string: String?): String? {
        //Given string with multiple spaces, we return one space in all cases.
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        // Any throwable, including the `NullPointerException` from `string!!` on null input, is
        // handed to `CrashShield.handleThrowable`, and null is returned instead of propagating.
        try {
            //trim leading and trailing whitespace
            var startIndex = 0
            // Empty input gives `lastIndex` -1, so the loop is skipped and `subSequence(0, 0)`
            // yields an empty string.
            var lastIndex = string!!.length - 1
            var hitStart = false
            // Two phases share one loop: before `hitStart` it moves `startIndex` forward past
            // blanks, and after it moves `lastIndex` back past blanks. An all-blank string ends
            // with `startIndex` equal to the length, which gives an empty result.
            while (startIndex <= lastIndex) {
                val index = if (!hitStart) startIndex else lastIndex
                // Any char at or below the space char counts as blank here, including control
                // characters, the same test `String.trim` uses.
                val match = string[index] <= ' '

                if (!hitStart) {
                    if (!match) {
                        hitStart = true
                        startIndex = index
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    lastIndex--
                }
            }
            // set new string
            val pStr = "\\s+".toRegex()
            // The ends are already trimmed, so the split below never yields an empty leading
            // piece; "" stays "" because splitting it gives a single empty element.
            var trimmed: CharSequence = string.subSequence(startIndex, lastIndex + 1).toString()
            val arrayList = pStr.split(trimmed)
            // `\s+` covers space, tab, newline, carriage return, vertical tab and form feed, so
            // any mix of these between words becomes one space.
            trimmed = TextUtils.join(" ", arrayList.toTypedArray())
            return trimmed.toString() // returns string with single whitespace between words
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            return null
        }
    }

    override fun getReplacementMode(format: TrackFormat): Int {
        return 1
    }

    override fun createParser(format: TrackFormat): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun supportsFormat(format: TrackFormat): Boolean = false

    fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null as Throwable?)
        }
    }

    fun logWarning(message: String, e: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

    /**
     * Returns null while this object is crash-shielded, and also on null input or when
     * `normalizeWhitespace` returns null, because the `!!` failures are caught below.
     */
    fun toByteValues(curText: String?): IntArray? {
        //Convert a string to its byte values equivalent. For byte 'a' has int value 97. In this way, we create
        //array of byte values - String: a -> Value: [97,0,0, ... 0]
        //hi -> [104,105,0,...,0]
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            // The result is always exactly 128 entries, whatever the input length.
            val result = IntArray(128)
            var index = 0
            // Whitespace is normalized before encoding, so "  hi   there " maps to the bytes of
            // "hi there".
            val formattedString = normalizeWhitespace(curText!!)

            // compress out the extra whitespaces and get byte values.
            val test = formattedString!!.toByteArray(Charset.forName("UTF-8"))
            // UTF-8 bytes past index 127 are dropped and unused slots stay 0. A multi-byte char
            // takes several slots: "é" gives 195, 169.
            while (index < result.size) {
                if (index < test.size) {
                    // Masking with 0xFF turns signed bytes into 0..255, so 0xC3 is stored as 195
                    // rather than -61.
                    result[index] = test[index].toInt() and 0xFF // unsigned byte value

                } else {
                    result[index] = 0
                }
                index += 1
            }
            return result
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            return null
        }
    }

    /**
     * Builds a PDF417 symbol from `str`. Hints control compaction, compact form, margin (default
     * 30), error-correction level (default 2) and character set. Any format other than PDF_417, or
     * any PDF417_DIMENSIONS hint, leads to a null return after `Checks.fail` or
     * `UnsupportedHints.raise`.
     */
    override fun encodePdf417(
        str: String,
        format: BarcodeFormat?,
        hints: EnumMap<*, *>
    ): BitMatrix? {
        if (format != BarcodeFormat.PDF_417) {
            Checks.fail("Can only encode PDF_417, but got ".plus(format.toString()))
            return null
        }
        var compaction = Compaction.AUTO
        val compact = EncodeHintType.PDF417_COMPACT
        // The hint goes through `toString().toBoolean()`, so only a case-insensitive "true" turns
        // compact mode on; any other value means false.
        val isCompact =
            if (hints.containsKey(compact)) hints[compact]!!.toString().toBoolean() else false

        val compactType = EncodeHintType.PDF417_COMPACTION
        if (hints.containsKey(compactType)) {
            // The hint's text must match a `Compaction` constant name exactly, or `valueOf` throws
            // `IllegalArgumentException`.
            compaction = Compaction.valueOf(hints[compactType]!!.toString())
        }

        val dimensions = EncodeHintType.PDF417_DIMENSIONS
        if (hints.containsKey(dimensions)) {
            // The dimensions value is only read, never used; the presence of the key alone rejects
            // the request.
            hints[dimensions]!!
            UnsupportedHints.raise()
            return null
        }

        //Set Margin if we can find it.
        val margin_key = EncodeHintType.MARGIN
        // `parseInt` throws `NumberFormatException` for a non-numeric margin; no range check is
        // applied.
        val margin_value = if (hints.containsKey(margin_key)) Integer.parseInt(hints[margin_key]!!.toString()) else 30

        //Set Error Correction
        val ec_key = EncodeHintType.ERROR_CORRECTION
        val errorCorrectionString = if (hints.containsKey(ec_key)) Integer.parseInt(hints[ec_key]!!.toString()) else 2

        val messageEncoding: Charset?

        val encoding_key = EncodeHintType.CHARACTER_SET
        // An unknown charset name makes `Charset.forName` throw; a missing hint leaves null, which
        // selects the encoder default below.
        messageEncoding = if (hints.containsKey(encoding_key)) Charset.forName(hints[encoding_key]!!.toString()) else null

        // Levels outside 0..8 fail here before any codeword work is done.
        if (errorCorrectionString !in 0..8) {
            k0bFail()
            return null
        }
        // Error-correction codeword count is 2^(level+1): level 0 gives 2, level 2 gives 8, level
        // 8 gives 512.
        val errorCorrectionCodeWords = 1 shl (errorCorrectionString + 1)

        // High-level encoding of the message into codewords
        val highLevelBuilder = StringBuilder(str.length)
        val defaultEncoding = HighLevelEncoder.DEFAULT_ENCODING
        val encoding: Charset
        if (messageEncoding == null) {
            encoding = defaultEncoding
        } else {
            encoding = messageEncoding
            // An ECI prefix is written only when an explicit charset differs from the default; if
            // no ECI is known for that name, the data is still encoded in that charset without a
            // prefix.
            if (defaultEncoding != messageEncoding) {
                // Announce the non-default character set with an ECI codeword
                val eci = CharacterSetEci.getCharacterSetECIByName(messageEncoding.name())
                if (eci != null) {
                    val value = eci.value
                    // ECI values below 900 fit in one codeword after the marker; for example, 26
                    // gives the marker then char 26.
                    if (value >= 0 && value < 900) {
                        highLevelBuilder.append('\u039f')
                        highLevelBuilder.append(value.toChar())
                    } else if (value < 810900) {
                        highLevelBuilder.append('\u039e')
                        highLevelBuilder.append((value / 900 - 1).toChar())
                        highLevelBuilder.append((value % 900).toChar())
                    } else {
                        // Values from 811800 up are rejected; only 810900..811799 reach the third
                        // form.
                        if (value >= 811800) {
                            throw WriterException("ECI number not in valid range from 0..811799, but was " + value)
                        }
                        highLevelBuilder.append('\u039d')
                        highLevelBuilder.append((810900 - value).toChar())
                    }
                }
            }
        }

        val length = str.length
        // Forced TEXT, BYTE and NUMERIC modes encode the whole string in one segment; any other
        // compaction runs the automatic segmenting loop.
        when (compaction) {
            Compaction.TEXT -> {
                HighLevelEncoder.encodeText(str, 0, length, highLevelBuilder, 0)
            }
            Compaction.BYTE -> {
                // Forced byte mode encodes in the hinted or default charset and passes mode 1 to
                // `encodeBinary`.
                val bytes = str.toByteArray(encoding)
                HighLevelEncoder.encodeBinary(bytes.size, 1, highLevelBuilder, bytes)
            }
            Compaction.NUMERIC -> {
                highLevelBuilder.append('\u0386')
                HighLevelEncoder.encodeNumeric(0, length, str, highLevelBuilder)
            }
            else -> {
                // `encodingMode` records the current latch, and `textSubMode` is the value
                // returned by `encodeText`, carried from one text segment to the next and reset to
                // 0 whenever the mode changes.
                var encodingMode = 0 // 0 text, 1 byte, 2 numeric
                var position = 0
                var textSubMode = 0
                while (position < length) {
                    // count consecutive digits
                    var digitCount = 0
                    // Counts digits from `position`; `idx < length` stops at the end, so "12345"
                    // gives `digitCount` 5.
                    if (position < length) {
                        var ch = str[position]
                        var idx = position
                        while (ch >= '0' && ch <= '9' && idx < length) {
                            digitCount++
                            idx++
                            if (idx < length) {
                                ch = str[idx]
                            }
                        }
                    }
                    // Only runs of 13 or more digits go to numeric mode; shorter runs are absorbed
                    // into text or binary segments.
                    if (digitCount >= 13) {
                        highLevelBuilder.append('\u0386')
                        HighLevelEncoder.encodeNumeric(position, digitCount, str, highLevelBuilder)
                        position += digitCount
                        encodingMode = 2
                        textSubMode = 0
                        continue
                    }

                    // count consecutive text characters, stopping before a run of 13 digits
                    var textEnd = position
                    // Scans forward from `position`. Short digit runs are skipped over as text, a
                    // run of 13 digits ends the text just before it, and printable ASCII 32..126
                    // plus tab, LF and CR continue the text.
                    var textCount = 0
                    while (true) {
                        if (textEnd < length) {
                            var ch = str[textEnd]
                            var digits = 0
                            // The inner count is capped at 13, so reaching the cap is enough to
                            // stop the text segment.
                            while (digits < 13 && ch >= '0' && ch <= '9' && textEnd < length) {
                                digits++
                                textEnd++
                                if (textEnd < length) {
                                    ch = str[textEnd]
                                }
                            }
                            // Example "AB1234567890123": the scan reaches index 2, counts 13
                            // digits to end at 15, so `textCount` = 15 - 0 - 13 = 2.
                            if (digits >= 13) {
                                textCount = textEnd - position - digits
                                break
                            }
                            // A shorter digit run has already moved `textEnd` past itself, so the
                            // loop restarts at the next char, or falls through to the end check if
                            // the run reached the string's end.
                            if (digits > 0) {
                                continue
                            }
                            val textChar = str[textEnd]
                            if (textChar == '\t' || textChar == '\n' || textChar == '\r'
                                || textChar >= ' ' && textChar <= '~') {
                                textEnd++
                                continue
                            }
                        }
                        // Reached at the end of the string or at the first char outside the text
                        // set, such as a non-ASCII letter.
                        textCount = textEnd - position
                        break
                    }

                    // Text runs shorter than 5 chars go to byte mode, unless the whole string is
                    // digits (fewer than 13, or numeric mode would have taken them); that case
                    // stays in text.
                    if (textCount < 5 && digitCount != length) {
                        // count consecutive binary characters
                        val encoder: CharsetEncoder = encoding.newEncoder()
                        var binaryEnd = position
                        // The byte segment extends until the string ends or a 13-digit run starts;
                        // printable text after the start is swallowed too.
                        while (binaryEnd < length) {
                            var ch = str[binaryEnd]
                            var digits = 0
                            while (digits < 13 && ch >= '0' && ch <= '9') {
                                digits++
                                val next = binaryEnd + digits
                                if (next >= length) {
                                    break
                                }
                                ch = str[next]
                            }
                            // The 13-digit run is left for the next pass, where the numeric branch
                            // will take it.
                            if (digits >= 13) {
                                break
                            }
                            val binaryChar = str[binaryEnd]
                            // A char the target charset cannot represent aborts the whole encode
                            // with `WriterException`, rather than being replaced.
                            if (!encoder.canEncode(binaryChar)) {
                                throw WriterException("Non-encodable character detected: " + binaryChar
                                        + " (Unicode: " + binaryChar.code + ")")
                            }
                            binaryEnd++
                        }
                        var binaryCount = binaryEnd - position
                        // Forces at least one char into the segment so `position` always advances
                        // and the outer loop cannot spin.
                        if (binaryCount == 0) {
                            binaryCount = 1
                        }
                        val end = position + binaryCount
                        val bytes = str.substring(position, end).toByteArray(encoding)
                        // A lone byte met while in text mode is passed with mode 0 and
                        // `encodingMode` stays text, so following text needs no new latch; longer
                        // runs switch the tracked mode to byte.
                        if (bytes.size == 1 && encodingMode == 0) {
                            HighLevelEncoder.encodeBinary(1, 0, highLevelBuilder, bytes)
                        } else {
                            HighLevelEncoder.encodeBinary(bytes.size, encodingMode, highLevelBuilder, bytes)
                            encodingMode = 1
                            textSubMode = 0
                        }
                        position = end
                    } else {
                        // Coming back from byte or numeric mode, the text latch char is appended
                        // and the sub-mode restarts at 0 before encoding.
                        if (encodingMode != 0) {
                            highLevelBuilder.append('\u0384')
                            encodingMode = 0
                            textSubMode = 0
                        }
                        // The returned sub-mode is kept so the next text segment continues from
                        // it.
                        textSubMode = HighLevelEncoder.encodeText(str, position, textCount, highLevelBuilder, textSubMode)
                        position += textCount
                    }
                }
            }
        }
        // From here each char of `highLevel` is one codeword; its length drives the shape, padding
        // and size checks.
        val highLevel = highLevelBuilder.toString()

        val offsetMinCols = 2
        val offsetMaxCols = 30
        val offsetMinRows = 2
        val offsetMaxRows = 30

        var cols = -1
        var rows = -1
        var k: Float = 0.0f
        // Total codewords are data, plus one length descriptor, plus error correction; for example
        // 91 + 1 + 8 = 100.
        val codewordNumber = highLevel.length + 1 + errorCorrectionCodeWords
        for (c in offsetMinCols..offsetMaxCols) {
            // `candidateRows` ends up as ceil(codewords / c): 100/10 stays 10, while 101/10
            // becomes 11 because 10 * 11 < 111.
            var candidateRows: Int = codewordNumber / c
            if (c * (candidateRows + 1) < codewordNumber + c) {
                candidateRows += 1
            }

            // More columns can only give fewer rows, so once rows drop below 2 no later column
            // count can fit.
            if (candidateRows < offsetMinRows) {
                break
            }
            if (candidateRows <= offsetMaxRows) {
                // prefer the shape whose aspect ratio is closest to 3
                val dx = (c * 17) + 69
                val truecandidateRows = candidateRows * 2.0f
                val ratio = dx * 0.357f / truecandidateRows

                // The first fitting shape is always taken; after that `<=` lets a later column
                // count replace the choice when it ties on distance from 3.
                if ((cols == -1) or (Math.abs(ratio - 3) <= Math.abs(k - 3))) {
                    cols = c
                    rows = candidateRows
                    k = ratio
                }
            }
        }

        // Fallback when no column count fit: it assigns a 2x2 shape only when the two-column
        // estimate is below 2; otherwise `cols` stays -1 and the next check throws.
        if (cols == -1) {
            val exceptioncodewordNumber = highLevel.length + 1 + errorCorrectionCodeWords
            val rowEstimate = exceptioncodewordNumber / 2
            val columnEstimate = if ((rowEstimate + 1) * 2 < exceptioncodewordNumber + 2) rowEstimate + 1 else rowEstimate
            if (columnEstimate < 2) {
                cols = 2
                rows = 2
            }
        }
        if (cols == -1) {
            throw WriterException("Unable to fit message in columns")
        }

        // Determine how much padding is needed
        val dataCapacity = (cols * rows) - errorCorrectionCodeWords
        val padding = if (dataCapacity > highLevel.length + 1) dataCapacity - highLevel.length - 1 else 0

        // The 929-codeword cap is checked only after a shape is chosen, so an oversized message
        // fails here, not in the shape search.
        if (highLevel.length + errorCorrectionCodeWords + 1 > 929) {
            throw WriterException("Encoded message contains too many code words, message too big (" + str.length + " bytes)")
        }

        // Now start to assemble the messages and combine them as a string
        val messageStringBuilder = StringBuilder(1 + highLevel.length + padding)

        // Length descriptor
        messageStringBuilder.append((1 + highLevel.length + padding).toChar())

        // Actual message
        messageStringBuilder.append(highLevel)

        // Padding codewords
        for (i4 in 0 until padding) {
            // The same char used to latch back to text fills the unused data slots.
            messageStringBuilder.append('\u0384')
        }
        // The layout is the length descriptor, the data, then padding; the descriptor counts
        // itself, so it equals `dataCapacity` whenever padding was added.
        val messageString = messageStringBuilder.toString()

        // Generate error-correction codewords
        val factionResultCodeWords = CharArray(errorCorrectionCodeWords)

        for (index in messageString.indices) {
            // Sum of next word and previous correction value
            val correctionValueNext = (messageString[index].code + factionResultCodeWords[errorCorrectionCodeWords - 1].code) % 929

            for (i in errorCorrectionCodeWords - 1 downTo 1) {
                // Subtracting from 929 keeps values in 0..928, so the final `% 929` maps a zero
                // product back to 0 instead of 929.
                val errorCorrectionNext = (929 - (correctionValueNext * ErrorCorrection.COEFFICIENTS[errorCorrectionString][i] % 929)) % 929
                factionResultCodeWords[i] = ((errorCorrectionNext + factionResultCodeWords[i - 1].code) % 929).toChar()
            }

            factionResultCodeWords[0] = (
                (929 - (correctionValueNext * ErrorCorrection.COEFFICIENTS[errorCorrectionString][0] % 929)) % 929).toChar()
        }

        val errorMessageBuffer = StringBuilder(errorCorrectionCodeWords)
        // The register is read out from the last cell down to the first, so the error-correction
        // codewords appear in reverse storage order.
        for (index in factionResultCodeWords.size - 1 downTo 0) {
            // Zero cells are kept as 0, because 929 - 0 would fall outside the 0..928 codeword
            // range.
            if (factionResultCodeWords[index].code != 0) {
                // error correction codewords are given by "929 - value"
                factionResultCodeWords[index] = (929 - factionResultCodeWords[index].code).toChar()
            }
            errorMessageBuffer.append(factionResultCodeWords[index])
        }
        val errorCorrectionMessage = errorMessageBuffer.toString()

        // Generate the rows of the symbol
        val rowBuffer = BarcodeMatrix(rows, cols)

        // Message plus error correction is exactly rows*cols codewords, and the row loop consumes
        // `cols` of them per row.
        val codes = messageString + errorCorrectionMessage
        val clusterFaction = SymbolEncoder.CODEWORD_TABLE

        // `codeCounter` walks `codes` across all rows without resetting, so row r reads codes
        // r*cols through r*cols+cols-1.
        var codeCounter = 0
        for (rowNchannel in 0 until rows) {
            val left: Int
            val right: Int

            // The cluster repeats every three rows (r % 3) and selects the codeword table for all
            // symbols in that row.
            val indexLeft = rowNchannel % 3
            // The matrix's row cursor is advanced before any pattern of this row is written
            // through `getCurrentRow`.
            rowBuffer.currentRowIndex++
            // start pattern
            SymbolEncoder.encodeChar(130728, 17, rowBuffer.getCurrentRow())
            // The indicator base grows by 30 for every three rows: rows 0-2 use 0, rows 3-5 use
            // 30.
            val columnWidth = rowNchannel / 3 * 30

            // row indicator values depend on the row's cluster
            when (indexLeft) {
                0 -> {
                    // Each cluster rotates three values between the left and right indicators:
                    // (rows-1)/3, cols-1, and level*3 + (rows-1)%3. Example: 13 rows, 8 columns,
                    // level 2, row 4 (cluster 1) gives left 30+6+0 = 36 and right 30+4 = 34.
                    left = columnWidth + (rows - 1) / 3
                    right = columnWidth + (cols - 1)
                }
                1 -> {
                    left = columnWidth + errorCorrectionString * 3 + (rows - 1) % 3
                    right = columnWidth + (rows - 1) / 3
                }
                else -> {
                    left = columnWidth + (cols - 1)
                    right = columnWidth + errorCorrectionString * 3 + (rows - 1) % 3
                }
            }
            // Every symbol is 17 modules wide and drawn from the same cluster table as the row's
            // data.
            SymbolEncoder.encodeChar(clusterFaction[indexLeft][left], 17, rowBuffer.getCurrentRow())
            for (i in 0 until cols) {
                // The codeword's numeric value is the index into the cluster table.
                SymbolEncoder.encodeChar(clusterFaction[indexLeft][codes[codeCounter].code], 17, rowBuffer.getCurrentRow())
                codeCounter += 1
            }
            // Compact rows omit the right indicator, and their stop symbol has width 1 instead of
            // 18.
            if (isCompact) {
                // compact symbols end with a single stop bar
                SymbolEncoder.encodeChar(260649, 1, rowBuffer.getCurrentRow())
            } else {
                SymbolEncoder.encodeChar(clusterFaction[indexLeft][right], 17, rowBuffer.getCurrentRow())
                SymbolEncoder.encodeChar(260649, 18, rowBuffer.getCurrentRow())
            }
        }

        // Arguments here are 1 and 4; the larger rebuild below passes `scaleFactor` and four times
        // it, keeping the same 1:4 relation.
        var matrix = rowBuffer.getScaledMatrix(1, 4)
        var isRotated = false

        // A matrix taller than wide is turned so the returned symbol is at least as wide as it is
        // tall.
        if (matrix[0].size < matrix.size) {
            matrix = rotate(matrix)
            isRotated = true
        }

        // Integer division picks the largest whole factor that keeps both sides within 200
        // modules. A 120x60 matrix gives min(1, 3) = 1, so it is returned unscaled; only a matrix
        // at most 100 in both directions is enlarged.
        val maxScaleFactor = 200 / matrix[0].size
        val minScaleFactor = 200 / matrix.size
        val scaleFactor = if (maxScaleFactor < minScaleFactor) maxScaleFactor else minScaleFactor
        return if (scaleFactor > 1) {
            // The rebuild starts again from the unrotated row buffer, so it must be rotated again
            // to match the orientation chosen above.
            var largerMatrix = rowBuffer.getScaledMatrix(scaleFactor, scaleFactor shl 2)
            if (isRotated) largerMatrix = rotate(largerMatrix)
            buildMatrix(largerMatrix, margin_value)
        } else {
            buildMatrix(matrix, margin_value)
        }
    }

    /**
     * Reports an error-correction level outside 0..8; `encodePdf417` returns null right after it.
     */
    private fun k0bFail() {
        Checks.fail("Error correction level must be between 0 and 8!")
    }

    /**
     * Intentionally does nothing, so this instance can be passed wherever an `Action` is required.
     */
    override fun run() {}

    /**
     * A bundle containing the key "google.messenger" is replaced by a completed task holding null;
     * any other bundle, or null itself, is passed through in an already-completed task.
     */
    override fun then(result: Bundle?): Task<Bundle?> {
        val bundle = result
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null)
        }
        return Tasks.forResult(bundle)
    }

    /**
     * Only type 17 has its own name; every other type uses the default `Object.toString`.
     */
    override fun toString(): String {
        return when (this.type.toInt()) {
            17 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * Each branch casts `input` to its request type (a wrong type throws `ClassCastException`),
     * writes a JSON object into a new POST request and attaches the bytes as the body.
     */
    override fun serialize(context: ExecutionContext, input: Any): HttpRequestBuilder {
        return when (this.type.toInt()) {
            // Token requests have eight optional string fields and an optional `scope` list; each
            // one is written only when non-null, so an all-null request serializes to an empty
            // object.
            13 -> {
                val request = input as TokenRequest
                val builder = HttpRequestBuilder()
                builder.setMethod(HttpMethod.POST)
                val serializer = SerializerFactory.forPath(builder.url.path, "/token")
                val string = SerialKind.STRING
                val clientIdField = FieldDescriptor(string, JsonName("clientId"))
                val clientSecretField = FieldDescriptor(string, JsonName("clientSecret"))
                val codeField = FieldDescriptor(string, JsonName("code"))
                val codeVerifierField = FieldDescriptor(string, JsonName("codeVerifier"))
                val deviceCodeField = FieldDescriptor(string, JsonName("deviceCode"))
                val grantTypeField = FieldDescriptor(string, JsonName("grantType"))
                val redirectUriField = FieldDescriptor(string, JsonName("redirectUri"))
                val refreshTokenField = FieldDescriptor(string, JsonName("refreshToken"))
                val scopeField = FieldDescriptor(SerialKind.LIST, JsonName("scope"))
                // Descriptors are listed in the order the fields are written below.
                val fields = FieldLists.of(clientIdField, clientSecretField, codeField, codeVerifierField, deviceCodeField)
                fields.add(grantTypeField)
                fields.add(redirectUriField)
                fields.add(refreshTokenField)
                fields.add(scopeField)
                serializer.writer.beginObject()
                val clientId = request.clientId
                if (clientId != null) {
                    serializer.field(clientIdField, clientId)
                }
                val clientSecret = request.clientSecret
                if (clientSecret != null) {
                    serializer.field(clientSecretField, clientSecret)
                }
                val code = request.code
                if (code != null) {
                    serializer.field(codeField, code)
                }
                val codeVerifier = request.codeVerifier
                if (codeVerifier != null) {
                    serializer.field(codeVerifierField, codeVerifier)
                }
                val deviceCode = request.deviceCode
                if (deviceCode != null) {
                    serializer.field(deviceCodeField, deviceCode)
                }
                val grantType = request.grantType
                if (grantType != null) {
                    serializer.field(grantTypeField, grantType)
                }
                val redirectUri = request.redirectUri
                if (redirectUri != null) {
                    serializer.field(redirectUriField, redirectUri)
                }
                val refreshToken = request.refreshToken
                if (refreshToken != null) {
                    serializer.field(refreshTokenField, refreshToken)
                }
                val scope = request.scope
                if (scope != null) {
                    // Each scope entry is written as a string element; an empty, non-null list
                    // still produces the field with no elements.
                    serializer.listField(scopeField) {
                        for (item in scope) serializeString(item)
                    }
                }
                serializer.endObject()
                // The bytes are taken only after `endObject`, so the body holds the closed object.
                val bytes = serializer.toByteArray()
                builder.body = ByteArrayBody(bytes)
                // The token branch uses plain JSON, while the other two branches use the
                // "application/x-amz-json-1.1" content type.
                builder.headers.setContentType("application/json")
                builder
            }
            15 -> {
                val request = input as TextRequest
                val builder = HttpRequestBuilder()
                builder.setMethod(HttpMethod.POST)
                val serializer = SerializerFactory.forPath(builder.url.path, "/")
                val languageCodeField = FieldDescriptor(SerialKind.ENUM, JsonName("LanguageCode"))
                val textField = FieldDescriptor(SerialKind.STRING, JsonName("Text"))
                val list = ArrayList<FieldDescriptor>()
                // Each index is set to the list size before adding, so `LanguageCode` gets 0 and
                // `Text` gets 1.
                languageCodeField.index = list.size
                list.add(languageCodeField)
                textField.index = list.size
                list.add(textField)
                serializer.writer.beginObject()
                val languageCode = request.languageCode
                if (languageCode != null) {
                    // The language enum is written through its `value`, not its constant name.
                    serializer.field(languageCodeField, languageCode.value)
                }
                val text = request.text
                if (text != null) {
                    serializer.field(textField, text)
                }
                serializer.endObject()
                val bytes = serializer.toByteArray()
                builder.body = ByteArrayBody(bytes)
                builder.headers.setContentType("application/x-amz-json-1.1")
                builder
            }
            else -> {
                // This default branch also serves types 0 to 12, 14, 16, 19 and beyond, so any of
                // those given a non-image input fails at this cast.
                val request = input as ImageRequest
                val builder = HttpRequestBuilder()
                builder.setMethod(HttpMethod.POST)
                val serializer = SerializerFactory.forPath(builder.url.path, "/")
                val imageField = FieldDescriptor(SerialKind.STRUCT, JsonName("Image"))
                val list = ArrayList<FieldDescriptor>()
                imageField.index = list.size
                list.add(imageField)
                serializer.writer.beginObject()
                val image = request.image
                if (image != null) {
                    // The image is written as a nested object through the shared `ImageSerializer`
                    // instance; a null image leaves the body as an empty object.
                    SerializerSupport.writeStruct(serializer, imageField, image, ImageSerializer.INSTANCE)
                }
                serializer.endObject()
                val bytes = serializer.toByteArray()
                builder.body = ByteArrayBody(bytes)
                builder.headers.setContentType("application/x-amz-json-1.1")
                builder
            }
        }
    }

    companion object {
        @JvmField
        val zeroType          : BarcodeCryptoHelper =
            BarcodeCryptoHelper(0.toByte())
        @JvmField
        val oneType           : BarcodeCryptoHelper =
            BarcodeCryptoHelper(1.toByte())
        @JvmField
        val twoType           : BarcodeCryptoHelper =
            BarcodeCryptoHelper(2.toByte())
        @JvmField
        val threeType         : BarcodeCryptoHelper =
            BarcodeCryptoHelper(3.toByte())
        @JvmField
        val fourType          : BarcodeCryptoHelper =
            BarcodeCryptoHelper(4.toByte())
        @JvmField
        val fiveType          : BarcodeCryptoHelper =
            BarcodeCryptoHelper(5.toByte())
        /**
         * Created on first use by `getCipher` and reused by every `encrypt` and `decrypt` call
         * afterwards.
         */
        @JvmField
        var cipher            : Cipher? = null
        /**
         * Held across each `init` plus `doFinal` sequence, because a `Cipher` keeps mode, key and
         * IV between those calls and concurrent users would mix them.
         */
        @JvmField
        val cipherLock        : Any = Any()
        /**
         * Guards only the lazy creation in `getCipher`, separate from the lock used around
         * encryption itself.
         */
        @JvmField
        val cipherInstanceLock: Any = Any()
        @JvmField
        val sevenType         : BarcodeCryptoHelper =
            BarcodeCryptoHelper(7.toByte())
        @JvmField
        val eightType         : BarcodeCryptoHelper =
            BarcodeCryptoHelper(8.toByte())
        @JvmField
        val nineType          : BarcodeCryptoHelper = BarcodeCryptoHelper(9.toByte())
        @JvmField
        val twentyEightType   : BarcodeCryptoHelper =
            BarcodeCryptoHelper(28.toByte())

        /**
         * Copies the module pattern into a bit matrix surrounded by the given margin,
         * writing the first pattern row at the top.
         */
        @JvmStatic
        fun buildMatrix(dispbit: Array<ByteArray>, margin: Int): BitMatrix {
            // The margin is added on both sides, so each dimension grows by twice the margin.
            val eff_margin = margin shl 1
            val height = dispbit.size + eff_margin
            val matrix =
                BitMatrix(dispbit[0].size + eff_margin, height)
            // Every word is cleared before drawing, so only cells equal to 1 below end up set.
            matrix.bits.forEachIndexed { index, _ ->
                matrix.bits[index] = 0
            }
            // The first pattern row goes to the largest y inside the margin, and each next row
            // moves one y lower. Example: 3 rows with margin 30 give height 63 and rows at y 32,
            // 31, 30.
            var y: Int = height - margin - 1
            for (rows in dispbit.indices) {
                for (i in dispbit[0].indices) {
                    // x is offset by the margin; values other than 1 leave the cell clear.
                    if (dispbit[rows][i].toInt() == 1) matrix.set(i + margin, y)
                }
                y -= 1
            }
            return matrix
        }

        @JvmStatic
        fun rotate(matrix: Array<ByteArray>): Array<ByteArray> {
            // The result has one row per input column and one column per input row, so a 2x3 input
            // becomes 3x2.
            val xs = matrix[0].size
            val ys = matrix.size
            val byteMatrix = Array(xs) { ByteArray(ys) }

            for (xi in matrix.indices) {
                // Input row 0 becomes the last output column and the last input row becomes column
                // 0, a clockwise quarter turn.
                val col = matrix.size - xi - 1
                for (yi in 0 until matrix[0].size) {
                    byteMatrix[yi][col] = matrix[xi][yi]
                }
            }
            return byteMatrix
        }

        @JvmStatic
        @Throws(xkdAlias::class)
        fun encrypt(
            key: ByteArray,
            data: ByteArray
        ): String {
            // AES key length must suit the provider (typically 16, 24 or 32 bytes) or `init`
            // throws `InvalidKeyException`; that and the other listed crypto exceptions are
            // rethrown wrapped in `CryptoException`.
            return try {
                val cipher = getCipher()
                val secretKeySpec = SecretKeySpec(key, "AES")
                val encrypted: ByteArray
                val iv: ByteArray
                // Init, `doFinal` and reading `iv` happen under one lock so the IV read belongs to
                // this encryption.
                synchronized(cipherLock) {
                    // No IV is passed, so the cipher generates a fresh random IV on each call.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, null as SecureRandom?)
                    encrypted = cipher.doFinal(data)
                    iv = cipher.iv
                }
                // output is IV followed by the ciphertext
                val buf =
                    ByteBuffer.allocate(iv.size + encrypted.size).put(iv).put(encrypted)
                (buf as Buffer).flip()
                // The buffer was flipped after writing, so `remaining()` is the IV length plus the
                // ciphertext length.
                val combined = ByteArray(buf.remaining())
                buf.get(combined)
                // Flag 2 is `Base64.NO_WRAP`, giving one unbroken line. Example: 5 data bytes pad
                // to 16, plus a 16-byte IV, gives 32 bytes, which is 44 characters.
                Base64.encodeToString(combined, 2)
            } catch (e: NoSuchAlgorithmException) {
                throw CryptoException(e)
            } catch (e2: InvalidKeyException) {
                throw CryptoException(e2)
            } catch (e3: IllegalBlockSizeException) {
                throw CryptoException(e3)
            } catch (e4: NoSuchPaddingException) {
                throw CryptoException(e4)
            } catch (e5: BadPaddingException) {
                throw CryptoException(e5)
            }
        }

        @JvmStatic
        @Throws(xkdAlias::class)
        fun decrypt(
            str: String,
            key: ByteArray
        ): ByteArray {
            try {
                // Bad Base64 makes `decode` throw `IllegalArgumentException`, which the last catch
                // wraps in `CryptoException`.
                val dataStr = Base64.decode(str, 2)
                // A non-empty string that decodes to nothing is rejected the same way.
                if (dataStr.isEmpty() && str.isNotEmpty()) {
                    throw IllegalArgumentException("Unable to decode $str")
                }
                // Input must be longer than the 16-byte IV; an IV with no ciphertext is rejected
                // before the cipher is touched.
                if (dataStr.size <= 16) {
                    throw CryptoException()
                }
                val buf = ByteBuffer.allocate(dataStr.size).put(dataStr)
                (buf as Buffer).flip()
                val iv = ByteArray(16)
                val encrypted =
                    ByteArray(dataStr.size - iv.size)
                // The first 16 bytes are taken as the IV and the rest as ciphertext, matching the
                // layout `encrypt` writes.
                buf.get(iv)
                buf.get(encrypted)
                val cipher = getCipher()
                val secretKeySpec = SecretKeySpec(key, "AES")
                // The result is returned from inside the lock, so no other thread can
                // re-initialize the shared cipher before `doFinal` finishes.
                synchronized(cipherLock) {
                    // A wrong key or altered data usually fails the padding check with
                    // `BadPaddingException`, which is then wrapped.
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
                    return cipher.doFinal(encrypted)
                }
            } catch (e: NoSuchAlgorithmException) {
                throw CryptoException(e)
            } catch (e2: InvalidKeyException) {
                throw CryptoException(e2)
            } catch (e3: IllegalBlockSizeException) {
                throw CryptoException(e3)
            } catch (e4: NoSuchPaddingException) {
                throw CryptoException(e4)
            } catch (e5: BadPaddingException) {
                throw CryptoException(e5)
            } catch (e6: InvalidAlgorithmParameterException) {
                throw CryptoException(e6)
            } catch (e9: IllegalArgumentException) {
                throw CryptoException(e9)
            }
        }

        @JvmStatic
        @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class)
        fun getCipher(): Cipher {
            // Every caller gets the same instance; `encrypt` and `decrypt` wrap the exceptions
            // thrown by the first creation.
            synchronized(cipherInstanceLock) {
                // The null check is inside the lock, so two first callers cannot both create a
                // cipher.
                if (cipher == null) {
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                }
                return cipher as Cipher
            }
        }

        @JvmField
        var instance: BarcodeCryptoHelper? = null

        @JvmStatic
        fun getMlDirectory(): File? {
            // The shield check here uses the class object, not an instance, because this method is
            // static.
            if (CrashShield.crashingObjects.contains(BarcodeCryptoHelper::class.java)) {
                return null
            }
            try {
                // Resolves to a "facebook_ml/" folder under the application's files directory,
                // taken from the SDK's stored application context.
                val dir = File(FacebookSdk.getApplicationContext().filesDir, "facebook_ml/")
                // An existing directory is returned as is; otherwise null is returned if `mkdirs`
                // cannot create it.
                if (!dir.exists() && !dir.mkdirs()) {
                    return null
                }
                return dir
            } catch (th: Throwable) {
                CrashShield.handleThrowable(
                    BarcodeCryptoHelper::class.java,
                    th
                )
                return null
            }
        }
    }
}

private typealias xkdAlias = CryptoException
