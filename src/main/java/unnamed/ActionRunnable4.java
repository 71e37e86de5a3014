/*
 * Runnable that, when run, hands its target to one of three static k4 methods, picked by the
 * action byte fixed at construction.
 */
package unnamed;

public final class ActionRunnable4 implements Runnable {
    public final byte action;
    public final com.applovin.impl.k4 target;

    public ActionRunnable4(com.applovin.impl.k4 target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.action) {
            case 0:
                com.applovin.impl.k4.E(this.target);
                return;
            case 1:
                com.applovin.impl.k4.G(this.target);
                return;
            // Any action other than 0 or 1, negative values included, goes to H.
            default:
                com.applovin.impl.k4.H(this.target);
                return;
        }
    }
}
