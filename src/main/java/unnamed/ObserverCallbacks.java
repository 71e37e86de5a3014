/*
 * Callbacks an observer receives: a subscription carrying a disposable, then completion or an
 * error.
 */
package unnamed;

public interface ObserverCallbacks {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(ResourceDisposable resourceDisposable);
}
