/*
 * Holds typed references to every view of the likes page, so the fragment can switch between the
 * list and the empty state without repeated lookups. inflate creates the tree from
 * R.layout.fragment_lounge_like, attaches it if asked, and passes it to bind. bind resolves ten
 * children in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. All fields are public and final, set once in the constructor, and the root must be a
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the likes-received page (fragment_lounge_like) that LoungeLikeFragment inflates: the list with its header and footer, and the empty state with its banner and actions.
 */
public final class FragmentLoungeLikeBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Header and footer are typed only as View, so only View methods are available on them.
     */
    public final View footerView;
    public final View headerView;
    public final TextView noResultActionBoost;
    public final TextView noResultActionExplore;
    /**
     * The banner container; its icon, title and content are separate fields, so each can be set on
     * its own.
     */
    public final LinearLayout noResultFindBanner;
    public final TextView noResultFindBannerContent;
    public final ImageView noResultFindBannerIcon;
    public final TextView noResultFindBannerTitle;
    /**
     * All of the empty-state views, this one included, must be present in the layout for bind to
     * succeed.
     */
    public final LinearLayout noResultLayout;
    /**
     * bind requires the list like every other view, so a layout without it cannot be bound even
     * when only the empty state is meant to show.
     */
    public final RecyclerView rv;

    public FragmentLoungeLikeBinding(FrameLayout root, View footerView, View headerView, TextView noResultActionBoost, TextView noResultActionExplore, LinearLayout noResultFindBanner, TextView noResultFindBannerContent, ImageView noResultFindBannerIcon, TextView noResultFindBannerTitle, LinearLayout noResultLayout, RecyclerView rv) {
        this.root = root;
        this.footerView = footerView;
        this.headerView = headerView;
        this.noResultActionBoost = noResultActionBoost;
        this.noResultActionExplore = noResultActionExplore;
        this.noResultFindBanner = noResultFindBanner;
        this.noResultFindBannerContent = noResultFindBannerContent;
        this.noResultFindBannerIcon = noResultFindBannerIcon;
        this.noResultFindBannerTitle = noResultFindBannerTitle;
        this.noResultLayout = noResultLayout;
        this.rv = rv;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so layout params on the XML root are dropped and nothing is
     * attached.
     */
    public static FragmentLoungeLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoungeLikeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflated view the layout's own FrameLayout root even when
        // attaching, which the cast in bind needs.
        View root = inflater.inflate(R.layout.fragment_lounge_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static FragmentLoungeLikeBinding bind(View rootView) {
        int id;
        // Ten checks run in a row, and the first null breaks with id still set to its resource. A
        // missing no_result_find_banner stops at the fifth check, and the footer, header and two
        // actions already found are discarded.
        missingId: {
            id = R.id.footer_view;
            View footerView = (View) ViewFinder.findChildViewById(id, rootView);
            if (footerView == null) {
                break missingId;
            }
            id = R.id.header_view;
            View headerView = (View) ViewFinder.findChildViewById(id, rootView);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.no_result_action_boost;
            TextView noResultActionBoost = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (noResultActionBoost == null) {
                break missingId;
            }
            id = R.id.no_result_action_explore;
            TextView noResultActionExplore = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (noResultActionExplore == null) {
                break missingId;
            }
            id = R.id.no_result_find_banner;
            LinearLayout noResultFindBanner = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (noResultFindBanner == null) {
                break missingId;
            }
            id = R.id.no_result_find_banner_content;
            TextView noResultFindBannerContent = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (noResultFindBannerContent == null) {
                break missingId;
            }
            id = R.id.no_result_find_banner_icon;
            ImageView noResultFindBannerIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (noResultFindBannerIcon == null) {
                break missingId;
            }
            id = R.id.no_result_find_banner_title;
            TextView noResultFindBannerTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (noResultFindBannerTitle == null) {
                break missingId;
            }
            id = R.id.no_result_layout;
            LinearLayout noResultLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (noResultLayout == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rv == null) {
                break missingId;
            }
            return new FragmentLoungeLikeBinding((FrameLayout) rootView, footerView, headerView, noResultActionBoost, noResultActionExplore, noResultFindBanner, noResultFindBannerContent, noResultFindBannerIcon, noResultFindBannerTitle, noResultLayout, rv);
        }
        // This is an unchecked NullPointerException, so it surfaces as a crash unless the caller
        // catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
