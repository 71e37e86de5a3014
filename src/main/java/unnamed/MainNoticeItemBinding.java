/*
 * Holds the two views of one notice page: a FrameLayout root, which getRoot returns, and the
 * ImageView that shows the page's content.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one main notice page (item_main_notice); MainNoticeAdapter builds it.
 */
public final class MainNoticeItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView contentImageView;

    public MainNoticeItemBinding(FrameLayout root, ImageView contentImageView) {
        this.root = root;
        this.contentImageView = contentImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
