/*
 * Returns the dispatcher held by the context's DispatcherElement, falling back to
 * FieldCodecJ.DEFAULT when the element or its dispatcher is absent.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class DispatcherResolver {
   public static final Dispatcher getDispatcher(CoroutineContext context) {
      DispatcherElement element = (DispatcherElement) context.get(DispatcherElement.KEY);
      if (element != null) {
         Dispatcher dispatcher = element.dispatcher;
         if (dispatcher != null) {
            return dispatcher;
         }
      }

      return FieldCodecJ.DEFAULT;
   }
}
