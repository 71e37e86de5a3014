/*
 * Mutable set that keeps elements in two parallel arrays, one holding each element's hash code and
 * the other the element itself. Only the first _size slots of each are in use. Lookups go through
 * indexOf, and add reads a negative result as an insertion point. Insertions and removals shift
 * the tail of both arrays together, so positions stay aligned. Capacity grows in add and addAll
 * and can shrink in removeAt. Mutators compare a saved size with _size to report concurrent
 * changes. Nulls are allowed and are stored under hash 0.
 */
package unnamed

/**
 * Set backed by a sorted array of hash codes and a parallel array of values.
 */
internal class HashArraySet<T>(capacity: Int) : MutableSet<T> {
    /**
     * Only indices below _size hold meaningful data; slots beyond that may keep leftover hashes.
     */
    internal var hashes: IntArray
    internal var values: Array<Any?>
    internal var _size: Int = 0

    init {
        if (capacity > 0) {
            this.hashes = IntArray(capacity)
            this.values = arrayOfNulls(capacity)
        } else {
            this.hashes = EmptyArray.INT
            this.values = EmptyArray.OBJECT
        }
    }

    override fun add(element: T): Boolean {
        val oldSize = this._size
        var hash: Int
        var index: Int

        if (element == null) {
            hash = 0
            index = indexOf(null, hash)
        } else {
            hash = element.hashCode()
            index = indexOf(element, hash)
        }

        if (index >= 0) {
            return false
        }

        // A negative index is the bitwise complement of the insertion point; for example, -3
        // becomes 2.
        index = index.inv()

        if (oldSize >= this.hashes.size) {
            // Sets with fewer than 4 elements grow to 4, sets with 4 to 7 grow to 8, and from 8 up
            // capacity grows by half, so a full set of 8 grows to 12.
            val size = when {
                oldSize >= 8 -> oldSize + (oldSize shr 1) // grow by 50%
                oldSize < 4 -> 4
                else -> 8
            }

            val oldHashes = this.hashes
            val objects = this.values
            val hashes = IntArray(size)
            this.hashes = hashes
            this.values = arrayOfNulls(size)

            if (oldSize != this._size) {
                throwConcurrentModification()
            }

            if (hashes.isNotEmpty()) {
                oldHashes.copyInto(hashes, 0, 0, oldHashes.size)
                objects.copyInto(this.values, 0, 0, objects.size)
            }
        }

        if (index < oldSize) {
            // Shifts hashes and values right by one from the insertion point, so the two arrays
            // stay in step.
            this.hashes.copyInto(this.hashes, index + 1, index, oldSize)
            this.values.copyInto(this.values, index + 1, index, oldSize)
        }

        if (oldSize != this._size || index >= this.hashes.size) {
            throwConcurrentModification()
        }

        this.hashes[index] = hash
        this.values[index] = element
        this._size++
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val addingSize = elements.size + this._size
        val oldSize = this._size

        // Pre-sizes to the exact combined count so the adds below don't each trigger growth.
        // Duplicates can leave this larger than needed.
        if (this.hashes.size < addingSize) {
            val oldHashes = this.hashes
            val oldObjects = this.values
            this.hashes = IntArray(addingSize)
            this.values = arrayOfNulls(addingSize)

            if (oldSize > 0) {
                oldHashes.copyInto(this.hashes, 0, 0, oldSize)
                oldObjects.copyInto(this.values, 0, 0, this._size)
            }
        }

        if (this._size != oldSize) {
            throwConcurrentModification()
        }

        var addedAll = false
        for (element in elements) {
            // Every element is passed to add; the result is true if at least one of them was new.
            addedAll = add(element) or addedAll
        }

        return addedAll
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): T {
        val old = this.values[index] as T
        val oldSize: Int = this._size

        if (oldSize <= 1) {
            // Now empty.
            clear()
        } else {
            val nsize = oldSize - 1
            // Shrinks only when capacity exceeds 8 and fewer than a third of it is used. For
            // example, capacity 30 holding 9 elements gets new arrays of 13 (9 + 4).
            if (this.hashes.size > 8 && oldSize < this.hashes.size / 3) {
                // Shrunk enough to reduce the size of the arrays, but never below 8 entries.
                val n = if (oldSize > 8) oldSize + (oldSize shr 1) else 8
                val ohashes = this.hashes
                val oobjects = this.values
                this.hashes = IntArray(n)
                this.values = arrayOfNulls(n)

                if (index > 0) {
                    ohashes.copyInto(this.hashes, 0, 0, index)
                    oobjects.copyInto(this.values, 0, 0, index)
                }
                if (index < nsize) {
                    ohashes.copyInto(this.hashes, index, index + 1, oldSize)
                    oobjects.copyInto(this.values, index, index + 1, oldSize)
                }
            } else {
                if (index < nsize) {
                    this.hashes.copyInto(this.hashes, index, index + 1, oldSize)
                    this.values.copyInto(this.values, index, index + 1, oldSize)
                }
                // Clears the vacated last value slot so the removed reference isn't kept; the
                // matching hash slot is left as is.
                this.values[nsize] = null
            }
            if (oldSize != this._size) {
                throwConcurrentModification()
            }
            this._size = nsize
        }

        return old
    }

