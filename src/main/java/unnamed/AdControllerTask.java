/*
 * Wraps one AdController call as a Runnable so it can be queued and run later against the captured
 * controller.
 */
package unnamed;

import com.talralin.ads.mediation.controller.AdController;

public final class AdControllerTask implements Runnable {
    /**
     * Fixed at construction, so every run of a given task makes the same call.
     */
    public final byte kind;
    public final AdController controller;

    public AdControllerTask(AdController adController, byte b) {
        this.kind = b;
        this.controller = adController;
    }

    @Override
    public final void run() {
        // kind 0 runs AdController.loadNextNetwork, and any other value AdController.notifyNoFill, both on the same
        // controller.
        switch (this.kind) {
            case 0:
                AdController.loadNextNetwork(this.controller);
                return;
            default:
                AdController.notifyNoFill(this.controller);
                return;
        }
    }
}
