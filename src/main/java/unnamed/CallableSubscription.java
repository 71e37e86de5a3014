/*
 * Wraps one fixed value as a source. call returns that value directly. Each subscriber is handed a
 * runnable as its subscription, and the runnable is run right away to deliver the value.
 */
package unnamed;

public final class CallableSubscription extends FlowableSource implements ScalarSource {

    public final ScalarValue value;

    public CallableSubscription(ScalarValue value2) {
        this.value = value2;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        ScalarRunnable runnable = new ScalarRunnable(subscriber, value);
        subscriber.onSubscribe(runnable);
        runnable.run();
    }
}
