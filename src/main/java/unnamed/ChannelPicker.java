/*
 * Holds client streams until a picker can give them a transport. newStream picks with the current
 * picker and either creates a real stream or queues a pending one. updatePicker re-picks every
 * pending stream whenever a new picker arrives. Picker and shutdown status live together in one
 * immutable pair that is replaced under the lock. State tasks are queued on the sync context while
 * the lock is held and drained after it is released. start must run before streams are queued or
 * shutdown is recorded, because it builds the tasks those paths queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ChannelPicker implements ClientTransportHandle {
    public final Executor executor;
    public final LogIdentifier logId = LogIdentifier.create(ChannelPicker.class, null);
    public final DefaultHelper syncContext;
    /**
     * Built in start with code 1 and queued by updatePicker when the pending set becomes empty.
     */
    public ChannelShutdownTask idleTask;
    public final Object lock = new Object();
    public MultiInterfaceDelegate helper;
    /**
     * Built in start with code 0 and queued only when the pending set goes from empty to one
     * stream.
     */
    public ChannelShutdownTask connectingTask;
    /**
     * Built in start with code 2 and queued at most once after shutdown with nothing pending; it
     * is then set to null so it never runs twice.
     */
    public ChannelShutdownTask exitIdleTask;
    /**
     * Insertion-ordered set of streams still waiting for a transport; it is read and changed under
     * the lock.
     */
    public Collection pendingStreams = new LinkedHashSet();
    /**
     * Volatile pair whose first element is the picker and whose second is the shutdown status. It
     * is always replaced whole, never changed in place, so a reader sees a consistent pair. Both
     * elements start as null.
     */
    public volatile ItemBinding state = new ItemBinding(null, null, (byte) 12);

    public ChannelPicker(Executor executor, DefaultHelper defaultHelper) {
        this.executor = executor;
        this.syncContext = defaultHelper;
    }

    /**
     * Builds the detail text for a waiting stream. A null outcome means no picker yet. A returned
     * subchannel, then a non-OK status, take precedence over the outcome's own description, which
     * falls back to the waiting text when null.
     */
    public static String describePickerState(PickOutcome pickOutcome) {
        if (pickOutcome == null) {
            return "client channel: waiting for picker";
        }
        Status3 status3 = pickOutcome.status;
        if (pickOutcome.subchannel != null) {
            return "subchannel returned by LB picker has no connected subchannel";
        }
        if (!status3.isOk()) {
            return "wait_for_ready RPC failed with status: " + status3;
        }
        String str = pickOutcome.description;
        return str != null ? str : "client channel: waiting for picker";
    }

    /**
     * Reads emptiness under the lock; the lock is reentrant, so callers already inside
     * synchronized blocks on it can call this.
     */
    public final boolean hasPendingStreams() {
        boolean zIsEmpty;
        synchronized (this.lock) {
            zIsEmpty = this.pendingStreams.isEmpty();
        }
        return !zIsEmpty;
    }

    @Override // unnamed.ClientTransportHandle
    public final TransportStream newStream(CallMethod method, CallHeaders headers, CallSettings settings, CoroutineUtils[] tracers) {
        try {
            // Arguments are built once per call and reused for every retry here and for later
            // re-picks of a pending stream.
            PickArguments args = new PickArguments(method, headers, settings, new ClientSession());
            ItemBinding current = this.state;
            while (true) {
                Status3 shutdownStatus = (Status3) current.second;
                // Once shutdown is recorded, every new stream fails at once with the stored
                // status.
                if (shutdownStatus != null) {
                    return new FailedStream(shutdownStatus, tracers);
                }
                SessionFactory4 picker = (SessionFactory4) current.first;
                PickOutcome pickOutcome;
                if (picker != null) {
                    // Picking runs outside the lock; when transportFor returns a transport for
                    // this wait-for-ready setting, the real stream is created right away.
                    pickOutcome = picker.createSession(args);
                    CallSettings callSettings = args.settings;
                    ProviderFactory4 transport = TransportUtils.transportFor(pickOutcome, callSettings.waitForReady());
                    if (transport != null) {
                        return transport.create(args.method, args.headers, callSettings, tracers);
                    }
                } else {
                    pickOutcome = null;
                }
                synchronized (this.lock) {
                    ItemBinding latest = this.state;
                    // If no update replaced the pair since the pick, the stream is queued as
                    // pending under the lock, so a concurrent updatePicker cannot miss it.
                    // Otherwise the loop picks again with the newer pair.
                    if (current == latest) {
                        // Wait reason precedence: subchannel mismatch, then a failing status, then
                        // the outcome's own reason, else "connecting"; a null outcome (no picker)
                        // keeps "connecting".
                        String reason = "connecting";
                        if (pickOutcome != null) {
                            if (pickOutcome.subchannel != null) {
                                reason = "subchannel_state_mismatch";
                            } else if (!pickOutcome.status.isOk()) {
                                reason = "picker_failing_with_wait_for_ready";
                            } else if (pickOutcome.waitReason != null) {
                                reason = pickOutcome.waitReason;
                            }
                        }
                        return createPendingStream(args, tracers, pickOutcome, reason, describePickerState(pickOutcome));
                    }
                    // The picker changed while picking; retry with the newer state.
                    current = latest;
                }
            }
        } finally {
            // Drains tasks queued during creation, such as connectingTask, after the lock is
            // released, on every exit path including the early returns.
            this.syncContext.drain();
        }
    }

    @Override // unnamed.ClientTransportHandle
    public final LogIdentifier getLogId() {
        return this.logId;
    }

    @Override // unnamed.ClientTransportHandle
    public final Runnable start(TransportListener transportListener) {
        MultiInterfaceDelegate multiInterfaceDelegate = (MultiInterfaceDelegate) transportListener;
        this.helper = multiInterfaceDelegate;
        this.connectingTask = new ChannelShutdownTask(multiInterfaceDelegate, (byte) 0);
        this.idleTask = new ChannelShutdownTask(multiInterfaceDelegate, (byte) 1);
        this.exitIdleTask = new ChannelShutdownTask(multiInterfaceDelegate, (byte) 2);
        return null;
    }

    @Override
    public final void updateState(Status3 status3) {
        synchronized (this.lock) {
            if (((Status3) this.state.second) != null) {
                return;
            }
            this.state = new ItemBinding((SessionFactory4) this.state.first, status3, (byte) 12);
            this.syncContext.executeLater(new DispatchRunnable6((byte) 7, this, status3, false));
            if (!hasPendingStreams() && this.exitIdleTask != null) {
                this.syncContext.executeLater(this.exitIdleTask);
                this.exitIdleTask = null;
            }
        }
        this.syncContext.drain();
    }

    /**
     * Called from newStream while the lock is held. For wait-for-ready calls whose pick returned a
     * subchannel or a failing status, that status is kept on the stream. Only the step from zero
     * to one pending stream queues connectingTask; adding a third stream to two waiting ones
     * queues nothing. Every tracer is told the stream was created.
     */
    public final PendingStream createPendingStream(PickArguments args, CoroutineUtils[] tracers, PickOutcome pickOutcome, String str, String str2) {
        PendingStream pendingStream = new PendingStream(this, args, tracers, str, str2);
        if (args.settings.waitForReady() && pickOutcome != null && (pickOutcome.subchannel != null || !pickOutcome.status.isOk())) {
            pendingStream.lastPickStatus = pickOutcome.status;
        }
        this.pendingStreams.add(pendingStream);
        int size;
        synchronized (this.lock) {
            size = this.pendingStreams.size();
        }
        if (size == 1) {
            this.syncContext.executeLater(this.connectingTask);
        }
        for (CoroutineUtils coroutineUtils : tracers) {
            coroutineUtils.streamCreated();
        }
        return pendingStream;
    }

    /**
     * Installs a new picker and keeps the shutdown status. A null picker or an empty pending set
     * ends right after the swap. Otherwise each stream in a snapshot copy is re-picked outside the
     * lock, so transport and tracer callbacks never run while it is held.
     */
    public final void updatePicker(SessionFactory4 sessionFactory4) {
        ArrayList arrayList;
        synchronized (this.lock) {
            this.state = new ItemBinding(sessionFactory4, (Status3) this.state.second, (byte) 12);
            if (sessionFactory4 != null && hasPendingStreams()) {
                arrayList = new ArrayList(this.pendingStreams);
            } else {
                return;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PendingStream pendingStream = (PendingStream) it.next();
            // Each stream is re-picked with its own stored arguments.
            PickOutcome pickOutcome = sessionFactory4.createSession(pendingStream.pickArguments);
            CallSettings connected = pendingStream.pickArguments.settings;
            if (connected.waitForReady() && (pickOutcome.subchannel != null || !pickOutcome.status.isOk())) {
                pendingStream.lastPickStatus = pickOutcome.status;
            }
            // A transport was found: the real stream is created inside the stream's call context,
            // which is attached first and detached in finally, so the previous context is restored
            // even if create throws.
            ProviderFactory4 providerFactory4E = TransportUtils.transportFor(pickOutcome, connected.waitForReady());
            if (providerFactory4E != null) {
                pendingStream.refreshState();
                Executor executor = this.executor;
                Executor executor2 = connected.executor;
                // A per-call executor from the call settings overrides the default executor.
                if (executor2 != null) {
                    executor = executor2;
                }
                CallContext context = pendingStream.context;
                CallContext previous = context.attach();
                TransportStream stream;
                try {
                    PickArguments args = pendingStream.pickArguments;
                    stream = providerFactory4E.create(args.method, args.headers, args.settings, pendingStream.tracers);
                } finally {
                    context.detach(previous);
                }
                pendingStream.refreshState();
                PendingStreamTask task = null;
                setRealStream:
                {
                    StreamListener listener;
                    synchronized (pendingStream) {
                        // If a real stream is already set, the block exits without setting one or
                        // queuing a task; the stream still counts as done below.
                        if (pendingStream.realStream != null) {
                            break setRealStream;
                        }
                        Checks2.checkNotNull(stream, "stream");
                        TransportStream realStream = pendingStream.realStream;
                        Checks2.checkStateWithArgument(realStream, "realStream already set to %s", realStream == null);
                        pendingStream.realStream = stream;
                        pendingStream.startNanos = System.nanoTime();
                        listener = pendingStream.listener;
                        // With no listener yet, pass-through mode is set and queued calls are
                        // cleared, so later calls go straight to the real stream. With a listener,
                        // queued calls are drained outside the stream lock and a task with code 2
                        // runs on the chosen executor.
                        if (listener == null) {
                            pendingStream.pendingCalls = null;
                            pendingStream.passThrough = true;
                        }
                    }
                    if (listener != null) {
                        pendingStream.drainPendingCalls(listener);
                        task = new PendingStreamTask(pendingStream, (byte) 2);
                    }
                }
                if (task != null) {
                    executor.execute(task);
                }
                // Done streams are collected here and removed from the shared set only after every
                // pick has finished.
                arrayList2.add(pendingStream);
            } else {
                // No transport: the stream stays pending, and its wait reason follows the same
                // precedence as in newStream.
                String str = "connecting";
                if (pickOutcome.subchannel != null) {
                    str = "subchannel_state_mismatch";
                } else if (!pickOutcome.status.isOk()) {
                    str = "picker_failing_with_wait_for_ready";
                } else {
                    String str2 = pickOutcome.waitReason;
                    if (str2 != null) {
                        str = str2;
                    }
                }
                String strDescribePickerState = describePickerState(pickOutcome);
                synchronized (pendingStream) {
                    // Acts only while no real stream is set. Tracers hear a clear (only if a
                    // reason was already set) and then the new reason, with an empty detail when
                    // there is none.
                    if (pendingStream.realStream == null) {
                        if (!Objects.equals(pendingStream.waitReason, str)) {
                            if (pendingStream.waitReason != null) {
                                for (CoroutineUtils coroutineUtils : pendingStream.tracers) {
                                    coroutineUtils.clearWaitReason();
                                }
                            }
                            pendingStream.waitReason = str;
                            pendingStream.waitDetail = null;
                            for (CoroutineUtils coroutineUtils2 : pendingStream.tracers) {
                                coroutineUtils2.waitReasonChanged(str, strDescribePickerState != null ? strDescribePickerState : "");
                            }
                        }
                        // A reason change resets the detail to null, so a non-null detail is then
                        // re-reported; a new detail with an unchanged reason is also reported.
                        if (strDescribePickerState != null && !Objects.equals(pendingStream.waitDetail, strDescribePickerState)) {
                            pendingStream.waitDetail = strDescribePickerState;
                            for (CoroutineUtils coroutineUtils3 : pendingStream.tracers) {
                                coroutineUtils3.waitDetailChanged(strDescribePickerState);
                            }
                        }
                    }
                }
            }
        }
        synchronized (this.lock) {
            // Another thread may have emptied the set in the meantime; then no idle task is queued
            // here.
            if (!hasPendingStreams()) {
                return;
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                this.pendingStreams.remove((PendingStream) it2.next());
            }
            // An emptied set is replaced with a fresh LinkedHashSet.
            if (this.pendingStreams.isEmpty()) {
                this.pendingStreams = new LinkedHashSet();
            }
            // Becoming empty queues idleTask; if shutdown was already recorded, exitIdleTask is
            // also queued once and cleared.
            if (!hasPendingStreams()) {
                this.syncContext.executeLater(this.idleTask);
                if (((Status3) this.state.second) != null && this.exitIdleTask != null) {
                    this.syncContext.executeLater(this.exitIdleTask);
                    this.exitIdleTask = null;
                }
            }
        }
        this.syncContext.drain();
    }
}
