package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityRectProvider {
    public static final DefaultActivityRectProvider DEFAULT_IMPL = DefaultActivityRectProvider.INSTANCE;

    Rect getVisibleRect(Activity activity);
}
