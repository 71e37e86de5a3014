/*
 * Declares a final subclass of AccessChecker with no members of its own, so it behaves as its
 * parent does.
 */
package unnamed;

public final class ExtendedResult extends AccessChecker
{
}
