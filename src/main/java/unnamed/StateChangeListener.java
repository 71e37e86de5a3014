/*
 * One callback class with four behaviours chosen by $kind, all receiving channel state updates.
 * Kind 0 forwards to a second callback and then to a forwarder's delegate. Kind 1 records the
 * state on a gate and forwards it unless muted. Kind 2 handles subchannel health for a leaf
 * pick-first balancer. Any other kind runs a pick-first balancer's state machine, choosing a
 * picker for the new state. this$0 and this$1 hold the objects each kind casts to.
 */
package unnamed;

import java.util.logging.Level;

public final class StateChangeListener implements ResultCallback8 {
    public final byte $kind;
    public final Object this$0;
    /**
     * Non-final because the kind-2 constructor leaves it null. That branch reads its subchannel,
     * so it must be set before a result arrives.
     */
    public Object this$1;
    public StateChangeListener(Object this$0, Object this$1, byte $kind) {
        this.$kind = $kind;
        this.this$0 = this$0;
        this.this$1 = this$1;
    }
    @Override
    public final void onResult(ChannelStateInfo state) {
        byte kind = this.$kind;
        Object this$0 = this.this$0;
        switch (kind) {
            // The second callback is notified before the forwarder's delegate.
            case 0:
                ((ResultCallback8)this.this$1).onResult(state);
                ((StateForwarder)this$0).delegate.onResult(state);
                return;
            case 1:
                {
                    StateGate it = (StateGate)this$0;
                    // The state is stored even while muted, so lastState always holds the newest
                    // update.
                    it.lastState = state;
                    if (!it.muted) {
                        ((ResultCallback8)this.this$1).onResult(state);
                    }
                    return;
                }
            case 2:
                {
                    LeafPickFirstBalancer that = (LeafPickFirstBalancer) this$0;
                    AddressIndex roundRobinLbPolicy = that.addressIndex;
                    // With notUnderPetiolePolicy set, the health update is logged at WARNING and
                    // dropped, leaving healthState unchanged.
                    if (that.notUnderPetiolePolicy) {
                        LeafPickFirstBalancer.logger.log(Level.WARNING, "Ignoring health status {0} for subchannel {1} as this is not under a petiole policy", new Object[] {state, ((SubchannelEntry)this.this$1).subchannel});
                    } else {
                        LeafPickFirstBalancer.logger.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[] {state, ((SubchannelEntry)this.this$1).subchannel});
                        ((SubchannelEntry)this.this$1).healthState = state;
                        // onHealthChanged runs only when the address index is valid and this entry
                        // is the one mapped to the current address. Updates for other entries are
                        // only stored.
                        if (roundRobinLbPolicy.isValid() && (SubchannelEntry)this.this$1 == that.subchannels.get(roundRobinLbPolicy.getCurrentAddress())) {
                            that.onHealthChanged((SubchannelEntry)this.this$1);
                        }
                    }
                    return;
                }
            default:
                {
                    PickFirstBalancer that = (PickFirstBalancer) this$0;
                    BalancerHelper helper = that.helper;
                    SubchannelHandle subchannel = (SubchannelHandle) this.this$1;
                    ResultPicker picker;
                    ChannelState newState = state.state;
                    // SHUTDOWN is ignored entirely: no refresh and no state or picker change.
                    if (newState != ChannelState.SHUTDOWN) {
                        if (newState == ChannelState.TRANSIENT_FAILURE || newState == ChannelState.IDLE) {
                            helper.refreshResolution();
                        }
                        // While the balancer is in TRANSIENT_FAILURE it stays there: CONNECTING is
                        // dropped, and IDLE triggers requestConnection without updating
                        // currentState. Example: with current TRANSIENT_FAILURE and new IDLE,
                        // refreshResolution runs, then requestConnection, then the method returns.
                        if (that.currentState == ChannelState.TRANSIENT_FAILURE) {
                            if (newState == ChannelState.CONNECTING) {
                                return;
                            } else if (newState == ChannelState.IDLE) {
                                that.requestConnection();
                                return;
                            }
                        }
                        // IDLE gets a picker that requests a connection and CONNECTING one with no
                        // result. READY gets one that returns this subchannel with OK status, and
                        // TRANSIENT_FAILURE one that carries the failure status.
                        switch (newState) {
                            case IDLE:
                                picker = new ConnectionRequestPicker(that);
                                break;
                            case CONNECTING:
                                picker = new FixedPicker(PickFirstBalancer.noResult);
                                break;
                            case READY:
                                Object emptyOutcome = PickOutcome.EMPTY;
                                Checks2.checkNotNull(subchannel, "subchannel");
                                picker = new FixedPicker(new PickOutcome(subchannel, CallStatus.OK, false));
                                break;
                            case TRANSIENT_FAILURE:
                                picker = new FixedPicker(PickOutcome.withError(state.status));
                                break;
                            default:
                                // Any other state is passed to StateErrors.throwUnsupported, and
                                // the method returns without changing currentState.
                                StateErrors.throwUnsupported(newState, "Unsupported state:");
                                return;
                        }
                        // currentState is updated before helper.updateState, so the
                        // transient-failure check above sees this state on the next update.
                        that.currentState = newState;
                        helper.updateState(newState, picker);
                    }
                    return;
                }
        }
    }

    public StateChangeListener(LeafPickFirstBalancer this$0) {
        this.$kind = (byte) 2;
        this.this$0 = this$0;
    }
}
