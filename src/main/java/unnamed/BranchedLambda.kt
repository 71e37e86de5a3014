/*
 * Bundles thirty unrelated two-argument callbacks into one Function2 class, and invoke picks the
 * behavior by caseIndex, casting captured to whatever type that branch needs. Many branches are
 * composable bodies that run their content only when the changed flags allow it and skip the group
 * otherwise. Other branches merge header or value lists, fold modifiers, clean up forgotten slot
 * values, react to sets of changed state objects, check a flow collector's context, or start
 * billing and purchase calls. Three snapshot branches scan an open-addressing table's control
 * bytes in the same way. The branches share no state beyond the two fields fixed at construction.
 */
package unnamed

import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.amplifyframework.ui.liveness.camera.LivenessCoordinator
import com.android.billingclient.api.BillingFlowParams
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import okhttp3.Headers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * captured is cast differently in each branch. A caseIndex of 29, or any value outside 0 to 28,
 * runs the final branch.
 */
class BranchedLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * marker is ignored. This form always builds case 11, which passes captured unchanged to
     * ContentSlots.content.
     */
    constructor(marker: ContentMarker?, captured: Any?) : this(captured, 11)

    /**
     * flags is ignored, so only captured and caseIndex are kept.
     */
    constructor(captured: Any?, flags: Int, caseIndex: Byte) : this(captured, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex.toInt()) {
            0 -> {
                val c = captured as SplitRowContent
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                // The low two bits of changed decide the second argument: changed = 2 gives false
                // and changed = 3 gives true. When shouldExecute refuses, the whole group is
                // skipped instead of emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = SizeModifiers.fillModifier
                    // Builds a full-width row whose two child columns split the width 0.4 to 0.6
                    // by weight. Every node follows the same order: start, create or reuse, then
                    // set the measure policy, the locals and key hash, and the modifier.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowStart, Alignments.rowTop, composer, 0)
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val currentCompositionLocalMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, fillModifier)
                    val constructor = NodeFactories.layoutNodeFactory
                    composer.startReusableNode()
                    // inserting is true when the node has no existing counterpart, so a new one is
                    // created from the factory. Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeInitializer.applyLocalsAndKey(composer, currentCompositionLocalMap, setLocalMap, compositeKeyHashCode, composer)
                    NodeUpdates.updateKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdates.set(composer, rowModifier, setModifier)
                    val weightModifier = WeightModifiers.weight(0.4f)
                    val columnArrangement = Arrangements.columnTop
                    val columnAlignment = Alignments.columnStart
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    // The key hash and local map are read afresh for each child node instead of
                    // reusing the row's values.
                    val hashCodeValue = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    NodeInitializer.applyLocalsAndKey(composer, columnLocalMap, setLocalMap, hashCodeValue, composer)
                    NodeUpdates.updateKeyHash(composer)
                    NodeUpdates.set(composer, columnModifier, setModifier)
                    c.startContent.render(composer, 0)
                    // Closes the first column. The three endNode calls must match the three
                    // startReusableNode calls, and the last one closes the row.
                    composer.endNode(true)
                    val nonSquaredStatSeparator = WeightModifiers.weight(0.6f)
                    val secondColumnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val hashCodeValue2 = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val secondLocalMap = composer.currentLocalMap()
                    val delta = ModifierMaterializer.materialize(composer, nonSquaredStatSeparator)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, secondColumnPolicy, setMeasurePolicy)
                    NodeInitializer.applyLocalsAndKey(composer, secondLocalMap, setLocalMap, hashCodeValue2, composer)
                    NodeUpdates.updateKeyHash(composer)
                    NodeUpdates.set(composer, delta, setModifier)
                    c.endContent.render(composer, 0)
                    composer.endNode(true)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val a2 = captured as ContentBlock
                val composer2 = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer2.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    a2.render(composer2, 0)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val lVar = captured as GestureNode
                val f1 = p1 as Float
                val f2 = p2 as Float
                // The gesture delta is handed to a coroutine, and the branch returns TRUE at once
                // without waiting for DeltaTask to run.
                lVar.coroutineScope().launch(block = DeltaTask(lVar, f1, f2, null) as suspend CoroutineScope.() -> Unit)
                return java.lang.Boolean.TRUE
            }
            3 -> {
                val b = captured as MutableValueState
                val composer3 = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer3.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val debugClearFocus = EmptyModifier.instance
                    var debugChanges = composer3.rememberedValue()
                    // The semantics lambda is created only when nothing is remembered yet. It is
                    // then stored, so later runs pass the same instance.
                    if (debugChanges === CompositionSentinels.empty) {
                        debugChanges = PropertiesLambda(21.toByte())
                        composer3.updateRememberedValue(debugChanges)
                    }
                    val specialInputsModifier = SemanticsModifiers.semantics(debugClearFocus, false, debugChanges as Function1<Any?, Any?>)
                    // b.value is read on every run, so the layout always uses the content the
                    // state currently holds.
                    ContentLayouts.layout(specialInputsModifier, b.value as Function2<Any?, Any?, Any?>, composer3, 0)
                } else {
                    composer3.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val k = captured as ValuesWrapper
                val v = p1 as String
                val ks = p2 as List<*>
                val sharedEntries = k.builder
                // A missing stored list counts as empty, so every incoming value is appended.
                // Duplicates inside ks are not checked against each other: stored [a, b] and ks
                // [b, c, c] append [c, c].
                val shapeComponents = sharedEntries.valuesMap.get(v) as List<*>?
                val entries = shapeComponents?.toSet() ?: emptySet()
                // Only values not already stored under this name are appended
                val missing = ArrayList<Any?>()
                for (item in ks) {
                    if (!entries.contains(item)) {
                        missing.add(item)
                    }
                }
                sharedEntries.appendAll(v, missing)
                return Unit
            }
            5 -> {
                val view = captured as ComposeView
                val composer4 = p1 as UiComposer
                // Re-runs the view's content with changed flags produced by updateChangedFlags(1).
                view.a(composer4, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val bv = captured as UiComposer
                val vVar = p1 as UiModifier
                var localName2: UiModifier = p2 as ModifierElement
                // A ComposedModifier is expanded by calling its factory with EmptyModifier, the
                // composer and 0, and the result is materialized. Any other element is chained as
                // it is onto the accumulated modifier.
                if (localName2 is ComposedModifier) {
                    val bv2 = localName2.factory as Function3<Any?, Any?, Any?, Any?>
                    localName2 = ModifierMaterializer.materializeFor(bv, bv2.invoke(EmptyModifier.instance, bv, 0) as UiModifier)
                }
                return vVar.then(localName2)
            }
            7 -> {
                val lifecycleObserver = captured as SlotReleaser
                // The three type checks are independent, so a value of more than one of these
                // types gets every matching cleanup.
                if (p2 is RememberedHolder) {
                    var abandoned = lifecycleObserver.abandoned as ObjectSet?
                    if (abandoned == null) {
                        // The abandoned set is created on the first remembered holder and reused
                        // after that.
                        abandoned = ObjectSet()
                        lifecycleObserver.abandoned = abandoned
                    }
                    abandoned.insert(p2)
                    (lifecycleObserver.manager as RememberManager).forget(p2)
                }
                if (p2 is ReusableNode) {
                    lifecycleObserver.releaseNode(p2)
                }
                if (p2 is ScopeHandle) {
                    p2.release()
                }
                return Unit
            }
            8 -> {
                val bx = captured as ComposableHost
                val composer5 = p1 as UiComposer
                bx.content(composer5, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val consumer = captured as Function1<*, *>
                val str1 = p1 as String
                val str2 = p2 as String
                // Only builds the task from the consumer and both strings; nothing runs here.
                return KeyValueTask(consumer, str1, str2, null)
            }
            10 -> {
                val activity = captured as ExploreFilterActivity
                val productId = p2 as String
                try {
                    val cycle = GlobalApplication.instance
                    val billingClient = cycle.billingClient
                    // The flow starts only when the client exists, checkProductDetails passes and
                    // details are found for productId. Otherwise the branch returns with no
                    // feedback. Any exception shows a short toast and is recorded.
                    if (billingClient != null && cycle.billingHelper.checkProductDetails(billingClient)) {
                        val prodDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId)
                        if (prodDetails != null) {
                            val billingParamsList = ImmutableLists.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(prodDetails).build()
                            )
                            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(billingParamsList).build()
                            billingClient.launchBillingFlow(activity, flowParams)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(activity, R.string.ids_renewal_00996, Toast.LENGTH_SHORT).show()
                    ErrorReporter5.getInstance().recordException(e)
                }
                return Unit
            }
            11 -> {
                val v = captured
                val composer6 = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer6.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other content branches, captured is passed on without a cast.
                    ContentSlots.content.invoke(v, composer6, 0)
                } else {
                    composer6.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val v = captured as TextSink
                val headers = p1 as String
                val values = p2 as List<*>
                // Worked example: name Accept with values [a, b] gives "Accept: a;b\r\n", and the
                // length passed to write is 13 characters.
                val combinedValues = values.joinToString(";", headers.plus(": "), "\r\n")
                v.write(combinedValues.length, combinedValues)
                return Unit
            }
            13 -> {
                val ig = captured as ComposableScreen
                val composer7 = p1 as UiComposer
                ig.content(composer7, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val fs = captured as SwitchingFunction2
                val saverScope = p1 as SaverScope
                // Saves whatever fs yields for p2. A non-null item that the registry rejects makes
                // the whole result null, and an empty list also gives null. Otherwise a copy is
                // returned. Without a registry, no item is checked.
                val originalList = fs.invoke(saverScope, p2) as List<*>
                for (i in originalList.indices) {
                    val item = originalList[i]
                    if (item != null) {
                        val entrySaver = saverScope.registry
                        if (entrySaver != null && !entrySaver.canBeSaved(item)) {
                            MessageBuilder.indexedMessage(i, " can't be saved: ", item, "item at index ")
                            return null
                        }
                    }
                }
                return if (originalList.isEmpty()) null else ArrayList(originalList)
            }
            15 -> {
                return LivenessCoordinator.c(captured as LivenessCoordinator, p1 as ByteArray, p2 as Long?)
            }
            16 -> {
                val rViewModel = captured as UserListScreen
                val user = p1 as User
                val isLiked = p2 as Boolean
                // Reading viewModelLazy.value obtains the view model. The like toggle then runs in
                // its viewModelScope while this branch returns at once.
                val matchPayload = rViewModel.viewModelLazy.value as UserViewModel
                matchPayload.viewModelScope.launch(block = UserToggleTask(matchPayload, user, isLiked, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            17 -> {
                val recompose = captured as ObservedScopes
                val targets = p1 as Set<*>
                // The ref starts null and ScopeCollectLambda fills it during the scan. If no scope
                // is collected it stays null, and nothing is resumed.
                val scopeToFilterByRef = Ref.ObjectRef<Any?>()
                synchronized(recompose.lock) {
                    val scopeToList = recompose.scopeMap
                    val toSnapshotFilter = ScopeCollectLambda(targets, recompose, scopeToFilterByRef, 9.toByte())
                    val listOfScopes = scopeToList.keys
                    val values = scopeToList.metadata
                    // Walk the occupied slots of the open-addressing table
                    val lastIndex = values.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var g = values[i]
                            // Each metadata long holds eight control bytes. A word that equals the
                            // constant after masking is skipped whole.
                            if (((g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every word before the last and 7 for the last.
                                // With i = lastIndex, (0).inv() ushr 31 is 1. With i below it, the
                                // difference is negative, its inverse is non-negative, and the
                                // shift gives 0.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (idx in 0 until count) {
                                    // A control byte below 128 marks an occupied slot, whose key
                                    // sits at index i * 8 + idx.
                                    if ((g and 0xffL) < 128L) {
                                        toSnapshotFilter.invoke(listOfScopes[(i shl 3) + idx])
                                    }
                                    g = g shr 8
                                }
                                // A partly read word can only be the last one, so the scan ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // The collected scopes are resumed while recompose.lock is still held.
                    val activationScopes = scopeToFilterByRef.element as List<*>?
                    activationScopes?.forEach { (it as ResumableScope).resume(Unit) }
                }
                return Unit
            }
            18 -> {
                val set = captured as ContentHolderView
                val composer8 = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer8.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    set.content.invoke(composer8, 0)
                } else {
                    composer8.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val headers = captured as Headers.Builder
                val name = p1 as String
                val values = p2 as List<*>
                // Each value becomes its own header line under name. A non-String value throws
                // ClassCastException.
                for (item in values) {
                    headers.add(name, item as String)
                }
                return Unit
            }
            20 -> {
                // The first alternative that does not throw decides the result
                val functions = captured as Array<Function2<Any?, Any?, Any?>>
                val input = p1 as String
                val startIndex = p2 as Int
                // An alternative that returns null without throwing still stops the loop, and that
                // null then leads to the failure below. Only ParseFailure is caught, so other
                // exceptions propagate. An empty array fails at once.
                var matched: ParseResult? = null
                for (fn in functions) {
                    try {
                        matched = fn.invoke(input, startIndex) as ParseResult?
                    } catch (e: ParseFailure) {
                        continue
                    }
                    break
                }
                if (matched == null) {
                    throw ParseFailure(input, "no alternatives matched", startIndex)
                }
                return matched
            }
            21 -> {
                val at = captured as RecomposerCore
                val human = p1 as Set<*>
                var token: Any? = null
                synchronized(at.stateLock) {
                    // Changes are recorded only when the state is Idle or later in
                    // RecomposerState's order. Otherwise the set is ignored and no awaiter is
                    // taken.
                    if ((at.stateHolder.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                        val iRef = at.snapshotInvalidations
                        // A ScatterSetWrapper is scanned directly through its backing table, and
                        // any other set is iterated. In both cases, a StateObjectLike entry is
                        // kept only when isReadIn(1) is true, and every other entry is kept.
                        if (human is ScatterSetWrapper) {
                            val delegateSet = human.backing
                            val dataList = delegateSet.elements
                            val controlBytes = delegateSet.metadata
                            // Walk the occupied slots of the open-addressing table
                            val lastIndex = controlBytes.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var g = controlBytes[i]
                                    if (((g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // This is the same 8-or-7 count as the first table scan.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (idx in 0 until count) {
                                            if ((g and 0xffL) < 128L) {
                                                val entry = dataList[(i shl 3) + idx]
                                                if (entry !is StateObjectLike || entry.isReadIn(1)) {
                                                    iRef.add(entry)
                                                }
                                            }
                                            g = g shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            human.forEach {
                                if (it !is StateObjectLike || it.isReadIn(1)) {
                                    iRef.add(it)
                                }
                            }
                        }
                        // The awaiter is taken under the lock but resumed after the lock is
                        // released, so the continuation never runs while stateLock is held.
                        token = at.takeAwaiterLocked()
                    }
                }
                if (token != null) {
                    (token as CancellableCont).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            22 -> {
                val p = captured as SafeCollectorImpl
                var accumulated = p1 as Int
                val pElement = p2 as CoroutineContext.Element
                val key = pElement.key
                // h is the collector's element under the same key, or null when it has none.
                val h = p.collectContext.get(key)
                if (key === JobKeyHolder.KEY) {
                    val pJob = h as CoroutineJob?
                    var curr = pElement as CoroutineJob?
                    var parentJob: CoroutineJob? = null
                    // Walks up from the emitting job through ScopeCoroutine parents until it
                    // reaches the collector's job or a job that is not a ScopeCoroutine. If the
                    // chain runs out, parentJob stays null.
                    while (curr != null) {
                        if (curr === pJob || curr !is ScopeCoroutine) {
                            parentJob = curr
                            break
                        }
                        // The parent handle is read with a volatile read through Unsafe at
                        // parentHandleOffset.
                        val used = UnsafeHolder.unsafe.getObjectVolatile(curr, JobFieldOffsets.parentHandleOffset) as ChildHandle?
                        curr = used?.getParent()
                    }
                    if (parentJob !== pJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $parentJob, expected child of $pJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString())
                    }
                    // Worked example: with accumulated 2 and a job in the collector's context, the
                    // result is 3. With no collector job, a chain ending in null keeps 2.
                    return if (pJob != null) accumulated + 1 else accumulated
                } else {
                    // Any other element counts only when it is the very same instance as in the
                    // collector's context. A different one yields Int.MIN_VALUE.
                    accumulated = if (pElement !== h) Int.MIN_VALUE else accumulated + 1
                    return accumulated
                }
            }
            23 -> {
                val activity = captured as ShopActivity
                val productId = p2 as String
                activity.launchPurchase(productId)
                return Unit
            }
            24 -> {
                // Forwards both strings to submitPurchase with a null third argument and a
                // callback bound to v.
                val v = captured as PurchaseFlow
                val str1 = p1 as String
                val str2 = p2 as String
                (v.activity as ShopActivity).submitPurchase(str1, str2, null, PurchaseCallbackLambda(v, 8.toByte()))
                return Unit
            }
            25 -> {
                val lambda = captured as ContentWrapper
                val composer9 = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer9.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    lambda.inner.render(composer9, 0)
                } else {
                    composer9.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val qw = captured as SnapshotFlowObserver
                val other = p1 as Set<*>
                // channel is only chosen under the lock, and offer runs after the lock is
                // released.
                var channel: NotificationChannel? = null
                synchronized(qw.lock) {
                    val previous = qw.trackedSet
                    // With no tracked set, the single readSet value decides. Otherwise, the first
                    // tracked element found in the changed set is enough, and the labeled break
                    // ends the scan.
                    if (previous == null) {
                        if ((other as Iterable<Any?>).contains(qw.readSet)) {
                            channel = qw.channel
                        }
                    } else {
                        val innerSet = previous.elements
                        val controlBytes = previous.metadata
                        // Walk the occupied slots of the open-addressing table
                        val lastIndex = controlBytes.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var g = controlBytes[i]
                                if (((g.inv() shl 7) and g and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (idx in 0 until count) {
                                        if ((g and 0xffL) < 128L && other.contains(innerSet[(i shl 3) + idx])) {
                                            channel = qw.channel
                                            break@scan
                                        }
                                        g = g shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                }
                channel?.offer(Unit)
                return Unit
            }
            27 -> {
                val qw = captured as StateObserver
                val otherSet = p1 as Set<*>
                val atomic = qw.pendingChanges
                retry@ while (true) {
                    val current = atomic.get()
                    // Pending changes grow from null, to the first set, to a list of sets, and
                    // later sets go in front of an existing list. Worked example: A gives A, then
                    // B gives [A, B], then C gives [C, A, B].
                    val newObject: Any = when (current) {
                        null -> otherSet
                        is Set<*> -> CollectionHelpers.listOfSets(arrayOf(current, otherSet))
                        is List<*> -> listOf<Any?>(otherSet) + current
                        else -> {
                            RuntimeErrors.report("Unexpected notification")
                            Unreachable.fail()
                            return null
                        }
                    }
                    // If the swap fails but the value is unchanged, the swap is tried again. If
                    // another thread changed it, the new value is rebuilt from the fresh one.
                    while (!atomic.compareAndSet(current, newObject)) {
                        if (atomic.get() !== current) {
                            continue@retry
                        }
                    }
                    // NotifyLambda is handed to onChangedExecutor only when drainChanges reports
                    // true.
                    if (qw.drainChanges()) {
                        qw.onChangedExecutor.invoke(NotifyLambda(qw, 20.toByte()))
                    }
                    return Unit
                }
            }
            28 -> {
                val v = captured as ShopPurchaseHandler
                val key = p1 as String
                val jvmStaticFilter = p2 as String
                // Same forwarding as case 24, with the callback bound to v instead.
                v.shopActivity.submitPurchase(key, jvmStaticFilter, null, PurchaseResultLambda(v, 7.toByte()))
                return Unit
            }
            else -> { // 29
                // Unlike case 4, this branch appends every value without checking what is already
                // stored.
                val v = captured as ValuesBuilder
                val str1 = p1 as String
                val list = p2 as List<*>
                v.appendAll(str1, list)
                return Unit
            }
        }
    }
}
