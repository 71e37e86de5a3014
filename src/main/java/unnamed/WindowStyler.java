/*
 * Base for styling a window's bars: checkWindow only null-checks the window, and subclasses apply
 * two bar styles to a window and view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class WindowStyler
{
    public void checkWindow(final Window window) {
        window.getClass();
    }
    
    public abstract void applyWindowInsets(final BarStyle style, final BarStyle otherStyle, final Window window, final View view, final boolean enabled, final boolean otherEnabled);
}
