/*
 * Release unregisters the owner's network receiver. It then clears the receiver's registered flag
 * while holding the receiver's own lock.
 */
package unnamed;

public final class StateResetTask extends Task4 {
    public final NetworkMonitor owner;

    public StateResetTask(final NetworkMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void release() {
        this.owner.receiver.unregister();
        final NetworkMonitor owner = this.owner;
        final NetworkChangeReceiver receiver = owner.receiver;
        synchronized (receiver) {
            receiver.registered = false;
        }
    }
}
