/*
 * Declares a BaseOptions subclass that adds no members or behavior.
 */
package unnamed;

public final class DefaultBaseOptions extends BaseOptions {}
