/*
 * Runnable that, when run, calls one of four static methods on the stored target and passes the
 * target itself. The kind byte chosen at construction decides which method is called.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final byte kind;
    public final com.applovin.impl.z1 target;

    public ActionRunnable3(com.applovin.impl.z1 target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        com.applovin.impl.z1 target = this.target;
        // Kinds 0, 1 and 2 each have their own call. Any other value, negative bytes included,
        // reaches the default call.
        switch (b) {
            case 0:
                com.applovin.impl.z1.l0(target);
                return;
            case 1:
                com.applovin.impl.z1.j0(target);
                return;
            case 2:
                com.applovin.impl.z1.i0(target);
                return;
            default:
                com.applovin.impl.z1.k0(target);
                return;
        }
    }
}
