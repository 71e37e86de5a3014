/*
 * Runnable that applies subchannel changes to the owner's manager, with the kind byte choosing the
 * action. Kind 0 handles a transport becoming ready: it clears the pending transport, then
 * connects the subchannel to the active transport if one exists. Otherwise, if this subchannel is
 * the pending one, it marks it ready, switches the manager to READY and records connection metrics
 * labelled with target, authority, an attribute string and protection level. Any other kind
 * removes the subchannel from the manager's set and, once the manager is SHUTDOWN with no
 * subchannels left, queues a shutdown task on its serializing executor.
 */
package unnamed;

public final class TransportRunnable implements Runnable {
    public final byte kind;
    public final MessageContext owner;

    public TransportRunnable(MessageContext messageContext, byte b) {
        this.kind = b;
        this.owner = messageContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessageContext owner = this.owner;
                SubscriptionAction action = (SubscriptionAction) owner.manager;
                action.pendingTransport = null;
                // An active transport takes priority, and the state check requires that no
                // subchannel is already marked ready at that point.
                if (action.activeTransport != null) {
                    Checks2.checkState("Unexpected non-null activeTransport", action.readySubchannel == null);
                    MessageContext owner1 = this.owner;
                    ((ManagedSubchannel) owner1.subchannel).connect(((SubscriptionAction) owner1.manager).activeTransport);
                } else {
                    ManagedSubchannel pendingSubchannel = action.pendingSubchannel;
                    ManagedSubchannel subchannel = (ManagedSubchannel) owner.subchannel;
                    // Compared by identity: only the subchannel still recorded as pending is
                    // promoted, and any other leaves the manager unchanged.
                    if (pendingSubchannel == subchannel) {
                        action.readySubchannel = subchannel;
                        SubscriptionAction action1 = (SubscriptionAction) this.owner.manager;
                        action1.pendingSubchannel = null;
                        action1.channelContext.getCallContext();
                        ((SubscriptionAction) this.owner.manager).setState(ConnectivityState.READY);
                        SubscriptionAction action2 = (SubscriptionAction) this.owner.manager;
                        MetricsSink metricsSink = action2.metrics;
                        String str = action2.target;
                        String authorityOf = MessageContext.authorityOf(action2.channelContext.getCallContext());
                        CallContext callContext = ((SubscriptionAction) this.owner.manager).channelContext.getCallContext();
                        AesGcmVariant aesGcmVariant = CallAttributes.KEY;
                        String str2 = (String) callContext.attributes.get(aesGcmVariant);
                        // A missing attribute is recorded as an empty string so the metric labels
                        // are never null.
                        if (str2 == null) {
                            str2 = "";
                        }
                        CallContext callContext2 = ((SubscriptionAction) this.owner.manager).channelContext.getCallContext();
                        AesGcmVariant levelKey = PersistentMapKt.KEY;
                        String levelOf = MessageContext.levelOf((ProtectionLevel) callContext2.attributes.get(levelKey));
                        // Records one event labelled with authority and attribute, then adds 1 to
                        // a counter that also carries the protection level.
                        metricsSink.recorder.recordEvent(MetricsSink.EVENT_METRIC, ListHelper.of(str), ListHelper.of2(authorityOf, str2));
                        metricsSink.recorder.recordLongEvent(MetricsSink.COUNTER_METRIC, 1L, ListHelper.of(str), ListHelper.of3(levelOf, authorityOf, str2));
                    }
                }
                return;
            }
            default: {
                MessageContext owner = this.owner;
                ((SubscriptionAction) owner.manager).subchannels.remove((ManagedSubchannel) owner.subchannel);
                // Shutdown is queued only when the last subchannel has been removed and the
                // manager is already SHUTDOWN.
                if (((SubscriptionAction) this.owner.manager).stateInfo.state == ConnectivityState.SHUTDOWN && ((SubscriptionAction) this.owner.manager).subchannels.isEmpty()) {
                    SubscriptionAction action = (SubscriptionAction) this.owner.manager;
                    action.serializingExecutor.execute(new ShutdownTask(action, (byte) 2));
                }
                return;
            }
        }
    }
}
