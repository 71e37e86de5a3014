/*
 * Static wrapper that passes a requested frame rate straight to View.setRequestedFrameRate.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class FrameRateUtil {
    @JvmStatic
    public static final void setRequestedFrameRate(@NotNull View view, float f) {
        view.setRequestedFrameRate(f);
    }
}
