/*
 * Inflates one layout and finds all thirteen views in the private constructor, so a binding either
 * holds every view or is never created. inflate is the only way to get one. Each lookup goes
 * through require, which throws with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import co.vellezo.offerwall.base.ui.view.AOBaseToolbar;
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView;
import co.vellezo.offerwall.base.ui.view.AOPlayerView;
import co.vellezo.offerwall.base.ui.view.AOTextView;

import com.quaranex.meeff.kr.R;

/** The views of ao_activity_landscape_video_detail that LandscapeVideoDetailActivity binds. */
public final class LandscapeVideoDetailActivityBinding {
    /**
     * The inflated layout's top view, which the caller places itself.
     */
    public final View root;
    public final AOBaseToolbar toolbar;
    public final AONetworkErrorView errorView;
    /**
     * A plain View like eventImageCard, so the layout may use any view type for these two ids.
     */
    public final View loadingView;
    public final AOPlayerView playerView;
    public final AOTextView button;
    public final TextView adTitle;
    public final TextView adSubtitle;
    public final ScrollView scrollView;
    public final TextView participationNoticeText;
    public final TextView participationNoticeDetailText;
    public final View eventImageCard;
    public final ImageView participationNoticeImage;
    public final TextView thirdPartyConsentNoticeText;

    /**
     * Called only by inflate, with the freshly inflated root.
     */
    private LandscapeVideoDetailActivityBinding(View root) {
        this.root = root;
        // Each result is cast to its field type, so a view of another class under the same id
        // throws ClassCastException.
        this.toolbar = (AOBaseToolbar) require(root, R.id.ao_landscape_video_detail_toolbar);
        this.errorView = (AONetworkErrorView) require(root, R.id.ao_landscape_video_detail_network_error_view);
        this.loadingView = require(root, R.id.ao_landscape_video_detail_loading);
        this.playerView = (AOPlayerView) require(root, R.id.ao_landscape_video_detail_player);
        this.button = (AOTextView) require(root, R.id.ao_landscape_video_detail_cta);
        this.adTitle = (TextView) require(root, R.id.ao_landscape_video_detail_title);
        this.adSubtitle = (TextView) require(root, R.id.ao_landscape_video_detail_subtitle);
        this.scrollView = (ScrollView) require(root, R.id.ao_landscape_video_detail_scroll_view);
        this.participationNoticeText = (TextView) require(root, R.id.ao_landscape_video_detail_notice);
        this.participationNoticeDetailText = (TextView) require(root, R.id.ao_landscape_video_detail_info_description);
        this.eventImageCard = require(root, R.id.ao_landscape_video_detail_event_info_container);
        this.participationNoticeImage = (ImageView) require(root, R.id.ao_landscape_video_detail_event_image);
        this.thirdPartyConsentNoticeText = (TextView) require(root, R.id.ao_landscape_video_detail_third_party_consent_notice);
    }

    /**
     * Searches from root through ViewFinder.find; a null result becomes a NullPointerException
     * whose message ends with the id's full resource name.
     */
    private static View require(View root, int id) {
        View view = ViewFinder.find(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static LandscapeVideoDetailActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and without parent
        // layout params, so the caller must place it in a window or parent.
        return new LandscapeVideoDetailActivityBinding(inflater.inflate(R.layout.ao_activity_landscape_video_detail, null, false));
    }
}
