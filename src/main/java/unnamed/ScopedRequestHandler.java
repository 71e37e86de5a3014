/*
 * Adds nothing to ListenerWrapper; its constructor passes both arguments straight through.
 */
package unnamed;

public final class ScopedRequestHandler extends ListenerWrapper {

    public ScopedRequestHandler(WatchedValue watchedValue, ChangeListener changeListener) {
        super(watchedValue, changeListener);
    }

}
