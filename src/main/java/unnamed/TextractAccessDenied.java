/*
 * Singleton DocTypeState marker whose only behavior is printing its name from toString.
 */
package unnamed;

public final class TextractAccessDenied extends DocTypeState {
    public static final TextractAccessDenied INSTANCE = new TextractAccessDenied();

    @Override
    public String toString() {
        return "TextractAccessDenied";
    }
}
