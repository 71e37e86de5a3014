/*
 * Exposes serializeAnalyticsMetadataTypeDocument as a reusable serializer function value.
 */
package unnamed

public val AnalyticsMetadataTypeSerializer: Function2<Serializer, AnalyticsMetadataType, Unit> = ::serializeAnalyticsMetadataTypeDocument
