/*
 * Static helpers that call newer text, picture-in-picture and scroll APIs. They check the SDK
 * level or catch missing methods, so callers can use them on older runtimes.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;

import androidx.core.widget.NestedScrollView;

public abstract class CompatUtils2 {
    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static FieldCodecJ createPipState(PictureInPictureUiState pictureInPictureUiState) {
        // getClass() throws NullPointerException if the state is null, before any SDK check runs.
        pictureInPictureUiState.getClass();
        // SDK 35 and up also queries the transition flag, 31 to 34 only the stashed flag, and
        // lower levels query nothing; every branch returns a FieldCodecJ built from 22.
        if (Build.VERSION.SDK_INT >= 35) {
            Object unused = FieldCodecJ.DEFAULT;
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new FieldCodecJ((byte) 22);
        } else if (Build.VERSION.SDK_INT >= 31) {
            Object unused = FieldCodecJ.DEFAULT;
            pictureInPictureUiState.isStashed();
            return new FieldCodecJ((byte) 22);
        } else {
            return new FieldCodecJ((byte) 22);
        }
    }

    public static void setNestedScrollVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
