/*
 * Serves a fixed array as a subscription with a queue view. poll, isEmpty and clear move one index
 * cursor. request records demand and then hands emission to the subclass's fastPath or slowPath.
 */
package unnamed;

public abstract class ArraySubscription extends AbstractQueueSubscription {
    private static final long serialVersionUID = -2252972430506210021L;
    /**
     * Volatile so that a cancel from one thread is seen by the thread that is emitting.
     */
    public volatile boolean cancelled;
    public int index;
    public final Object[] array;

    public ArraySubscription(Object[] array) {
        this.array = array;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void clear() {
        this.index = this.array.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.index == this.array.length;
    }

    @Override
    public final Object poll() {
        // Example: with three elements, polls return array[0] to array[2], and index reaches 3.
        // After that poll returns null and isEmpty is true.
        int i = this.index;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            return null;
        }
        this.index = i + 1;
        Object obj = objArr[i];
        ByteArrays.checkNotNull(obj, "array element is null");
        return obj;
    }

    @Override
    public final void request(long n) {
        // Emission starts only when Checks2.addRequested returns 0. Long.MAX_VALUE picks fastPath,
        // and any other valid n picks slowPath.
        if (SubscriptionValidation.validate(n) && Checks2.addRequested(this, n) == 0) {
            if (n == Long.MAX_VALUE) {
                fastPath();
            } else {
                slowPath(n);
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Returns 1 whatever mode is asked for.
        return 1;
    }

    public abstract void fastPath();

    public abstract void slowPath(long n);
}
