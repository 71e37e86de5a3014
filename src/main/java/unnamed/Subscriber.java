/*
 * Callback contract that receives values, an error or completion, and the disposable.
 */
package unnamed;

public interface Subscriber {
   void onNext(Object value);

   void onError(Throwable error);

   void onComplete();

   void onSubscribe(ResourceDisposable disposable);
}