    override fun clear() {
        if (this._size != 0) {
            // Emptying swaps in the shared empty arrays instead of wiping the old ones.
            this.hashes = EmptyArray.INT
            this.values = EmptyArray.OBJECT
            this._size = 0
        }
        if (this._size != 0) {
            throwConcurrentModification()
        }
    }

    override fun contains(element: T): Boolean {
        return (if (element == null) indexOf(null, 0) else indexOf(element, element.hashCode())) >= 0
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        for (supposedComponent in elements) {
            if (!contains(supposedComponent)) {
                return false
            }
        }

        return true
    }

    override fun remove(element: T): Boolean {
        val index: Int = if (element == null) indexOf(null, 0) else indexOf(element, element.hashCode())

        if (index >= 0) {
            removeAt(index)
            return true
        }

        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var removed = false
        for (element in elements) {
            removed = remove(element) or removed
        }
        return removed
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        var modified = false
        // Walks from the end, so removeAt's leftward shifts never move an unchecked element into
        // an index already passed.
        for (i in (this._size - 1) downTo 0) {
            if (!elements.contains(this.values[i])) {
                removeAt(i)
                modified = true
            }
        }
        return modified
    }

    override val size: Int get() = this._size

    fun toArray(): Array<Any?> = this.values.copyOfRange(0, this._size)

    @Suppress("UNCHECKED_CAST")
    fun <E> toArray(array: Array<E>): Array<E> {
        var result = array
        if (result.size < this._size) {
            result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, this._size) as Array<E>
        } else if (result.size > this._size) {
            // When the caller's array is longer, the slot just past the last element is set to
            // null, as the Collection.toArray contract describes.
            result[this._size] = null as E
        }
        (this.values as Array<E>).copyInto(result, 0, 0, this._size)
        return result
    }

    override fun toString(): String {
        if (this.isEmpty()) {
            return "{}"
        }
        // The initial capacity allows about 14 characters per element.
        val buffer = StringBuilder(this._size * 14)
        buffer.append('{')
        for (i in 0 until this._size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val value = this.values[i]
            // A set that contains itself prints a placeholder instead of recursing forever.
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Set)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Set<*>) {
            if (this._size != other.size) {
                return false
            }
            return try {
                for (i in 0 until this._size) {
                    val value = this.values[i]
                    if (!other.contains(value)) {
                        return false
                    }
                }
                true
            } catch (_: NullPointerException) {
                false
            } catch (_: ClassCastException) {
                false
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hashes = this.hashes

        var result = 0
        // Sums the stored hashes of the live elements, with null counting as 0, so equal sets hash
        // alike as the Set contract requires.
        for (i in 0 until _size) {
            result += hashes[i]
        }

        return result
    }

    override fun isEmpty(): Boolean = _size <= 0

    override fun iterator(): MutableIterator<T> = ElementIterator(this)
}
