package unnamed;

public final class DeferredSeek implements PendingTask {
    public final SeekController controller;
    public final int index;
    public final int value;

    public DeferredSeek(SeekController controller, int index, int value) {
        this.controller = controller;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void run() {
        SeekController controller = this.controller;
        PlayerHandle player = controller.player;
        int i = this.index;
        int i2 = this.value;
        // Not ready yet: queue the seek for later
        if (player == null) {
            controller.pendingTasks.add(new DeferredSeek(controller, i, i2));
            return;
        }
        controller.seeker.seek(i, i2 + 0.99F);
    }
}
