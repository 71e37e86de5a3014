/*
 * Task queued on a host's taskQueue with byte 2. When executed, it passes its key and a new
 * WorkSpec to the resolver.
 */
package unnamed;

public final class DefaultResultTask extends Task3 {
    public final BundleUtils resolver;
    /**
     * Records which host type built the task, 0 or 1. Both branches of execute make the same call.
     */
    public final byte kind;
    public final Status3 key;

    public DefaultResultTask(TaskHost taskHost, BundleUtils resolver, Status3 key) {
        super(taskHost.taskQueue, (byte) 2);
        this.kind = 0;
        this.resolver = resolver;
        this.key = key;
    }

    public DefaultResultTask(SecondaryTaskHost taskHost, BundleUtils resolver, Status3 key) {
        super(taskHost.taskQueue, (byte) 2);
        this.kind = 1;
        this.resolver = resolver;
        this.key = key;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                // A new WorkSpec is created on every execute.
                this.resolver.apply(this.key, new WorkSpec());
                break;
            }
            default: {
                this.resolver.apply(this.key, new WorkSpec());
            }
        }
    }
}
