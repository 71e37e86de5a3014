/*
 * Lets the document serializer for AnalyticsMetadataType be passed around as a plain two-argument
 * function value.
 */
package unnamed

/** serializeAnalyticsMetadataTypeDocument 함수 참조 */
object AnalyticsMetadataSerializerRef : (Serializer, AnalyticsMetadataType) -> Unit {
    override fun invoke(p1: Serializer, p2: AnalyticsMetadataType) {
        serializeAnalyticsMetadataTypeDocument(p1, p2)
    }
}
