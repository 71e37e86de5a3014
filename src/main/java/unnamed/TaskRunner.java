/*
 * One Runnable multiplexes many unrelated posted jobs: the constructor stores a target object and
 * a numeric tag, and run switches on the tag, casts the target to the type that case expects and
 * does that job. Several cases post this same instance again (through postOnAnimation, postDelayed
 * or a handler), so their job repeats every frame or on a fixed delay until the case's own stop
 * condition holds. Tag and target must agree, because a mismatched pair fails with
 * ClassCastException inside run. Tags with no case of their own, such as 1, fall into the default
 * branch, which restarts a channel idle timer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.quaranex.meeff.activity.ChatroomMatchedActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.model.OnBoardingRes;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.logging.Logger;

import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;


public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run and is fixed at construction, so an instance does the same job
     * every time it runs.
     */
    public final byte tag;
    /**
     * Object that the chosen branch casts and works on; its runtime type must match what that
     * tag's case casts it to.
     */
    public final Object target;

    // the marker only selects this overload
    public TaskRunner(final CardStackLayoutManager manager, final CardStackMarker marker) {
        // Tag 9 is the card stack branch, so this overload needs no tag argument.
        this.tag = 9;
        this.target = manager;
    }

    public TaskRunner(final Object object, final byte tag) {
        this.tag = tag;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                final ViewContainerHandler viewContainerHandler = (ViewContainerHandler) target;
                // The flag is cleared before gcFragments runs, so the collection runs with the
                // grace period already ended.
                viewContainerHandler.mIsInGracePeriod = false;
                viewContainerHandler.gcFragments();
                break;
            }
            case 2: {
                final CloseOwner closeOwner = (CloseOwner) target;
                try {
                    // The flush runs between ThreadGuard.enter and the guard checks; any failure,
                    // including one thrown on the way out, goes to closeOwner.fail instead of
                    // escaping run.
                    ThreadGuard.enter();
                    GuardToken guard;
                    try {
                        guard = ThreadGuard.guard;
                        // getClass here works only as a null check, throwing NullPointerException
                        // when guard is null.
                        guard.getClass();
                        final CloseableSink sink = closeOwner.sink;
                        // A closed sink is left untouched; an open one has pendingCount raised,
                        // e.g. from 3 to 5, before flush is called.
                        if (!sink.isClosed()) {
                            sink.pendingCount += 2L;
                            sink.flush();
                        }
                    }
                    catch (Throwable e) {
                        final Throwable error = e;
                        try {
                            ThreadGuard.guard.getClass();
                        }
                        catch (Throwable closeError) {
                            // The first error stays the one rethrown, and any failure from the
                            // second guard check is attached to it as suppressed.
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    guard.getClass();
                }
                catch (Throwable e) {
                    // Errors from the flush and from the guard checks both end here, so run itself
                    // does not throw for this tag.
                    closeOwner.fail(e);
                }
                break;
            }
            case 3: {
                final PointerDispatcher pointerDispatcher = (PointerDispatcher) target;
                // This branch returns only when its thread is interrupted. It blocks on the
                // reference queue and unregisters each holder as it is enqueued, so it needs a
                // thread of its own.
                while (true) {
                    try {
                        while (true) {
                            pointerDispatcher.unregisterReference((DispatchRefHolder) ((ReferenceQueue) pointerDispatcher.queue).remove());
                        }
                    }
                    catch (InterruptedException ex2) {
                        // The catch clears the interrupt status, so it is set again before
                        // returning, leaving it visible to the thread's later code.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 4: {
                final AutofillView autofillView = (AutofillView) target;
                // Drops any other pending post of this runnable on the view, so the replay below
                // is not repeated by a stale copy.
                autofillView.removeCallbacks(this);
                final MotionEvent previousEvent = autofillView.previousMotionEvent;
                if (previousEvent != null) {
                    int actionMasked = previousEvent.getActionMasked();
                    // After hover exit (10) or up (1) nothing is replayed; otherwise the last
                    // event is resent with a derived action: 7 or 9 become 7, 8 becomes 9, and any
                    // other, e.g. a down (0), becomes a move (2).
                    if (actionMasked != 10 && actionMasked != 1) {
                        switch (actionMasked) {
                            default: {
                                actionMasked = 2;
                                break;
                            }
                            case 7:
                            case 9: {
                                actionMasked = 7;
                                break;
                            }
                            case 8: {
                                actionMasked = 9;
                                break;
                            }
                        }
                        // Passes the stored previousEventTime rather than the current time.
                        autofillView.sendSimulatedEvent(previousEvent, actionMasked, autofillView.previousEventTime, false);
                        break;
                    }
                }
                break;
            }
            case 5: {
                final AppStartTrace appStartTrace = (AppStartTrace) target;
                // j is assigned only while i is still null; otherwise both are left unchanged.
                if (appStartTrace.i == null) {
                    appStartTrace.j = new Timer();
                    break;
                }
                break;
            }
            case 6: {
                final SocketWriter socketWriter = (SocketWriter) target;
                // Shutdown runs in three separate steps, each with its own catch, so a failed
                // write or sink close still lets the later steps run; every IOException is handed
                // to errorHandler.
                final ErrorSink errorHandler = socketWriter.errorHandler;
                try {
                    // keeps the IOException catch valid
                    if (false) {
                        throw (IOException) null;
                    }
                    final SocketSink sink = socketWriter.sink;
                    if (sink != null) {
                        final OkioBuffer buffer = socketWriter.buffer;
                        final long size = buffer.size;
                        // An empty buffer is not written; with size 0 the write is skipped, but
                        // the sink is still closed below.
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                }
                catch (IOException ex3) {
                    errorHandler.onIOException(ex3);
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final SocketSink sink = socketWriter.sink;
                    if (sink != null) {
                        sink.close();
                    }
                }
                catch (IOException ex4) {
                    errorHandler.onIOException(ex4);
                }
                try {
                    // The socket is closed last, after the buffered bytes were written and the
                    // sink closed.
                    final Socket socket = socketWriter.socket;
                    if (socket != null) {
                        socket.close();
                        break;
                    }
                    break;
                }
                catch (IOException ex5) {
                    errorHandler.onIOException(ex5);
                    break;
                }
            }
            case 7: {
                final EdgeAutoScrollListener edgeAutoScrollListener = (EdgeAutoScrollListener) target;
                final SelectableLayout targetView = edgeAutoScrollListener.targetView;
                final ScrollerState scroller = edgeAutoScrollListener.scroller;
                // Once disabled, the runnable returns without posting itself again, which ends the
                // frame loop.
                if (!edgeAutoScrollListener.enabled) {
                    break;
                }
                // First frame after a touch down: the scroller ramp restarts at the current
                // animation time with no stop time set.
                if (edgeAutoScrollListener.touchDown) {
                    edgeAutoScrollListener.touchDown = false;
                    final long now = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = now;
                    scroller.stopTime = -1L;
                    scroller.lastTime = now;
                    scroller.stopValue = 0.5f;
                }
                // Stops once the ramp-down after stopTime has fully passed, e.g. stopTime 1000
                // with rampDownDuration 500 stops at any time after 1500, or as soon as the view
                // cannot scroll further that way.
                if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !edgeAutoScrollListener.canScrollInDirection()) {
                    edgeAutoScrollListener.enabled = false;
                    break;
                }
                // Sends one synthetic event with action 3 (cancel) at 0,0, so the target view sees
                // its current gesture as cancelled before auto-scrolling moves it.
                if (edgeAutoScrollListener.scrollRequested) {
                    edgeAutoScrollListener.scrollRequested = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(obtain);
                    obtain.recycle();
                }
                // lastTime of 0 means the scroller was never started; without a base time no delta
                // can be computed, so the state is reported and the loop stops.
                if (scroller.lastTime != 0L) {
                    final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    final float value = scroller.valueAt(currentTime);
                    final long elapsed = currentTime - scroller.lastTime;
                    scroller.lastTime = currentTime;
                    // Elapsed time is scaled by 4v(1-v), which peaks at 1 when v is 0.5: 16 ms at
                    // v 0.5 with velocity 2 gives delta 32, while v 0.25 gives 0.75 and only 24.
                    final int delta = (int)(elapsed * (-4.0f * value * value + 4.0f * value) * scroller.velocity);
                    edgeAutoScrollListener.scrollRunnable.scrollListBy(delta);
                    final WeakHashMap animatorMap = ViewHelpers.animatorMap;
                    // Posts itself for the next animation frame; the loop continues until one of
                    // the stop checks above breaks out.
                    targetView.postOnAnimation(this);
                    break;
                }
                Log3.reportIllegalState("Cannot compute scroll delta before calling start()");
                break;
            }
            case 8: {
                final BottomSheetOwner owner = (BottomSheetOwner) target;
                // posted is cleared at the start of every run, whichever path follows.
                owner.posted = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) owner.behavior;
                final DragHelper dragHelper = behavior.Q;
                // While the drag helper is still settling, settling continues toward targetState;
                // only when it is not is the state check below reached.
                if (dragHelper != null && dragHelper.isSettling()) {
                    owner.continueSettling(owner.targetState);
                    break;
                }
                if (behavior.P == 2) {
                    behavior.P(owner.targetState);
                    break;
                }
                break;
            }
            case 9: {
                final CardStackLayoutManager layoutManager = (CardStackLayoutManager) target;
                final SwipeCallback callback = layoutManager.b;
                callback.getClass();
                // The callback hears of the top position only when n returns non-null; with null
                // the run does nothing more.
                if (layoutManager.n() != null) {
                    layoutManager.n();
                    callback.onTopCardChanged(layoutManager.d.topPosition);
                    break;
                }
                break;
            }
            case 10: {
                final ChatroomMatchedActivity chatroomMatchedActivity = (ChatroomMatchedActivity) target;
                final ChatroomMatchedAdapter adapter = chatroomMatchedActivity.matchedAdapter;
                if (adapter != null) {
                    final ArrayList holders = adapter.attachedHolders;
                    final int size = holders.size();
                    int index = 0;
                    // Walks the attached holders by index: waiting-room holders refresh their
                    // remaining time, and every other holder is cast to MoreViewHolder, so any
                    // other type in the list throws ClassCastException.
                    while (index < size) {
                        final Object item = holders.get(index);
                        index++;
                        final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                        if (holder instanceof WaitingRoomViewHolder) {
                            ((WaitingRoomViewHolder) holder).updateRemainingTime();
                            continue;
                        }
                        ((MoreViewHolder) holder).getClass();
                    }
                }
                // Reschedules itself every 60000 ms, one minute, whether or not an adapter exists
                // yet.
                final HandlerPoster poster = chatroomMatchedActivity.refreshPoster;
                poster.handler.postDelayed(poster.wrap(this), 60000L);
                break;
            }
            case 11: {
                final ConfigFetcher configFetcher = (ConfigFetcher) target;
                boolean canConnect;
                // The check and the connecting flag are set together under the fetcher's lock, so
                // two runs cannot both pass canConnect before either marks the connection.
                synchronized (configFetcher) {
                    canConnect = configFetcher.canConnect();
                    if (canConnect) {
                        synchronized (configFetcher) {
                            configFetcher.connecting = true;
                        }
                    }
                }
                if (!canConnect) {
                    break;
                }
                final BackoffMetadata metadata = configFetcher.metadataClient.getBackoffMetadata();
                // While the backoff end time is still in the future no fetch starts;
                // retryConnection is called instead.
                if (new Date(System.currentTimeMillis()).before(metadata.backoffEndTime)) {
                    configFetcher.retryConnection();
                    break;
                }
                // Requests the installation id and token together; whenAllComplete waits for both
                // whether they succeed or fail, ResultListener2 then builds the follow-up task
                // from them, and MultiplexListener receives that task once it completes, both on
                // the fetcher's executor.
                final Task[] array = new Task[1];
                final Task[] installationTasks = new Task[2];
                final InstallationsClient installations = (InstallationsClient) configFetcher.installations;
                final Task idTask = installationTasks[0] = installations.getId();
                final Task tokenTask = installationTasks[1] = installations.getToken();
                final Task continueWithTask = array[0] = Tasks.whenAllComplete(installationTasks).continueWithTask(configFetcher.executor, new ResultListener2(configFetcher, idTask, tokenTask, (byte) 2));
                Tasks.whenAllComplete(array).continueWith(configFetcher.executor, new MultiplexListener(configFetcher, continueWithTask, (byte) 10));
                break;
            }
            case 12: {
                final ForwardingStreamListener forwardingStreamListener = (ForwardingStreamListener) target;
                // A pending status skips the delegate; if onReset throws, CANCELLED with the cause
                // is recorded and the call cancelled, and that stored status makes every later run
                // skip the delegate as well.
                if (forwardingStreamListener.pendingStatus == null) {
                    try {
                        forwardingStreamListener.delegate.onReset();
                    }
                    catch (Throwable e) {
                        forwardingStreamListener.pendingStatus = Status3.CANCELLED.withCause(e).withDescription("Failed to call onReady.");
                        forwardingStreamListener.call.cancel("Failed to call onReady.", e);
                    }
                }
                break;
            }
            case 15: {
                final SelectableLayout selectableLayout = (SelectableLayout) target;
                selectableLayout.pendingAction = null;
                selectableLayout.drawableStateChanged();
                break;
            }
            case 13: {
                ((WorkListener)((DeferredEventRouter) target).owner).onCancel();
                break;
            }
            case 14: {
                final androidx.fragment.app.i dialogHost = (androidx.fragment.app.i) target;
                dialogHost.d_3.onDismiss(dialogHost.l);
                break;
            }
            case 18: {
                final androidx.fragment.app.f0 effectsController = (androidx.fragment.app.f0) target;
                if (!effectsController.b.isEmpty()) {
                    effectsController.e();
                    break;
                }
                break;
            }
            case 16: {
                final androidx.recyclerview.widget.d fastScroller = (androidx.recyclerview.widget.d) target;
                final ValueAnimator animator = fastScroller.z;
                final byte state = fastScroller.A;
                // State 1 cancels the running animator first, state 2 goes straight on, and any
                // other state returns at once; both remaining paths set state 3 and animate down
                // to 0 over 500 ms.
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                }
                else {
                    animator.cancel();
                }
                fastScroller.A = 3;
                // The new run starts from the animator's current value, e.g. 0.6 to 0, rather than
                // jumping to a fixed start.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                break;
            }
            case 17: {
                final FiamDisplayTask displayTask = (FiamDisplayTask) target;
                final FiamDisplayer displayer = displayTask.displayer;
                final FiamWindowManager fiamWindowManager = displayer.windowManager;
                final BindingWrapper binding = displayTask.binding;
                final Activity activity = displayTask.activity;
                final BindingWrapper current = fiamWindowManager.current;
                // Refuses a new window while the current binding's root view is shown, or when the
                // activity is finishing or destroyed; either way only a log line is written and
                // nothing is added.
                if (current == null ? false : current.getRootView().isShown()) {
                    MessageTrigger.logMessage("Fiam already active. Cannot show new Fiam.");
                }
                else if (activity.isFinishing() || activity.isDestroyed()) {
                    MessageTrigger.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                }
                else {
                    final WindowConfig config = binding.getConfig();
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(config.windowWidth.intValue(), config.windowHeight.intValue(), 1003, config.windowFlag.intValue(), -3);
                    final Rect insets = FiamWindowManager.getInsets(activity);
                    // When the gravity has both 0x30 bits set, as a top gravity of 48 does, the
                    // window's y is set to the top inset, e.g. an inset of 24 gives y 24.
                    if ((config.windowGravity.intValue() & 0x30) == 48) {
                        layoutParams.y = insets.top;
                    }
                    layoutParams.dimAmount = 0.3f;
                    layoutParams.gravity = config.windowGravity;
                    layoutParams.windowAnimations = 0;
                    final WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    // The view goes into the activity's window manager; insets are read again
                    // afterwards only for the two log lines.
                    windowManager.addView(binding.getRootView(), layoutParams);
                    final Rect addedInsets = FiamWindowManager.getInsets(activity);
                    MessageTrigger.logPair("Inset (top, bottom)", addedInsets.top, addedInsets.bottom);
                    MessageTrigger.logPair("Inset (left, right)", addedInsets.left, addedInsets.right);
                    // Banner bindings get a swipe-to-dismiss touch listener: a width of -1 uses
                    // the plain listener, any other width the window variant, which also receives
                    // the layout params and window manager.
                    if (binding instanceof BannerViewHolder) {
                        final ViewCallback callback = new ViewCallback(binding, (byte) 8);
                        SwipeDismissListener touchListener;
                        if (config.windowWidth.intValue() == -1) {
                            touchListener = new SwipeDismissListener(((BannerViewHolder) binding).bannerRoot, callback);
                        }
                        else {
                            touchListener = new WindowSwipeDismissListener(((BannerViewHolder) binding).bannerRoot, callback, layoutParams, windowManager, binding);
                        }
                        ((BannerViewHolder) binding).bannerRoot.setOnTouchListener(touchListener);
                    }
                    // Stored as current, so the next display attempt finds it in the shown check
                    // above.
                    fiamWindowManager.current = binding;
                }
                if (binding.getConfig().animate) {
                    final FiamAnimator animator = displayer.animator;
                    final Application application = displayer.application;
                    final View rootView = binding.getRootView();
                    final SlideDirection direction = SlideDirection.TOP;
                    animator.getClass();
                    // The view starts fully transparent and is moved to the start point
                    // SlideDirection.TOP gives in 1 ms, with SlideAnimationListener attached to
                    // that move.
                    rootView.setAlpha(0.0f);
                    final Point point = SlideDirection.getPoint(direction, rootView);
                    rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new SlideAnimationListener(rootView, application, (byte) 0));
                    break;
                }
                break;
            }
            case 19: {
                ((androidx.fragment.app.x) target).A(true);
                break;
            }
            case 21: {
                final SubscriptionAction subscription = (SubscriptionAction) ((TransportTask) target).subchannel;
                final ManagedTransport transport = subscription.transport;
                // Both fields are cleared before shutdown, so the subscription no longer refers to
                // the transport once it is told to close with UNAVAILABLE and the address-change
                // reason.
                subscription.shutdownHandle = null;
                subscription.transport = null;
                transport.shutdown(Status3.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                break;
            }
            case 26: {
                final MediaLoader mediaLoader = (MediaLoader) target;
                final SampleBuffer[] buffers = mediaLoader.sampleBuffers;
                // Every sample buffer is reset and its session, if any, released, then session and
                // format are cleared so the released session is not reused.
                for (int length = buffers.length, index = 0; index < length; ++index) {
                    final SampleBuffer buffer = buffers[index];
                    buffer.reset(true);
                    final ReleaseCallback session = buffer.session;
                    if (session != null) {
                        session.release(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                final AdRequestHandler extractorHolder = mediaLoader.extractorHolder;
                final ExtractorHandle extractor = (ExtractorHandle) extractorHolder.extractor;
                // The extractor is released only when one exists; input is cleared in either case.
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.extractor = null;
                }
                extractorHolder.input = null;
                break;
            }
            case 20: {
                final HandlerCallbackHolder callbackHolder = (HandlerCallbackHolder) target;
                final PendingCallback callback = (PendingCallback) callbackHolder.callback;
                // getAndSet reads and clears pending together, so only a run that finds it
                // non-null removes the callback from the handler.
                if (callback.pending.getAndSet(null) != null) {
                    ((Handler) callbackHolder.handler).removeCallbacks(callback);
                    break;
                }
                break;
            }
            case 23: {
                final ItemDragHelper dragHelper = (ItemDragHelper) target;
                final DragCallback callback = dragHelper.callback;
                // Runs only while an item is selected; with none, nothing is posted and the loop
                // ends.
                if (dragHelper.selected != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final long startTime = dragHelper.dragScrollStartTime;
                    // Long.MIN_VALUE marks that no drag scroll is under way, so the duration is 0
                    // on the first frame that needs scrolling.
                    final long scrollDuration = (startTime != Long.MIN_VALUE) ? (currentTimeMillis - startTime) : 0L;
                    final RecyclerView.LayoutManager layoutManager = dragHelper.recyclerView.getLayoutManager();
                    Rect rect = dragHelper.tmpRect;
                    if (rect == null) {
                        rect = new Rect();
                        dragHelper.tmpRect = rect;
                    }
                    layoutManager.calculateItemDecorationsForChild(dragHelper.selected.itemView, rect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // Dragging left (dX < 0) past the left edge, decoration and padding
                        // included, gives a negative scroll: with left padding 10, decoration 0
                        // and the item at x 4, overflow is 4 - 0 - 10 = -6, so scrollX is -6.
                        final int currentX = (int)(dragHelper.selectedStartX + dragHelper.dX);
                        int overflow = currentX - dragHelper.tmpRect.left - dragHelper.recyclerView.getPaddingLeft();
                        final float dX = dragHelper.dX;
                        if (!(dX < 0.0f) || overflow >= 0) {
                            if (!(dX > 0.0f)) {
                                scrollX = 0;
                            }
                            else {
                                // Dragging right compares the item's right side with the width
                                // minus right padding: width 100 at x 980, decoration 0, list
                                // width 1080, padding 20 gives 100 + 980 - 1060 = 20, so scrollX
                                // is 20; a result of 0 or less means no scroll.
                                overflow = dragHelper.selected.itemView.getWidth() + currentX + dragHelper.tmpRect.right - (dragHelper.recyclerView.getWidth() - dragHelper.recyclerView.getPaddingRight());
                                if (overflow <= 0) {
                                    scrollX = 0;
                                }
                                else {
                                    scrollX = overflow;
                                }
                            }
                        }
                        else {
                            scrollX = overflow;
                        }
                    }
                    else {
                        scrollX = 0;
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        final int currentY = (int)(dragHelper.selectedStartY + dragHelper.dY);
                        // Same rules on the vertical axis, using top and bottom decorations and
                        // padding.
                        int overflow = currentY - dragHelper.tmpRect.top - dragHelper.recyclerView.getPaddingTop();
                        final float dY = dragHelper.dY;
                        if (!(dY < 0.0f) || overflow >= 0) {
                            if (dY > 0.0f) {
                                overflow = dragHelper.selected.itemView.getHeight() + currentY + dragHelper.tmpRect.bottom - (dragHelper.recyclerView.getHeight() - dragHelper.recyclerView.getPaddingBottom());
                                if (overflow > 0) {
                                    scrollY = overflow;
                                }
                            }
                        }
                        else {
                            scrollY = overflow;
                        }
                    }
                    // A non-zero overflow goes through the callback's interpolation, which also
                    // receives the item size, the list size and how long scrolling has lasted so
                    // far.
                    final int interpolatedX = scrollX != 0
                            ? callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.selected.itemView.getWidth(), scrollX, dragHelper.recyclerView.getWidth(), scrollDuration)
                            : scrollX;
                    if (scrollY != 0) {
                        scrollY = callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, dragHelper.selected.itemView.getHeight(), scrollY, dragHelper.recyclerView.getHeight(), scrollDuration);
                    }
                    // No scroll on either axis resets the start time and stops posting, ending the
                    // loop.
                    if (interpolatedX == 0 && scrollY == 0) {
                        dragHelper.dragScrollStartTime = Long.MIN_VALUE;
                        break;
                    }
                    // The start time is stamped only on the first scrolling frame, so later frames
                    // measure their duration from it.
                    if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        dragHelper.dragScrollStartTime = currentTimeMillis;
                    }
                    dragHelper.recyclerView.scrollBy(interpolatedX, scrollY);
                    final RecyclerView.ViewHolder selected = dragHelper.selected;
                    if (selected != null) {
                        // The selected holder is checked again after the scroll has moved the list
                        // under it.
                        dragHelper.moveIfNecessary(selected);
                    }
                    // Any queued scrollRunnable is removed before this runner is posted for the
                    // next animation frame.
                    dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable);
                    final View recyclerView = dragHelper.recyclerView;
                    final WeakHashMap animatorMap = ViewHelpers.animatorMap;
                    recyclerView.postOnAnimation(this);
                }
                break;
            }
            case 24: {
                final CallbackSlot callbackSlot = (CallbackSlot) target;
                callbackSlot.target = null;
                callbackSlot.callback = null;
                break;
            }
            case 25: {
                final ObservableData observableData = (ObservableData) target;
                Object pendingData;
                // Takes the pending value and resets it to NOT_SET under dataLock, then calls
                // setValue outside the lock, so the lock is not held while the value is delivered.
                synchronized (observableData.dataLock) {
                    pendingData = observableData.pendingData;
                    observableData.pendingData = ObservableData.NOT_SET;
                }
                observableData.setValue(pendingData);
                break;
            }
            case 22: {
                final TrackerHost trackerHost = (TrackerHost) target;
                // The database read lock covers both the checks and the read, and the finally
                // below releases it on every path.
                final Lock lock = trackerHost.database.lock.readLock();
                lock.getClass();
                lock.lock();
                Set set;
                readTables: {
                    try {
                        // Reading happens only when the host is ready, a refresh was requested
                        // (compareAndSet turns pendingRefresh from true to false) and the writable
                        // database is not already in a transaction; otherwise the lock is released
                        // and run returns.
                        if (trackerHost.isReady() && trackerHost.pendingRefresh.compareAndSet(true, false) && !trackerHost.database.getOpenHelper().getWritableDatabase().isInTransaction()) {
                            final SqlDatabase writableDatabase = trackerHost.database.getOpenHelper().getWritableDatabase();
                            writableDatabase.beginTransaction();
                            try {
                                // Reading runs in its own transaction, marked successful only if
                                // reading and the follow-up update finish without throwing.
                                set = this.readInvalidatedTableIds();
                                writableDatabase.setTransactionSuccessful();
                            }
                            finally {
                                writableDatabase.endTransaction();
                            }
                            break readTables;
                        }
                    }
                    catch (final IllegalStateException ex6) {
                        // A closed or failing database is logged and treated as having no changed
                        // tables, so no observer is notified.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex6);
                        set = EmptySet.INSTANCE;
                        break readTables;
                    }
                    catch (final SQLiteException ex7) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex7);
                        set = EmptySet.INSTANCE;
                        break readTables;
                    }
                    finally {
                        lock.unlock();
                    }
                    return;
                }
                // An empty set ends here; otherwise each observer gets the ids while the observers
                // lock is held.
                if (set.isEmpty()) {
                    break;
                }
                synchronized (trackerHost.observers) {
                    final Iterator iterator = trackerHost.observers.iterator();
                    while (true) {
                        final ObserverIterator observerIterator = (ObserverIterator) iterator;
                        if (!observerIterator.hasNext()) {
                            break;
                        }
                        ((ObserverWrapper)((Map.Entry) observerIterator.next()).getValue()).notifyByTableIds(set);
                    }
                }
                break;
            }
            case 27: {
                final LoginBranchActivity loginBranchActivity = (LoginBranchActivity) target;
                try {
                    // Advances the pager by one and wraps at the end, e.g. with 4 pages page 3
                    // goes to 0, then posts itself again after 3000 ms.
                    int nextItem = ((ViewPager2) loginBranchActivity.binding.viewPager).getCurrentItem() + 1;
                    if (nextItem >= loginBranchActivity.viewModel.onBoardingList.size()) {
                        nextItem = 0;
                    }
                    ((ViewPager2) loginBranchActivity.binding.viewPager).setCurrentItem(nextItem, false);
                    ((ViewPager2) loginBranchActivity.binding.viewPager).postDelayed(this, 3000L);
                    // The title uses the same wrapped index and is skipped for an empty list.
                    if (!loginBranchActivity.viewModel.onBoardingList.isEmpty()) {
                        ((TextView) loginBranchActivity.binding.titleView).setText(((OnBoardingRes) loginBranchActivity.viewModel.onBoardingList.get(nextItem)).getTitle());
                    }
                }
                catch (Exception ex8) {
                    // A failure is only printed; if it happens before postDelayed, the rotation is
                    // not scheduled again.
                    ex8.printStackTrace();
                }
                break;
            }
            case 28: {
                final ChannelController channelController = (ChannelController) target;
                // Acts only while a resolver exists: it is shut down, the picker cleared and the
                // state set to IDLE.
                if (channelController.resolver != null) {
                    channelController.shutdownResolver(true);
                    final Object[] inUseCandidates = new Object[2];
                    final ChannelPicker picker = channelController.picker;
                    picker.updatePicker(null);
                    channelController.channelLogger.log(LogLevel.INFO, "Entering IDLE state");
                    channelController.stateManager.setState(ChannelState.IDLE);
                    final DeferredAction2 inUseTracker = channelController.inUseTracker;
                    inUseCandidates[0] = channelController.delayedTransport;
                    inUseCandidates[1] = picker;
                    inUseTracker.getClass();
                    // leave idle again at once while anything is still in use
                    for (int index = 0; index < 2; index++) {
                        if (((Set) inUseTracker.inUseObjects).contains(inUseCandidates[index])) {
                            channelController.exitIdleMode();
                            return;
                        }
                    }
                    break;
                }
                break;
            }
            default: {
                final ChannelController manager = ((ChannelHelper) target).manager;
                final Logger logger = ChannelController.logger;
                // Must run inside the sync context; the check comes before the timer is touched.
                manager.syncContext.checkInContext();
                // With the idle timer disabled nothing is restarted.
                if (manager.idleTimerEnabled) {
                    manager.idleTimer.restart();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Reads the ids of every log row flagged invalidated = 1, closes the cursor and, if any were
     * found, runs the host's stored statement before returning them; an empty result returns
     * without running it. Needs a TrackerHost target and is called by tag 22 inside the
     * transaction it opens.
     */
    public final SetBuilder readInvalidatedTableIds() {
        final TrackerHost trackerHost = (TrackerHost) target;
        final SetBuilder setBuilder = new SetBuilder<>();
        final Cursor query = trackerHost.database.query(new SqliteStatementWrapperQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte) 4));
        try {
            while (query.moveToNext()) {
                // Only the first column is read, as an int id; repeated ids collapse into one
                // because the result is a set.
                setBuilder.add(query.getInt(0));
            }
        }
        catch (Throwable e) {
            // On failure closeFinally closes the cursor and attaches any close error to the
            // original, which is then rethrown.
            try {
                throw e;
            }
            finally {
                CloseableKt.closeFinally(query, e);
            }
        }
        query.close();
        final SetBuilder tableIds = SetBuilders.build(setBuilder);
        // A non-empty result with no statement raises an error with the message Required value was
        // null.
        if (!tableIds.isEmpty()) {
            if (trackerHost.statement != null) {
                final SqliteStatementWrapper statement = trackerHost.statement;
                if (statement != null) {
                    statement.executeUpdateDelete();
                    return tableIds;
                }
                ExceptionHelper.throwIllegalArgument("Required value was null.");
                return null;
            }
            CompatHelper.throwIllegalStateMessage("Required value was null.");
            return null;
        }
        return tableIds;
    }
}
