/*
 * Wraps a ServiceMessage by passing it to AbstractMessageWrapper and adds nothing else.
 */
package unnamed;

public final class ServiceWrapper extends AbstractMessageWrapper {
   public ServiceWrapper(ServiceMessage message) {
      super(message);
   }
}
