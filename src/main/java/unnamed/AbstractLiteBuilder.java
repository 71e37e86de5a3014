/*
 * Abstract subclass of LiteBuilderBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractLiteBuilder extends LiteBuilderBase {
}
