/*
 * Runnable that passes its stored y1 object to the static y1.c0 when kind is 0, or to y1.f0
 * otherwise.
 */
package unnamed;

public final class DeferredAction
        implements Runnable
{

    @Override
    public final void run() {
        // Every nonzero kind, not only 1, takes the f0 path.
        switch (kind) {
            case 0:
                com.applovin.impl.y1.c0(owner);
                return;
            default:
                com.applovin.impl.y1.f0(owner);
                return;
        }
    }

    public DeferredAction(com.applovin.impl.y1 target, byte kind) {
        super();
        this.kind = kind;
        owner = target;
    }

    public final byte kind;
    public final com.applovin.impl.y1 owner;
}
