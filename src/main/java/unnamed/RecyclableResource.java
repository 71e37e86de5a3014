/*
 * Wraps another Resource and can delay its recycling while a lock is held. recycle marks the
 * wrapper as recycled. If the wrapper is unlocked, recycle also recycles the inner resource,
 * clears it and returns the wrapper to a shared pool of size 20. unlock finishes a recycle that
 * arrived while locked. Both methods are synchronized, so a recycle and an unlock cannot
 * interleave.
 */
package unnamed;

public final class RecyclableResource implements Resource, Poolable {
    public static final ExecutorHolder POOL = ErrorFactory.createPool(20,
            new NoopLogger((byte) 20));
    public boolean isLocked;
    public final StateVerifier stateVerifier = new StateVerifier();
    public boolean isRecycled;
    public Resource resource;

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.check();
        // Setting the flag even while locked lets unlock complete the recycle later.
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            // After this line, get, getSize and getResourceClass throw until a new resource is
            // assigned.
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    public final synchronized void unlock() {
        this.stateVerifier.check();
        if (!this.isLocked) {
            // Calling unlock twice throws.
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            // Calls recycle again to run the step that was skipped while locked; the same lock is
            // re-entered.
            recycle();
        }
    }
}
