/*
 * Gathers unrelated static helpers in one companion, plus a per-instance view translation animator
 * selected by the kind byte. The two composition-local routines open a restart group and a
 * provider group on the composer and save the outer providersInvalid flag on a stack. They run the
 * content, then close both groups and restore the flag in matching order. The operators array is
 * filled once and read by index in operatorFor. The remaining helpers cover checks that route
 * failures to error helpers, bounded byte copying, lenient string formatting, immutable copies,
 * code-to-object lookups, stack recording and a focus ancestor walk with beyond-bounds layout.
 */
package unnamed

import android.os.Build
import android.system.Os
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.EdgeEffect

import com.ironsource.adqualitysdk.sdk.StringFog

import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.internal.Ref
import kotlin.math.ln

/**
 * Each instance holds only kind, which picks the axis and sign in translateAnimator; all other
 * members live in the companion and need no instance.
 */
class SharedUtils (
    @JvmField val kind: Byte,
) {
    /**
     * Kind 0 targets translationY(distance), kind 1 targets translationX(-distance), and any other
     * kind targets translationX(distance); for example distance 40 with kind 1 gives
     * translationX(-40f). The values are absolute targets on the view's shared animator.
     */
    fun translateAnimator(distance: Int, view: View): ViewPropertyAnimator {
        when (kind) {
            0.toByte() -> {
                return view.animate().translationY(distance.toFloat())
            }

            1.toByte() -> {
                return view.animate().translationX((-distance).toFloat())
            }

            else -> {
                return view.animate().translationX(distance.toFloat())
            }
        }
    }
    companion object {
        /**
         * These three keys differ only in their name string and all pass kind byte 2 to the same
         * constructor.
         */
        @JvmField
        val transportRemoteAddr = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR", 2.toByte())
        @JvmField
        val transportLocalAddr = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR", 2.toByte())
        @JvmField
        val transportSslSession = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION", 2.toByte())
        @JvmField
        val operators = arrayOfNulls<OperatorInfo>(8).also {
            it[0] = OperatorInfo("+", 2, true, 500, 3.toByte())
            it[1] = OperatorInfo("-", 2, true, 500, 4.toByte())
            it[6] = OperatorInfo("-", 1, false, 5000, 5.toByte())
            it[7] = OperatorInfo("+", 1, false, 5000, 6.toByte())
            it[2] = OperatorInfo("*", 2, true, 1000, 7.toByte())
            it[3] = OperatorInfo("/", 2, true, 1000, 8.toByte())
            it[4] = OperatorInfo("^", 2, false, 10000, 9.toByte())
            it[5] = OperatorInfo("%", 2, true, 1000, 10.toByte())
        }
        @JvmField
        val orderSentinel = OrdinalProvider(14.toByte())
        @JvmStatic
        fun provideLocal(value: ProvidedValue, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-149765515)
            val invalidStack = impl.providersInvalidStack
            // Starts as the composer's current map and is replaced only when the new binding must
            // be added or the stored map reused.
            var providers = impl.currentLocalMap()
            impl.startGroup(201, CompositionKeys.providerKey)
            val slot = impl.nextSlot()
            // The empty sentinel marks a first composition, so d receives null as the previous
            // state.
            val previousState = if (slot == ComposerEmpty.empty) null else slot as MutableState
            val local = value.compositionLocal
            val newState = local.d(value, previousState)
            // Equality is computed once and reused both to decide whether the remembered slot is
            // rewritten and to decide whether the old map can be kept.
            val equals = newState.equals(previousState)
            if (!equals) {
                impl.updateRememberedValue(newState)
            }
            val inserting = impl.inserting
            val invalid: Boolean
            if (inserting) {
                // On insert, a value that cannot override leaves an existing binding for the same
                // local in the parent map untouched.
                if (value.canOverride || !providers.containsKey(local)) {
                    providers = providers.putValue(local, newState)
                }
                // An inserted group has no earlier map to compare against, so it is never marked
                // invalid.
                impl.writerHasProvider = true
                invalid = false
            } else {
                val reader = impl.reader
                val slotValue = reader.slotAt(reader.currentGroup, reader.slotIndex)
                // The slot at the reader position holds the provider map stored by the previous
                // composition.
                val oldProviders = slotValue as CompositionLocalMap
                // The old map is kept when skipping is allowed with an unchanged state, or when a
                // non-overriding value finds the local already bound. Otherwise a new map is built
                // with the new state.
                if (impl.canSkip() && equals || !value.canOverride && providers.containsKey(local)) {
                    if (equals && !impl.providersInvalid || !impl.providersInvalid) {
                        providers = oldProviders
                    }
                } else {
                    providers = providers.putValue(local, newState)
                }
                // The comparison is by identity, so any freshly built map counts as a change even
                // with equal contents; reusing always counts as invalid.
                invalid = impl.reusing || oldProviders !== providers
            }
            // Provider updates are recorded only during recomposition, never while inserting.
            if (invalid && !impl.inserting) {
                impl.recordProviderUpdate(providers)
            }
            // The outer flag is pushed as 1 or 0 and popped back after the content. The push, the
            // pop and the two endGroup calls must stay paired, or enclosing providers would see
            // the wrong flag.
            invalidStack.push(if (impl.providersInvalid) 1 else 0)
            impl.providersInvalid = invalid
            // While content runs, lookups can read the chosen map from providerCache; it is
            // cleared once both groups are closed.
            impl.providerCache = providers
            impl.startDataGroup(CompositionKeys.localMapKey, 202, 0, providers)
            // The child receives changed shifted right by 3 and masked with 0xe; for example
            // changed 80 gives 80 shr 3 = 10, and 10 and 14 = 10.
            content.invoke(impl, changed shr 3 and 0xe)
            // The first endGroup closes the data group and the second closes group 201, in reverse
            // order of opening.
            impl.endGroup(false)
            impl.endGroup(false)
            impl.providersInvalid = invalidStack.pop() != 0
            impl.providerCache = null
            // A null scope means nothing needs a restart block; otherwise recomposition re-calls
            // this with value, content and changed through the callback tagged 4.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = CompositionCallback(value, content, changed, 4.toByte())
            }
        }
        @JvmStatic
        fun provideLocals(values: Array<ProvidedValue>, content: ComposableLambda, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(415205898)
            val invalidStack = impl.providersInvalidStack
            val parentMap = impl.currentLocalMap()
            impl.startGroup(201, CompositionKeys.providerKey)
            val inserting = impl.inserting
            val valuesKey = CompositionKeys.providerValuesKey
            val providers: CompositionLocalMap
            val invalid: Boolean
            if (inserting) {
                // On insert there are no earlier values, so EMPTY is passed as the previous
                // values.
                val updated = ProviderMaps.updateLocalMap(values, parentMap, CompositionLocalMap.EMPTY)
                // The merged map starts from the parent map and then takes the updated entries,
                // which replace parent bindings for the same keys.
                val builder = PersistentMapBuilder(parentMap)
                builder.source = parentMap
                builder.putAll(updated)
                providers = builder.build()
                impl.startGroup(204, valuesKey)
                impl.beginSlotWrite()
                impl.updateValue(providers)
                impl.beginSlotWrite()
                impl.updateValue(updated)
                impl.endGroup(false)
                impl.writerHasProvider = true
                invalid = false
            } else {
                val reader = impl.reader
                val oldProviders = reader.groupSlot(reader.currentGroup, 0) as CompositionLocalMap
                val reader1 = impl.reader
                val oldValues = reader1.groupSlot(reader1.currentGroup, 1) as CompositionLocalMap
                val newValues = ProviderMaps.updateLocalMap(values, parentMap, oldValues)
                // When skipping is allowed, not reusing and values are unchanged, skipGroup moves
                // the reader past group 204 and adds its node count, and the stored merged map is
                // reused.
                if (impl.canSkip() && !impl.reusing && oldValues == newValues) {
                    val nodeCount = impl.groupNodeCount
                    impl.groupNodeCount = impl.reader.skipGroup() + nodeCount
                    providers = oldProviders
                    invalid = false
                } else {
                    val builder = PersistentMapBuilder(parentMap)
                    builder.source = parentMap
                    builder.putAll(newValues)
                    providers = builder.build()
                    impl.startGroup(204, valuesKey)
                    impl.beginSlotWrite()
                    impl.updateValue(providers)
                    impl.beginSlotWrite()
                    impl.updateValue(newValues)
                    impl.endGroup(false)
                    // Unlike provideLocal, this compares the maps by equality, so a rebuilt map
                    // with equal contents is not invalid unless reusing.
                    invalid = impl.reusing || providers != oldProviders
                }
            }
            if (invalid && !impl.inserting) {
                impl.recordProviderUpdate(providers)
            }
            invalidStack.push(if (impl.providersInvalid) 1 else 0)
            impl.providersInvalid = invalid
            impl.providerCache = providers
            impl.startDataGroup(CompositionKeys.localMapKey, 202, 0, providers)
            content.invoke(impl, changed shr 3 and 0xe)
            impl.endGroup(false)
            impl.endGroup(false)
            impl.providersInvalid = invalidStack.pop() != 0
            impl.providerCache = null
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = CompositionCallback(values, content, changed, 3.toByte())
            }
        }
        @JvmStatic
        fun operatorFor(symbol: Char, arity: Int): OperatorInfo? {
            val ops = operators
            return when (symbol) {
                '+' -> {
                    if (arity == 1) ops[7] else ops[0]
                }
                '-' -> {
                    if (arity == 1) ops[6] else ops[1]
                }
                '*' -> ops[2]
                '/', '÷' -> ops[3]
                '^' -> ops[4]
                '%' -> ops[5]
                else -> null
            }
        }
        @JvmStatic
        fun edgeFlingVelocity(
            effect: EdgeEffect,
            velocity: Float,
            extent: Float,
            density: Density
        ): Float {
            val friction = PhysicsConstants.scrollFriction
            val physicalCoefficient = density.densityValue() * 386.0878f * 160.0f * 0.84f
            // Only the magnitude is used, so opposite directions give the same estimated distance.
            val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
            val frictionTerm = physicalCoefficient.toDouble() * friction
            // Computes frictionTerm times (scaledVelocity / frictionTerm) raised to
            // decelerationRate / inflexion, written as exp of the ratio times ln.
            val flingDistance = (Math.exp((PhysicsConstants.decelerationRate / PhysicsConstants.inflexion).toDouble() *
                    ln(scaledVelocity / frictionTerm)) * frictionTerm).toFloat()
            // Before API 31 the right side is zero, so only a computed distance of zero or less
            // takes the absorb branch.
            if (flingDistance <= extent * (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f)) {
                val rounded: Int = MathHelper.roundToInt(velocity)
                if (Build.VERSION.SDK_INT >= 31) {
                    effect.onAbsorb(rounded)
                }
                else {
                    // Before API 31 the effect absorbs only when it has finished; an unfinished
                    // effect is left alone, yet the velocity is still returned.
                    if (effect.isFinished) {
                        effect.onAbsorb(rounded)
                    }
                }
                return velocity
            }
            return 0.0f
        }
        @JvmStatic
        fun requireTrue(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            ExceptionHelper.throwIllegalArgument(message)
        }
        @JvmStatic
        fun requireTrueOrFail(condition: Boolean) {
            if (condition) {
                return
            }
            ErrorLogger.fail()
        }
        @JvmStatic
        fun checkRange(value: Int, lower: Int, upper: Int, name: String) {
            if (value >= lower) {
                if (value <= upper) return
                val locale = Locale.US
                val message = name + " is out of range of [" + lower + ", " + upper + "] (too high)"
                throw IllegalArgumentException(message)
            }
            val locale = Locale.US
            val message = name + " is out of range of [" + lower + ", " + upper + "] (too low)"
            throw IllegalArgumentException(message)
        }
        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value >= 0) {
                return
            }
            ErrorLogger.fail()
        }
        @JvmStatic
        fun requireNonNullWith(value: Any?, message: String) {
            if (value != null) {
                return
            }
            ErrorReporter3.report(message)
        }
        @JvmStatic
        fun requireTrueOrThrow(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            CompatHelper.throwIllegalStateMessage(message)
        }
        @JvmStatic
        @Throws(IOException::class)
        suspend fun copyBytes(source: BufferSource, stream: OutputStream, limit: Long): Long? {
            val zero = 0L
            if (limit >= zero) {
                var total = 0L
                while (total < limit && !source.exhausted()) {
                    // An empty buffer on a source that is not exhausted is refilled by requesting
                    // one byte before sizing the next chunk.
                    if (source.buffer().exhausted()) {
                        source.request(1)
                    }
                    val buffer = source.buffer()
                    // The chunk is bounded by both the buffered bytes and the remaining allowance;
                    // for example limit 10, total 4 and 8 buffered bytes give a chunk of 6, and
                    // total becomes 10.
                    val size = Math.min(buffer.size, limit - total)
                    // Total is advanced for the whole chunk before any of it is written; the inner
                    // loop then drains exactly that many bytes.
                    total += size
                    var remaining = size
                    BufferUtil.checkByteCount(buffer.size, remaining)
                    while (remaining > zero) {
                        if (buffer.exhausted()) {
                            ExceptionHelper.throwIllegalArgument("Buffer is empty")
                            return null
                        }
                        // The head exists here because the buffer was just checked as not
                        // exhausted.
                        val segment = buffer.head!!
                        val data = segment.data
                        val pos = segment.pos
                        val readable = (segment.limit - pos).toLong()
                        // Each write stays inside one segment, so a chunk spread over several
                        // segments takes several passes of the inner loop.
                        val count = Math.min(remaining, readable).toInt()
                        stream.write(data, pos, count)
                        val written = count.toLong()
                        remaining -= written
                        if (count != 0) {
                            if (count < 0) {
                                CompatHelper.throwIllegalStateMessage("Returned negative read bytes count")
                                return null
                            }
                            // Bytes are skipped only after being written, and only when the count
                            // fits within the segment's available bytes.
                            if (count <= segment.available()) {
                                buffer.skip(written)
                            }else {
                                CompatHelper.throwIllegalStateMessage("Returned too many bytes")
                                return null
                            }
                        }
                    }
                }
                return total
            }else {
                CompatHelper.throwIllegalArgumentFor(StringConcat.concatLong(limit, "Limit shouldn't be negative: "))
                return null
            }
        }
        @JvmStatic
        fun firstNonNull(
            first: Any?,
            second: Any?
        ): Any? {
            if (first != null) {
                return first
            }
            if (second != null) {
                return second
            }
            ErrorReporter3.report("Both parameters are null")
            return null
        }
        @JvmStatic
        fun languageFor(code: String): LanguageTag {
            return when (code) {
                "zh" -> ChineseLanguage
                "zh-TW" -> TraditionalChineseLanguage
                "de" -> GermanLanguage
                "en" -> EnglishLanguage
                "es" -> SpanishLanguage
                "fr" -> FrenchLanguage
                "ja" -> JapaneseLanguage
                "ko" -> KoreanLanguage
                "pt" -> PortugueseLanguage
                "it" -> ItalianLanguage
                "hi" -> HindiLanguage
                "ar" -> ArabicLanguage
                else -> GenericLanguage(code)
            }
        }
        @JvmStatic
        fun sentimentFor(name: String): Sentiment {
            return when (name) {
                "POSITIVE" -> PositiveSentiment
                "NEGATIVE" -> NegativeSentiment
                "NEUTRAL" -> NeutralSentiment
                "MIXED" -> MixedSentiment
                else -> CustomSentiment(name)
            }
        }
        @JvmStatic
        @Throws(Throwable::class)
        fun recordStack(holder: ContextHolder, e: Throwable) {
            val stackTrace: Array<out StackTraceElement> = e.stackTrace
            val empty = emptyList<Any?>()
            val tracker = holder.tracker
            val currentThread = Thread.currentThread()
            val threadId = currentThread.id
            val primary = tracker.primary
            val secondary = tracker.secondary
            val record: StackOverflowGame
            if (primary != null && primary.threadId == threadId) {
                record = primary
            }
            else {
                if (secondary != null && secondary.threadId == threadId) {
                    record = secondary
                }
                else {
                    // Os.gettid gives the kernel thread id, which is stored beside the Java thread
                    // id and name.
                    val tid = Os.gettid().toLong()
                    record = tracker.createRecord(threadId, currentThread.name, tid)
                    tracker.secondary = tracker.primary
                    tracker.primary = record
                }
            }
            val state = record.state
            val traceHolder = TraceHolderKt.holder
            val sink = traceHolder.sink as TraceSink
            val elements = stackTrace
            val count = elements.size
            var index = 0
            while (index < count) {
                val element = elements[index]
                val name = StringHelper.concat(element.className, ".", element.methodName)
                val fileName = element.fileName
                // Frames are sent in stack order as line number, class.method and file name;
                // StackTraceElement may give a negative line number or a null file name.
                sink.onTrace(element.lineNumber, name, fileName)
                index++
            }
            (traceHolder.sink as TraceSink).onReset()
            throw e
        }
        @JvmStatic
        fun visitAncestors(focusNode: FocusNode, direction: Int, function: Function1<Any?, Any?>): Any? {
            // An unattached node is reported through Preconditions.checkState before the walk
            // starts.
            if (!focusNode.node.attached) {
                Preconditions.checkState("visitAncestors called on an unattached node")
            }
            // The search starts at the node's parent, so focusNode itself is never the ancestor
            // found.
            var node: ModifierNode? = focusNode.node.parent
            var layoutNode = NodeChain.requireLayoutNode(focusNode)
            var count = 0
            var result: Any? = null
            var found: ModifierNode? = null
            // Walk up the layout tree until the nearest FocusNode ancestor is found.
            outer@ while (true) {
                count = 0
                result = null
                if (layoutNode == null) {
                    found = null
                    break
                }
                // The head's aggregate mask shows whether any node in this layout node's chain has
                // the bit, so chains without it are skipped whole.
                if ((layoutNode.nodes.head.aggregateMask and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            found = node
                            var stack: MutableVector? = null
                            while (found != null) {
                                if (found is FocusNode) {
                                    break@outer
                                }
                                // For a delegating node, its delegates carrying the bit are
                                // scanned. A single match is followed directly, while several
                                // matches are pushed onto a stack, together with any current
                                // candidate.
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingNode) {
                                    var delegate: ModifierNode? = (found as DelegatingNode).delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            matches += 1
                                            if (matches == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.parent
                                    }
                                    // With exactly one matching delegate, the loop re-examines
                                    // that delegate instead of popping.
                                    if (matches == 1) continue
                                }
                                // Takes the next pending candidate; null ends the inner loop and
                                // the walk goes on to the next parent node.
                                found = NodeChain.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                // Once a layout node is exhausted, the walk moves to its parent layout node and
                // starts from that chain's tail.
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val nodes = layoutNode.nodes
                    if (nodes != null) {
                        node = nodes.tail
                        continue
                    }
                }
                node = null
            }
            val ancestor = found as FocusNode?
            if (ancestor == null || ancestor.beyondBoundsLayout() != focusNode.beyondBoundsLayout()) {
                val layout = focusNode.beyondBoundsLayout()
                if (layout != null) {
                    // Codes 1 and 2 are swapped and 3–6 pass through unchanged; any other code
                    // goes to the error helper and returns null.
                    val mappedDirection = when (direction) {
                        1 -> 2
                        2 -> 1
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        6 -> 6
                        else -> {
                            CompatHelper.throwIllegalStateMessage("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    val traversal = layout as FocusTraversal
                    // Widening needs items, at least one visible item and an enabled traversal;
                    // otherwise function is invoked once with the empty scope.
                    if (traversal.stateHolder.state.layoutInfo().totalItemsCount > 0 &&
                        !traversal.stateHolder.state.layoutInfo().visibleItems.isEmpty() && traversal.enabled) {
                        val forward = traversal.isForward(mappedDirection)
                        val holder = traversal.stateHolder
                        // Going forward starts at the last visible item's index, capped at
                        // totalItemsCount - 1. Going backward starts at the current index value,
                        // floored at 0.
                        val startIndex = if (forward) {
                            Math.min(holder.state.layoutInfo().totalItemsCount - 1,
                                (holder.state.layoutInfo().visibleItems.last() as LazyItem).index)
                        } else {
                            Math.max(0, (holder.state.scrollPosition.indexState as LayoutDirectionProvider).currentValue())
                        }
                        val ref = Ref.ObjectRef<Interval>()
                        val info = traversal.beyondBoundsInfo
                        val firstInterval = Interval(startIndex, startIndex)
                        info.intervals.add(firstInterval)
                        ref.element = firstInterval
                        val state = traversal.stateHolder.state
                        var span: Int
                        if (state.layoutInfo().visibleItems.isEmpty()) {
                            span = 0
                        } else {
                            val layoutInfo = state.layoutInfo()
                            // Vertical orientation reads the low 32 bits of the packed viewport
                            // size, and any other orientation reads the high 32 bits.
                            val viewport = (if (layoutInfo.orientation == Orientation.Vertical) {
                                layoutInfo.viewportSize() and 0xffffffffL
                            } else {
                                layoutInfo.viewportSize() shr 32
                            }).toInt()
                            val spacingInfo = state.layoutInfo()
                            val items = spacingInfo.visibleItems
                            val averageSize: Int
                            if (items.isEmpty()) {
                                averageSize = 0
                            } else {
                                val itemCount = items.size
                                var totalSize = 0
                                for (k in 0 until itemCount) {
                                    totalSize += (items[k] as LazyItem).size
                                }
                                // For example visible sizes 100, 120 and 110 with spacing 10 give
                                // 330 / 3 + 10 = 120, and a viewport of 600 then gives span 5.
                                averageSize = totalSize / items.size + spacingInfo.itemSpacing
                            }
                            if (averageSize != 0) {
                                span = viewport / averageSize
                                if (span < 1) {
                                    span = 1
                                }
                            } else {
                                span = 1
                            }
                        }
                        // The step limit is twice the span, capped at the total item count; span 5
                        // with 8 items gives 8 rather than 10.
                        var maxSteps = span shl 1
                        val totalItems = traversal.stateHolder.state.layoutInfo().totalItemsCount
                        if (maxSteps > totalItems) {
                            maxSteps = totalItems
                        }
                        while (result == null && traversal.hasMoreContent(ref.element, mappedDirection) && count < maxSteps) {
                            val current = ref.element
                            var start = current.start
                            var end = current.end
                            // Each step grows the interval by one item, at the end when moving
                            // forward and at the start otherwise.
                            if (traversal.isForward(mappedDirection)) {
                                end++
                            } else {
                                start--
                            }
                            val nextInfo = traversal.beyondBoundsInfo
                            val next = Interval(start, end)
                            nextInfo.intervals.add(next)
                            // The new interval replaces the old one, so only a single interval
                            // stays registered.
                            traversal.beyondBoundsInfo.intervals.remove(ref.element)
                            ref.element = next
                            count += 1
                            // The layout node is remeasured so the newly included item is laid out
                            // before function receives the scope.
                            NodeChain.requireLayoutNode(traversal).forceRemeasure()
                            result = function.invoke(BeyondBoundsScope(traversal, ref, mappedDirection))
                        }
                        // The final interval is removed and the node remeasured whether or not a
                        // result was found.
                        traversal.beyondBoundsInfo.intervals.remove(ref.element)
                        NodeChain.requireLayoutNode(traversal).forceRemeasure()
                        return result
                    }
                    return function.invoke(FocusTraversal.emptyScope)
                }
            }
            return null
        }
        @JvmStatic
        fun immutableList(list: ArrayList<Any?>): List<Any?> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }
        @JvmStatic
        fun immutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            when (map.size) {
                0 -> {
                    val empty = EmptyMap
                    return empty
                }

                1 -> {
                    val entry = map.entries.first()
                    return Collections.singletonMap(entry.key, entry.value)
                }

                else -> return Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }
        @JvmStatic
        fun tagFor(value: Any): Tag {
            return Tag(value.javaClass.simpleName)
        }
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val argCount = args.size
            val templateLength = template.length
            // The initial capacity is the template length plus 16 characters per argument.
            val builder = StringBuilder(templateLength + (argCount shl 4))
            var argIndex = 0
            var templateStart = 0
            var totalArgs = args.size
            while (true) {
                totalArgs = args.size
                if (argIndex >= totalArgs) {
                    break
                }
                val placeholder = template.indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, templateStart, placeholder)
                builder.append(lenientToString(args[argIndex]))
                // Resumes the search just past the two-character placeholder.
                templateStart = placeholder + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)
            if (argIndex < totalArgs) {
                var separator = " ["
                while (argIndex < args.size) {
                    builder.append(separator)
                    builder.append(lenientToString(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }
        @JvmStatic
        fun checkPriority(priority: Int) {
            // Accepts only 100, 102, 104 and 105, the same codes that priorityName names.
            Checks.checkArgument(priority == 100 || priority == 102 || priority == 104 || priority == 105,
                "priority %d must be a Priority.PRIORITY_* constant", priority)
        }
        @JvmStatic
        fun checkFips(mode: Int): Boolean {
            if (mode != 1) {
                if (FipsUtil.isFipsEnabled()) {
                    val usesFips = try {
                        // The Conscrypt check is made through reflection, and any exception,
                        // including a missing class or method, is logged and counts as false.
                        val method = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                        method.invoke(null) as Boolean
                    } catch (e: Exception) {
                        FipsUtil.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.")
                        false
                    }
                    if (!usesFips) {
                        return false
                    }
                }
            }else {
                if (FipsUtil.isFipsEnabled()) {
                    return false
                }
            }
            return true
        }
        @JvmStatic
        fun priorityName(priority: Int): String? {
            return when (priority) {
                100 -> "HIGH_ACCURACY"
                102 -> "BALANCED_POWER_ACCURACY"
                104 -> "LOW_POWER"
                105 -> "PASSIVE"
                else -> {
                    ErrorLogger.fail()
                    null
                }
            }
        }
        @JvmStatic
        fun lenientToString(value: Any?): String {
            if (value == null) {
                return "null"
            }
            return try {
                value.toString()
            } catch (e: Exception) {
                val description = StringConcat.concat(value.javaClass.name, "@", Integer.toHexString(System.identityHashCode(value)))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + description, e)
                TextConcat.concat("<", description, " threw ", e.javaClass.name, ">")
            }
        }
        @JvmStatic
        fun buildTable(first: String, second: String, third: String): Table {
            val list = StringTable2.collect(first, second, third)
            val parser = TableParser()
            parser.index = 0
            parser.state = 0
            parser.register(TableParser.DEFAULT_MODE, StringFog.decrypt("", ""), list)
            return parser.parse(list)
        }
    }
}
