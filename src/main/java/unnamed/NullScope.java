/*
 * A final ScopeBase subclass that adds no members of its own.
 */
package unnamed;

public final class NullScope extends ScopeBase {
}
