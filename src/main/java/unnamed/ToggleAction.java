/*
 * Sends enable and disable requests to one of three kinds of target, chosen by the variant byte
 * given at construction. Variant 0 marks a SubscriptionAction active or inactive in its owner's
 * registry. Variant 1 starts or stops a StartableAction. Any other value switches the enabled flag
 * of a StateHolder6's state. The target must match the type its variant expects, or the cast
 * throws ClassCastException.
 */
package unnamed;

public final class ToggleAction extends DeferredAction2 {
    /**
     * Picks the branch in onEnable and onDisable. Any value other than 0 or 1, including negative
     * bytes, goes to the default branch.
     */
    public final byte variant;
    public final ActionTarget target;

    public ToggleAction(ActionTarget actionStateProvider, byte b) {
        super((byte) 2);
        this.variant = b;
        this.target = actionStateProvider;
    }

    @Override // unnamed.DeferredAction2
    public final void onEnable() {
        switch (this.variant) {
            case 0:
                SubscriptionAction subscriptionAction = (SubscriptionAction) this.target;
                ((AppComponent2) subscriptionAction.parent.owner).controller.registry.setActive(subscriptionAction, true);
                return;
            case 1:
                ((StartableAction) this.target).start();
                return;
            default:
                StateHolder6 stateHolder6 = (StateHolder6) this.target;
                stateHolder6.state.setEnabled(true);
                return;
        }
    }

    @Override // unnamed.DeferredAction2
    public final void onDisable() {
        switch (this.variant) {
            case 0:
                SubscriptionAction subscriptionAction = (SubscriptionAction) this.target;
                ((AppComponent2) subscriptionAction.parent.owner).controller.registry.setActive(subscriptionAction, false);
                return;
            case 1:
                StartableAction startableAction = (StartableAction) this.target;
                // Stopping is skipped once the action's closed flag is set, so disabling after
                // close does nothing. Starting in onEnable has no such check.
                if (!startableAction.closed.get()) {
                    startableAction.stop();
                    return;
                }
                return;
            default:
                StateHolder6 stateHolder6 = (StateHolder6) this.target;
                stateHolder6.state.setEnabled(false);
                return;
        }
    }
}
