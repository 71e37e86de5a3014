/*
 * Final subclass that only hands its wrapped element to AbstractElementBase.
 */
package unnamed;

public final class ForwardingWrapper extends AbstractElementBase
{
  public ForwardingWrapper(WrappedElement element) {
    super(element);
  }
}
