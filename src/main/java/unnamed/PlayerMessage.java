package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final MessageTarget handler;
    public byte messageType;
    public final Looper looper;
    public Object payload;
    public boolean isSent;
    public final ClientHolder3 target;

    public PlayerMessage(ClientHolder3 target, MessageTarget handler, Looper looper) {
        this.target = target;
        this.handler = handler;
        this.looper = looper;
    }

    public final void send() {
        Checks.checkState(!this.isSent);
        this.isSent = true;
        ClientHolder3 target = this.target;
        if (!target.released && target.playbackThread.getThread().isAlive()) {
            target.messageHandler.obtainMessage(14, this).sendToTarget();
        } else {
            PlayerLog.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            this.wakeUp(false);
        }

    }

    public final synchronized void wakeUp(boolean processed) {
        this.notifyAll();
    }
}
