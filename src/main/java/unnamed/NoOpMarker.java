/*
 * Implements ScrollBounds without adding any members, so all behaviour comes from ScrollBounds
 * itself.
 */
package unnamed;

public final class NoOpMarker implements ScrollBounds {}
