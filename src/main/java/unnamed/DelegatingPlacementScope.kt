/*
 * Supplies placement values such as density, layout direction, parent width, font scale and ruler
 * values from one of two sources chosen by kind: kind 0 reads a LookaheadPlaceable and any other
 * kind reads an OwnerView. For kind 0, currentValue resolves a ruler through its own derivation
 * when it has one. Otherwise it walks from the placeable up through parentPlaceable and takes the
 * first value stored in a node's rulerValues table, or asks a node's rulerProvider under observed
 * reads when that node's filter accepts the ruler. The node that answers, or the root when none
 * does, records the placeable's layoutNode as a reader.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DelegatingPlacementScope(
    @JvmField val source: Any,
    @JvmField val kind: Byte,
) : PlacementScopeBase() {

    /**
     * Returns NaN when no value is found, including while the placeable is placing for alignment;
     * any kind other than 0 defers to the base class.
     */
    override fun currentValue(ruler: RulerLine): Float {
        when (kind.toInt()) {
            0 -> {
                val derivation = ruler.derivation
                var value = Float.NaN
                if (derivation != null) {
                    // The derivation gets this scope and NaN, and its result is returned without
                    // walking the chain, even when that result is NaN.
                    value = (derivation.invoke(this, Float.NaN) as Number).toFloat()
                } else {
                    val placeable = source as LookaheadPlaceable
                    if (!placeable.isPlacingForAlignment) {
                        // walks up the placeable chain until one of them provides a value for the ruler
                        val current = Ref.ObjectRef<LookaheadPlaceable>()
                        current.element = placeable
                        while (true) {
                            val table = current.element.rulerValues
                            var found = Float.NaN
                            if (table != null) {
                                val index = (table.rulers as Array<RulerLine>).indexOf(ruler)
                                if (index >= 0) {
                                    found = (table.values as FloatArray)[index]
                                }
                            }
                            // A NaN in the table counts as absent, so a stored NaN lets the walk
                            // go on just as a missing ruler does.
                            if (!found.isNaN()) {
                                current.element.addRulerReader(placeable.layoutNode, ruler)
                                // convert maps the value from the answering node's coordinates
                                // into the placeable's own coordinates.
                                return ruler.convert(found, current.element.coordinates, placeable.coordinates)
                            }
                            val node = current.element
                            val provider = node.rulerProvider
                            if (provider != null) {
                                val filter = node.rulerFilter
                                // Only a node whose filter returns true for this ruler is asked; a
                                // node with a provider but no filter is passed over.
                                if (filter != null && filter.invoke(ruler) as Boolean) {
                                    val target = current.element
                                    var readers = target.rulerReaders
                                    // The reader map and the per-ruler entry are created on first
                                    // use and reused later, and the entry's state is reset to the
                                    // node's current readerState on every visit.
                                    if (readers == null) {
                                        readers = RulerReaderMap()
                                        target.rulerReaders = readers
                                    }
                                    var entry = readers.get(ruler)
                                    if (entry == null) {
                                        entry = RulerReadEntry(target.readerState, target, ruler)
                                        readers.set(ruler, entry)
                                    }
                                    val readEntry = entry as RulerReadEntry
                                    readEntry.state = target.readerState
                                    val owner = placeable.layoutNode.owner
                                    if (owner != null) {
                                        val snapshotObserver = owner.snapshotObserver
                                        if (snapshotObserver != null) {
                                            // ObservedBlock receives the Ref itself, not the node,
                                            // together with the provider and ruler, and
                                            // observeReads tracks it with the entry as scope and
                                            // rulerInvalidation as the callback; with no owner or
                                            // observer this step is skipped.
                                            val block = ObservedBlock(provider, current, ruler, 12)
                                            snapshotObserver.observer.observeReads(readEntry, LookaheadPlaceable.rulerInvalidation, block)
                                        }
                                    }
                                    current.element.addRulerReader(placeable.layoutNode, ruler)
                                    // The table is read again after observation, since the block
                                    // may have filled it; if the value is still NaN the walk moves
                                    // on to the parent.
                                    val updatedTable = current.element.rulerValues
                                    var updated = Float.NaN
                                    if (updatedTable != null) {
                                        val index = (updatedTable.rulers as Array<RulerLine>).indexOf(ruler)
                                        if (index >= 0) {
                                            updated = (updatedTable.values as FloatArray)[index]
                                        }
                                    }
                                    if (!updated.isNaN()) {
                                        return ruler.convert(updated, current.element.coordinates, placeable.coordinates)
                                    }
                                }
                            }
                            val parent = current.element.parentPlaceable
                            // At the root with nothing found, the root still records the reader,
                            // and NaN is returned.
                            if (parent == null) {
                                current.element.addRulerReader(placeable.layoutNode, ruler)
                                return value
                            }
                            current.element = parent
                        }
                    }
                }
                return value
            }
            else -> return super.currentValue(ruler)
        }
    }

    /**
     * All four getters split the same way: kind 0 casts source to LookaheadPlaceable and any other
     * kind casts it to OwnerView, so a source of the wrong type for its kind throws
     * ClassCastException.
     */
    override val density: Float
        get() = when (kind.toInt()) {
            0 -> (source as LookaheadPlaceable).density
            else -> (source as OwnerView).density.density
        }

    override val parentLayoutDirection: LayoutDirectionKind
        get() = when (kind.toInt()) {
            0 -> (source as LookaheadPlaceable).layoutDirection
            else -> (source as OwnerView).composeLayoutDirection
        }

    override val parentWidth: Int
        get() = when (kind.toInt()) {
            // On the view side, width comes from the root node's measure pass delegate.
            0 -> (source as LookaheadPlaceable).measuredWidth
            else -> (source as OwnerView).root.layoutDelegate.measurePassDelegate.width
        }

    override val fontScale: Float
        get() = when (kind.toInt()) {
            0 -> (source as LookaheadPlaceable).fontScale
            else -> (source as OwnerView).density.fontScale
        }
}
