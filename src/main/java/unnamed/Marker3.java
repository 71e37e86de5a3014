/*
 * Marker interface that adds no members to SuspendService.
 */
package unnamed;

public interface Marker3 extends SuspendService {}
