/*
 * Turns each ActionListener call into a request object and passes it to queueAction from
 * DeferredAction2 instead of acting at once. The Set given to the constructor goes straight to
 * that base class.
 */
package unnamed;

import java.util.Set;

public final class ActionList extends DeferredAction2 implements ActionListener {
    public ActionList(Set set) {
        super(set);
    }

    @Override
    public final void addCallback(RequestMessage callback) {
        queueAction(new CallbackRequest(callback, (byte) 4));
    }

    @Override
    public final void addRequest(RequestMessage request) {
        queueAction(new RequestHandler(request, (byte) 4));
    }

    @Override
    public final void addAction(RequestMessage action) {
        queueAction(new ActionRequest(action, (byte) 1));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        queueAction(new BooleanRequest(enabled, (byte) 13));
    }

    @Override
    public final void setVisible(boolean visible) {
        queueAction(new BooleanRequest(visible, (byte) 14));
    }

    @Override
    public final void clearAll() {
        // Reuses the shared EmptyRequest instance, so clearing allocates nothing.
        queueAction(EmptyRequest.INSTANCE);
    }
}
