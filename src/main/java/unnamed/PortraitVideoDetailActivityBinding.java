/*
 * Inflates the portrait video detail layout and resolves its eight child views once, keeping them
 * with the root in final fields. inflate is the only entry point: it inflates the layout, then the
 * private constructor looks up each child through require. Every child is mandatory, so any
 * binding that gets built has all fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.vellezo.offerwall.base.ui.view.AOBaseToolbar;
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView;
import co.vellezo.offerwall.base.ui.view.AOPlayerView;
import co.vellezo.offerwall.base.ui.view.AOTextView;

import com.quaranex.meeff.kr.R;

/** The views of ao_activity_portrait_video_detail that PortraitVideoDetailActivity binds. */
public final class PortraitVideoDetailActivityBinding {
    public final View root;
    public final AOBaseToolbar toolbar;
    public final AONetworkErrorView errorView;
    public final View loadingView;
    public final AOPlayerView playerView;
    public final AOTextView button;
    public final TextView adTitle;
    public final TextView adSubtitle;
    public final View adImageContainer;

    private PortraitVideoDetailActivityBinding(View root) {
        this.root = root;
        // Each cast assumes the layout declares that exact view type; a different type fails here
        // with ClassCastException before the binding exists.
        this.toolbar = (AOBaseToolbar) require(root, R.id.ao_portrait_video_detail_toolbar);
        this.errorView = (AONetworkErrorView) require(root, R.id.ao_portrait_video_detail_network_error_view);
        this.loadingView = require(root, R.id.ao_portrait_video_detail_loading);
        this.playerView = (AOPlayerView) require(root, R.id.ao_portrait_video_detail_player);
        this.button = (AOTextView) require(root, R.id.ao_portrait_video_detail_cta);
        this.adTitle = (TextView) require(root, R.id.ao_portrait_video_detail_title);
        this.adSubtitle = (TextView) require(root, R.id.ao_portrait_video_detail_subtitle);
        this.adImageContainer = require(root, R.id.ao_portrait_video_detail_ad_group);
    }

    /**
     * The lookup is limited to root's subtree through ViewFinder.find. A null result becomes a
     * NullPointerException whose message carries the full resource name from getResourceName.
     */
    private static View require(View root, int id) {
        View view = ViewFinder.find(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so root stays detached
     * until the caller attaches it, for example with setContentView.
     */
    public static PortraitVideoDetailActivityBinding inflate(LayoutInflater inflater) {
        return new PortraitVideoDetailActivityBinding(inflater.inflate(R.layout.ao_activity_portrait_video_detail, null, false));
    }
}
