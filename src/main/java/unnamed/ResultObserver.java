/*
 * Callback that receives a disposable subscription handle, a success value or an error.
 */
package unnamed;

public interface ResultObserver {

    void onError(Throwable error);

    void onSubscribe(ResourceDisposable disposable);

    void onSuccess(Object result);
}
