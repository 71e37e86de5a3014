/*
 * When run, checks its key against KeyRegistry.ALLOWED_KEYS and posts a ContainsCheckRunnable
 * built from this task through MainHandler only on a match; otherwise it does nothing.
 */
package unnamed;

public final class ContainsCheckTask extends Task4 {

    public final String key;
    public final OwnerComponent owner;

    public ContainsCheckTask(OwnerComponent owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        if (KeyRegistry.ALLOWED_KEYS.contains(this.key)) {
            MainHandler.post(new ContainsCheckRunnable(this));
        }
    }

}
