/*
 * Shares window layout updates among listeners by keeping one multicast consumer per Context. The
 * first listener for an Activity registers that consumer with the layout component through config,
 * and the returned subscription is saved. A first listener for any other Context gets an immediate
 * empty layout instead. All three maps change only under the registry lock, while a consumer's
 * listener set changes under that consumer's own lock. When the last listener of a Context is
 * removed, the consumer is dropped and its saved subscription is disposed by a reflective call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

public class WindowLayoutRegistry extends LayoutListenerBackend {

    public final WindowLayoutComponent component;

    public final PurchaseConfig config;

    public final ReentrantLock lock;

    /**
     * Holds exactly one consumer per Context, so later listeners for the same Context share it.
     */
    public final LinkedHashMap consumersByContext;

    /**
     * Maps each listener back to its Context so that removeListener can work from the listener
     * alone.
     */
    public final LinkedHashMap contextsByListener;

    /**
     * Has entries only for consumers registered for an Activity.
     */
    public final LinkedHashMap removalActions;

    public WindowLayoutRegistry(WindowLayoutComponent component, PurchaseConfig config) {
        this.component = component;
        this.config = config;
        this.lock = new ReentrantLock();
        this.consumersByContext = new LinkedHashMap();
        this.contextsByListener = new LinkedHashMap();
        this.removalActions = new LinkedHashMap();
    }

    @Override
    public void removeListener(LayoutConsumer listener) {
        LinkedHashMap consumers = this.consumersByContext;
        LinkedHashMap contexts = this.contextsByListener;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Context context = (Context)contexts.get(listener);
            // An unknown listener or a missing consumer makes removal a silent no-op.
            if (context == null) {
                return;
            }
            MulticastConsumer consumer = (MulticastConsumer)consumers.get(context);
            if (consumer == null) {
                return;
            }
            Set listeners = consumer.d;
            ReentrantLock consumerLock = consumer.b;
            // The listener set belongs to the consumer, so it is changed under the consumer's lock
            // as well as the registry lock.
            consumerLock.lock();
            try {
                listeners.remove(listener);
            } finally {
                consumerLock.unlock();
            }

            contexts.remove(listener);
            // When the last listener is gone, the consumer and its subscription are dropped. For a
            // non-Activity Context there is no subscription, and only the map entry goes.
            if (listeners.isEmpty()) {
                consumers.remove(context);
                ListenerSubscription info = (ListenerSubscription) this.removalActions.remove(consumer);
                if (info != null) {
                    try {
                        // The saved dispose method is invoked on its target with the consumer,
                        // which ends the registration made in addListener.
                        info.disposeMethod.invoke(info.target, info.consumer);
                    } catch (Throwable error) {
                        // Pass checked exceptions of the dispose call through unchanged.
                        throw WindowLayoutRegistry.<RuntimeException>rethrow(error);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void addListener(Context context, ListenerExecutor executor, LayoutConsumer listener) {
        LinkedHashMap consumers = this.consumersByContext;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MulticastConsumer consumer = (MulticastConsumer)consumers.get(context);
            Map contexts = this.contextsByListener;
            if (consumer != null) {
                consumer.a(listener);
                contexts.put(listener, context);
            } else {
                MulticastConsumer newConsumer = new MulticastConsumer(context);
                consumers.put(context, newConsumer);
                contexts.put(listener, context);
                newConsumer.a(listener);
                // Without an Activity nothing is registered, so the new consumer is given an empty
                // layout at once and no removal action is stored.
                if (!(context instanceof Activity)) {
                    newConsumer.accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                } else {
                    // The reference binds newConsumer.accept so that the component's layout
                    // updates reach the consumer.
                    ListenerSubscription info = this.config.registerWindowLayoutListener(
                        this.component, Reflection.a(WindowLayoutInfo.class), (Activity)context, new AcceptReference(1,
                            newConsumer,
                            MulticastConsumer.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0));
                    // Saved so that removing the last listener can dispose this registration.
                    this.removalActions.put(newConsumer, info);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown without a checked
     * declaration; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
