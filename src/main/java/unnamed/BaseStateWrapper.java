/*
 * ArchiveException subtype built from a StateSource that adds no behavior of its own.
 */
package unnamed;

public final class BaseStateWrapper extends ArchiveException {
    public BaseStateWrapper(StateSource source) {
        super(source);
    }
}
