/*
 * Final subtype of Android's WindowManager.BadTokenException that only forwards a message string.
 */
package unnamed;

import android.view.WindowManager;

public final class BadWindowTokenException extends WindowManager.BadTokenException {
    public BadWindowTokenException(String str) {
        super(str);
    }
}
