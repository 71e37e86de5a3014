/*
 * Bundles many unrelated single-method implementations in one class whose instances differ only by
 * the kind byte. resolveEndpoint, u and toString switch on kind, and every other method behaves
 * the same for all instances. The heaviest path is q, which turns a string into an upscaled Aztec
 * matrix: it searches encoder candidates byte by byte, sizes the symbol, then lays out the data
 * layers, mode message, bullseye and grid lines. v pulls values from the od3 cursor it is given,
 * regroups them four at a time through decodeChunk and appends the result to od.c. u serialises
 * request parameters into a JSON POST body. The only shared mutable state is cachedInstance, which
 * getInstance fills lazily under a lock on ONE.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.media.CamcorderProfile
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.LinkedList

/**
 * kind is read only by resolveEndpoint, u and toString. The companion constants fix it for each
 * shared instance, so code that needs a particular branch must hold an instance with that kind
 * value.
 */
class TaggedDispatcher2(@JvmField val kind: Byte) : qeb, ri1, zna, h0c, y21, c55, ne3, ld3, lw3, am5, um9, k75, bb8, qs9, i82, q5e {
    /**
     * Every call builds a new Handler on the given looper. With a null callback, messages go to
     * that Handler's own handleMessage.
     */
    fun createHandler(looper: Looper, callback: Handler.Callback?): t6f {
        return t6f(Handler(looper, callback))
    }


    /**
     * NaN is unequal to every float, itself included, so callers must test the result with isNaN
     * rather than ==.
     */
    override fun a(): Float {
        return Float.NaN
    }

    override fun b(): Long {
        return en1.i
    }
    
    /**
     * Builds a fresh if2 on each call and ignores input, so two calls never return the same
     * instance.
     */
    override fun c(input: ica): z54 {
        return if2(os9.START, 2)
    }

    /**
     * The cast lets null through as null. A non-null value that is not a ByteArray throws
     * ClassCastException instead of returning null.
     */
    override fun d(value: Any?): ByteArray? = value as ByteArray?

