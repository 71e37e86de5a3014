package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;

public final class BlindMatchInsetsListener implements OnApplyWindowInsetsListener {
    public final BlindMatchActivity activity;

    public BlindMatchInsetsListener(BlindMatchActivity blindMatchActivity) {
        this.activity = blindMatchActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = BlindMatchActivity.DEFAULT_VALUE;
        view.getClass();
        int top = windowInsets.getInsets(519).top;
        // The screen's content sits below the status bar and any cutout.
        this.activity.getBinding().fragmentContainer.setPadding(0, top, 0, 0);
        return windowInsets;
    }
}
