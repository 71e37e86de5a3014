package unnamed;

import android.view.View;

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;

public final class BlindMatchInsetsListener implements WindowInsetsListener, InsetsDelegate {
    public final BlindMatchActivity activity;

    public BlindMatchInsetsListener(BlindMatchActivity blindMatchActivity) {
        this.activity = blindMatchActivity;
    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo windowInsets) {
        int i = BlindMatchActivity.DEFAULT_VALUE;
        view.getClass();
        int i2 = windowInsets.impl.insetsFor(519).top;
        this.activity.getBinding().contentLayout.setPadding(0, i2, 0, 0);
        this.activity.getBinding().backgroundView.setPadding(0, i2, 0, 0);
        return windowInsets;
    }
}
