/*
 * Packs many unrelated orderings into one Comparator, chosen by the kind byte given at
 * construction. compare casts both arguments to the type that kind expects, so arguments of other
 * types throw ClassCastException. Most kinds compare a single field or a rectangle's edges in
 * turn, and some reverse the order by swapping the operands. Kind 0 orders focus nodes by where
 * their ancestor paths first diverge in the tree. The companion holds shared instances for the
 * tree, bounds and focus orderings.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.model.entity.AOAd
import java.nio.charset.Charset
import java.util.Locale
import java.util.WeakHashMap

/**
 * kind selects the branch in compare; any value not matched from 0 to 28 falls through to the
 * offset ordering at the end.
 */
class MultiKindComparator(val kind: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0.toByte() -> {
                val pb1 = o1 as FocusModifierNode
                val pb2 = o2 as FocusModifierNode
                // Attached nodes sort before detached ones, and two detached nodes compare equal.
                if (FocusNodes.isAttached(pb1) && FocusNodes.isAttached(pb2)) {
                    var n1: TreeNode? = TreeNodes.nodeOf(pb1)
                    var n2: TreeNode? = TreeNodes.nodeOf(pb2)

                    // Identical nodes skip the path walk and compare equal.
                    if (n1 != n2) {
                        // Each path is built root first, so equal indices hold nodes of equal depth
                        var path1 = arrayOfNulls<TreeNode>(16)
                        var size1 = 0
                        while (n1 != null) {
                            val needed = size1 + 1
                            if (path1.size < needed) {
                                // Capacity at least doubles when full, so the 16 starting slots
                                // grow to 32 on the 17th ancestor.
                                path1 = path1.copyOf(maxOf(needed, path1.size shl 1))
                            }
                            if (size1 != 0) {
                                // Shifting the existing entries right by one and writing at index
                                // 0 prepends each ancestor, so the node itself ends up in the last
                                // filled slot.
                                System.arraycopy(path1, 0, path1, 1, size1)
                            }
                            path1[0] = n1
                            size1++
                            n1 = n1.parentNode()
                        }

                        var path2 = arrayOfNulls<TreeNode>(16)
                        var size2 = 0
                        while (n2 != null) {
                            val needed = size2 + 1
                            if (path2.size < needed) {
                                path2 = path2.copyOf(maxOf(needed, path2.size shl 1))
                            }
                            if (size2 != 0) {
                                System.arraycopy(path2, 0, path2, 1, size2)
                            }
                            path2[0] = n2
                            size2++
                            n2 = n2.parentNode()
                        }

                        // Only depths that both paths reach are compared; for example, paths of 3
                        // and 5 nodes compare indices 0 to 2.
                        val min = minOf(size1 - 1, size2 - 1)

                        if (min >= 0) {
                            for (i in 0..min) {
                                if (path1[i] != path2[i]) {
                                    // At the first differing index both nodes share the same
                                    // parent, or are two roots at index 0, so their placeOrder
                                    // decides the result.
                                    return path1[i]!!.placeOrder() compareTo path2[i]!!.placeOrder()
                                }
                            }
                        }

                        // Reached when no index within the shorter path differs, that is, when one
                        // node lies on the other's ancestor path.
                        Errors.illegalState("Could not find a common ancestor between the two FocusModifiers.")
                    }
                    0
                } else if (FocusNodes.isAttached(pb1)) {
                    -1
                } else if (FocusNodes.isAttached(pb2)) {
                    1
                } else 0
            }
            1.toByte() -> {
                with((o1 as BoundedNode)) {
                    val r1 = bounds()
                    val r2 = (o2 as BoundedNode).bounds()
                    // Orders by left, then top, then bottom, then right, all ascending; lefts 0
                    // and 0 with tops 5 and 3 give a positive result, so the second rect comes
                    // first.
                    var compare = r1.left compareTo r2.left

                    if (compare == 0) {
                        compare = r1.top compareTo r2.top

                        if (compare == 0) {
                            compare = r1.bottom compareTo r2.bottom

                            if (compare == 0) {
                                compare = r1.right compareTo r2.right
                            }
                        }
                    }
                    compare
                }
            }
            2.toByte() -> {
                with((o1 as TreeNode)) {
                    // The operands are swapped so deeper nodes come first; nodes of equal depth
                    // are ordered by hashCode.
                    val compare = (o2 as TreeNode).depth compareTo depth
                    if (compare == 0) hashCode() compareTo o2.hashCode() else compare
                }
            }
            3.toByte() -> {
                with((o1 as BoundedNode)) {
                    val r1 = bounds()
                    val r2 = (o2 as BoundedNode).bounds()
                    // Mirrors kind 1: right edge descending first, then top and bottom ascending,
                    // then left descending.
                    var compare = r2.right compareTo r1.right

                    if (compare == 0) {
                        compare = r1.top compareTo r2.top

                        if (compare == 0) {
                            compare = r1.bottom compareTo r2.bottom

                            if (compare == 0) {
                                compare = r2.left compareTo r1.left
                            }
                        }
                    }
                    compare
                }
            }
            4.toByte() -> {
                with((o1 as Pair<FloatRect, *>)) {
                    val rect1 = first
                    val rect2 = (o2 as Pair<FloatRect, *>).first

                    // Only the rectangle in each pair's first slot matters, compared by top and
                    // then bottom, ascending.
                    val compare = rect1.top compareTo rect2.top

                    if (compare == 0) {
                        rect1.bottom compareTo rect2.bottom
                    } else compare
                }
            }
            5.toByte() -> {
                val list1 = o1 as IntArray
                val list2 = o2 as IntArray
                // Only the first element of each array is compared, by subtraction.
                list1[0] - list2[0]
            }
            6.toByte() -> {
                val list1 = o1 as TaggedWrapperInt
                val list2 = o2 as TaggedWrapperInt
                list1.value compareTo list2.value
            }
            7.toByte() -> {
                val list1 = o1 as TaggedWrapperInt
                val list2 = o2 as TaggedWrapperInt
                list1.value compareTo list2.value
            }
            8.toByte() -> {
                val key = (o1 as Map.Entry<*, *>).key as String
                val locale = Locale.ROOT
                val key1 = key.lowercase(locale)
                // Lowercasing with the root locale makes the key order case-insensitive and
                // independent of the device locale; kind 14 repeats this ordering.
                val key2 = ((o2 as Map.Entry<*, *>).key as String).lowercase(locale)
                ValueComparisons.compareValues(key1, key2)
            }
            9.toByte() -> {
                (o2 as AOAd).priority compareTo (o1 as AOAd).priority
            }
            10.toByte() -> {
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                // Shorter arrays sort first; their contents are not examined.
                bytes1.size - bytes2.size
            }
            11.toByte() -> {
                ValueComparisons.compareValues(
                    ((o1 as Map.Entry<*, *>).key as EncodedValue).text,
                    ((o2 as Map.Entry<*, *>).key as EncodedValue).text
                )
            }
            12.toByte() -> {
                ValueComparisons.compareValues((o1 as EncodedValue).text, (o2 as EncodedValue).text)
            }
            13.toByte() -> {
                val v1 = o1 as View
                val v2 = o2 as View
                val viewMap: WeakHashMap<*, *> = ViewCompatState.viewMap
                val z1 = v1.z
                val z2 = v2.z
                // Views with a higher z sort first; equal z, or NaN on either side, returns 0.
                if (z1 > z2) {
                    -1
                } else if (!(z1 < z2)) {
                    0
                } else 1
            }
            14.toByte() -> {
                val key = (o1 as Map.Entry<*, *>).key as String
                val locale = Locale.ROOT
                val key1 = key.lowercase(locale)
                val key2 = ((o2 as Map.Entry<*, *>).key as String).lowercase(locale)
                ValueComparisons.compareValues(key1, key2)
            }
            15.toByte() -> {
                ValueComparisons.compareValues(
                    (o1 as Pair<*, *>).first as String?,
                    (o2 as Pair<*, *>).first as String?
                )
            }
            16.toByte() -> {
                with((o1 as TreeNode)) {
                    // Opposite of kind 2: shallower nodes come first, with ties broken by
                    // hashCode.
                    val compare = depth compareTo (o2 as TreeNode).depth
                    if (compare == 0) hashCode() compareTo o2.hashCode() else compare
                }
            }
            17.toByte() -> {
                val item1 = o1 as RankedItem
                val item2 = o2 as RankedItem
                item1.rank - item2.rank
            }
            18.toByte() -> {
                val task1 = o1 as PrefetchTask
                val task2 = o2 as PrefetchTask
                val view: RecyclerView? = task1.recyclerView
                // Tasks without a RecyclerView sort after those that have one.
                if ((view == null) != (task2.recyclerView == null)) {
                    if (view == null) 1 else -1
                } else {
                    val immediate = task1.immediate
                    // Immediate tasks lead; among tasks alike in that, higher velocity comes
                    // first, then smaller distance. Velocities 5 and 9 give 9 - 5 = 4, so the
                    // second task leads.
                    if (immediate == task2.immediate) {
                        var compare = task2.velocity - task1.velocity
                        if (compare == 0) {
                            compare = task1.distance - task2.distance
                        }
                        compare
                    } else if (!immediate) {
                        1
                    } else -1
                }
            }
            19.toByte() -> {
                val item1 = o1 as PositionedItem
                val item2 = o2 as PositionedItem
                item1.position - item2.position
            }
            20.toByte() -> {
                ValueComparisons.compareValues(
                    CharsetNames.nameOf(o1 as Charset),
                    CharsetNames.nameOf(o2 as Charset)
                )
            }
            21.toByte() -> {
                // The operands are swapped, so pairs with larger Float seconds sort first.
                ValueComparisons.compareValues(
                    (o2 as Pair<*, *>).second as Float?,
                    (o1 as Pair<*, *>).second as Float?
                )
            }
            22.toByte() -> {
                (o2 as AOAd).priority compareTo (o1 as AOAd).priority
            }
            23.toByte() -> {
                (o2 as AOAd).priority compareTo (o1 as AOAd).priority
            }
            24.toByte() -> {
                (o1 as Comparable<Any?>).compareTo(o2)
            }
            25.toByte() -> {
                val provider1 = o1 as PrioritizedProvider
                val provider2 = o2 as PrioritizedProvider
                provider1 as AndroidPlatformProvider
                val classLoader = AndroidPlatformProvider::class.java.classLoader
                // Priority is 8 when the Android framework is available, else 3
                var priority2 = 3
                var priority1 = 3
                try {
                    Class.forName("android.app.Application", false, classLoader)
                    priority1 = 8
                } catch (e: Exception) {
                }
                provider2 as AndroidPlatformProvider
                val classLoader2 = AndroidPlatformProvider::class.java.classLoader
                try {
                    Class.forName("android.app.Application", false, classLoader2)
                    priority2 = 8
                } catch (e: Exception) {
                }
                // Each priority is 3 or 8, so the difference is 0, 5 or -5, and a positive value
                // puts provider1 later.
                priority1 - priority2
            }
            26.toByte() -> {
                (o1 as NamedRecord).name compareTo (o2 as NamedRecord).name
            }
            27.toByte() -> {
                (o1 as SequencedRecord).sequence compareTo (o2 as SequencedRecord).sequence
            }
            // Heavier items come first.
            28.toByte() -> {
                (o2 as WeightedItem).weight compareTo (o1 as WeightedItem).weight
            }
            else -> {
                // Any kind not listed above, including values past 28, orders by ascending offset.
                val item1 = o1 as OffsetItem
                val item2 = o2 as OffsetItem
                item1.offset - item2.offset
            }
        }
    }

    /**
     * Shared instances for the kinds referenced by name; other kinds need a new instance from the
     * constructor.
     */
    companion object {
        val KEY_HASH = MultiKindComparator(2)
        val BOUNDS_ASCENDING = MultiKindComparator(1)
        val BOUNDS_DESCENDING = MultiKindComparator(3)
        val FOCUS_HIERARCHY = MultiKindComparator(0)
        val PAIR_BOUNDS = MultiKindComparator(4)
    }
}
