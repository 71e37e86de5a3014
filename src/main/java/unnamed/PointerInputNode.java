/*
 * Runs a pointer-input handler as a coroutine and feeds each pointer event to the handler
 * coroutines waiting on that event's pass. onPointerEvent launches the job on the first event,
 * dispatches to the waiters, and keeps the event as pendingChanges while any pointer is still
 * down. onCancelPointerInput uses that saved event to send a released copy through all three
 * passes. Detach, density changes and view-configuration changes cancel the job, and the next
 * event starts a new one. Waiters register in pendingAwaiters under its own monitor and are copied
 * into handlers for each dispatch.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PointerInputNode extends BaseModifierNode implements PointerInputModifier, DensityProvider, PointerEventReceiver {
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    public CoroutineJob pointerJob;
    public TouchEvent currentChanges;
    public TouchEvent pendingChanges;
    /**
     * This is the same list object as lock, so registration and copying into handlers synchronize
     * on the list itself.
     */
    public final ObjectArrayList pendingAwaiters;
    public final ObjectArrayList lock;
    /**
     * Working copy for a single dispatch, emptied at the end of each dispatchChanges call.
     */
    public final ObjectArrayList handlers;
    public long timestamp;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputEventHandler;
        this.currentChanges = StateFlowHelper.emptyState;
        ObjectArrayList objectArrayList = new ObjectArrayList(new HandlerCoroutine[16]);
        this.pendingAwaiters = objectArrayList;
        this.lock = objectArrayList;
        this.handlers = new ObjectArrayList(new HandlerCoroutine[16]);
        this.timestamp = 0L;
    }

    @Override
    public final void onDetach() {
        cancelPointerJob();
    }

    public final Object runHandler(Function2 function2, Continuation continuation) {
        CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellable.initCancellability();
        HandlerCoroutine handler = new HandlerCoroutine(this, cancellable);
        synchronized (this.lock) {
            this.pendingAwaiters.add(handler);
            // The block gets the handler as both its receiver and its completion, and it is
            // resumed inside the lock right after the handler is registered.
            SafeContinuation safeContinuation = new SafeContinuation(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(function2, handler, handler)), CoroutineSingletons.COROUTINE_SUSPENDED);
            Result.Companion companion = Result.Companion;
            safeContinuation.resumeWith(Unit.INSTANCE);
        }
        // Cancellation of the caller is routed to a HandlerCallback that holds this handler.
        cancellable.invokeOnCancellation(new HandlerCallback(handler, (byte) 6));
        return cancellable.getResult();
    }

    public final void dispatchChanges(TouchEvent touchEvent, Phase phase) {
        synchronized (this.lock) {
            ObjectArrayList objectArrayList = this.handlers;
            ObjectArrayList objectArrayList2 = this.pendingAwaiters;
            // Appends without draining pendingAwaiters, so waiters registered in earlier calls are
            // copied again on each dispatch.
            objectArrayList.addAll(objectArrayList.size, objectArrayList2);
        }
        try {
            switch (phase) {
                case Initial:
                case Final: {
                    ObjectArrayList forwardList = this.handlers;
                    Object[] elements = forwardList.elements;
                    int size = forwardList.size;
                    for (int index = 0; index < size; index++) {
                        HandlerCoroutine handler = (HandlerCoroutine) elements[index];
                        // Only a handler waiting on this pass with an unresumed continuation is
                        // resumed; the field is nulled first so the same await is never resumed
                        // twice.
                        if (phase == handler.phase) {
                            CancellableContinuation cancellableContinuation = handler.continuation;
                            if (cancellableContinuation != null) {
                                handler.continuation = null;
                                Result.Companion companion = Result.Companion;
                                cancellableContinuation.resumeWith(touchEvent);
                            }
                        }
                    }
                    break;
                }
                case Main: {
                    // the main pass reaches handlers in reverse order
                    ObjectArrayList reverseList = this.handlers;
                    int index = reverseList.size - 1;
                    Object[] elements = reverseList.elements;
                    // Guards the backing array bound; with handlers A, B and C, the main pass
                    // resumes C, then B, then A.
                    if (index < elements.length) {
                        while (index >= 0) {
                            HandlerCoroutine handler = (HandlerCoroutine) elements[index];
                            if (phase == handler.phase) {
                                CancellableContinuation cancellableContinuation = handler.continuation;
                                if (cancellableContinuation != null) {
                                    handler.continuation = null;
                                    Result.Companion companion = Result.Companion;
                                    cancellableContinuation.resumeWith(touchEvent);
                                }
                            }
                            index--;
                        }
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } finally {
            // Clearing in finally keeps a failing resume from leaving stale entries for the next
            // dispatch.
            this.handlers.clear();
        }
    }

    public final void cancelPointerJob() {
        Job job = this.pointerJob;
        if (job != null) {
            job.cancel(new PointerResetException("Pointer input was reset", (byte) 2));
            // Nulling the field lets onPointerEvent launch a fresh job on the next event.
            this.pointerJob = null;
        }
    }

    @Override
    public final void onCancelPointerInput() {
        TouchEvent touchEvent = this.pendingChanges;
        // Acts only on a saved event with at least one pressed pointer; otherwise nothing is
        // dispatched.
        if (touchEvent != null) {
            List list = touchEvent.changes;
            int size = list.size();
            int i = 0;
            int scan = 0;
            while (true) {
                if (scan >= size) {
                    break;
                }
                if (((EventPointer) list.get(scan)).pressed) {
                    // replay the last changes as released to every pass
                    ArrayList arrayList = new ArrayList(list.size());
                    int size2 = list.size();
                    // i does not depend on scan, so every pointer is copied, including those
                    // before the first pressed one; each copy takes false in the fourth argument
                    // and keeps the id, position, uptime, pressure and type.
                    while (i < size2) {
                        EventPointer eventPointer = (EventPointer) list.get(i);
                        long id = eventPointer.id;
                        long position = eventPointer.position;
                        long uptime = eventPointer.uptimeMillis;
                        float pressure = eventPointer.pressure;
                        boolean pressed = eventPointer.pressed;
                        byte type = eventPointer.type;
                        arrayList.add(new EventPointer(id, uptime, position, false, pressure, uptime, position, pressed, pressed, type, 0L, 1.0f, 0L));
                        i++;
                    }
                    TouchEvent touchEvent2 = new TouchEvent(arrayList, null);
                    this.currentChanges = touchEvent2;
                    dispatchChanges(touchEvent2, Phase.Initial);
                    dispatchChanges(touchEvent2, Phase.Main);
                    dispatchChanges(touchEvent2, Phase.Final);
                    // Cleared so that a second cancel without new events does nothing.
                    this.pendingChanges = null;
                    return;
                } else {
                    scan++;
                }
            }
        }
    }

    @Override
    public final float getDensity() {
        // Read from the attached layout node on every call.
        return NodeUtils.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final void onDensityChange() {
        // Cancels the handler; the next event starts a new one.
        cancelPointerJob();
    }

    @Override
    public final float getFontScale() {
        return NodeUtils.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onPointerEvent(TouchEvent touchEvent, Phase phase, long time) {
        this.timestamp = time;
        if (phase == Phase.Initial) {
            this.currentChanges = touchEvent;
        }
        if (this.pointerJob == null) {
            // Launched before the dispatch and only while no job exists, so the first event of a
            // new job is also dispatched.
            this.pointerJob = CoroutineLauncher.launch(getCoroutineScope(), null, CoroutineStartMode.UNDISPATCHED, new MultiStateSuspendLambda(this, null, (byte) 9), 1);
        }
        dispatchChanges(touchEvent, phase);
        List list = touchEvent.changes;
        int size = list.size();
        int i = 0;
        // pendingChanges keeps the event unless every change went up; with one pointer lifted and
        // one still down it keeps the event, and an empty change list clears it.
        while (true) {
            if (i >= size) {
                touchEvent = null;
                break;
            } else if (!PointerChangeUtils.changedToUp((EventPointer) list.get(i))) {
                break;
            } else {
                i++;
            }
        }
        this.pendingChanges = touchEvent;
    }

    @Override
    public final void onViewConfigurationChange() {
        cancelPointerJob();
    }
}
