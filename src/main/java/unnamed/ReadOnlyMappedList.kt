/*
 * Presents a MutableList<F> as a MutableList<E>, converting with readMapper on the way out and
 * writeMapper on the way in. No elements are stored here; every change goes to the backing list.
 * Lookups and removals convert their argument with writeMapper and compare in F, so they match
 * only when writeMapper yields a value equal to the stored one. Iterators and subList return more
 * mapping wrappers over the same source. replaceAll and sort throw UnsupportedOperationException.
 */
package unnamed

import java.util.function.UnaryOperator

// List view over [source]: elements are read through readMapper and written through writeMapper.
class ReadOnlyMappedList<E, F>(
    val source: MutableList<F>,
    val readMapper: Function1<F, E>,
    val writeMapper: Function1<E, F>
) : MappedListBase<E, F>(source, readMapper, writeMapper), MutableList<E>
{
    /**
     * These hold the same references as the constructor parameters, so methods using either set
     * see the same list and functions.
     */
    val mappedSource = source
    val readMapperCopy = readMapper
    val writeMapperCopy = writeMapper

    override fun add(element: E): Boolean
    {
        return mappedSource.add(writeMapperCopy.invoke(element))
    }

    override fun add(index: Int, element: E)
    {
        mappedSource.add(index, writeMapperCopy.invoke(element))
    }

    override fun addAll(elements: Collection<E>): Boolean
    {
        // The E collection reaches the source through toMappedCollection, with writeMapperCopy as
        // the first mapper; removeAll and retainAll convert their arguments the same way.
        return mappedSource.addAll(elements.toMappedCollection(writeMapperCopy, readMapperCopy))
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean
    {
        return mappedSource.addAll(index, elements.toMappedCollection(writeMapperCopy, readMapperCopy))
    }

    override fun clear()
    {
        mappedSource.clear()
    }

    override fun get(index: Int): E
    {
        return readMapper.invoke(source[index])
    }

    override fun indexOf(element: E): Int
    {
        // Matching happens in F and yields -1 when absent. If writeMapper maps "a" to 1 and source
        // is [5, 1, 1], indexOf("a") is 1 and lastIndexOf("a") is 2.
        return source.indexOf(writeMapper.invoke(element))
    }

    override fun iterator(): MutableIterator<E>
    {
        return MappingIterator(mappedSource.iterator(), readMapperCopy)
    }

    override fun lastIndexOf(element: E): Int
    {
        return source.lastIndexOf(writeMapper.invoke(element))
    }

    override fun listIterator(): MutableListIterator<E>
    {
        return MappingListIterator(mappedSource.listIterator(), readMapperCopy, writeMapperCopy)
    }

    override fun listIterator(index: Int): MutableListIterator<E>
    {
        return MappingListIterator(mappedSource.listIterator(index), readMapperCopy, writeMapperCopy)
    }

    override fun remove(element: E): Boolean
    {
        // Only the first source element equal to the converted value is removed.
        return mappedSource.remove(writeMapperCopy.invoke(element))
    }

    override fun removeAll(elements: Collection<E>): Boolean
    {
        return mappedSource.removeAll(elements.toMappedCollection(writeMapperCopy, readMapperCopy))
    }

    override fun removeAt(index: Int): E
    {
        // Returns the removed element converted back to E; an index outside 0 until size makes the
        // source throw.
        return readMapperCopy.invoke(mappedSource.removeAt(index))
    }

    override fun replaceAll(operator: UnaryOperator<E>) = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<E>): Boolean
    {
        return mappedSource.retainAll(elements.toMappedCollection(writeMapperCopy, readMapperCopy))
    }

    override operator fun set(index: Int, element: E): E
    {
        // Returns the previous value read back through readMapperCopy, not the element just passed
        // in.
        return readMapperCopy.invoke(mappedSource.set(index, writeMapperCopy.invoke(element)))
    }

    override fun sort(comparator: Comparator<in E>?) = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E>
    {
        // Wraps the source's subList for fromIndex until toIndex with the same two mappers.
        return mappedSource.subList(fromIndex, toIndex).toMappedList(readMapperCopy, writeMapperCopy)
    }
}
