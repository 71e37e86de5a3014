/*
 * Runnable with two modes for reopening a camera after an error timeout. Mode 0 sets the holder's
 * started flag and hands a mode-1 task to the controller's executor. Mode 1 reopens the camera,
 * but only while the controller is still OPENING.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReopenTask implements Runnable {
    public final byte mode;
    public final LifeStyleItemBinding holder;

    public CameraReopenTask(LifeStyleItemBinding holder, byte mode) {
        //mode: [0, 1]
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        LifeStyleItemBinding holder = this.holder;
        switch (mode) {
            case 0:
                // Because getAndSet is atomic, only the first mode-0 run for a holder schedules
                // the reopen; later runs return and do nothing.
                if (!((AtomicBoolean) holder.started).getAndSet(true)) {
                    ((PlayerController2) ((FaqItemBinding) holder.callback).controller).executor.execute(new CameraReopenTask(holder, (byte) 1));
                    return;
                }
                return;
            default:
                // If the state has moved on from OPENING while the task waited in the queue, the
                // reopen is only logged and skipped.
                if (((PlayerController2) ((FaqItemBinding) holder.callback).controller).state != OpenState.OPENING) {
                    ((PlayerController2) ((FaqItemBinding) holder.callback).controller).log("Camera skip reopen at state: " + ((PlayerController2) ((FaqItemBinding) holder.callback).controller).state, null);
                    return;
                }
                ((PlayerController2) ((FaqItemBinding) holder.callback).controller).log("Camera onError timeout, reopen it.", null);
                ((PlayerController2) ((FaqItemBinding) holder.callback).controller).setState(OpenState.REOPENING);
                ((PlayerController2) ((FaqItemBinding) holder.callback).controller).opener.open();
        }
    }
}
