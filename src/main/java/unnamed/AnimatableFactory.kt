/*
 * Gathers unrelated static helpers in the companion of an abstract float accessor. The helpers are
 * two Compose UI functions (a license screen and a linkified text), a run-once app initializer, a
 * trigger cleanup that drops triggers by name prefix, two walkers over slot and layout trees, and
 * string helpers for ASCII case, hashing, word splitting and validation. Apart from the companion
 * fields, the helpers share no state, and initialize uses booleanRequest as its run-once flag.
 * Both UI functions build a dirty mask from the caller's changed bits, skip work when nothing
 * changed, cache derived values in remembered slots and register a restart lambda at the end.
 */
package unnamed

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.Patterns
import android.view.WindowManager
import java.io.IOException
import java.io.Serializable
import java.lang.Character.UnicodeBlock
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Objects
import kotlin.reflect.KClass

abstract class AnimatableFactory {

    /**
     * An abstract write/read pair on an arbitrary target object; none of the companion helpers
     * below depends on either.
     */
    abstract fun writeFloat(any: Any?, f: Float)

    abstract fun readFloat(any: Any?): Float

    companion object {

        @JvmField
        val contentFunction = ContentFunction(210148896, SingletonContentLambda(13.toByte()), false)

        /**
         * Serves as the run-once flag for initialize, which checks and sets its initialized field
         * before any setup runs.
         */
        @JvmField
        val booleanRequest = BooleanRequest(9.toByte(), false)

        @JvmField
        val lock = Any()

        @JvmField
        val holderCache = HolderCache(20.toByte())

        @Volatile
        @JvmField
        var sharedInstance: SharedService? = null

        @JvmField
        var defaultSettings: DefaultSettings? = null

        @JvmStatic
        fun createFloatValue(value: Float, mask: Int): AnimationStateValue {
            // Builds a stopped state: the second slot is fixed at 0f, both time fields start at
            // Long.MIN_VALUE and running is false. Bit 2 of mask chooses what goes into the
            // FloatVector, so createFloatValue(5f, 1) stores 5f and createFloatValue(5f, 2) stores
            // 0f.
            val initial = if (mask and 2 != 0) 0.0f else value
            return AnimationStateValue(SharedRefs.floatConverter, 0.0f, FloatVector(initial), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        @JvmStatic
        fun showLicenseContent(index: Int, viewModel: LicensesViewModel, callback: () -> Unit, composer: ComposeContext?, changed: Int) {
            // The composer must be a ComposeContextImpl or the cast throws; the group opened here
            // is closed by endRestartGroup at the end.
            val impl = composer as ComposeContextImpl
            impl.startGroup(-158631053)
            // Each parameter gets a slot in dirty: index under 0xe, viewModel under 0x70 and
            // callback under 0x380. Within a slot, 4, 32 or 256 means changed and 2, 16 or 128
            // means same. A slot is filled only when the caller left it zero; otherwise the
            // caller's bits are kept.
            var dirty: Int = if (changed and 6 == 0) (if (impl.changedInt(index)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (impl.changedInstance(viewModel)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (impl.changedInstance(callback)) 256 else 128
            }
            // 0x93 keeps bit 0 plus the "same" bit of each slot, so the second argument is false
            // only when the result is 146, meaning all three parameters are unchanged. For
            // example, a new index sets 4 instead of 2, giving dirty 148, and 148 and 0x93 is 144,
            // so the body runs.
            if (impl.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
                impl.startDefaults()
                if (changed and 1 != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // Collects viewModel.licenses into a state; its value is read below to find the
                // selected license.
                val uiState = StateCollectors.collectAsState(viewModel.licenses, impl, 0)
                var remembered = impl.rememberedValue()
                val empty = ComposeContextDefaults.empty
                // The first composition finds the empty sentinel, so the holder is created once
                // and reused on later recompositions. The effect and the body share this same
                // holder.
                if (remembered == empty) {
                    remembered = androidx.compose.runtime.e.e(null)
                    impl.updateRememberedValue(remembered)
                }
                val holder = remembered as MutableStateRef
                val value = uiState.value as LicensesUiState?
                val loaded = if (value is LicensesLoaded) value else null
                // Only a LicensesLoaded state can yield a license. Any other state, a null value
                // or an index past the end of the list gives null, and that null is still passed
                // to the effect and both lambdas.
                val license = loaded?.licenses?.getOrNull(index) as com.google.android.gms.internal.oss_licenses.v?
                val licenseChanged = impl.changedInstance(license) or impl.changedInstance(viewModel)
                var effect = impl.rememberedValue()
                // The effect object is rebuilt when the license or the view model instance differs
                // from the previous composition; otherwise the remembered one is reused.
                if (licenseChanged || effect == empty) {
                    effect = LicenseLoadEffect(license, viewModel, holder, null)
                    impl.updateRememberedValue(effect)
                }
                // The effect runs under license as its key, with the remembered object above as
                // its block.
                Effects.launchedEffect(impl, license, effect as Function2<*, *, *>)
                // The top bar lambda receives license and callback; the body lambda receives
                // license, uiState and holder. Both are remembered composable lambdas.
                ScaffoldLayout.render(
                    null, ComposableLambdas.remember(-2027192017, impl, TopBarLambda(license, callback, 22.toByte())),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(-148690620, impl, LicenseBodyLambda(license, uiState, holder, 0.toByte())),
                    impl, 805306416, 509
                )
            } else {
                impl.skipToGroupEnd()
            }
            // When a restart scope exists, it stores a lambda built from the same four arguments
            // so that a later recomposition can run this function again with them.
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LicenseContentRestart(index, viewModel, callback, changed)
            }
        }

        // Shows the text with every web URL turned into an underlined link.
        @JvmStatic
        fun linkifiedText(text: String, modifier: UiModifier?, composer: ComposeContext?, changed: Int) {
            val impl = composer as ComposeContextImpl
            impl.startGroup(-757578467)
            // Uses the same dirty scheme as showLicenseContent: text sits under 0xe (4 changed, 2
            // same) and modifier under 0x70 (32 or 16). Each slot is filled only when the caller's
            // slot is zero.
            var dirty: Int = if (changed and 6 == 0) changed or (if (impl.changed(text)) 4 else 2) else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (impl.changed(modifier)) 32 else 16
            }
            // start is the index in text where the next plain run begins. Each match copies text
            // from start up to the match start, then moves start to the match end.
            var start = 0
            // 0x13 holds bit 0 and both "same" bits; a value of 18 means both parameters are
            // unchanged.
            if (impl.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
                val style = impl.consume(TextComposables.localTextStyle) as TextStyleValue
                val color = (impl.consume(ContentColors.localContentColor) as ColorValue).value
                val pattern = Patterns.WEB_URL
                // The cached text is rebuilt only when the text's slot reads 4 or the content
                // color differs. A change to the modifier or style alone reuses the cached
                // AnnotatedText, because neither affects the links.
                val textChanged = (dirty and 0xe == 4) or impl.changedLong(color)
                var remembered = impl.rememberedValue()
                if (textChanged || remembered == ComposeContextDefaults.empty) {
                    val builder = AnnotatedTextBuilder()
                    val matcher = pattern.matcher(text)
                    val buffer = builder.buffer
                    // Example: with start 0 and a match covering indices 4 to 15, characters 0 to
                    // 3 are copied as plain text, the matched URL goes in as a link, and start
                    // becomes 15.
                    while (matcher.find()) {
                        buffer.append(text.substring(start, matcher.start()))
                        val url = matcher.group()
                        // Each link carries the URL and a span style that uses the current content
                        // color and an underline.
                        val link = UrlLink(
                            Objects.requireNonNull(url),
                            LinkStyles(
                                SpanStyleValue(
                                    color, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    TextDecorationValue.underline, null, 61438
                                ), null, null, null
                            )
                        )
                        // The range opens at the buffer's current length, which is where the URL
                        // is about to be appended. It is pushed on the style stack and also kept
                        // in the annotation list.
                        val range = AnnotationRange("", buffer.length, Int.MIN_VALUE, link)
                        val styleStack = builder.styleStack
                        styleStack.add(range)
                        builder.annotations.add(range)
                        val stackIndex = styleStack.size - 1
                        // Because of the finally, the range pushed above is always popped by its
                        // stack index, even if the append throws.
                        try {
                            buffer.append(url)
                        } finally {
                            builder.pop(stackIndex)
                        }
                        start = matcher.end()
                    }
                    // Copies the text after the last match. With no matches this is the whole
                    // text, and an empty text yields an empty result.
                    buffer.append(text.substring(start))
                    remembered = builder.toAnnotatedText()
                    impl.updateRememberedValue(remembered)
                }
                // dirty and 0x70 passes only the modifier's slot to the text call, since the text
                // argument here is the cached AnnotatedText rather than the raw string.
                TextComposables.text(
                    remembered as AnnotatedText, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    style, impl, dirty and 0x70
                )
            } else {
                impl.skipToGroupEnd()
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TextRestartLambda(text, modifier, changed, 8.toByte())
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            // Setup works only with the application context, so the receivers and callbacks below
            // are not tied to the Activity or Service that was passed in.
            val applicationContext = context.applicationContext
            Checks.notNull(applicationContext, "Application Context cannot be null")
            val request = booleanRequest
            // Runs once per process. The flag is set before any setup, so later calls return
            // immediately, even if the first call threw partway through.
            if (!request.initialized) {
                request.initialized = true
                val registry = SessionRegistry.getInstance()
                val provider = VolumeProvider(27.toByte())
                // Handler() binds to the calling thread's Looper, so initialize must run on a
                // thread that has one, such as the main thread; otherwise the constructor throws.
                val handler = Handler()
                registry.volumeObserver = DeviceVolumeObserver(handler, applicationContext, provider, registry)
                // Activity lifecycle callbacks can be registered only on an Application; for any
                // other Context, both registrations below are skipped.
                val isApplication = applicationContext is Application
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(ActivityTracker.instance)
                }
                // "uimode" and "window" are the platform service names. A missing service leaves
                // the field null because the casts are nullable.
                SharedRefs.uiModeManager = applicationContext.getSystemService("uimode") as UiModeManager?
                DisplayInfo.density = applicationContext.resources.displayMetrics.density
                DisplayInfo.windowManager = applicationContext.getSystemService("window") as WindowManager?
                HdmiMonitor.state
                val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                applicationContext.registerReceiver(SystemEventReceiver(2.toByte()), filter)
                ContextHolder.instance.context = applicationContext.applicationContext
                val monitor = AppStateMonitor.instance
                val tracker = monitor.lifecycleTracker
                // The tracker is registered and seeded only while monitor.started is false. Its
                // foreground flag comes from whether the current process importance equals 100,
                // and that flag is copied to the monitor so both start with the same value.
                if (!monitor.started) {
                    if (isApplication) {
                        (applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
                    }
                    tracker.listener = monitor
                    tracker.active = true
                    tracker.foreground = CommonUtils.currentProcessInfo().importance == 100
                    monitor.foreground = tracker.foreground
                    monitor.started = true
                }
                ContextRefHolder.instance.contextRef = WeakReference(applicationContext)
                // A single receiver handles both the screen-off and screen-on broadcasts.
                val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
                screenFilter.addAction("android.intent.action.SCREEN_ON")
                applicationContext.registerReceiver(SystemEventReceiver(4.toByte()), screenFilter)
            }
        }

        @JvmStatic
        fun showFullscreenOverlay(target: HeaderMap, source: HeaderMap) {
            // Appends rather than replaces, so values already in target stay and repeated keys
            // accumulate. Every key must be a String and every value a List, or the casts throw
            // ClassCastException.
            for (entry in source.entries()) {
                target.appendAll(entry.key as String, entry.value as List<*>)
            }
        }

        @JvmStatic
        fun toCharSet(str: String): Set<Char> {
            // Duplicates collapse and first-occurrence order is kept, so "abca" gives {a, b, c};
            // an empty string gives an empty set.
            return str.toCharArray().toSet()
        }

        @JvmStatic
        fun withFloatValue(state: AnimationStateValue, value: Float): AnimationStateValue {
            // Copies the converter, times and running flag, and replaces the value. The copy gets
            // its own FloatVector holding the same velocity, so the two states do not share that
            // instance. state.velocity must be a FloatVector or the cast throws.
            return AnimationStateValue(
                state.converter, value, FloatVector((state.velocity as FloatVector).value),
                state.lastFrameTime, state.finishedTime, state.running
            )
        }

        @JvmStatic
        fun qualifiedNameOf(klass: KClass<*>?): String? {
            // Returns null for a null class and also for classes that have no qualified name, such
            // as local or anonymous ones.
            return klass?.qualifiedName
        }

        @JvmStatic
        @Throws(IOException::class)
        fun dropFtsSyncTriggers(db: SupportDatabase) {
            // Collects all trigger names into a list, and use closes the cursor before any DROP
            // runs, so sqlite_master is not being read while triggers are removed from it.
            val triggers = buildList<String> {
                db.query(SimpleQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", 4.toByte()))
                    .use {
                        while (it.moveToNext()) {
                            add(it.getString(0))
                        }
                    }
            }

            // Drop the leftover triggers whose names start with "room_fts_content_sync_"
            for (name in triggers) {
                // The prefix match is case-sensitive (ignoreCase = false), and IF EXISTS stops a
                // name that is already gone from failing.
                if (name.startsWith("room_fts_content_sync_", false)) {
                    (db.database as SQLiteDatabase).execSQL("DROP TRIGGER IF EXISTS " + name)
                }
            }
        }

        // Follows the parent links up to the outermost node.
        @JvmStatic
        fun findRootView(coordinator: LayoutCoordinator): LayoutCoordinator {
            var node = coordinator.owner.node
            // Climbs while the parent exists and has a host, stopping at the first node whose
            // parent is null or hostless. The final !! throws if that node's outer coordinator has
            // no coordinates.
            while (node.parent()?.host != null) {
                node = node.parent()!!.host!!
            }
            return node.nodes.outerCoordinator.coordinates()!!
        }

        /**
         * 检测是不是一个类
         */
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            // Takes the last segment after '/' or, when there is none, after '\'; with neither
            // separator the whole path is tested.
            var name = path.bytes
            var index = ByteSeq.lastIndexOf(name, PathSeparators.slash)
            if (index == -1) {
                index = ByteSeq.lastIndexOf(path.bytes, PathSeparators.backslash)
            }
            if (index != -1) {
                name = ByteSeq.substring(name, index + 1, 0, 2)
            } else if (path.volumeLetter() != null && name.size() == 2) {
                name = ByteSeq.EMPTY
            }
            // The suffix test ignores case: "a/B.CLASS" returns false and "a/B.java" returns true.
            return !name.utf8().endsWith(".class", true)
        }

        // Ends groups until the index lies inside the current parent group.
        @JvmStatic
        fun skipTo(cursor: SlotCursor, sizer: Sizer, value: Int) {
            while (true) {
                val v1 = cursor.parent
                // Stops when value lies strictly between the current parent and its group end, or
                // in the root case where both are 0. Example: with parent 5 and group end 12,
                // value 8 returns at once, while value 12 closes this group and retries against
                // the outer parent.
                if (value > v1 && value < cursor.currentGroupEnd || v1 == 0 && value == 0) {
                    return
                }
                cursor.skipToGroupEnd()
                // The sizer moves up once for each node group closed; plain groups are closed
                // without moving it.
                if (cursor.isNode(cursor.parent)) {
                    sizer.moveUp()
                }
                cursor.endGroup()
            }
        }

        @JvmStatic
        fun validateRegion(s: String) {
            // An empty string skips the check and falls through to the exception, so it is
            // rejected just like a string with any character outside HostCharacters.allowed.
            if (s.length > 0) {
                val allowed = HostCharacters.allowed
                var valid = true
                for (i in 0 until s.length) {
                    if (!allowed.contains(s[i])) {
                        valid = false
                        break
                    }
                }
                if (valid) {
                    return
                }
            }
            throw ClientConfigException(
                CommonUtils.concat("Configured region \"", s, "\" is invalid. A region must be a valid URI host component.")
            )
        }

        @JvmStatic
        fun murmurHash3(s: String): Int {
            // Hashes the UTF-8 bytes, so each non-ASCII character contributes two to four bytes.
            // h1 starts at 0, which acts as the seed.
            val bytes = s.toByteArray(StandardCharsets.UTF_8)
            val len = bytes.size
            val c1 = 0xcc9e2d51.toInt()
            val c2 = 0x1b873593
            val r1 = 15
            val r2 = 13
            val m = 5
            var n = 0xe6546b64.toInt()
            var h1 = 0
            // Example: 7 bytes give roundedEnd 4, so one 4-byte block is mixed and the remaining 3
            // bytes go through the tail.
            var roundedEnd = len and 3.inv().toInt() // round down to 0 mod 4
            var i = 0
            run {
                while (i < roundedEnd) {
                    // Blocks are read little-endian, with byte i as the low byte and byte i + 3 as
                    // the high byte. Masking with 0xff stops negative bytes from sign-extending.
                    var k1 = bytes[i].toInt() and 0xff or
                            (bytes[i + 1].toInt() and 0xff shl 8) or
                            (bytes[i + 2].toInt() and 0xff shl 16) or
                            (bytes[i + 3].toInt() and 0xff shl 24)
                    k1 *= c1
                    k1 = k1 shl r1 or (k1 ushr 32 - r1) // ROTL32(k1,15);
                    k1 *= c2
                    h1 = h1 xor k1
                    h1 = h1 shl r2 or (h1 ushr 32 - r2) // ROTL32(h1,13);
                    // n is the constant added per block; Int arithmetic wraps on overflow, and
                    // every multiply here depends on that.
                    h1 = h1 * m + n
                    i += 4
                }
            }
            var k1 = 0

            // The 1 to 3 bytes after the last full block are packed the same little-endian way and
            // mixed into h1, but without the rotate-multiply-add step used for full blocks. When
            // no bytes are left over, this step is skipped.
            when (len and 3) {
                3 -> {
                    k1 = k1 xor (bytes[roundedEnd + 2].toInt() and 0xff shl 16)
                    k1 = k1 xor (bytes[roundedEnd + 1].toInt() and 0xff shl 8)
                    k1 = k1 xor (bytes[roundedEnd].toInt() and 0xff)
                    k1 *= c1
                    k1 = k1 shl r1 or (k1 ushr 32 - r1) // ROTL32(k1,15);
                    k1 *= c2
                    h1 = h1 xor k1
                }

                2 -> {
                    k1 = k1 xor (bytes[roundedEnd + 1].toInt() and 0xff shl 8)
                    k1 = k1 xor (bytes[roundedEnd].toInt() and 0xff)
                    k1 *= c1
                    k1 = k1 shl r1 or (k1 ushr 32 - r1) // ROTL32(k1,15);
                    k1 *= c2
                    h1 = h1 xor k1
                }
                1 -> {
                    k1 = k1 xor (bytes[roundedEnd].toInt() and 0xff)
                    k1 *= c1
                    k1 = k1 shl r1 or (k1 ushr 32 - r1) // ROTL32(k1,15);
                    k1 *= c2
                    h1 = h1 xor k1
                }
            }

            // Folding in the length, then alternating shifts and multiplies, spreads every input
            // bit across the result. An empty string has no blocks or tail, so h1 stays 0 and the
            // method returns 0.
            h1 = h1 xor len
            h1 = h1 xor h1.ushr(16)
            h1 *= -0x7a143595
            h1 = h1 xor h1.ushr(13)
            h1 *= -0x3d4d51cb
            h1 = h1 xor h1.ushr(16)
            return h1
        }

        /**
         * 小写
         */
        @JvmStatic
        fun toLowerCaseAscii(ns: String): String {
            var i = 0
            val length: Int = ns.length
            // Scans for the first ASCII capital; when there is none, the original string instance
            // is returned without copying.
            while (i < length) {
                if (isAsciiUpper(ns[i])) {
                    // Only from that index on is a copy changed; xor 0x20 maps 'A' (65) to 'a'
                    // (97). Example: "aBc" copies at index 1 and returns "abc", while non-ASCII
                    // letters are left as they are.
                    val carray = ns.toCharArray()
                    while (i < length) {
                        val c = carray[i]
                        if (isAsciiUpper(c)) {
                            carray[i] = (c.toInt() xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(carray)
                }
                i++
            }
            return ns
        }

        // Wraps the supplier in a caching one unless it already is one.
        @JvmStatic
        fun wrapSerializable(supplier: ValueSupplier): ValueSupplier {
            // The caching types are checked first, so an existing wrapper is never wrapped again.
            // A Serializable supplier gets SerializableCachingSupplier, and any other supplier
            // gets CachingSupplier.
            return when (supplier) {
                is CachingSupplier -> supplier
                is SerializableCachingSupplier -> supplier
                is Serializable -> SerializableCachingSupplier(supplier)
                else -> CachingSupplier(supplier)
            }
        }

        /**
         * 大写
         */
        @JvmStatic
        fun toUpperCaseAscii(str: String): String {
            var i = 0
            val length: Int = str.length
            // Works like toLowerCaseAscii. The same instance is returned when no 'a' to 'z'
            // occurs; otherwise the copy is changed from the first such character, so "aB1" gives
            // "AB1".
            while (i < length) {
                val charAt = str[i]
                if (charAt in 'a'..'z') {
                    val charArray = str.toCharArray()
                    while (i < length) {
                        val c = charArray[i]
                        if (c in 'a'..'z') {
                            charArray[i] = (c.toInt() xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return str
        }

        // CJK characters become single-character tokens; other runs of letters and digits form words.
        @JvmStatic
        fun splitWords(s: String?, keepApostrophes: Boolean): Array<String>? {
            // Null input gives null, and an empty string gives an empty array.
            if (s == null) {
                return null
            }
            val arrayList = ArrayList<String>()
            val carray = s.toCharArray()
            var index = 0
            var inWord = 0 // 每个词的标志位
            var start = 0
            while (index < s.length) {
                // Steps by code point: charCount is 2 for a supplementary character, so an
                // Extension B ideograph becomes a single two-char token.
                val codePointAt = Character.codePointAt(carray, index)
                val charCount = Character.charCount(codePointAt)
                // Only letters can count as CJK. Besides the listed Unicode blocks, two extra code
                // point ranges also qualify.
                val isCjk = Character.isLetter(codePointAt) && UnicodeBlock.of(codePointAt).let { block ->
                    block == UnicodeBlock.BOPOMOFO
                            || block == UnicodeBlock.BOPOMOFO_EXTENDED
                            || block == UnicodeBlock.CJK_COMPATIBILITY
                            || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                            || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                            || block == UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                            || block == UnicodeBlock.HANGUL_JAMO
                            || block == UnicodeBlock.HANGUL_SYLLABLES
                            || block == UnicodeBlock.HIRAGANA
                            || block == UnicodeBlock.KATAKANA
                            || block == UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                            || codePointAt in 65382..65437
                            || codePointAt in 65441..65500
                }
                // A CJK character first flushes any open word and then becomes its own token.
                // Example: "ab日c d" gives "ab", "日", "c", "d".
                if (isCjk) {
                    if (inWord != 0) {
                        arrayList.add(String(carray, start, index - start))
                    }
                    arrayList.add(String(carray, index, charCount))
                    inWord = 0
                } else if (Character.isLetterOrDigit(codePointAt) || Character.getType(codePointAt) == 6
                    || Character.getType(codePointAt) == 8
                ) {
                    // Types 6 and 8 are Character.NON_SPACING_MARK and COMBINING_SPACING_MARK, so
                    // combining marks stay inside a word instead of splitting it. start is set
                    // only when a new word opens.
                    if (1 != inWord) {
                        start = index
                    }
                    inWord = 1
                } else if (keepApostrophes && Character.charCount(codePointAt) == 1
                    && Character.toChars(codePointAt)[0] == '\''
                ) {
                    // With keepApostrophes, a plain ' stays in the word, so "don't" is kept whole;
                    // without it, the word splits into "don" and "t".
                    if (1 != inWord) {
                        start = index
                    }
                    inWord = 1
                } else {
                    // Any other character ends the open word and is itself dropped.
                    if (inWord != 0) {
                        arrayList.add(String(carray, start, index - start))
                    }
                    inWord = 0
                }
                index += charCount
            }

            // Flushes a word that is still open when the string ends.
            if (inWord != 0) {
                arrayList.add(String(carray, start, index - start))
            }
            return arrayList.toTypedArray()
        }

        @JvmStatic
        fun isAsciiUpper(c: Char): Boolean {
            return c in 'A'..'Z'
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(sequence: CharSequence, ns: String): Boolean {
            val length = ns.length
            // The same instance matches at once; otherwise unequal lengths fail before any
            // character is compared.
            if (ns !== sequence) {
                if (length == sequence.length) {
                    for (i in 0 until length) {
                        val charAt = ns[i]
                        val charAt2: Char = sequence[i]
                        if (charAt != charAt2) {
                            // Offset from 'a' after folding case; only ASCII letters may match here
                            val charAt3 = ((charAt.code or 0x20) - 97).toChar()
                            // Subtracting 97 as a Char wraps values below 'a' to large numbers, so
                            // any folded character outside 0 to 25 fails. Example: 'A' (65) and
                            // 'a' (97) both fold to 0 and match, while '@' (64) folds to 96 - 97,
                            // which wraps to 0xFFFF and fails.
                            if (charAt3 >= '\u001a' || charAt3 != ((charAt2.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }
    }
}
