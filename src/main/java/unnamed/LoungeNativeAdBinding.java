/*
 * Keeps the four views of the native ad row together, so a holder can put an ad into the container
 * and adjust the side margins without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The views of the lounge's native ad row (item_lounge_like_native_ad): the ad goes into the
 * container between the two margin views. LoungeAdapter builds it for NativeAdViewHolder.
 */
public final class LoungeNativeAdBinding {
    public final LinearLayout root;
    public final View leftMarginView;
    public final FrameLayout nativeAdContainer;
    public final View rightMarginView;

    /**
     * Only stores the references. Unlike LoungeContentBinding it does not implement ViewBinding,
     * so there is no getRoot and callers use root directly.
     */
    public LoungeNativeAdBinding(LinearLayout root, View leftMarginView, FrameLayout nativeAdContainer, View rightMarginView) {
        this.root = root;
        this.leftMarginView = leftMarginView;
        this.nativeAdContainer = nativeAdContainer;
        this.rightMarginView = rightMarginView;
    }
}