    override fun e(fontWeight: ed4, fontStyle: Int): Typeface {
        // Ignores any family and always goes through createTypeface with a null name. Style 0 with
        // weight ed4.d therefore yields Typeface.DEFAULT, and any other combination yields the
        // platform default in the i23.m style.
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Returns the same ye7.a for every name; name is never consulted.
     */
    override fun f(name: String): ni6 {
        return ye7.a
    }

    /**
     * Clears the list in place, so every other holder of the same reference sees it empty. A value
     * that is not a MutableList, null included, fails the cast.
     */
    override fun g(value: Any?) {
        val it = value as MutableList<*>
        it.clear()
    }

    /**
     * The profile is fetched directly with no existence check. r, which wraps hasProfile, lets
     * callers learn in advance whether this camera and quality pair is available.
     */
    override fun h(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Tries a weight-specific family first. The weight's a is integer-divided by 100 and mapped to
     * a suffix: 500 gives 5 and "-medium", 150 gives 1 and "-thin", and 850 gives 8 and "-black".
     * 400, 600 and 700 add nothing, and neither does anything from 1100 up.
     */
    override fun i(fontFamily: cm4, fontWeight: ed4, fontStyle: Int): Typeface {
        val weight = fontWeight.a / 100

        var updated = fontFamily.d

        if (weight in 0..1) {
            updated += "-thin"
        } else if (weight in 2..3) {
            updated += "-light"
        } else if (weight == 4) {
            // no suffix
        } else if (weight == 5) {
            updated += "-medium"
        } else if (weight in 6..7) {
            // no suffix
        } else if (weight in 8..10) {
            updated += "-black"
        }

        // The suffixed attempt counts only if it differs from both the platform default for the
        // i23.m style and what createTypeface gives with no name. Matching either means the
        // suffixed name produced a default typeface, so null signals the fallback. An empty
        // updated skips the attempt; that happens only when the family's d is empty and no suffix
        // applies.
        val weightedTypeface = run {
            if (updated.isEmpty()) return@run null
            val weightedTypeface = createTypeface(
                familyName = updated,
                fontWeight = fontWeight,
                fontStyle = fontStyle
            )
            if (weightedTypeface == Typeface.create(Typeface.DEFAULT, i23.m(fontWeight, fontStyle))) return@run null
            if (weightedTypeface == createTypeface(null, fontWeight, fontStyle)) return@run null
            weightedTypeface
        }

        // The fallback uses the unsuffixed family name. For an empty d, createTypeface then ends
        // in Typeface.DEFAULT or defaultFromStyle.
        return weightedTypeface ?: createTypeface(fontFamily.d, fontWeight, fontStyle)
    }

    override fun j(): cdb? {
        return null
    }

    /**
     * A suspend lambda with two parameters compiles to a Function3 whose third argument is the
     * continuation, which is why the cast to Function3 holds at runtime.
     */
    override fun k(client: v05, handler: suspend (Any?, Any?) -> Unit) {
        val function = handler as Function3<Any?, Any?, Any?, Any?>

        // When pipeline.e(phase) is false, a j88 for the phase is inserted into pipeline.a at the
        // index pipeline.c gives for n35.n. That entry and all later ones shift one place right.
        val pipeline = client.f
        val phase = fyf("BeforeReceive", 2)
        val relative = n35.n

        // the phase is inserted before the relative phase only once
        if (!pipeline.e(phase)) {
            val index = pipeline.c(relative)
            // -1 aborts with o2 before anything is inserted, so a pipeline lacking n35.n gets
            // neither the phase nor the handler.
            if (index == -1) {
                throw o2("Phase $relative was not registered for this pipeline", 3)
            }
            pipeline.a.add(index, j88(phase, s98()))
        }

        // Runs on every call, whether or not the phase was just inserted, so each repeated call
        // passes one more ms8 wrapper to pipeline.f.
        pipeline.f(phase, ms8(function, null, 0))
    }

    /**
     * The cast only checks the type. A non-of6 value throws ClassCastException, and every of6
     * yields true.
     */
    override fun l(value: Any?): Boolean {
        value as of6
        return true
    }

    @Throws(ik1::class)
    override fun m(reader: lv5, scale: Float): Any = rw5.d(reader) * scale

    /**
     * Same type check as l; every of6 yields 5.
     */
    override fun n(value: Any?): Int {
        value as of6
        return 5
    }

    companion object {
        /**
         * getInstance writes this under the lock on ONE. Setting it back to null makes the next
         * getInstance call build a fresh zr8 through i23.f.
         */
        @JvmField
        var cachedInstance: zr8? = null

        @JvmStatic
        fun getInstance(context: Context): zr8 {
            // Double-checked. The unlocked read serves every call once the field is set. The
            // second read inside synchronized stops two threads that both saw null from each
            // calling i23.f.
            val cached = cachedInstance
            if (cached == null) {
                synchronized(ONE) {
                    val current = cachedInstance
                    if (current == null) {
                        context.applicationContext
                        val created = i23.f(context)
                        cachedInstance = created
                        return created
                    }
                    return current
                }
            }
            return cached
        }

        /**
         * An empty familyName is treated like null. With style 0, weight ed4.d and no name, the
         * shared Typeface.DEFAULT is returned without calling i23.m. Otherwise a named family goes
         * to Typeface.create with the i23.m style, and no name gives defaultFromStyle for that
         * style.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: ed4, fontStyle: Int): Typeface {
            if (fontStyle == 0 && fontWeight == ed4.d && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val style = i23.m(fontWeight, fontStyle)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, style)
            }
            return Typeface.defaultFromStyle(style)
        }

        // packs up to four 6-bit values into up to three bytes
        @JvmStatic
        fun decodeChunk(sb: StringBuilder): String? {
            // Reads at most the first four chars; anything beyond them is ignored here, and v
            // removes the four it consumed itself. An empty builder goes to im.m and yields null
            // if that call returns.
            val length = sb.length
            if (length != 0) {
                // Each char contributes six bits, so a group of four fills 24 bits. Codes 1, 2, 3
                // and 4 give 262144 + 8192 + 192 + 4 = 270532, that is 0x420C4, which splits into
                // bytes 0x04, 0x20 and 0xC4. Codes above 63 would spill into the neighbouring
                // field; v passes only values up to 63.
                val packed = (sb[0].code shl 18) +
                    ((if (length >= 2) sb[1].code else 0) shl 12) +
                    ((if (length >= 3) sb[2].code else 0) shl 6) +
                    (if (length >= 4) sb[3].code else 0)
                val first = ((packed shr 16) and 0xff).toChar()
                val second = ((packed shr 8) and 0xff).toChar()
                val third = (packed and 0xff).toChar()
                val result = StringBuilder(3)
                result.append(first)
                // One input char yields one output char, two yield two, and three or four yield
                // three.
                if (length >= 2) {
                    result.append(second)
                }
                if (length >= 3) {
                    result.append(third)
                }
                return result.toString()
            }
            im.m("StringBuilder must not be empty")
            return null
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Looper.myLooper is null on a thread without a looper, and null never equals the main
            // looper, so such threads report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * ONE also serves as the monitor in getInstance, so any other code synchronizing on ONE
         * contends with getInstance's slow path.
         */
        @JvmField
        val ONE: TaggedDispatcher2 = TaggedDispatcher2(kind = 1)
        @JvmField
        val TWO: TaggedDispatcher2 = TaggedDispatcher2(kind = 2)
        @JvmField
        val THREE: TaggedDispatcher2 = TaggedDispatcher2(kind = 3)
        @JvmField
        val FOUR: TaggedDispatcher2 = TaggedDispatcher2(kind = 4)
        @JvmField
        val FIVE: TaggedDispatcher2 = TaggedDispatcher2(kind = 5)
        @JvmField
        val SIX: TaggedDispatcher2 = TaggedDispatcher2(kind = 6)
        @JvmField
        val SEVEN: TaggedDispatcher2 = TaggedDispatcher2(kind = 7)
        @JvmField
        val EIGHT: TaggedDispatcher2 = TaggedDispatcher2(kind = 8)

        @JvmField
        val TWENTY_NINE: TaggedDispatcher2 = TaggedDispatcher2(kind = 29)
    }

    fun createDecoder(format: oe4): gy? {
        // format.l is matched against five literal MIME strings, each mapped to its own gy. Null
        // and any other value fall through past the when.
        val mimeType = format.l
        when (mimeType) {
            "application/vnd.dvb.ait" -> return mv()
            "application/x-icy" -> return g85()
            "application/id3" -> return j85(null)
            "application/x-emsg" -> return nk3()
            "application/x-scte35" -> return s2a()
        }
        // Unsupported types are reported through k0b.j and yield null. isMetadataMimeType accepts
        // the same five strings, so callers can test first.
        k0b.j(ce0.m("Attempted to create decoder for unsupported MIME type: ", mimeType))
        return null
    }

    /**
     * The three hints are parsed from each value's toString. CHARACTER_SET is a charset name and
     * defaults to ISO-8859-1. ERROR_CORRECTION is a percentage and defaults to 33. AZTEC_LAYERS is
     * 0 for automatic sizing, negative for compact with that many layers, and positive for full.
     * An unknown charset or a non-numeric value throws from Charset.forName or parseInt.
     */
    override fun q(s: String, gf: gf0, map: EnumMap<gd3, *>): fk0? {
        val charset: Charset = if (map.containsKey(gd3.CHARACTER_SET)) {
            Charset.forName(map[gd3.CHARACTER_SET]!!.toString())
        } else {
            StandardCharsets.ISO_8859_1
        }
        val eccPercent = if (map.containsKey(gd3.ERROR_CORRECTION)) {
            Integer.parseInt(map[gd3.ERROR_CORRECTION]!!.toString())
        } else {
            33 // default
        }
        val layers = if (map.containsKey(gd3.AZTEC_LAYERS)) {
            Integer.parseInt(map[gd3.AZTEC_LAYERS]!!.toString())
        } else {
            0
        }
        // This format check runs after the hints are parsed, so a malformed hint throws even for a
        // format that would have been rejected here.
        if (gf != gf0.AZTEC) {
            k0b.j("Can only encode AZTEC, but got $gf")
            return null
        }
        // Compute the bits
        val bytes = s.toByteArray(charset)
        // nums is indexed by layerCount to get the word size used both for rcc.C and for rounding
        // capacity down.
        val nums: IntArray = rcc.b
        // The search keeps every surviving n6a candidate rather than committing to one per byte.
        // It starts from n6a.e alone, and a single candidate is chosen only after the last byte.
        var minimumState: List<n6a> = Collections.singletonList<n6a>(n6a.e)
        var index = 0
        while (index < bytes.size) {
            // nextChar is 0 on the last byte, so no pair can start there. Bytes are signed, so
            // values from 128 up become high chars that only reach the else branch.
            val nextChar: Char = (if (index + 1 < bytes.size) bytes[index + 1].toInt() else 0).toChar()
            // Four two-byte sequences get codes: CR LF is 2, period space 3, comma space 4, colon
            // space 5. In "a, b" the comma at index 1 gives 4, and both bytes are consumed
            // together.
            val pairCode: Int = when (bytes[index].toInt().toChar()) {
                '\r' -> if (nextChar == '\n') 2 else 0
                '.' -> if (nextChar == ' ') 3 else 0
                ',' -> if (nextChar == ' ') 4 else 0
                ':' -> if (nextChar == ' ') 5 else 0
                else -> 0
            }
            if (pairCode > 0) {

                val newStates = LinkedList<n6a>()
                for (state: n6a in minimumState) {
                    val stateNoBinary = state.b(index)
                    // Every candidate gets a d(4, pairCode) extension from stateNoBinary. The e
                    // variant is added as well unless the candidate's a is already 4.
                    newStates.add(stateNoBinary.d(4, pairCode))
                    if (state.a != 4) {
                        newStates.add(stateNoBinary.e(4, pairCode))
                    }
                    // Period and comma pairs also get a two-step alternative. pairCode 3 gives
                    // d(2, 13) then d(2, 1); pairCode 4 gives d(2, 12) then d(2, 1).
                    if (pairCode == 3 || pairCode == 4) {
                        val separatorState = stateNoBinary.d(2, 16 - pairCode)
                            .d(2, 1)
                        newStates.add(separatorState)
                    }
                    // binary shift
                    if (state.c > 0) {
                        // Built from state rather than stateNoBinary, by calling a for both bytes
                        // of the pair, and only when state.c is positive.
                        val binaryState = state.a(index)
                            .a(index + 1)

                        newStates.add(binaryState)
                    }
                }

                // xw4.a decides which of the expanded candidates carry into the next step. Its
                // input may hold several entries per old candidate.
                minimumState = xw4.a(newStates)
                // the pair consumes two bytes
                index += 2
                continue
            }

            val newStates = LinkedList<n6a>()
            for (state: n6a in minimumState) {
                // Masking with 0xff turns signed bytes into 0..255 so they can index the xw4.c
                // rows. Without it, bytes from 128 up would be negative indices.
                val ch = bytes[index].toInt() and 0xff
                // A positive xw4.c entry in the candidate's current row means ch has a cost there;
                // zero or below counts as absent.
                val charInCurrentTable = 0 < xw4.c[state.a][ch]
                var latch: n6a? = null
                // Each of the five rows 0..4 with a positive cost for ch can produce candidates.
                // latch, from state.b(index), is created once per state on the first such row and
                // shared by the rest.
                for (mode in 0..4) {
                    val cost = xw4.c[mode][ch]
                    if (cost > 0) {
                        if (latch == null) {
                            latch = state.b(index)
                        }

                        // The d candidate is added when ch is absent from the current row, when
                        // the row is the current one, or when the row is 2. If ch is in the
                        // current row, other rows except 2 add nothing here.
                        if (!charInCurrentTable || mode == state.a || mode == 2) {
                            newStates.add(latch.d(mode, cost))
                        }

                        // The e candidate needs ch absent from the current row and a non-negative
                        // xw4.d entry from the current row to this one.
                        if (!charInCurrentTable && 0 <= xw4.d[state.a][mode]) {
                            newStates.add(latch.e(mode, cost))
                        }
                    }
                }

                // byte operation
                if (state.c > 0 || xw4.c[state.a][ch] == 0) {
                    val shift = state.a(index)

                    newStates.add(shift)
                }
            }

            minimumState = xw4.a(newStates)
            ++index
        }

        // After the last byte, Collections.min with vb4(19) picks one candidate. Collections.min
        // throws NoSuchElementException on an empty list.
        val minimumStatec: n6a = Collections.min<n6a>(minimumState, vb4(19))
        val newStates = LinkedList<yua>()
        // minimumStatec.b(bytes.size).b is the last yua in a chain linked backward through a.
        // addFirst turns that backward walk into input order.
        var state: yua? = minimumStatec.b(bytes.size).b
        while (state != null) {
            newStates.addFirst(state)
            state = state.a
        }

        val bits = ek0()
        for (token in newStates) {
            token.a(bits, bytes)
        }
        val totalBits = bits.b
        var baseSize = 11
        // eccBits comes from uw5.D applied to totalBits, the percentage, 100 and 11. totalSizeBits
        // is the capacity a candidate symbol must reach before rcc.C is even tried.
        val eccBits = uw5.D(totalBits, eccPercent, 100, 11)
        val totalSizeBits = totalBits + eccBits

        var compact = false
        var layerCount = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        lateinit var rs: ek0
        if (layers == 0) {
            // pick the smallest symbol that fits the data
            var stuffed: ek0? = null
            var found = false
            var l = 0
            // l runs from 0 to 32. Up to 3 it means compact with l + 1 layers (1 to 4); from 4 it
            // means full with l layers. Both kinds of 4-layer symbol are therefore tried, compact
            // first.
            while (l <= 32) {
                compact = l <= 3
                layerCount = if (compact) l + 1 else l
                // Capacity grows as (base + 16 * layers) * layers. Compact 1 gives (88 + 16) * 1 =
                // 104, compact 4 gives (88 + 64) * 4 = 608, full 4 gives (112 + 64) * 4 = 704, and
                // full 32 gives (112 + 512) * 32 = 19968.
                totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                if (totalSizeBits <= totalBitsInLayer) {
                    // stuffed is reused while consecutive fitting candidates share a word size, so
                    // rcc.C reruns only when nums gives a different one.
                    if (stuffed == null || wordSize != nums[layerCount]) {
                        wordSize = nums[layerCount]
                        stuffed = rcc.C(bits, wordSize)
                    }
                    // Capacity is rounded down to a whole number of words; for example, 104 with a
                    // word size of 10 leaves 100.
                    val totalSymbolBits = totalBitsInLayer - totalBitsInLayer % wordSize
                    // A candidate fits when stuffed.b plus eccBits stays within the rounded
                    // capacity. Compact symbols additionally need stuffed.b to be at most 64 times
                    // the word size.
                    if ((!compact || stuffed.b <= wordSize shl 6) && stuffed.b + eccBits <= totalSymbolBits) {
                        rs = stuffed
                        found = true
                        break
                    }
                }
                l++
            }

            // If all 33 candidates fail, even 32 full layers cannot hold the data, and the result
            // is null after k0b.j.
            if (!found) {
                k0b.j("Data too large for an Aztec code")
                return null
            }
        } else {
            // Explicit sizes work like this: layers -2 means compact with 2 layers and capacity
            // (88 + 32) * 2 = 240, and layers 5 means full with 5 layers and (112 + 80) * 5 = 960.
            // Only the upper bound, 4 compact or 32 full, is checked.
            compact = layers < 0
            layerCount = Math.abs(layers)
            if (layerCount > if (compact) 4 else 32) {
                k0b.j(ce0.j(layers, "Illegal value ", " for layers"))
                return null
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount

            wordSize = nums[layerCount]
            val totalSymbolBits = totalBitsInLayer - totalBitsInLayer % wordSize
            // Here rcc.C runs once with the fixed word size. The same two fit tests as the
            // automatic search decide the outcome, but a failure is reported as an error instead
            // of moving on to a larger symbol.
            rs = rcc.C(bits, wordSize)
            val stuffedSize = rs.b
            if (eccBits + stuffedSize > totalSymbolBits) {
                k0b.j("Data to large for user specified layer")
                return null
            }
            if (compact && stuffedSize > wordSize shl 6) {
                k0b.j("Data to large for user specified layer")
                return null
            }
        }

        // words is built from rs for the chosen capacity and word size. The placement loop reads
        // it through words.f at indices from 0 up to totalBitsInLayer - 1.
        val words = rcc.n(rs, totalBitsInLayer, wordSize)

        // messageSizeInWords is rs.b / wordSize, decremented before it reaches modeMessage.c, so a
        // 10-word message passes 9. layerCount likewise goes in minus one.
        var messageSizeInWords = rs.b / wordSize
        val modeMessage = ek0()

        val result: ek0
        // Compact and full differ in the second arguments to modeMessage.c (2 and 6 versus 5 and
        // 11) and in the rcc.n sizes, 28 versus 40. These sizes match the 28 and 40 result indices
        // read when placing the mode message.
        if (compact) {
            modeMessage.c(layerCount - 1, 2)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 6)
            result = rcc.n(modeMessage, 28, 4)
        } else {
            modeMessage.c(layerCount - 1, 5)
            messageSizeInWords--
            modeMessage.c(messageSizeInWords, 11)
            result = rcc.n(modeMessage, 40, 4)
            baseSize = 14
        }

        // alignmentLength is 11 + 4 * layers for compact and 14 + 4 * layers for full; compact
        // with 1 layer gives 15.
        val alignmentLength = baseSize + (layerCount shl 2)
        val alignmentMap = IntArray(alignmentLength)
        val matrixSize: Int
        if (compact) {
            // Compact symbols map every logical index to itself, so matrixSize equals
            // alignmentLength.
            for (i in 0 until alignmentLength) {
                alignmentMap[i] = i
            }
            matrixSize = alignmentLength
        } else {
            // Full symbols widen the matrix by one centre line plus two more for every 15 steps of
            // half. 4 layers give alignmentLength 30, half 15 and matrixSize 30 + 1 + 0 = 31. 32
            // layers give 142, half 71 and matrixSize 142 + 1 + 8 = 151.
            val half = alignmentLength / 2
            matrixSize = alignmentLength + 1 + (((half - 1) / 15) shl 1)
            val origCenter = matrixSize / 2
            // alignmentMap skips those lines. With matrixSize 31 and centre 15, i = 0 maps indices
            // 14 and 15 to 14 and 16, leaving 15 free. With 151, offset jumps from 14 to 16 at i =
            // 15, leaving 59 and 91 free for the grid drawn after the bullseye.
            for (i in 0 until half) {
                val offset = i / 15 + i
                alignmentMap[half - i - 1] = origCenter - offset - 1
                alignmentMap[half + i] = offset + origCenter + 1
            }
        }

        val matrix = fk0(matrixSize, matrixSize)

        var rowOffset = 0
        // Layers go from i = 0 inward. Each takes rowSize * 8 bits, a quarter per side, so compact
        // 1 layer with rowSize 4 + 9 = 13 uses 104 bits, exactly its capacity. Summed over all
        // layers this equals totalBitsInLayer for both compact and full.
        for (i in 0 until layerCount) {
            val rowSize = ((layerCount - i) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                // k picks one of two neighbouring lines: 2 * i + k from the near edge, or
                // alignmentLength - 1 - 2 * i - k from the far edge. Each layer therefore spans
                // two lines on every side.
                for (k in 0 until 2) {
                    if (words.f(rowOffset + columnOffset + k)) {
                        matrix.c(alignmentMap[2 * i + k], alignmentMap[2 * i + j])
                    }
                    if (words.f((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        matrix.c(alignmentMap[2 * i + j], alignmentMap[alignmentLength - 1 - 2 * i - k])
                    }
                    if (words.f((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        matrix.c(
                            alignmentMap[alignmentLength - 1 - 2 * i - k],
                            alignmentMap[alignmentLength - 1 - 2 * i - j]
                        )
                    }
                    if (words.f(rowSize * 6 + rowOffset + columnOffset + k)) {
                        matrix.c(alignmentMap[alignmentLength - 1 - 2 * i - j], alignmentMap[2 * i + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }

        val centerx = matrixSize / 2

        if (compact) {
            // Compact mode message: seven positions, centerx - 3 to centerx + 3, on each of four
            // sides at distance 5. They read result indices 0-6, 7-13, 20 down to 14 and 27 down
            // to 21, which is all 28.
            for (i in 0 until 7) {
                val pos: Int = centerx - 3 + i
                if (result.f(i)) {
                    matrix.c(pos, centerx - 5)
                }
                if (result.f(i + 7)) {
                    matrix.c(centerx + 5, pos)
                }
                if (result.f(20 - i)) {
                    matrix.c(pos, centerx + 5)
                }
                if (result.f(27 - i)) {
                    matrix.c(centerx - 5, pos)
                }
            }
        } else {
            // Full mode message: pos = centerx - 5 + i + i / 5 jumps over the centre, so i = 4
            // gives centerx - 1 and i = 5 gives centerx + 1. This covers 40 result indices at
            // distance 7.
            for (i in 0 until 10) {
                val pos: Int = centerx - 5 + i + i / 5
                if (result.f(i)) {
                    matrix.c(pos, centerx - 7)
                }
                if (result.f(i + 10)) {
                    matrix.c(centerx + 7, pos)
                }
                if (result.f(29 - i)) {
                    matrix.c(pos, centerx + 7)
                }
                if (result.f(39 - i)) {
                    matrix.c(centerx - 7, pos)
                }
            }
        }

        // Draw the bullseye
        if (compact) {
            // Compact
            rcc.k(matrix, centerx, 5)
        } else {
            // Full
            rcc.k(matrix, centerx, 7)

            // In the grid loop, i advances by 15 while below alignmentLength / 2 - 1, and j
            // advances by 16. For alignmentLength 142 it runs for i = 0, 15, 30, 45 and 60, with j
            // from 0 to 64. k starts at the parity of centerx and steps by 2, calling matrix.c on
            // every other cell of the lines centerx ± j in both directions.
            var i = 0
            var j = 0

            while (i < alignmentLength / 2 - 1) {
                for (k in centerx and 1 until matrixSize step 2) {
                    matrix.c(centerx - j, k)
                    matrix.c(centerx + j, k)
                    matrix.c(k, centerx - j)
                    matrix.c(k, centerx + j)
                }
                i += 15
                j += 16
            }
        }

        // Output is at least 200 by 200. A 15-wide matrix gets scale 200 / 15 = 13 and is drawn
        // across 195 with padding (200 - 195) / 2 = 2. A 151-wide one gets scale 1 and padding 24.
        // Anything 200 or wider keeps its size, with scale 1 and no padding.
        val inputWidth: Int = matrix.a
        val minWidth: Int = Math.max(200, inputWidth)
        val inputHeight: Int = matrix.b
        val minHeight: Int = Math.max(200, inputHeight)
        val scale: Int = Math.min(minWidth / inputWidth, minHeight / inputHeight)
        val padx: Int = (minWidth - inputWidth * scale) / 2
        val pady: Int = (minHeight - inputHeight * scale) / 2
        val output = fk0(minWidth, minHeight)

        var y = 0
        var yOutput = pady
        // Each cell for which matrix.b is true becomes one output.e call at its padded, scaled
        // origin, with width and height equal to scale. Cells that are false leave output
        // untouched.
        while (y < inputHeight) {
            var x = 0
            var xOutput = padx
            while (x < inputWidth) {
                if (matrix.b(x, y)) {
                    output.e(xOutput, yOutput, scale, scale)
                }
                x++
                xOutput += scale
            }
            y++
            yOutput += scale
        }
        return output
    }

    /**
     * Reports whether CamcorderProfile has a profile for this camera and quality, which is the
     * check h itself skips.
     */
    override fun r(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * kind 13 reads xl1 parameters against the c48.a partitions, and every other kind reads oza
     * against y38.a. The rules are the same apart from the hosts built and the fixed cases in the
     * 13 branch. A wrong parameter type throws ClassCastException.
     */
    override suspend fun resolveEndpoint(input: Any?): Any? {
        val urlFactory = s9b.i
        when (kind.toInt()) {
            13 -> {
                val params = input as xl1

                val overrideEndpoint = params.a
                val useDualStack = params.c
                val useFips = params.d
                val region = params.b

                // A custom endpoint is taken verbatim, with attribute ku0.c set to true, but only
                // when neither FIPS nor dual-stack is true. Either flag set makes g02.i report the
                // conflict, and if that call returns, the method yields null.
                if (overrideEndpoint != null) {
                    if (useFips != true) {
                        if (useDualStack != true) {
                            val url = p9b.a(urlFactory, overrideEndpoint)
                            val attributes = omc.q()
                            attributes.b(ku0.c, true)
                            return ke3(url, attributes)
                        }
                        g02.i("Invalid Configuration: Dualstack and custom endpoint are not supported")
                    } else {
                        g02.i("Invalid Configuration: FIPS and custom endpoint are not supported")
                    }
                } else {
                    // Without an override, a region is mandatory and ewa.l must resolve a
                    // partition for it. Flags are compared with == true, so a null flag counts as
                    // off.
                    if (region != null) {
                        val partitionResult = ewa.l(region, c48.a)
                        if (partitionResult != null) {
                            val dnsSuffix = partitionResult.b
                            val dualStackDnsSuffix = partitionResult.c
                            val supportsDualStack = partitionResult.e
                            val supportsFips = partitionResult.d

                            // Precedence is FIPS plus dual-stack, then FIPS alone, then dual-stack
                            // alone, then the plain host. Each flagged case requires the partition
                            // to support it; otherwise g02.i reports it and null is returned.
                            if (useFips == true && useDualStack == true) {
                                if (supportsFips == true && supportsDualStack == true) {
                                    // Four regions get fixed FIPS hosts. Any other region, such as
                                    // "eu-west-1", is built by on1.e from the FIPS prefix, the
                                    // region, a dot and the partition's dual-stack suffix.
                                    return when (region) {
                                        "us-east-1" -> ke3(p9b.a(urlFactory, "https://cognito-identity-fips.us-east-1.amazonaws.com"), gc3.a)

                                        "us-east-2" -> ke3(p9b.a(urlFactory, "https://cognito-identity-fips.us-east-2.amazonaws.com"), gc3.a)

                                        "us-west-1" -> ke3(p9b.a(urlFactory, "https://cognito-identity-fips.us-west-1.amazonaws.com"), gc3.a)

                                        "us-west-2" -> ke3(p9b.a(urlFactory, "https://cognito-identity-fips.us-west-2.amazonaws.com"), gc3.a)

                                        else -> ke3(on1.e("https://cognito-identity-fips.", region, '.', dualStackDnsSuffix, urlFactory), gc3.a)
                                    }
                                }
                                g02.i("FIPS and DualStack are enabled, but this partition does not support one or both")
                                return null
                            }

                            if (useFips == true) {
                                if (supportsFips == true) {
                                    return ke3(on1.e("https://cognito-identity-fips.", region, '.', dnsSuffix, urlFactory), gc3.a)
                                }
                                g02.i("FIPS is enabled but this partition does not support FIPS")
                                return null
                            }

                            if (useDualStack == true) {
                                if (supportsDualStack == true) {
                                    // Only the partition whose a equals "aws" gets a dual-stack
                                    // host from a fixed domain; other partitions append their
                                    // dual-stack suffix.
                                    return if ("aws" == partitionResult.a) {
                                        ke3(p9b.a(urlFactory, "https://cognito-identity.$region.amazonaws.com"), gc3.a)
                                    } else {
                                        ke3(on1.e("https://cognito-identity.", region, '.', dualStackDnsSuffix, urlFactory), gc3.a)
                                    }
                                }
                                g02.i("DualStack is enabled but this partition does not support DualStack")
                                return null
                            }

                            // Default path: prefix, region, a dot and the partition's ordinary DNS
                            // suffix.
                            return ke3(on1.e("https://cognito-identity.", region, '.', dnsSuffix, urlFactory), gc3.a)
                        }
                    }
                    g02.i("Invalid Configuration: Missing Region")
                }
                return null
            }

            else -> {
                // Same decision order as the branch above, but without fixed per-region hosts and
                // without the special case for the "aws" partition.
                val params = input as oza

                val overrideEndpoint = params.a
                val useDualStack = params.c
                val useFips = params.d
                val region = params.b

                if (overrideEndpoint != null) {
                    if (useFips != true) {
                        if (useDualStack != true) {
                            val url = p9b.a(urlFactory, overrideEndpoint)
                            val attributes = omc.q()
                            attributes.b(ku0.c, true)
                            return ke3(url, attributes)
                        }
                        g02.i("Invalid Configuration: Dualstack and custom endpoint are not supported")
                    } else {
                        g02.i("Invalid Configuration: FIPS and custom endpoint are not supported")
                    }
                } else {
                    if (region != null) {
                        val partitionResult = ewa.l(region, y38.a)
                        if (partitionResult != null) {
                            val dnsSuffix = partitionResult.b
                            val dualStackDnsSuffix = partitionResult.c
                            val supportsDualStack = partitionResult.e
                            val supportsFips = partitionResult.d

                            if (useFips == true && useDualStack == true) {
                                if (supportsFips == true && supportsDualStack == true) {
                                    return ke3(on1.e("https://translate-fips.", region, '.', dualStackDnsSuffix, urlFactory), gc3.a)
                                }
                                g02.i("FIPS and DualStack are enabled, but this partition does not support one or both")
                                return null
                            }

                            if (useFips == true) {
                                if (supportsFips == true) {
                                    return ke3(on1.e("https://translate-fips.", region, '.', dnsSuffix, urlFactory), gc3.a)
                                }
                                g02.i("FIPS is enabled but this partition does not support FIPS")
                                return null
                            }

                            if (useDualStack == true) {
                                if (supportsDualStack == true) {
                                    return ke3(on1.e("https://translate.", region, '.', dualStackDnsSuffix, urlFactory), gc3.a)
                                }
                                g02.i("DualStack is enabled but this partition does not support DualStack")
                                return null
                            }

                            return ke3(on1.e("https://translate.", region, '.', dnsSuffix, urlFactory), gc3.a)
                        }
                    }
                    g02.i("Invalid Configuration: Missing Region")
                }
                return null
            }
        }
    }

    override fun s(bytes: ByteArray): Any = bytes

    /**
     * kind 24 gives a fixed label. Kind 26 includes the identity hash in hex, so a hash of 255
     * appears as ff. Other kinds fall back to Object.toString.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            24 -> "SharingStarted.Eagerly"
            26 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + Application::class.simpleName + ">"
            else -> super.toString()
        }
    }

    /**
     * kind 12 serialises a wx1 and every other kind a j39. Both build a POST v35 whose body comes
     * from jsonWriterv and whose content type is set to application/x-amz-json-1.1.
     */
    override fun u(attributes: il3, input: Any?): v35 {
        when (kind.toInt()) {
            12 -> {
                val params = input as wx1
                    // begin building the body
                val v = v35()
                v.c(a35.POST)
                val jsonWriterv: qv5 = on1.c(v.b.d, "/")
                val descriptorv = ug9(
                    jl9.t,
                    ov5("AnalyticsMetadata")
                )
                val descriptorv1 = ug9(
                    jl9.s,
                    ov5("ClientId")
                )
                val descriptorv2 = ug9(
                    jl9.r,
                    ov5("ClientMetadata")
                )
                val descriptorv3 = ug9(
                    jl9.s,
                    ov5("ConfirmationCode")
                )
                val descriptorv4 = ug9(
                    jl9.s,
                    ov5("Password")
                )
                val descriptorv5 = ug9(
                    jl9.s,
                    ov5("SecretHash")
                )
                val descriptorv6 = ug9(
                    jl9.t,
                    ov5("UserContextData")
                )
                val descriptorv7 = ug9(
                    jl9.s,
                    ov5("Username")
                )
                val serialFlagsv = ArrayList<ug9>()
                // Each descriptor's b is set to the list size just before it is added, giving
                // indices 0 to 7 in declaration order.
                descriptorv.b = serialFlagsv.size
                serialFlagsv.add(descriptorv)
                descriptorv1.b = serialFlagsv.size
                serialFlagsv.add(descriptorv1)
                descriptorv2.b = serialFlagsv.size
                serialFlagsv.add(descriptorv2)
                descriptorv3.b = serialFlagsv.size
                serialFlagsv.add(descriptorv3)
                descriptorv4.b = serialFlagsv.size
                serialFlagsv.add(descriptorv4)
                descriptorv5.b = serialFlagsv.size
                serialFlagsv.add(descriptorv5)
                descriptorv6.b = serialFlagsv.size
                serialFlagsv.add(descriptorv6)
                descriptorv7.b = serialFlagsv.size
                serialFlagsv.add(descriptorv7)

                // objv.a() is called once before any field is written. Fields whose values are
                // null are left out entirely rather than written as null, so the body holds only
                // what params supplies.
                val objv: bg5 = jsonWriterv.a
                objv.a()
                val analyticsMetadatav: nh? = params.a
                val clientMetadatav = params.c
                if (analyticsMetadatav != null) {
                    p5e.f(
                        jsonWriterv,
                        descriptorv,
                        analyticsMetadatav,
                        tx1.a
                    )
                }
                val clientIdv: String? = params.b
                if (clientIdv != null) {
                    jsonWriterv.g(descriptorv1, clientIdv)
                }
                // Map fields are written between objv.a() and jsonWriterv.i(), after objv.h names
                // the field. Every key and value is cast to String, so any other type throws
                // ClassCastException.
                if (clientMetadatav != null) {
                    objv.h(omc.n(descriptorv2))
                    objv.a()
                    for (entryv in clientMetadatav.entries) {
                        jsonWriterv.j(entryv.key as String, entryv.value as String)
                    }
                    jsonWriterv.i()
                }
                val confirmationCodev: String? = params.d
                if (confirmationCodev != null) {
                    jsonWriterv.g(descriptorv3, confirmationCodev)
                }
                val passwordv: String? = params.e
                if (passwordv != null) {
                    jsonWriterv.g(descriptorv4, passwordv)
                }
                val secretHashv: String? = params.f
                if (secretHashv != null) {
                    jsonWriterv.g(descriptorv5, secretHashv)
                }
                val userContextDatav: vab? = params.g
                if (userContextDatav != null) {
                    p5e.f(
                        jsonWriterv,
                        descriptorv6,
                        userContextDatav,
                        ux1.a
                    )
                }
                val usernamev: String? = params.h
                if (usernamev != null) {
                    jsonWriterv.g(descriptorv7, usernamev)
                }
                // jsonWriterv.d() runs before l() takes the bytes, which become v.d wrapped in
                // zx0.
                jsonWriterv.d()
                val bytesv: ByteArray = jsonWriterv.l()
                v.d = zx0(bytesv)
                v.c.n("application/x-amz-json-1.1")
                return v
            }

            else -> {
                val params = input as j39
                    // begin building the body
                val v = v35()
                v.c(a35.POST)
                val jsonWriterv: qv5 = on1.c(v.b.d, "/")
                val descriptorv = ug9(
                    jl9.t,
                    ov5("AnalyticsMetadata")
                )
                val descriptorv1 = ug9(
                    jl9.m,
                    ov5("ChallengeName")
                )
                val descriptorv2 = ug9(
                    jl9.r,
                    ov5("ChallengeResponses")
                )
                val descriptorv3 = ug9(
                    jl9.s,
                    ov5("ClientId")
                )
                val descriptorv4 = ug9(
                    jl9.r,
                    ov5("ClientMetadata")
                )
                val descriptorv5 = ug9(
                    jl9.s,
                    ov5("Session")
                )
                val descriptorv6 = ug9(
                    jl9.t,
                    ov5("UserContextData")
                )
                // Seven descriptors are indexed 0 to 6 the same way; ChallengeName is the only one
                // using jl9.m.
                val serialFlagsv = ArrayList<ug9>()
                descriptorv.b = serialFlagsv.size
                serialFlagsv.add(descriptorv)
                descriptorv1.b = serialFlagsv.size
                serialFlagsv.add(descriptorv1)
                descriptorv2.b = serialFlagsv.size
                serialFlagsv.add(descriptorv2)
                descriptorv3.b = serialFlagsv.size
                serialFlagsv.add(descriptorv3)
                descriptorv4.b = serialFlagsv.size
                serialFlagsv.add(descriptorv4)
                descriptorv5.b = serialFlagsv.size
                serialFlagsv.add(descriptorv5)
                descriptorv6.b = serialFlagsv.size
                serialFlagsv.add(descriptorv6)

                val objv: bg5 = jsonWriterv.a
                objv.a()
                val analyticsMetadatav: nh? = params.a
                val clientMetadatav = params.e
                val challengeResponsesv = params.c
                if (analyticsMetadatav != null) {
                    p5e.f(
                        jsonWriterv,
                        descriptorv,
                        analyticsMetadatav,
                        g39.a
                    )
                }
                // The challenge name is written as the string challengeNamev.a() returns, not as
                // the gc1 itself.
                val challengeNamev: gc1? = params.b
                if (challengeNamev != null) {
                    jsonWriterv.g(descriptorv1, challengeNamev.a())
                }
                if (challengeResponsesv != null) {
                    objv.h(omc.n(descriptorv2))
                    objv.a()
                    for (entryv in challengeResponsesv.entries) {
                        jsonWriterv.j(entryv.key as String, entryv.value as String)
                    }
                    jsonWriterv.i()
                }
                val clientIdv: String? = params.d
                if (clientIdv != null) {
                    jsonWriterv.g(descriptorv3, clientIdv)
                }
                // Both maps are handled the same way, with the same String casts on each entry.
                if (clientMetadatav != null) {
                    objv.h(omc.n(descriptorv4))
                    objv.a()
                    for (entryv in clientMetadatav.entries) {
                        jsonWriterv.j(entryv.key as String, entryv.value as String)
                    }
                    jsonWriterv.i()
                }
                val sessionv: String? = params.f
                if (sessionv != null) {
                    jsonWriterv.g(descriptorv5, sessionv)
                }
                val userContextDatav: vab? = params.g
                if (userContextDatav != null) {
                    p5e.f(
                        jsonWriterv,
                        descriptorv6,
                        userContextDatav,
                        h39.a
                    )
                }
                jsonWriterv.d()
                val bytesv: ByteArray = jsonWriterv.l()
                v.d = zx0(bytesv)
                v.c.n("application/x-amz-json-1.1")
                return v
            }
        }
    }

    /**
     * Reads values from od until od.b() is false. Values 32-63 are stored as they are, and 64-94
     * are stored minus 64, so 65 becomes 1. Every four stored values become three chars through
     * decodeChunk.
     */
    override fun v(od: od3) {
        val bits = od.a
        val sb = od.c
        val encodedAsciiString = StringBuilder()
        while (od.b()) {
            val current = od.a()
            if (current >= 32 && current <= 63) {
                encodedAsciiString.append(current.toChar()) // ' ' (Space) to '?'
            } else {
                if (current < 64 || current > 94) {
                    nbg.j(current.toChar())
                    throw NullPointerException()
                }
                encodedAsciiString.append((current - 64).toChar()) // '@' to '^'
            }
            // od.d counts the values consumed and advances once per value; the rewind at the end
            // subtracts from this count.
            od.d++
            if (encodedAsciiString.length >= 4) {
                sb.append(decodeChunk(encodedAsciiString))
                encodedAsciiString.delete(0, 4)
                // After each full group, nbg.o is asked about the next four positions in bits from
                // od.d. Any answer other than 4 ends the loop early with od.e cleared.
                if (nbg.o(
                        bits,
                        od.d,
                        4
                    ) != 4
                ) {
                    od.e = 0
                    break
                }
            }
        }
        // The appended unlatch makes lengthRead between 1 and 4, because full groups of four are
        // removed inside the loop: zero to three pending values plus the unlatch.
        encodedAsciiString.append('\u001f') // unlatch character
        try {
            val lengthRead = encodedAsciiString.length
            if (lengthRead == 0) return

            // bitsLeft is od.f's b minus sb.length, and bitsStillNeeded is bits.length minus od.g
            // and od.d. When the need exceeds bitsLeft, od.c is called with one more and bitsLeft
            // is recomputed. The method returns early only when the need fits and bitsLeft is at
            // most 2.
            if (lengthRead == 1) {
                // only the unlatch character is left
                od.c(sb.length)
                var bitsLeft = od.f!!.b - sb.length
                val bitsStillNeeded = bits.length - od.g - od.d
                if (bitsStillNeeded > bitsLeft) {
                    od.c(sb.length + 1)
                    bitsLeft = od.f!!.b - sb.length
                }
                if (bitsStillNeeded <= bitsLeft && bitsLeft <= 2) return
            }

            if (lengthRead > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars is the number of pending values, 0 to 3, excluding the unlatch.
            // decodeChunk sees them plus 31, so two pending values make three input chars and
            // three output chars.
            val restChars = lengthRead - 1
            val lengthEncodedValue = decodeChunk(encodedAsciiString)

            // rewind when the end of the message is reached and the rest does not fit
            var gotoRead = !od.b() && restChars <= 2
            // gotoRead starts true only when input is exhausted and at most two values are
            // pending. It is cleared when, after od.c with sb.length + restChars, od.f's b exceeds
            // sb.length by at least 3; od.c is then called again with the chunk's length added.
            if (restChars <= 2) {
                od.c(sb.length + restChars)
                if (od.f!!.b - sb.length >= 3) {
                    od.c(sb.length + lengthEncodedValue!!.length)
                    gotoRead = false
                }
            }
            // On rewind nothing is appended: od.f is dropped and od.d moves back by restChars, so
            // those pending values count as unread again. Otherwise the chunk, which includes bits
            // from the unlatch value, is appended.
            if (gotoRead) {
                od.f = null
                od.d -= restChars
            } else {
                sb.append(lengthEncodedValue)
            }
        } finally {
            // od.e is reset in finally, so early returns and exceptions thrown after the loop also
            // leave it at 0.
            od.e = 0
        }
    }

    fun isMetadataMimeType(format: oe4): Boolean {
        val mimeType: String? = format.l
        // Null or any other string gives false; the five strings are exactly those createDecoder
        // handles.
        return ("application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType || "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType)
    }

    fun getElapsedRealtime(): Long {
        // Milliseconds since boot from a monotonic clock that keeps counting in deep sleep, so
        // intervals measured with it are unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime()
    }

    override fun zza(): Any {
        y3d.b.a.a as c4d
        // c4d.a.get() must yield a Boolean; null or any other type fails the cast, and the value
        // is returned boxed as Any.
        val flag = c4d.a.get() as Boolean
        return flag
    }
}
