package unnamed;

public final class WaitNode {
    public static final WaitNode SENTINEL = new WaitNode(0);

    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode() {
        ResultCallback9.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread
    public WaitNode(int i) {}
}
