/*
 * Binds the hot pick page: inflate builds fragment_hot_pick_default, and bind finds four card
 * roots and a Lottie view under the root, wrapping each card in its own UserCardBinding. Lookups
 * run from the first card to the fourth, then the animation. The first missing id breaks out of
 * the labeled block to throw a NullPointerException naming it. The root is cast to FrameLayout and
 * returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the hot pick page (fragment_hot_pick_default) that HotPickDefaultFragment inflates: four user cards and the reveal animation.
 */
public final class FragmentHotPickDefaultBinding implements ViewBinding {
    public final FrameLayout root;
    public final UserCardBinding firstCardUserLayout;
    public final UserCardBinding secondCardUserLayout;
    public final UserCardBinding thirdCardUserLayout;
    public final UserCardBinding fourthCardUserLayout;
    public final LottieAnimationView lottieAnimationView;

    public FragmentHotPickDefaultBinding(FrameLayout root, UserCardBinding firstCardUserLayout, UserCardBinding secondCardUserLayout, UserCardBinding thirdCardUserLayout, UserCardBinding fourthCardUserLayout, LottieAnimationView lottieAnimationView) {
        this.root = root;
        this.firstCardUserLayout = firstCardUserLayout;
        this.secondCardUserLayout = secondCardUserLayout;
        this.thirdCardUserLayout = thirdCardUserLayout;
        this.fourthCardUserLayout = fourthCardUserLayout;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Short form with no parent, so the root is not attached and gets no parent layout params.
     */
    public static FragmentHotPickDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHotPickDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the return value is the inflated root, which bind expects;
        // attaching happens below.
        View root = inflater.inflate(R.layout.fragment_hot_pick_default, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static FragmentHotPickDefaultBinding bind(View rootView) {
        // Keeps the last id tried, so the message after a break names the view that was missing.
        int id;
        missingId: {
            id = R.id.first_card_user_layout;
            View firstCardUserLayoutView = ViewFinder.findChildViewById(id, rootView);
            if (firstCardUserLayoutView == null) {
                break missingId;
            }
            // Each card's binding is built as soon as its root is found, so a later missing view
            // discards the card bindings already made.
            UserCardBinding firstCardUserLayout = UserCardBinding.bind(firstCardUserLayoutView);
            id = R.id.second_card_user_layout;
            View secondCardUserLayoutView = ViewFinder.findChildViewById(id, rootView);
            if (secondCardUserLayoutView == null) {
                break missingId;
            }
            UserCardBinding secondCardUserLayout = UserCardBinding.bind(secondCardUserLayoutView);
            id = R.id.third_card_user_layout;
            View thirdCardUserLayoutView = ViewFinder.findChildViewById(id, rootView);
            if (thirdCardUserLayoutView == null) {
                break missingId;
            }
            UserCardBinding thirdCardUserLayout = UserCardBinding.bind(thirdCardUserLayoutView);
            id = R.id.fourth_card_user_layout;
            View fourthCardUserLayoutView = ViewFinder.findChildViewById(id, rootView);
            if (fourthCardUserLayoutView == null) {
                break missingId;
            }
            UserCardBinding fourthCardUserLayout = UserCardBinding.bind(fourthCardUserLayoutView);
            id = R.id.lottie_animation_view;
            // Needs an explicit cast because ViewFinder.findChildViewById returns a plain View
            // here; a null still passes the cast and is caught below.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
            if (lottieAnimationView == null) {
                break missingId;
            }
            // Reached only when all five views were found; the FrameLayout cast throws
            // ClassCastException for any other root type.
            return new FragmentHotPickDefaultBinding((FrameLayout) rootView, firstCardUserLayout, secondCardUserLayout, thirdCardUserLayout, fourthCardUserLayout, lottieAnimationView);
        }
        // Example: if the third card is missing, the first and second cards are already bound and
        // id is R.id.third_card_user_layout. The fourth card and the animation are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
