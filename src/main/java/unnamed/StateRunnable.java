package unnamed;

public final class StateRunnable implements Runnable {
    public final byte action;
    public final StateController target;

    public StateRunnable(StateController target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.refresh();
                return;
            case 1:
                this.target.refresh();
                return;
            case 2:
                this.target.refresh();
                return;
            case 3:
                this.target.refresh();
                return;
            default:
                this.target.pending.set(false);
                this.target.refresh();
                return;
        }
    }
}
