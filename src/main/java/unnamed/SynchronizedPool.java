package unnamed;

public final class SynchronizedPool extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    /**
     * Synchronized accessor for parent's buffer
     */
    @Override
    public Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    /**
     * Synchronized mutator for parent's buffer
     */
    @Override
    public boolean release(Object instance) {
        instance.getClass();

        synchronized (this.lock) {
            return super.release(instance);
        }
    }
}
