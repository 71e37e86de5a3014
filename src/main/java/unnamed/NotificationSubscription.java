/*
 * Wraps a Subscription in a Serializable holder whose toString prints the wrapped value inside
 * NotificationLite.Subscription[...].
 */
package unnamed;

import java.io.Serializable;

public final class NotificationSubscription implements Serializable {

    private static final long serialVersionUID = -1322257508628817540L;
    public final Subscription subscription;

    public NotificationSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Subscription[" + subscription + "]";
    }
}
