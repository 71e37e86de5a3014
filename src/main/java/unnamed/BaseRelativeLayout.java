package unnamed;

import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {

    /**
     * Passes a null context to RelativeLayout, so subclasses get a view with no context.
     */
    protected BaseRelativeLayout() {
        super(null);
    }
}
