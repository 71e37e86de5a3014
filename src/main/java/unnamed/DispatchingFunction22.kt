/*
 * Implements a two-argument function whose invoke picks one of many unrelated behaviours by the
 * opcode byte given at construction. Each instance captures two values, firstArg and secondArg,
 * and each branch casts them, together with the call arguments p1 and p2, to the types that branch
 * expects. The branches fall into a few kinds: composable bodies that run or skip based on a
 * changed-flags integer, a full measurement pass for a vertical lazy list, tap handlers that turn
 * a touch offset into coordinates, and small callbacks that fill an array, map a result or hand
 * entries on. Most branches return Unit; opcode 8 returns a list measure result, 13 returns a new
 * IndexedResult and 15 returns whatever its rendering call returns.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.model.User
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * An instance is tied to one opcode for its whole life. Calling invoke with values of the wrong
 * type for that opcode fails with ClassCastException at the first cast, before any work is done.
 */
class DispatchingFunction22(
    firstArg: Any?,
    secondArg: Any?,
    val opcode: Byte,
) : Function2<Any?, Any?, Any?> {

    val firstArg: Any? = firstArg
    val secondArg: Any? = secondArg

    constructor(firstArg: Any?, secondArg: Any?, flags: Int, opcode: Byte) : this(firstArg, secondArg, opcode)

    /**
     * The branch is chosen from opcode.toInt(). Any value outside 0 through 21, including negative
     * bytes, goes to the final else branch. Only the branch for the chosen opcode touches the
     * captured values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that has never stored anything.
        // Comparing by identity against it tells a first composition apart from a stored value, so
        // the remember blocks below create their lambdas only once.
        val empty = ComposerConstants.EMPTY

        when (this.opcode.toInt()) {
            0 -> {
                // Entries whose key is already in source.seenKeys are dropped and trigger nothing.
                // Any other entry goes to handler with its index, and only then is Unit posted to
                // handler.updates. A repeated key therefore produces no handling and no update
                // post.
                val source = firstArg as EntrySource
                val handler = secondArg as EntryHandler
                val index = p1 as Int
                val entry = p2 as Entry

                if (!source.seenKeys.contains(entry.key)) {
                    handler.handleEntry(index, entry)
                    handler.updates.post(Unit)
                }

                return Unit
            }
            1 -> {
                val user = firstArg as User?
                val state = secondArg as ProfileCardState
                val composer = p1 as Composer
                val changed = p2 as Int

                // The low two bits of changed equal to 2 is the only case where skipping is
                // allowed. For example, changed = 2 gives shouldRun false, while changed = 0 or 1
                // gives true. shouldExecute decides with bit 0, and when it refuses,
                // skipToGroupEnd moves the composer past this group so its slot position matches a
                // run that did execute.
                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    // A null user gives a blank name and a null photo URL instead of failing.
                    val name = user?.name ?: ""
                    val photoUrl = user?.firstPhotoUrl
                    val firstCount = state.firstCounter.readInt()
                    val secondCount = state.secondCounter.readInt()
                    val selected = (state.selected as SnapshotValueState).value as Boolean

                    // Two remember slots are read one after the other, and each rememberedValue
                    // call moves to the next slot. The first call therefore always pairs with the
                    // kind-0 action and the second with the kind-1 action. Reordering them, or
                    // making one conditional, would hand each call the lambda stored by the other.
                    // Both lambdas are rebuilt whenever state is a different instance.
                    val firstChanged = impl.changedInstance(state)
                    var firstAction = impl.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = ProfileCardAction(state, 0.toByte())
                        impl.updateRememberedValue(firstAction)
                    }

                    val secondChanged = impl.changedInstance(state)
                    var secondAction = impl.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ProfileCardAction(state, 1.toByte())
                        impl.updateRememberedValue(secondAction)
                    }

                    // Both actions are passed as lambdas, and the trailing 0 is the changed-flags
                    // value given to render.
                    ProfileCard.render(
                        name, photoUrl, firstCount, secondCount, selected,
                        firstAction as () -> Unit, secondAction as () -> Unit, impl, 0
                    )
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            2 -> {
                // p1, the running value, is ignored. Each element is written at ref.element, which
                // then increases by one. With ref at 0 and three elements, they land at indexes 0,
                // 1 and 2 and ref ends at 3. The array needs a slot for every element, or the
                // write throws ArrayIndexOutOfBoundsException.
                val contexts = firstArg as Array<CoroutineContext?>
                val ref = secondArg as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                contexts[ref.element++] = element
                return Unit
            }
            3 -> {
                val content = firstArg as SlotContent
                val binding = secondArg as PhotoSlotBinding2
                val composer = p1 as Composer

                // p2 is not read here. content renders binding with changed flags built from 1.
                content.render(binding, composer, ChangedFlags.update(1))
                return Unit
            }
            4 -> {
                val content = firstArg as StoreContent
                val store = secondArg as DataStore2
                val composer = p1 as Composer

                // Same shape as opcode 3, but content renders store.
                content.render(store, composer, ChangedFlags.update(1))
                return Unit
            }
            5 -> {
                // Sorts out a value leaving slot index p1. A ReleasableNode is queued on
                // tracker.releasing. A NodeSlot is left alone. A RememberedSlot or ComposerScope
                // has its removal recorded and is then cleaned up. Values of any other type are
                // ignored.
                val tracker = firstArg as RememberTracker
                val context = secondArg as RenderContext
                val slotIndex = p1 as Int

                if (p2 is ReleasableNode) {
                    (tracker.releasing as ObjectVector).add(p2)
                } else if (p2 !is NodeSlot) {
                    // Both branches record the removal with context and slotIndex before their own
                    // cleanup. RememberedSlot values then go to tracker.forgetting, and
                    // ComposerScope values are released.
                    if (p2 is RememberedSlot) {
                        SlotTableUtils.recordSlotRemoval(context, slotIndex, p2)
                        tracker.forgetting(p2)
                    } else if (p2 is ComposerScope) {
                        SlotTableUtils.recordSlotRemoval(context, slotIndex, p2)
                        p2.release()
                    }
                }
                return Unit
            }
            6 -> {
                val contentState = firstArg as ReusableContentState
                val content = secondArg as (Any?, Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    // active comes from contentState.active. startReusableGroup receives it, and
                    // changed(active) compares it with the value stored at the last composition.
                    // That comparison decides below whether the group is skipped or deactivated.
                    val value = (contentState.active as SnapshotValueState).value as Boolean
                    val active: Boolean = value

                    impl.startReusableGroup(value)
                    val activeChanged = impl.changed(active)

                    // When active, the content composes normally, with flags 0, inside the
                    // reusable group.
                    if (active) {
                        content.invoke(impl, 0)
                    } else {
                        // An inactive group must not have emitted any nodes yet. A nonzero
                        // groupNodeCount ends in RuntimeChecks.fail with the message below.
                        if (impl.groupNodeCount != 0) {
                            RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // While inserting there are no earlier slots to skip or deactivate, so
                        // nothing happens. If the inactive state did not change, skipGroup keeps
                        // the group as it already is. If it just turned inactive, the rest of the
                        // group is deactivated.
                        if (!impl.inserting) {
                            if (!activeChanged) {
                                impl.skipGroup()
                            } else {
                                // deactivate the remaining slots of the current group
                                val reader = impl.reader
                                // The group bounds are read before the reader moves. The
                                // invalidations whose positions fall in start..end are then
                                // removed for that same range.
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val recorder = impl.changeRecorder
                                // Pending changes are flushed first, so the deactivate operation
                                // lands in the change list after anything already queued.
                                recorder.flushPending(false)
                                recorder.changeList.operations.push(SlotOperations.DEACTIVATE_CURRENT_GROUP)
                                SlotTableUtils.removeInvalidationsInRange(impl.invalidations, start, end)
                                // The reader skips to the group end, so the following end(false)
                                // closes the group at the right place.
                                impl.reader.skipToGroupEnd()
                            }
                        }
                    }

                    // Leaving the group that started reuse ends reuse mode: reusingGroup goes back
                    // to -1 and reusing to false.
                    if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                        impl.reusingGroup = -1
                        impl.reusing = false
                    }

                    impl.end(false)

                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            7 -> {
                val factory = firstArg as ItemContentFactory
                val cached = secondArg as CachedItemContent
                // The cached lastKnownIndex is used only while it is in range and the provider's
                // key at that index still equals key; otherwise keyIndexMap is asked. For example,
                // if the key was cached at 5 but an insert moved it to 7, keyAt(5) differs, the
                // lookup returns 7 and the cache is updated. A key no longer present returns -1,
                // and the stale index is kept.
                val key = cached.key
                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    val provider = factory.itemProvider.invoke() as ListItemProvider

                    var index = cached.lastKnownIndex
                    if (index >= provider.itemCount() || !provider.keyAt(index).equals(key)) {
                        index = provider.keyIndexMap.a(key)
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }

                    // Two different replace-group keys keep the render branch and the empty branch
                    // in separate groups. Switching between a found and a missing item then
                    // replaces one group with the other instead of mixing their slots.
                    if (index != -1) {
                        impl.startReplaceGroup(-1664741271)
                        ItemContentRenderer.renderItem(provider, factory.stateHolder, index, key, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1664505826)
                        impl.end(false)
                    }

                    // The dispose handler is remembered and rebuilt only when cached is a
                    // different instance. disposableEffect receives key, so the effect is tied to
                    // the item's key rather than to its index.
                    val cachedChanged = impl.changedInstance(cached)

                    var onDispose = impl.rememberedValue()

                    if (cachedChanged || onDispose === empty) {
                        onDispose = DisposeHandler(cached, 28.toByte())
                        impl.updateRememberedValue(onDispose)
                    }

                    Effects.disposableEffect(key, onDispose as (Any) -> Unit, impl)

                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            8 -> {
                // measures the items of a vertical lazy list
                val noDisappearingSize = PackedSize.same(0L, 0L)
                val contentFactory = firstArg as ItemContentFactory
                val policy = secondArg as ListMeasurePolicy
                val scope = p1 as ListLayoutScope
                val constraints = p2 as PackedConstraints
                // itemScope combines the content factory with the layout scope. It is passed to
                // the item factory, the arrangement and the final result.
                val itemScope = ItemMeasureScope(contentFactory, scope)
                val containerConstraints = constraints.value
                val policyImpl = policy as ListMeasurePolicyImpl

                val verticalArrangement = policyImpl.verticalArrangement
                val contentPadding = policyImpl.contentPadding
                val state = policyImpl.state
                val remeasureTrigger = state.remeasureTrigger
                val scrollPosition = state.scrollPosition
                // read so that the measurement is invalidated on remeasure requests
                remeasureTrigger.value

                // lookingAhead is true when this pass is a lookahead pass or state records that a
                // lookahead pass already ran. It is false only when neither holds.
                val lookingAhead = if (!state.hasLookaheadPassed && !scope.isLookahead()) false else true

                ScrollChecks.checkContainerConstraints(containerConstraints, ScrollAxis.Vertical)

                // Paddings are resolved for the current layout direction and rounded to pixels.
                // For example, top 16, bottom 8, start 12 and end 4 give before 16, total vertical
                // 24, after 8 and total horizontal 16. contentConstraints is the container shrunk
                // by 16 in width and 24 in height.
                val startPadding = scope.roundToPx(contentPadding.startPadding(scope.layoutDirection))
                val endPadding = scope.roundToPx(contentPadding.endPadding(scope.layoutDirection))

                val beforeContentPadding = scope.roundToPx(contentPadding.top)
                val totalVerticalPadding = scope.roundToPx(contentPadding.bottom) + beforeContentPadding
                val totalHorizontalPadding = endPadding + startPadding
                // The after-content padding is the bottom padding, recovered as the total minus
                // the top.
                val afterContentPadding = totalVerticalPadding - beforeContentPadding

                val contentConstraints = ConstraintMath.offset(-totalHorizontalPadding, -totalVerticalPadding, containerConstraints)

                val itemProvider = policyImpl.itemProviderLambda.invoke() as ListItemProvider
                val viewport = itemProvider.viewport

                val maxWidth = PackedConstraints.maxWidth(contentConstraints)
                val maxHeight = PackedConstraints.maxHeight(contentConstraints)

                // The viewport stores the content area's maximum size, after padding is removed,
                // for the item provider to read.
                viewport.width.writeInt(maxWidth)
                viewport.height.writeInt(maxHeight)

                // The whole measurement runs only when there is a vertical arrangement. Without
                // one, control falls through to failNotNull at the end of this branch.
                if (verticalArrangement != null) {
                    val spacing = scope.roundToPx(verticalArrangement.spacing())
                    val itemsCount = itemProvider.itemCount()
                    // The main-axis space is the container's max height minus vertical padding.
                    // For example, 800 minus 24 gives 776.
                    val mainAxisAvailableSize = PackedConstraints.maxHeight(containerConstraints) - totalVerticalPadding
                    val horizontalAlignment = policyImpl.horizontalAlignment
                    val listState = policyImpl.state

                    // The last packed argument holds startPadding in the high 32 bits and
                    // beforeContentPadding in the low 32. For example, 12 and 16 give
                    // 0x0000000C00000010. The mask stops a negative low value from filling the
                    // high half with sign bits.
                    val measuredItemFactory = MeasuredItemFactory(
                        contentConstraints, itemProvider, itemScope, itemsCount, spacing, horizontalAlignment,
                        beforeContentPadding, afterContentPadding,
                        (startPadding.toLong() shl 32) or (beforeContentPadding.toLong() and 0xffffffffL), listState
                    )
                    val childConstraints = measuredItemFactory.childConstraints
                    val measuredProvider = measuredItemFactory.itemProvider as ListItemProvider
                    val keyIndexMap = measuredProvider.keyIndexMap

                    // The scroll position is read and rewritten with read observation suspended,
                    // so these reads are not reported to the current read observer. The finally
                    // block restores the previous snapshot and observer even if resolving the
                    // index throws.
                    val previousSnapshot = SnapshotScope.current()
                    val readObserver = if (previousSnapshot != null) previousSnapshot.readObserver() else null

                    val nonObservable = SnapshotScope.enterNonObservable(previousSnapshot)

                    var firstScrollOffset = 0
                    var firstIndex = 0
                    try {
                        val storedIndex = (scrollPosition.index as IntSnapshotState).readInt()

                        // The stored index and the last known key are passed to resolveIndex,
                        // which gives the index used for this pass.
                        firstIndex = KeyIndexLookup.resolveIndex(storedIndex, itemProvider, scrollPosition.lastKey)

                        // If the resolved index differs, it is written back. The nearest-range
                        // window is recomputed only when the stored index also differs from
                        // lastFirstVisibleItem.
                        if (storedIndex != firstIndex) {
                            (scrollPosition.index as IntSnapshotState).writeInt(firstIndex)
                            val nearestRange = scrollPosition.nearestRange as NearestRangeTracker

                            if (storedIndex != nearestRange.lastFirstVisibleItem) {
                                nearestRange.lastFirstVisibleItem = storedIndex

                                // windowStart rounds down to a multiple of 30, and the range
                                // reaches 100 below and 130 above it. For example, 75 gives 60 and
                                // the range 0 until 190, with the lower end clamped at 0. 250
                                // gives 240 and the range 140 until 370.
                                val windowStart = storedIndex / 30 * 30
                                val range = Math.max(windowStart - 100, 0) until windowStart + 130
                                (nearestRange.rangeState as SnapshotValueState).value = range
                            }
                        }

                        firstScrollOffset = (scrollPosition.scrollOffset as IntSnapshotState).readInt()
                    } finally {
                        SnapshotScope.restore(previousSnapshot, nonObservable, readObserver)
                    }

                    val pinnedItems = state.pinnedItems
                    val beyondBoundsInfo = state.beyondBoundsInfo

                    // Pinned items and beyond-bounds intervals together give the extra indexes
                    // measured outside the visible window.
                    val pinnedList = SnapshotListRecords.readable(pinnedItems.entries).items

                    val intervals = beyondBoundsInfo.intervals
                    val extraIndexes: IntListBase
                    // With neither present, the shared empty list is used and no growable list is
                    // allocated.
                    if (intervals.size == 0 && pinnedList.isEmpty()) {
                        extraIndexes = IntLists.EMPTY
                    } else {
                        val indexes = GrowableIntList()

                        var rangeStart: Int
                        val rangeEnd: Int

                        // rangeStart is the smallest interval start and rangeEnd the largest end,
                        // capped at itemCount - 1. For example, intervals 3..6 and 5..9 with 8
                        // items give rangeStart 3 and rangeEnd min(9, 7) = 7.
                        if (beyondBoundsInfo.intervals.size != 0) {
                            val count = intervals.size
                            if (count == 0) {
                                CollectionErrors.noSuchElement("MutableVector is empty.")
                                return null
                            }
                            val content = intervals.content
                            rangeStart = (content[0] as BoundsInterval).start
                            for (k in 0 until count) {
                                val start = (content[k] as BoundsInterval).start
                                if (start < rangeStart) {
                                    rangeStart = start
                                }
                            }

                            // A negative smallest start fails the requirement "negative minIndex".
                            if (rangeStart < 0) {
                                MeasureChecks.failRequirement("negative minIndex")
                            }

                            val endCount = intervals.size
                            if (endCount == 0) {
                                CollectionErrors.noSuchElement("MutableVector is empty.")
                                return null
                            }
                            val endContent = intervals.content
                            var maxEnd = (endContent[0] as BoundsInterval).end
                            for (k in 0 until endCount) {
                                val end = (endContent[k] as BoundsInterval).end
                                if (end > maxEnd) {
                                    maxEnd = end
                                }
                            }

                            rangeEnd = Math.min(maxEnd, itemProvider.itemCount() - 1)
                        } else {
                            // Without intervals, 1 and 0 form an empty range. Every pinned index
                            // then counts as outside it, and no range indexes are added later.
                            rangeStart = 1
                            rangeEnd = 0
                        }

                        val size = pinnedList.size
                        for (k in 0 until size) {
                            val pinned = pinnedList[k] as PinnedEntry
                            val pinnedKey = pinned.key
                            val pinnedIndex = KeyIndexLookup.resolveIndex(pinned.index, itemProvider, pinnedKey)
                            // A pinned index is added only when it lies outside the range and
                            // within 0 until itemCount. Indexes inside the range are added next,
                            // so a pinned item inside the range is not listed twice.
                            if ((rangeStart > pinnedIndex || pinnedIndex > rangeEnd) && pinnedIndex >= 0 && pinnedIndex < itemProvider.itemCount()) {
                                indexes.add(pinnedIndex)
                            }
                        }

                        // Adds every index from rangeStart through rangeEnd inclusive. The check
                        // before the increment stops exactly at rangeEnd.
                        if (rangeStart <= rangeEnd) {
                            while (true) {
                                indexes.add(rangeStart)
                                if (rangeStart == rangeEnd) {
                                    break
                                }
                                rangeStart++
                            }
                        }

                        val indexCount = indexes.size
                        if (indexCount != 0) {
                            val content = indexes.content
                            // Only the used part of the backing array is sorted ascending. Later
                            // loops depend on this order: before-items are walked from the end and
                            // after-items from the start.
                            Arrays.sort(content, 0, indexCount)
                        }

                        extraIndexes = indexes
                    }

                    // In a pass that is not lookahead but follows one, the delta is the animated
                    // value from scrollDeltaTracker. Otherwise it is the pending
                    // scrollToBeConsumed.
                    val scrollDelta: Float =
                        if (!scope.isLookahead() && lookingAhead) (((state.scrollDeltaTracker.animation as AnimatedFloat).valueState as SnapshotValueState).value as Number).toFloat()
                        else
                            state.scrollToBeConsumed

                    val itemAnimator = state.itemAnimator
                    val lookahead = scope.isLookahead()
                    val coroutineScope = policyImpl.coroutineScope
                    val placementInvalidator = state.placementInvalidator
                    val stickyPlacement = policyImpl.stickyPlacement

                    // Negative padding on either end fails a requirement before any item is
                    // measured.
                    if (beforeContentPadding < 0) {
                        MeasureChecks.failRequirement("invalid beforeContentPadding")
                    }
                    if (afterContentPadding < 0) {
                        MeasureChecks.failRequirement("invalid afterContentPadding")
                    }

                    val result: ListMeasureResult
                    val layoutScope: LayoutScope

                    // With no items, the layout takes the content's minimum size and the animator
                    // gets an empty list. The result has no first item, zero consumed scroll and
                    // canScrollForward false.
                    if (itemsCount <= 0) {
                        var layoutWidth = PackedConstraints.minWidth(contentConstraints)
                        var layoutHeight = PackedConstraints.minHeight(contentConstraints)

                        itemAnimator.onMeasured(layoutWidth, layoutHeight, ArrayList<MeasuredListItem>(), keyIndexMap, measuredItemFactory, lookahead, lookingAhead, 0, 0)

                        if (!lookahead) {
                            itemAnimator.disappearingItemsSize()
                            if (!noDisappearingSize) {
                                layoutWidth = ConstraintMath.constrainWidth(0, contentConstraints)
                                layoutHeight = ConstraintMath.constrainHeight(0, contentConstraints)
                            }
                        }

                        // The placement callback places nothing beyond the layout itself.
                        val placement = IndexedCallback(0.toByte())
                        val width = ConstraintMath.constrainWidth(layoutWidth + totalHorizontalPadding, containerConstraints)
                        val height = ConstraintMath.constrainHeight(layoutHeight + totalVerticalPadding, containerConstraints)
                        val alignmentLines = EmptyLineMap.INSTANCE
                        val measureResult = scope.layout(width, height, alignmentLines, placement)

                        // The viewport start is -beforeContentPadding and its end is the available
                        // size plus the after padding, matching the non-empty case.
                        result = ListMeasureResult(
                            null, 0, false, 0.0F, measureResult, 0.0F, false, coroutineScope, itemScope,
                            measuredItemFactory.childConstraints, 0, emptyList<ListItemInfo>(), -beforeContentPadding,
                            mainAxisAvailableSize + afterContentPadding, 0, ScrollAxis.Vertical, afterContentPadding, spacing
                        )

                        layoutScope = scope

                    } else {
                        // If the stored first index is past the end, as after the list shrank, it
                        // is clamped to the last item with offset 0. For example, 12 with 10 items
                        // becomes 9.
                        if (firstIndex >= itemsCount) {
                            firstIndex = itemsCount - 1
                            firstScrollOffset = 0
                        }

                        // The new offset is the stored offset minus the rounded delta. For
                        // example, offset 10 and delta 25.4 round to 25 and give -15.
                        var scrollDeltaPx = Math.round(scrollDelta)
                        var currentOffset = firstScrollOffset - scrollDeltaPx

                        // At index 0 the list cannot move above its start, so the overshoot is
                        // taken off the delta. In the example above, scrollDeltaPx becomes 10 and
                        // currentOffset 0.
                        if (firstIndex == 0 && currentOffset < 0) {
                            scrollDeltaPx += currentOffset
                            currentOffset = 0
                        }

                        val visibleItems = ArrayDeque<MeasuredListItem>()
                        var stickyOffset = -beforeContentPadding
                        // minOffset is the negative top padding, lowered further by negative
                        // spacing. Before 16 with spacing 0 gives -16, and spacing -4 gives -20.
                        val minOffset = stickyOffset + (if (spacing < 0) spacing else 0)
                        // A negative adjusted offset means there is empty space above the first
                        // item. The loop below measures earlier items, puts them in front and adds
                        // their sizes. For example, -20 plus an item of 50 gives 30 and the loop
                        // stops.
                        var adjustedOffset = currentOffset + minOffset
                        var maxCrossAxis = 0

                        // compose the items before the first one that is in view
                        while (adjustedOffset < 0 && firstIndex > 0) {
                            firstIndex--
                            val measured = measuredItemFactory.measureItem(firstIndex, childConstraints)
                            visibleItems.add(0, measured)
                            maxCrossAxis = Math.max(maxCrossAxis, measured.crossAxisSize)
                            adjustedOffset += measured.sizeWithSpacing()
                        }

                        layoutScope = scope

                        // Still being under minOffset means index 0 was reached. The shortfall is
                        // removed from the delta and the offset is clamped.
                        if (adjustedOffset < minOffset) {
                            scrollDeltaPx -= minOffset - adjustedOffset
                            adjustedOffset = minOffset
                        }

                        // firstItemOffset is how far the first item's top sits above the start of
                        // the content area.
                        var firstItemOffset = adjustedOffset - minOffset
                        // maxOffset is the viewport end including bottom padding; a negative value
                        // is clamped to 0 for filling.
                        val maxOffset = mainAxisAvailableSize + afterContentPadding
                        val maxMainAxis = if (maxOffset < 0) 0 else maxOffset

                        // This walks the items put in front, adding their sizes from
                        // -firstItemOffset. Any item that would start at or past the viewport end
                        // is removed and remeasureNeeded is set. nextIndex ends just after the
                        // last kept item.
                        var mainAxisUsed = -firstItemOffset
                        var nextIndex = firstIndex
                        var position = 0
                        var remeasureNeeded = false

                        while (position < visibleItems.size) {
                            if (mainAxisUsed >= maxMainAxis) {
                                visibleItems.removeAt(position)
                                remeasureNeeded = true
                                continue
                            }
                            nextIndex++
                            mainAxisUsed = visibleItems[position].sizeWithSpacing() + mainAxisUsed
                            position++
                        }

                        // Items are measured forward while space remains. The loop also runs when
                        // the used size is not positive or nothing is kept yet, so at least one
                        // item is measured while items remain.
                        while (nextIndex < itemsCount && (mainAxisUsed < maxMainAxis || mainAxisUsed <= 0 || visibleItems.isEmpty())) {
                            val measured = measuredItemFactory.measureItem(nextIndex, childConstraints)
                            mainAxisUsed = measured.sizeWithSpacing() + mainAxisUsed
                            // An item ending at or above minOffset has scrolled out entirely. It
                            // is not kept, the first index moves past it and its size comes off
                            // the offset. The last item is always kept, so the visible list is
                            // never left empty.
                            if (mainAxisUsed <= minOffset && nextIndex != itemsCount - 1) {
                                firstItemOffset -= measured.sizeWithSpacing()
                                firstIndex = nextIndex + 1
                                remeasureNeeded = true
                            } else {
                                maxCrossAxis = Math.max(maxCrossAxis, measured.crossAxisSize)
                                visibleItems.addLast(measured)
                            }
                            nextIndex++
                        }

                        var consumedScroll: Int
                        // For example, with 776 available and 700 used, the gap is 76.
                        // firstItemOffset drops by 76, and earlier items are measured back in
                        // while the offset is below the top padding.
                        if (mainAxisUsed < mainAxisAvailableSize) {
                            // not enough items to fill the viewport, scroll back
                            val gap = mainAxisAvailableSize - mainAxisUsed
                            mainAxisUsed += gap
                            firstItemOffset -= gap
                            while (firstItemOffset < beforeContentPadding && firstIndex > 0) {
                                firstIndex--
                                val measured = measuredItemFactory.measureItem(firstIndex, childConstraints)
                                visibleItems.add(0, measured)
                                maxCrossAxis = Math.max(maxCrossAxis, measured.crossAxisSize)
                                firstItemOffset = measured.sizeWithSpacing() + firstItemOffset
                            }
                            // The consumed scroll grows by the gap because the list moved back. A
                            // negative offset left over means index 0 was reached; that part is
                            // given back and the offset is set to 0.
                            consumedScroll = scrollDeltaPx + gap
                            if (firstItemOffset < 0) {
                                consumedScroll += firstItemOffset
                                mainAxisUsed += firstItemOffset
                                firstItemOffset = 0
                            }
                        } else {
                            consumedScroll = scrollDeltaPx
                        }

                        // The consumed amount replaces the delta only when both have the same sign
                        // and it is no larger. For example, delta 25.4 with 10 consumed gives 10.0
                        // and remainder 15.4; with 25 consumed it gives 25.0 and remainder 0.4. An
                        // opposite sign keeps the full delta, so the remainder is 0.
                        val consumedDelta: Float =
                            if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumedScroll)
                                && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumedScroll)
                            ) {
                                consumedScroll.toFloat()
                            } else {
                                scrollDelta
                            }

                        val remainder = scrollDelta - consumedDelta
                        // Overscroll is non-zero only in lookahead, when more was consumed than
                        // requested and the remainder is not positive.
                        val overscroll: Float =
                            if (lookahead && consumedScroll > scrollDeltaPx && remainder <= 0.0F) consumedScroll - scrollDeltaPx + remainder else 0.0F

                        if (firstItemOffset < 0) {
                            MeasureChecks.failRequirement("negative currentFirstItemScrollOffset")
                        }

                        // itemsScrollOffset is taken before the first-item adjustment, so
                        // placement starts from the first measured item rather than the adjusted
                        // one.
                        var itemsScrollOffset = -firstItemOffset
                        var firstItem = visibleItems.first()

                        // With top padding or negative spacing, the first measured item may lie
                        // above the visible area. The loop walks forward, subtracting sizes, to
                        // the item covering firstItemOffset, and never goes past the last item.
                        // For example, sizes 40 and 40 with offset 50 pick the second item with
                        // offset 10.
                        if (beforeContentPadding > 0 || spacing < 0) {
                            val count = visibleItems.size
                            var k = 0
                            while (k < count) {
                                val itemSize = visibleItems[k].sizeWithSpacing()
                                if (firstItemOffset == 0 || itemSize > firstItemOffset || k == visibleItems.size - 1) {
                                    break
                                }
                                firstItemOffset -= itemSize
                                k++
                                firstItem = visibleItems[k]
                            }
                        }

                        // extra items composed before the visible ones
                        val extraStart = Math.max(0, firstIndex)
                        // extraStart equals the first visible index. The loop measures indexes
                        // from one below firstIndex down to extraStart, but only when that range
                        // is not empty.
                        firstIndex--
                        var beforeList: ArrayList<MeasuredListItem>? = null
                        if (extraStart <= firstIndex) {
                            while (true) {
                                if (beforeList == null) {
                                    beforeList = ArrayList()
                                }
                                beforeList.add(measuredItemFactory.measureItem(firstIndex, childConstraints))
                                if (firstIndex == extraStart) {
                                    break
                                }
                                firstIndex--
                            }
                        }

                        val extraContent = extraIndexes.content
                        // Extra indexes below the first visible index are walked from highest to
                        // lowest. beforeList therefore runs outward from the visible items, and
                        // placement below stacks them upward in that order.
                        for (k in extraIndexes.size - 1 downTo 0) {
                            val extraIndex = extraContent[k]
                            if (extraIndex < extraStart) {
                                if (beforeList == null) {
                                    beforeList = ArrayList()
                                }
                                beforeList.add(measuredItemFactory.measureItem(extraIndex, childConstraints))
                            }
                        }

                        val beforeItems: List<MeasuredListItem> = beforeList ?: emptyList()

                        val beforeCount = beforeItems.size
                        for (k in 0 until beforeCount) {
                            maxCrossAxis = Math.max(maxCrossAxis, beforeItems[k].crossAxisSize)
                        }

                        // extra items composed after the visible ones
                        var lastExtraIndex = Math.min(visibleItems.last().index, itemsCount - 1)
                        // The after range runs from the index after the last visible item through
                        // lastExtraIndex.
                        var afterIndex = visibleItems.last().index + 1

                        var afterList: MutableList<MeasuredListItem>?
                        if (afterIndex <= lastExtraIndex) {
                            afterList = null
                            while (true) {
                                if (afterList == null) {
                                    afterList = ArrayList()
                                }
                                afterList.add(measuredItemFactory.measureItem(afterIndex, childConstraints))
                                if (afterIndex == lastExtraIndex) {
                                    break
                                }
                                afterIndex++
                            }
                        } else {
                            afterList = null
                        }

                        // lastExtraIndex is raised to the last measured after-item, so the extras
                        // loop below does not measure it again.
                        if (afterList != null && afterList.last().index > lastExtraIndex) {
                            lastExtraIndex = afterList.last().index
                        }

                        val afterContent = extraIndexes.content
                        val extraCount = extraIndexes.size
                        // Extra indexes beyond lastExtraIndex are appended in ascending order,
                        // which keeps afterList in downward placement order.
                        for (k in 0 until extraCount) {
                            val extraIndex = afterContent[k]
                            if (extraIndex > lastExtraIndex) {
                                if (afterList == null) {
                                    afterList = ArrayList()
                                }
                                afterList.add(measuredItemFactory.measureItem(extraIndex, childConstraints))
                            }
                        }

                        val afterItems: List<MeasuredListItem> = afterList ?: emptyList()

                        val afterCount = afterItems.size
                        for (k in 0 until afterCount) {
                            maxCrossAxis = Math.max(maxCrossAxis, afterItems[k].crossAxisSize)
                        }

                        // noExtraItems holds when the first item did not shift and there are no
                        // extra items. It decides below which list gives the first and last
                        // indexes.
                        val noExtraItems = firstItem == visibleItems.first() && beforeItems.isEmpty() && afterItems.isEmpty()

                        var layoutWidth = ConstraintMath.constrainWidth(maxCrossAxis, contentConstraints)
                        var layoutHeight = ConstraintMath.constrainHeight(mainAxisUsed, contentConstraints)

                        // Content fits when it is shorter than both the layout height and the
                        // available size. For example, 300 used with a minimum height of 776 gives
                        // layoutHeight 776, and 300 < 776 is true.
                        val fitsInViewport = mainAxisUsed < Math.min(layoutHeight, mainAxisAvailableSize)

                        // Content that fits must have zero scroll offset, or the check fails.
                        if (fitsInViewport && itemsScrollOffset != 0) {
                            MeasureChecks.failCheck("non-zero itemsScrollOffset")
                        }

                        val visibleCount = visibleItems.size
                        val itemCapacity = beforeItems.size + visibleCount
                        val positionedItems = ArrayList<MeasuredListItem>(afterItems.size + itemCapacity)

                        // Fitting content is placed by the vertical arrangement instead of by
                        // stacking, and no extra items may exist.
                        if (fitsInViewport) {
                            if (!beforeItems.isEmpty() || !afterItems.isEmpty()) {
                                MeasureChecks.failRequirement("no extra items")
                            }

                            val count = visibleItems.size
                            val sizes = IntArray(count)
                            for (k in 0 until count) {
                                sizes[k] = visibleItems[k].size
                            }
                            val offsets = IntArray(count)

                            if (verticalArrangement == null) {
                                MeasureChecks.failNotNull("null verticalArrangement when isVertical == true")
                                Unreachable.raise()
                                return null
                            }

                            // arrange fills offsets from sizes within layoutHeight, using
                            // itemScope for density.
                            verticalArrangement.arrange(itemScope, layoutHeight, sizes, offsets)

                            val progression: IntProgression = IntRange(0, count - 1)
                            val last = progression.last
                            val step = progression.step

                            // The range 0..count-1 has step 1, so this loop runs only when count
                            // is at least 1.
                            if ((step > 0 && last >= 0) || (step < 0 && last <= 0)) {
                                var k = 0
                                while (true) {
                                    val offset = offsets[k]
                                    val item = visibleItems[k]
                                    item.position(offset, layoutWidth, layoutHeight)
                                    positionedItems.add(item)
                                    if (k == last) {
                                        break
                                    }
                                    k += step
                                }
                            }

                        } else {
                            // Before-items are placed upward from the scroll offset, each moved up
                            // by its own size. Visible and after-items are stacked downward. For
                            // example, offset -10, one before-item of 40 and visible items of 40
                            // and 40 place the before-item at -50, the visible items at -10 and
                            // 30, and start the after-items at 70.
                            var beforeOffset = itemsScrollOffset
                            for (k in 0 until beforeItems.size) {
                                val item = beforeItems[k]
                                beforeOffset -= item.sizeWithSpacing()
                                item.position(beforeOffset, layoutWidth, layoutHeight)
                                positionedItems.add(item)
                            }

                            for (k in 0 until visibleItems.size) {
                                val item = visibleItems[k]
                                item.position(itemsScrollOffset, layoutWidth, layoutHeight)
                                positionedItems.add(item)
                                itemsScrollOffset += item.sizeWithSpacing()
                            }

                            for (k in 0 until afterItems.size) {
                                val item = afterItems[k]
                                item.position(itemsScrollOffset, layoutWidth, layoutHeight)
                                positionedItems.add(item)
                                itemsScrollOffset += item.sizeWithSpacing()
                            }
                        }

                        // The animator receives the final positioned items, the first offset and
                        // the used main-axis size.
                        itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, keyIndexMap, measuredItemFactory, lookahead, lookingAhead, firstItemOffset, mainAxisUsed)

                        // Outside lookahead the size is constrained again. If the height changes,
                        // every positioned item gets the new layoutHeight so it matches.
                        if (!lookahead) {
                            itemAnimator.disappearingItemsSize()
                            if (!noDisappearingSize) {
                                layoutWidth = ConstraintMath.constrainWidth(Math.max(layoutWidth, 0), contentConstraints)
                                val newHeight = ConstraintMath.constrainHeight(Math.max(layoutHeight, 0), contentConstraints)
                                if (newHeight != layoutHeight) {
                                    for (k in 0 until positionedItems.size) {
                                        positionedItems[k].layoutHeight = newHeight
                                    }
                                }
                                layoutHeight = newHeight
                            }
                        }

                        // The first and last visible indexes fall back to 0 when there are no
                        // visible items.
                        val firstVisible = visibleItems.firstOrNull()
                        val firstVisibleIndex = if (firstVisible != null) firstVisible.index else 0

                        val lastVisible = visibleItems.lastOrNull()
                        val lastVisibleIndex = if (lastVisible != null) lastVisible.index else 0

                        val stickyIndexes = IntLists.EMPTY
                        val stickyItems: List<ListItemInfo>

                        // Sticky headers are handled only when there is a sticky placement, at
                        // least one positioned item and a non-empty list of sticky indexes.
                        if (stickyPlacement != null && !positionedItems.isEmpty() && stickyIndexes.size != 0) {
                            val stickyCount = stickyIndexes.size
                            val headerIndexes: GrowableIntList
                            // The header is the last sticky index at or before firstVisibleIndex.
                            // For example, sticky 0, 10 and 20 with first visible 14 give 10. If
                            // there is none, the header list is empty.
                            if (lastVisibleIndex - firstVisibleIndex >= 0 && stickyCount != 0) {
                                val progression = 0 until stickyCount
                                var stickyPosition = progression.first
                                val lastPosition = progression.last
                                var headerIndex: Int
                                if (stickyPosition <= lastPosition) {
                                    headerIndex = -1
                                    while (stickyIndexes.get(stickyPosition) <= firstVisibleIndex) {
                                        headerIndex = stickyIndexes.get(stickyPosition)
                                        if (stickyPosition == lastPosition) {
                                            break
                                        }
                                        stickyPosition++
                                    }
                                } else {
                                    headerIndex = -1
                                }

                                if (headerIndex == -1) {
                                    headerIndexes = IntLists.EMPTY
                                } else {
                                    val single = GrowableIntList(1)
                                    single.add(headerIndex)
                                    headerIndexes = single
                                }
                            } else {
                                headerIndexes = stickyIndexes
                            }

                            // visibleHeaders collects the positioned items whose index is sticky,
                            // in placement order.
                            val placedHeaders = ArrayList<ListItemInfo>()
                            stickyItems = placedHeaders
                            val visibleHeaders = ArrayList<MeasuredListItem>(positionedItems.size)
                            for (k in 0 until positionedItems.size) {
                                val candidate = positionedItems[k]
                                val candidateIndex = candidate.index
                                val stickyContent = stickyIndexes.content
                                val count = stickyIndexes.size
                                for (m in 0 until count) {
                                    if (stickyContent[m] == candidateIndex) {
                                        visibleHeaders.add(candidate)
                                        break
                                    }
                                }
                            }

                            val headerContent = headerIndexes.content
                            val headerCount = headerIndexes.size
                            var k = 0
                            while (k < headerCount) {
                                val headerIndex = headerContent[k]

                                // A linear scan finds the header among the positioned items;
                                // foundAt becomes -1 when it is absent.
                                val itemCount = positionedItems.size
                                var scan = 0
                                var foundAt = 0
                                while (true) {
                                    if (scan >= itemCount) {
                                        foundAt = -1
                                        break
                                    }
                                    val candidate = positionedItems[scan]
                                    scan++
                                    if (candidate.index == headerIndex) {
                                        break
                                    }
                                    foundAt++
                                }

                                // A header found among the positioned items is removed from them,
                                // so it is placed only as a sticky item. An absent header is
                                // measured fresh.
                                val header: ListItemInfo =
                                    if (foundAt == -1) measuredItemFactory.measureItem(headerIndex, childConstraints)
                                    else positionedItems.removeAt(foundAt)

                                val headerExtent = ItemOrdering.mainAxisExtent(header)
                                // The header's current position is the low 32 bits of
                                // packedOffset(0). Int.MIN_VALUE marks a header that was not
                                // positioned.
                                val currentHeaderOffset =
                                    if (foundAt == -1) Int.MIN_VALUE else ((header as MeasuredListItem).packedOffset(0) and 0xffffffffL).toInt()

                                // next is the first visible header whose index differs from this
                                // header's.
                                val visibleHeaderCount = visibleHeaders.size
                                var m = 0
                                var next: MeasuredListItem?
                                while (true) {
                                    if (m >= visibleHeaderCount) {
                                        next = null
                                        break
                                    }
                                    next = visibleHeaders[m]
                                    if (next.index != headerIndex) {
                                        break
                                    }
                                    m++
                                }

                                val nextHeader: ListItemInfo? = next
                                val nextHeaderOffset =
                                    if (nextHeader != null) ((nextHeader as MeasuredListItem).packedOffset(0) and 0xffffffffL).toInt() else Int.MIN_VALUE

                                val savedOffset: Int
                                // The header never goes above stickyOffset but follows its own
                                // position when lower, and the next header pushes it up. For
                                // example, stickyOffset -16 with the header at -30 gives max =
                                // -16. A next header at 10 with extent 40 then gives min(-16, -30)
                                // = -30.
                                if (currentHeaderOffset == Int.MIN_VALUE) {
                                    savedOffset = stickyOffset
                                } else {
                                    savedOffset = stickyOffset
                                    stickyOffset = Math.max(savedOffset, currentHeaderOffset)
                                }

                                if (nextHeaderOffset != Int.MIN_VALUE) {
                                    stickyOffset = Math.min(stickyOffset, nextHeaderOffset - headerExtent)
                                }

                                val placedHeader = header as MeasuredListItem
                                // The header is marked non-scrollable and placed. stickyOffset is
                                // restored so each header starts from the same base.
                                placedHeader.nonScrollable = true
                                placedHeader.position(stickyOffset, layoutWidth, layoutHeight)
                                placedHeaders.add(header)
                                k++
                                stickyOffset = savedOffset
                            }
                        } else {
                            stickyItems = emptyList()
                        }

                        // The first and last indexes come from the positioned items when there are
                        // no extras; otherwise they come from the visible items.
                        val firstPositionedIndex: Int? =
                            if (noExtraItems) {
                                val item = positionedItems.firstOrNull()
                                if (item != null) item.index else null
                            } else {
                                val item = visibleItems.firstOrNull()
                                if (item != null) item.index else null
                            }

                        val lastPositionedIndex: Int? =
                            if (noExtraItems) {
                                val item = positionedItems.lastOrNull()
                                if (item == null) null else item.index
                            } else {
                                val item = visibleItems.lastOrNull()
                                if (item == null) null else item.index
                            }

                        // Forward scrolling is ruled out only when every item was measured and the
                        // content fits within the available size.
                        val canScrollForward = if (nextIndex >= itemsCount && mainAxisUsed <= mainAxisAvailableSize) false else true

                        val placement = ItemsPlacement(placementInvalidator, positionedItems, stickyItems, lookahead)
                        // The final size adds the padding back and is constrained to the
                        // container.
                        val width = ConstraintMath.constrainWidth(layoutWidth + totalHorizontalPadding, containerConstraints)
                        val height = ConstraintMath.constrainHeight(layoutHeight + totalVerticalPadding, containerConstraints)
                        val alignmentLines = EmptyLineMap.INSTANCE
                        val measureResult = layoutScope.layout(width, height, alignmentLines, placement)

                        val rangeFirst = if (firstPositionedIndex != null) firstPositionedIndex else 0
                        val rangeLast = if (lastPositionedIndex != null) lastPositionedIndex else 0

                        val visibleItemsInfo: List<ListItemInfo>
                        // visibleItemsInfo holds the sticky items plus the positioned items within
                        // the index range, sorted by index.
                        if (positionedItems.isEmpty()) {
                            visibleItemsInfo = emptyList()
                        } else {
                            val sorted = stickyItems.toMutableList()
                            for (k in 0 until positionedItems.size) {
                                val item = positionedItems[k]
                                val itemIndex = item.index
                                if (rangeFirst <= itemIndex && itemIndex <= rangeLast) {
                                    sorted.add(item)
                                }
                            }
                            ListSorting.sortWith(sorted, ItemOrdering.BY_INDEX)
                            visibleItemsInfo = sorted
                        }

                        // stickySize is the total main-axis size of all sticky items.
                        var stickySize = 0
                        for (k in 0 until stickyItems.size) {
                            stickySize += (stickyItems[k] as MeasuredListItem).size
                        }

                        result = ListMeasureResult(
                            firstItem, firstItemOffset, canScrollForward, consumedDelta, measureResult, overscroll,
                            remeasureNeeded, coroutineScope, itemScope, measuredItemFactory.childConstraints, stickySize,
                            visibleItemsInfo, stickyOffset, maxOffset, itemsCount, ScrollAxis.Vertical,
                            afterContentPadding, spacing
                        )
                    }

                    // The result is applied to state, with the pass's lookahead flag, before it is
                    // returned.
                    state.applyMeasureResult(result, layoutScope.isLookahead(), false)

                    return result
                }

                // Without a vertical arrangement the branch ends in failNotNull; raise and null
                // only satisfy the return type.
                MeasureChecks.failNotNull("null verticalArrangement when isVertical == true")
                Unreachable.raise()
                return null
            }
            9 -> {
                val block = firstArg as ComposableBlock
                val target = secondArg as Renderer

                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    block.invoke(target, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            10 -> {
                val activity = firstArg as MainActivity
                val route = secondArg as String?
                val target = p2 as String

                // pendingRoute is set before openRoute, so it is already in place when that call
                // runs. p1 is not read.
                activity.pendingRoute = route
                activity.openRoute(target)
                return Unit
            }
            11 -> {
                val theme = firstArg as ScreenTheme
                val block = secondArg as ComposableBlock

                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    LocalValuesProvider.provide(theme.localValues, ComposableLambdas.remember(905505767, impl, ContentSlot(block)), impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            12 -> {
                val request = firstArg as RequestContext
                val listResult = secondArg as ListResult

                val canvas = p1 as DrawingCanvas
                val holder = p2 as MeasureScopeHolder

                // Only a placed node stores the canvas and the parent layer and has its reads
                // observed with the commit callback and listResult. drawSkipped is cleared on that
                // path and set otherwise.
                val node = request.layoutNode

                if (node.isPlaced()) {
                    request.drawCanvas = canvas
                    request.parentLayer = holder

                    val snapshotObserver = (NodeOwners.requireOwner(node) as OwnerView).snapshotObserver
                    val commitCallback = RequestContext.layerCommitCallback

                    snapshotObserver.stateObserver.observeReads(request, commitCallback, listResult)

                    request.drawSkipped = false
                } else {
                    request.drawSkipped = true
                }

                return Unit
            }
            13 -> {
                val function = firstArg as (Any?, Any?) -> Any?
                val mapper = secondArg as (Any?) -> Any?

                val str = p1 as String
                val number = p2 as Int

                // The function's result must be an IndexedResult. Its index is kept as is, while
                // its value goes through mapper into a new IndexedResult.
                val result = function.invoke(str, number) as IndexedResult
                val index = result.index
                val mapped = mapper.invoke(result.value)

                return IndexedResult(index, mapped)
            }
            14 -> {
                val first = firstArg as String
                val second = secondArg as String

                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    PreviewComposables.render(first, second, impl)
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            15 -> {
                val width = firstArg as Int?
                val height = secondArg as Int?
                val context = p1 as Context
                val events = p2 as EventFlow

                // A null width throws NullPointerException. A null height counts as 0. The height
                // is scaled by the context's density and truncated; for example, 50 at density
                // 2.75 gives 137. The width is passed unscaled.
                val widthValue: Int = width!!
                val heightPx = ((height ?: 0) * context.resources.displayMetrics.density).toInt()

                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d0(context, events, widthValue, heightPx)
            }
            16 -> {
                val modifier = firstArg as Modifier2
                val callback = secondArg as (Any?) -> Any?
                val composer = p1 as Composer

                // Forwards the modifier and callback with 1 as the last argument; p2 is not read.
                com.facebook.appevents.n.h(modifier, callback, composer, 1)

                return Unit
            }
            17 -> {
                val renderer = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q
                val modifier = secondArg as Modifier2
                val composer = p1 as Composer

                // Forwards the renderer and modifier with 1 as the last argument; p2 is not read.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1.q(renderer, modifier, composer, 1)

                return Unit
            }
            18 -> {
                val companion = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                val onClick = secondArg as (() -> Any?)?

                val position = p1 as Offset

                // Both coordinates are truncated to Int and passed through the same helper. The
                // pair is stored in companion.j before the click is handled, so it is set even
                // when onClick runs.
                val packed = position.packedValue
                val x = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1.a(Offset.x(packed).toInt())
                val y = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1.a(Offset.y(packed).toInt())

                companion.j = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y)

                // onClick takes priority. Otherwise a new pair built the same way from the same
                // position goes to companion.g.
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val clickPacked = position.packedValue
                    val clickX = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1.a(Offset.x(clickPacked).toInt())
                    val clickY = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v1.a(Offset.y(clickPacked).toInt())

                    companion.g(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(clickX, clickY))
                }
                return Unit
            }
            19 -> {
                val onClick = firstArg as (() -> Any?)?
                val renderer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b

                val position = p1 as Offset

                // onClick takes priority. Otherwise pixel coordinates are divided by the system
                // density; for example, 300 at density 2.0 gives 150.
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val packed = position.packedValue

                    val x = Offset.x(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = Offset.y(packed).toInt() / Resources.getSystem().displayMetrics.density

                    val point = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y)

                    val clickUrl = renderer.a.b

                    // Without clickUrl nothing more happens on this path.
                    if (clickUrl != null) {
                        val handler = renderer.e
                        val trackingUrls = handler.b as List<*>?

                        if (trackingUrls != null) {
                            // The tracking list is sent once and then set to null. Later clicks
                            // skip this block but still run the clickUrl steps below.
                            val tracker = handler.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1
                            val eventSink = handler.a as com.moloco.sdk.internal.services.events.c
                            com.facebook.appevents.n.j(
                                tracker, trackingUrls,
                                (handler.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q).b(), eventSink, point
                            )
                            handler.b = null
                        }

                        // clickUrl is passed to renderer.b.a. A coroutine is then started on
                        // renderer.c with the ClickThrough value.
                        renderer.b.a(clickUrl)

                        val clickThrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.ClickThrough
                        CoroutineStarter.launch(
                            renderer.c, null, null,
                            com.moloco.sdk.internal.services.bidtoken.z(renderer, clickThrough, null, 21.toByte()), 3
                        )
                    }
                }

                return Unit
            }
            20 -> {
                val onClick = firstArg as (() -> Any?)?
                val renderer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e

                val position = p1 as Offset

                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val packed = position.packedValue

                    // Same conversion as opcode 19; the point is passed to renderer.n together
                    // with true.
                    val x = Offset.x(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = Offset.y(packed).toInt() / Resources.getSystem().displayMetrics.density

                    renderer.n(true, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y))
                }

                return Unit
            }
            21 -> {
                val text = firstArg as String
                val function = secondArg as () -> Unit

                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                // Shows the dialog with a text slot and an action slot. Each lambda is remembered
                // under its own fixed key, so the same instances are kept across recompositions.
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    DialogLayout.show(
                        ComposableLambdas.remember(1620876422, impl, TextSlot(text, 3.toByte())), null,
                        ComposableLambdas.remember(-453144380, impl, ActionSlot(function, 1.toByte())),
                        null, 0.0f, null, null, impl, 390
                    )
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                // Reached by every opcode not listed above. It expects a notice and an action and
                // shows them in the same dialog layout as opcode 21.
                val notice = firstArg as com.google.android.gms.internal.oss_licenses.v
                val function = secondArg as () -> Unit

                val composer = p1 as Composer
                val changed = p2 as Int

                val shouldRun = (changed and 3) != 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    DialogLayout.show(
                        ComposableLambdas.remember(2104559859, impl, LicenseTextSlot(notice, 5.toByte())), null,
                        ComposableLambdas.remember(23976181, impl, ActionSlot(function, 2.toByte())),
                        null, 0.0f, null, null, impl, 390
                    )
                } else {
                    impl.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
