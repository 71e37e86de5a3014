package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {

    /**
     * Passes the subclass's context to RelativeLayout, which reads its resources and configuration.
     */
    protected BaseRelativeLayout(Context context) {
        super(context);
    }
}
