/*
 * WrapperBase subclass that adds nothing and passes its source straight to the base constructor.
 */
package unnamed;

public final class DefaultWrapper extends WrapperBase {
 public DefaultWrapper(WrapperSource base) {
  super(base);
 }
}
