/*
 * Collects upstream through a MappingCollector that wraps the given collector with transform, then
 * calls CollectSupport.afterUpstream and returns null.
 */
package unnamed

class MappedFlow(
    val upstream: ValueStream,
    val transform: Function2<Any?, Any?, Any?>,
) : ValueStream {
    override suspend fun collect(collector: ValueCollector): Any? {
        val mappingCollector =
            MappingCollector(collector, transform)
        upstream.collect(mappingCollector)
        CollectSupport.afterUpstream()
        return null
    }
}
