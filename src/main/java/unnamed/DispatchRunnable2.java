/*
 * Runs one of six fixed calls on a captured target, chosen by the action byte, so one Runnable
 * class covers several deferred actions.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final byte action;
    public final Object target;

    public DispatchRunnable2(Object obj, byte action) {
        this.action = action;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte action = this.action;
        Object obj = this.target;
        // The target must match the cast in its case, or run throws ClassCastException; actions 0
        // and 3 refresh adapter data, and any action outside 0 to 4 takes the default case.
        switch (action) {
            case 0:
                ((com.applovin.impl.s3) obj).notifyDataSetChanged();
                return;
            case 1:
                ((com.tnkfactory.ad.pub.v) obj).a();
                return;
            case 2:
                com.vungle.ads.internal.v2.a((com.vungle.ads.internal.v2) obj);
                return;
            case 3:
                ((com.applovin.impl.w2) obj).notifyDataSetChanged();
                return;
            case 4:
                ((com.tnkfactory.ad.pub.x1) obj).a();
                return;
            default:
                com.vungle.ads.internal.ui.z.a(true, (com.vungle.ads.internal.ui.z) obj);
                return;
        }
    }
}
