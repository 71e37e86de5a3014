package unnamed;

public final class ReleaseTask implements Runnable {

    public final byte kind;
    public final Session2 target;

    public ReleaseTask(final Session2 target, final byte taskKind) {
        this.kind = taskKind;
        this.target = target;
    }

    @Override
    public final void run() {
        final byte taskKind = kind;
        final Session2 target = this.target;
        // both kinds run the same action
        switch (taskKind) {
            case 0: {
                target.delegate.execute();
                break;
            }
            default: {
                target.delegate.execute();
            }
        }
    }
}
