/*
 * Task2 that, when run, passes its stored item and view to the presenter delegate's onViewEvent.
 */
package unnamed;

import android.view.View;

public final class ViewRemovalTask extends Task2 {
    public final Presenter presenter;
    public final Item item;
    public final View view;

    public ViewRemovalTask(Presenter presenter, Item item, View view) {
        this.presenter = presenter;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void run() {
        this.presenter.delegate.onViewEvent(this.item, this.view);
    }
}
