/*
 * View state holding enabled and visible flags plus a LoadState3 listener.
 */
package unnamed;

public final class ViewState2 extends BaseViewState {
    public boolean enabled;
    public LoadState3 listener;
    public boolean visible;
}
