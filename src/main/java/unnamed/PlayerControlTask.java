package unnamed;

public final class PlayerControlTask implements Runnable {

    public final byte kind;
    public final PlayerHolder2 owner;

    public PlayerControlTask(final PlayerHolder2 owner, final byte taskKind) {
        this.kind = taskKind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final byte taskKind = kind;
        final PlayerHolder2 owner = this.owner;
        switch (taskKind) {
            case 0: {
                if (owner.player != null) {
                    if (!owner.prepared) {
                        owner.player.prepare();
                        owner.prepared = true;
                    }
                    owner.player.start();
                }
                break;
            }
            case 1: {
                if (owner.player != null)
                    owner.player.pause();
                break;
            }
            default: {
                if (owner.player != null)
                    owner.player.stop();
            }
        }
    }
}
