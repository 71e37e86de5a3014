/*
 * Captures rendering arguments, then on each call forwards them with the given RenderContext to
 * ComposeHelpers.render and returns Unit. The constructor's final int parameter is taken but never
 * stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedCallback implements Function2 {
    public final ActionCallback2 phase;
    public final ContentScope scrollState;
    public final Function2 onStart;
    public final Function2 onEnd;
    public final SessionFactory3 sessionFactory;
    public final long splitDistance;
    public final long startTime;
    public final long endTime;
    public final long timeout;
    public final long delay;

    public ScopedCallback(ActionCallback2 actionCallback2, ContentScope contentScope, Function2 function2, Function2 function22, SessionFactory3 sessionFactory3, long splitDistance, long startTime, long endTime, long timeout, long delay, int changed) {
        this.phase = actionCallback2;
        this.scrollState = contentScope;
        this.onStart = function2;
        this.onEnd = function22;
        this.sessionFactory = sessionFactory3;
        this.splitDistance = splitDistance;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeout = timeout;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderContext renderContext = (RenderContext) obj;
        ((Integer) obj2).getClass();
        // The flags come from ComposeFlags.update(7), so they don't depend on either argument.
        int flags = ComposeFlags.update(7);
        ComposeHelpers.render(this.phase, this.scrollState, this.onStart, this.onEnd, this.sessionFactory, this.splitDistance, this.startTime, this.endTime, this.timeout, this.delay, renderContext, flags);
        return Unit.INSTANCE;
    }
}
