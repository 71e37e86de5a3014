/*
 * Registers a pending store's provider with a registry under one key and observes a lifecycle, so
 * that on destroy the attached flag clears and the observer removes itself.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    public boolean attached;
    public final String key;
    public final PendingStore source;

    public LifecycleAttachment(String str, PendingStore pendingStore) {
        this.key = str;
        this.source = pendingStore;
    }

    @Override
    public final void close() {
    }

    /**
     * Only a call made while unattached registers anything; a second call before ON_DESTROY goes
     * to the illegal-state helper instead.
     */
    public final void attach(AttachRegistry attachRegistry, JobHandle jobHandle) {
        if (!this.attached) {
            this.attached = true;
            jobHandle.addObserver(this);
            attachRegistry.registerProvider(this.key, (PendingValue) this.source.holder.provider);
            return;
        }
        CompatHelper.throwIllegalStateMessage("Already attached to lifecycleOwner");
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        // Clearing the flag on destroy allows attach to be called again afterwards.
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
