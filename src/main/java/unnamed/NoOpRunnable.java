/*
 * A VoidCallback whose run does nothing, so passing it means no action is taken.
 */
package unnamed;

public final class NoOpRunnable implements VoidCallback {
    @Override
    public final void run() {
    }
}
