/*
 * An observer that stores its upstream disposable inside itself through the AtomicReference it
 * extends, so dispose and onSubscribe act on that single slot. Completion is forwarded unchanged.
 * The first error goes through a mapper check and then a completion helper, and any later error
 * goes straight downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SafeDisposableObserver extends AtomicReference implements ObserverCallbacks, ResourceDisposable {
   private static final long serialVersionUID = 5018523762564524046L;
   public final ObserverCallbacks downstream;
   public final SwitchingCallback mapper;
   public boolean done;

   public SafeDisposableObserver(ObserverCallbacks downstream, SwitchingCallback mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
   }

   @Override
   public final void onSubscribe(ResourceDisposable disposable) {
      DisposableRefs.replace(this, disposable);
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public final void onError(Throwable throwable) {
      // done is set before any work, so a second error skips the mapper path.
      if (this.done) {
         this.downstream.onError(throwable);
         return;
      }

      this.done = true;

      try {
         // getClass throws NullPointerException when mapper is null; a throwable the helper does
         // not rethrow as fatal is sent downstream combined with the original error.
         this.mapper.getClass();
      } catch (Throwable err) {
         ByteStreamSource.rethrowIfFatal(err);
         this.downstream.onError(new CombinedThrowable(throwable, err));
         return;
      }

      try {
         CompletionHelper.complete(this);
      } catch (NullPointerException npe) {
         throw npe;
      } catch (Throwable err) {
         ByteStreamSource.rethrowIfFatal(err);
         TosPrefs.reportError(err);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         wrapped.initCause(err);
         throw wrapped;
      }
   }

   @Override
   public final void dispose() {
      DisposableRefs.dispose(this);
   }
}
