/*
 * Presents a MutableSet<S> as a MutableSet<T> without storing elements of its own. Reads pass
 * source elements through mapper, while writes and lookups pass T values through unmapper before
 * touching source. Every operation delegates to the backing set, so changes made through either
 * side show in the other, and lookups give correct answers only if unmapper reverses mapper.
 */
package unnamed

import kotlin.collections.ArrayList

class MappedSet<S, T> : MutableSet<T> {
    val source: MutableSet<S>;
    val mapper: (S) -> T;
    val unmapper: (T) -> S;

    /**
     * Counts source elements, so it matches the number of distinct mapped values only when mapper
     * sends distinct elements to distinct values.
     */
    override val size: Int
        get() = this.source.size;

    constructor(source: MutableSet<S>, mapper: (S) -> T, unmapper: (T) -> S) {
        this.source = source;
        this.mapper = mapper;
        this.unmapper = unmapper;
    }

    override fun add(element: T): Boolean {
        return this.source.add(this.unmapper.invoke(element));
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return this.source.addAll(this.unmapAll(elements));
    }

    /**
     * Converts a batch of T values to S in iteration order for the bulk operations, keeping
     * duplicates.
     */
    fun unmapAll(source: Collection<T>): ArrayList<S> {
        val arrayList = ArrayList<S>(source.size);
        for (nextObj in source) {
            arrayList.add(this.unmapper.invoke(nextObj));
        }
        return arrayList;
    }

    override fun clear() {
        this.source.clear();
    }

    override fun contains(element: T): Boolean {
        return this.source.contains(this.unmapper.invoke(element));
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return this.source.containsAll(this.unmapAll(elements));
    }

    fun mapAll(source: Collection<S>): ArrayList<T> {
        val arrayList = ArrayList<T>(source.size);
        for (nextObj in source) {
            arrayList.add(this.mapper.invoke(nextObj));
        }
        return arrayList;
    }

    override fun equals(other: Any?): Boolean {
        // Compares by content: the mapped elements and the other set must each contain all of the
        // other's. For example, source {1, 2} with mapper toString equals setOf("1", "2").
        if (other != null && other is Set<*>) {
            val set = this.mapAll(this.source);
            if ((other as Set<Any?>).containsAll(set) && (set as Collection<Any?>).containsAll(other)) {
                return true;
            }
        }
        return false;
    }

    override fun hashCode(): Int {
        return this.source.hashCode();
    }

    override fun isEmpty(): Boolean {
        return this.source.isEmpty();
    }

    override fun iterator(): MutableIterator<T> {
        return MappedSetIterator(this);
    }

    override fun remove(element: T): Boolean {
        return this.source.remove(this.unmapper.invoke(element));
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return this.source.removeAll(this.unmapAll(elements).toSet());
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        // retainAll tests each source element against the given collection, so turning the
        // unmapped list into a set avoids a linear scan per element.
        return this.source.retainAll(this.unmapAll(elements).toSet());
    }

    override fun toString(): String {
        // Prints the mapped values in the source's iteration order.
        return this.mapAll(this.source).toString();
    }
}
