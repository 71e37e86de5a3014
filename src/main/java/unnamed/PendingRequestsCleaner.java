/*
 * Lifecycle listener that restarts unfinished requests when active becomes true; going inactive
 * does nothing. Under the RequestManager's lock it walks a snapshot of the context's request set
 * and clears each request that is neither complete nor cleared. It begins that request again at
 * once, or adds it to pendingRequests if the context is paused.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PendingRequestsCleaner implements LifecycleChangeListener {

    public final RequestManager lock;
    public final MessageContext messageContext;

    public PendingRequestsCleaner(RequestManager requestManager, MessageContext messageContext) {
        this.lock = requestManager;
        this.messageContext = messageContext;
    }

    @Override
    public final void onLifecycleChanged(boolean active) {
        if (active) {
            synchronized (this.lock) {
                MessageContext messageContext = this.messageContext;
                Iterator it = BrushBase.getSnapshot((Set) messageContext.requests).iterator();
                while (it.hasNext()) {
                    Request request = (Request) it.next();
                    // Completed or already cleared requests are skipped, so calling this again
                    // does not restart finished work.
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        if (!messageContext.isPaused) {
                            request.begin();
                        } else {
                            ((HashSet) messageContext.pendingRequests).add(request);
                        }
                    }
                }
            }
        }
    }
}
