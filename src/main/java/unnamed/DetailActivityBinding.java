/*
 * Built only through inflate. The private constructor looks up every view at once through require,
 * so a layout missing any id fails while inflating rather than on first use. The root has no
 * parent, so the caller must set it as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.vellezo.offerwall.base.ui.view.AOBaseToolbar;
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView;
import co.vellezo.offerwall.base.ui.view.AOTextView;

import com.quaranex.meeff.kr.R;

/** The views of ao_activity_detail that DetailActivity binds. */
public final class DetailActivityBinding {
    public final View root;
    public final AOBaseToolbar toolbar;
    public final AONetworkErrorView errorView;
    public final View loadingView;
    public final AOTextView button;
    public final ImageView adImage;
    public final TextView adTitle;
    public final TextView adSubtitle;
    public final TextView participationNoticeText;
    public final TextView participationNoticeDetailText;
    public final TextView thirdPartyConsentNoticeText;
    public final View eventImageCard;
    public final ImageView participationNoticeImage;

    /**
     * Lookups follow field order; the first missing id stops construction and the later ones are
     * not tried.
     */
    private DetailActivityBinding(View root) {
        this.root = root;
        // Each cast assumes the layout's view type; a view of another type fails with
        // ClassCastException.
        this.toolbar = (AOBaseToolbar) require(root, R.id.ao_detail_toolbar);
        this.errorView = (AONetworkErrorView) require(root, R.id.ao_detail_network_error);
        // loadingView and eventImageCard stay plain View, so any view type is accepted for them.
        this.loadingView = require(root, R.id.ao_detail_loading);
        this.button = (AOTextView) require(root, R.id.ao_detail_button);
        this.adImage = (ImageView) require(root, R.id.ao_detail_ad_image);
        this.adTitle = (TextView) require(root, R.id.ao_detail_ad_title);
        this.adSubtitle = (TextView) require(root, R.id.ao_detail_ad_subtitle);
        this.participationNoticeText = (TextView) require(root, R.id.ao_detail_participation_notice);
        this.participationNoticeDetailText = (TextView) require(root, R.id.ao_detail_participation_notice_detail);
        this.thirdPartyConsentNoticeText = (TextView) require(root, R.id.ao_detail_third_party_consent_notice);
        this.eventImageCard = require(root, R.id.ao_detail_event_image_card);
        this.participationNoticeImage = (ImageView) require(root, R.id.ao_detail_participation_notice_image);
    }

    /**
     * Returns the view for id or throws, so every field is non-null once construction ends.
     */
    private static View require(View root, int id) {
        View view = ViewFinder.find(id, root);
        if (view == null) {
            // The message names the missing view by its full resource name, built from the id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static DetailActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return new DetailActivityBinding(inflater.inflate(R.layout.ao_activity_detail, null, false));
    }
}
