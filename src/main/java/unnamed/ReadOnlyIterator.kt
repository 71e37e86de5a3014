/*
 * Walks a MetricsGroup's adElements by delegating to that collection's own iterator.
 */
package unnamed

class ReadOnlyIterator(metric: MetricsGroup) : Iterator<AdItem2> {
    val delegate = metric.adElements.iterator()

    override fun hasNext() = delegate.hasNext()

    override fun next(): AdItem2 = delegate.next()
}
