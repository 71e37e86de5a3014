package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.Set;

public final class FrameCallbackDispatcher extends Task4 {
    public final FrameScheduler scheduler;

    public FrameCallbackDispatcher(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void runFrame() {
        if (this.scheduler.running) {
            HashMap hashMap = new HashMap((HashMap) this.scheduler.callbacks);
            for (Refreshable adHandler : (Set<Refreshable>) hashMap.keySet()) {
                ((Handler) this.scheduler.handler).post((Runnable) hashMap.get(adHandler));
            }
            if (this.scheduler.frameCallback == null) {
                this.scheduler.frameCallback = new ChoreographerFrameCallback(this);
            }
            Choreographer.getInstance().postFrameCallback((ChoreographerFrameCallback) this.scheduler.frameCallback);
            return;
        }
        this.scheduler.frameCallback = null;
    }
}
