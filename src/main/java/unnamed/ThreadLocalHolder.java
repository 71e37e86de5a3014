package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    /** Returns the handle of the current thread, creating it on first use. */
    public static ParentJobHandle getCurrent() {
        ThreadLocal<ParentJobHandle> holder = threadLocal;
        ParentJobHandle parentJobHandle = (ParentJobHandle) holder.get();
        if (parentJobHandle == null) {
            parentJobHandle = new ThreadJobHandle(Thread.currentThread());
            holder.set(parentJobHandle);
        }
        return parentJobHandle;
    }
}
