package unnamed;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;

public final class ValueObserver implements Observer {

    public final ConnectionRetryTask target;

    public final CountDownLatch latch;

    // This constructor stores the references to the received
    // arguments.

    public ValueObserver(ConnectionRetryTask target, CountDownLatch latch) {
        this.target = target;

        this.latch = latch;
    }

    // Called when the observed object notifies its observers; this observer
    // unregisters itself, records the value and releases the latch.

    @Override
    public final void update(Observable o, Object arg) {
        ConnectionManager.observable.deleteObserver(this);

        if (arg instanceof Boolean) {
            boolean enableRetry = Boolean.TRUE.equals(arg);

            target.stopped = enableRetry;
        } else if (arg instanceof String) {
            target.pendingAction = (String) arg;

            String action = (String) arg;

            target.manager.currentAction = action;
        }

        latch.countDown();
    }
}
