/*
 * Turns the inflated hot pick layout into one object that holds its typed views. Both inflate
 * overloads build the tree from R.layout.fragment_hot_pick_subs_user and always pass false to the
 * inflater. When asked, they add the root to the parent themselves, then hand it to bind, which
 * fills the constructor or throws. Callers then use the public fields and give getRoot to the
 * host.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.yuyakaido.android.cardstackview.CardStackView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the subscribers' hot pick page (fragment_hot_pick_subs_user) that HotPickSubsUserFragment inflates: the swipe card stack, its title and action button, and the loading animation.
 */
public final class FragmentHotPickSubsUserBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top view to be a FrameLayout; any other root fails
     * there with ClassCastException.
     */
    public final FrameLayout root;
    public final TextView actionButton;
    public final CardStackView cardStackView;
    public final LottieAnimationView lottieAnimationView;
    public final TextView titleTextview;

    public FragmentHotPickSubsUserBinding(FrameLayout root, TextView actionButton, CardStackView cardStackView, LottieAnimationView lottieAnimationView, TextView titleTextview) {
        this.root = root;
        this.actionButton = actionButton;
        this.cardStackView = cardStackView;
        this.lottieAnimationView = lottieAnimationView;
        this.titleTextview = titleTextview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root is not attached and layout params from a parent are not applied.
     */
    public static FragmentHotPickSubsUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHotPickSubsUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still gives the root the parent's layout params.
        // Adding it separately means bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_hot_pick_subs_user, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static FragmentHotPickSubsUserBinding bind(View rootView) {
        int id;
        // The labelled block sends every failed lookup to the one throw below. id holds the last
        // id tried, so the message names the first missing view: if card_stack_view is absent, it
        // breaks with id = R.id.card_stack_view and the title is never searched.
        missingId: {
            id = R.id.action_button;
            TextView actionButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.card_stack_view;
            CardStackView cardStackView = (CardStackView) ViewFinder.findChildViewById(id, rootView);
            if (cardStackView == null) {
                break missingId;
            }
            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
            if (lottieAnimationView == null) {
                break missingId;
            }
            id = R.id.title_textview;
            TextView titleTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (titleTextview == null) {
                break missingId;
            }
            return new FragmentHotPickSubsUserBinding((FrameLayout) rootView, actionButton, cardStackView, lottieAnimationView, titleTextview);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
