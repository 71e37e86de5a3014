/*
 * inflate creates the layout, bind looks up every view and calls the constructor, and the
 * constructor only stores what it is given. No field changes after construction. Every lookup,
 * including those of the nested GiftPopup and Menu, goes through find on the same root, so all
 * share one error path. bind needs a root that is a FrameLayout holding every listed id, or it
 * throws before the binding is constructed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.view.MentionEditText;

/**
 * The views of the Blind Match chat screen (activity_blind_match); BlindMatchActivity inflates it.
 * The flower send layout is the gift popup, the flower receive layout the overlay, the ice
 * breaking messages the menu; their views are looked up from the screen's root. The chat step's
 * timer is the expire time text; the voice and flower send views are its mic and attach buttons.
 */
public final class BlindMatchBinding implements ViewBinding {
    /**
     * The view bind was given, returned unchanged by getRoot.
     */
    public final FrameLayout root;
    public final LinearLayout fragmentContainer;
    public final Button backButton;
    public final Button moreButton;
    public final TextView infoButton;
    public final Button bgmButton;
    public final Button sendButton;
    /**
     * The chat input; BlindMatchActivityClickListener's kinds 0 to 6 set a message's text into it.
     */
    public final MentionEditText messageEdit;
    /**
     * BlindMatchCallback scrolls it to its last position when a message is added or the keyboard
     * opens.
     */
    public final RecyclerView chatRecyclerView;
    public final LinearLayout menuLayout;
    public final LinearLayout mentionLayout;
    public final LinearLayout replyLayout;
    public final LinearLayout panelLayout;
    /**
     * Its giftContainer is hidden by BlindMatchActivityClickListener's kinds 12 and 13.
     */
    public final GiftPopup giftPopup;
    /**
     * Only the receive layout itself is kept; none of its children are looked up.
     */
    public final Overlay overlay;
    public final Menu menu;
    public final TextView timerText;
    /**
     * Both this field and the next are plain Views with no cast, so the layout may use any view
     * class for these two ids.
     */
    public final View micButton;
    public final View attachButton;

    /**
     * Stores the views as given with no checks, so a binding built here directly, not through
     * bind, may hold nulls.
     */
    public BlindMatchBinding(FrameLayout root, LinearLayout fragmentContainer, Button backButton, Button moreButton,
            TextView infoButton, Button bgmButton, Button sendButton, MentionEditText messageEdit,
            RecyclerView chatRecyclerView, LinearLayout menuLayout, LinearLayout mentionLayout, LinearLayout replyLayout,
            LinearLayout panelLayout, GiftPopup giftPopup, Overlay overlay, Menu menu, TextView timerText, View micButton,
            View attachButton) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.infoButton = infoButton;
        this.bgmButton = bgmButton;
        this.sendButton = sendButton;
        this.messageEdit = messageEdit;
        this.chatRecyclerView = chatRecyclerView;
        this.menuLayout = menuLayout;
        this.mentionLayout = mentionLayout;
        this.replyLayout = replyLayout;
        this.panelLayout = panelLayout;
        this.giftPopup = giftPopup;
        this.overlay = overlay;
        this.menu = menu;
        this.timerText = timerText;
        this.micButton = micButton;
        this.attachButton = attachButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Same as inflating with no parent and no attach, so the root's XML layout params are not
     * applied.
     */
    public static BlindMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlindMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout params be made for
        // that parent; the add below happens only when asked. Asking for attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_blind_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any add, so a missing view throws with the root already in the parent.
        return bind(root);
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static BlindMatchBinding bind(View rootView) {
        // Casting rootView is the first argument, so a root that isn't a FrameLayout throws
        // ClassCastException before any lookup. A found view of the wrong class also throws
        // ClassCastException, not the missing-view error. The gift popup's ids are looked up after
        // panel_layout, and the menu's after flower_receive_layout.
        return new BlindMatchBinding((FrameLayout) rootView,
                (LinearLayout) find(R.id.fragment_container, rootView),
                (Button) find(R.id.back_button, rootView),
                (Button) find(R.id.more_button, rootView),
                (TextView) find(R.id.info_button, rootView),
                (Button) find(R.id.bgm_button, rootView),
                (Button) find(R.id.send_button, rootView),
                (MentionEditText) find(R.id.message_edit_text, rootView),
                (RecyclerView) find(R.id.chat_recycler_view, rootView),
                (LinearLayout) find(R.id.menu_layout, rootView),
                (LinearLayout) find(R.id.mention_layout, rootView),
                (LinearLayout) find(R.id.reply_layout, rootView),
                (LinearLayout) find(R.id.panel_layout, rootView),
                GiftPopup.bind(rootView),
                new Overlay(find(R.id.flower_receive_layout, rootView)),
                Menu.bind(rootView),
                (TextView) find(R.id.expire_time_textview, rootView),
                find(R.id.voice_send_view, rootView),
                find(R.id.flower_send_view, rootView));
    }

    static View find(int id, View rootView) {
        // ViewFinder.findChildViewById does the search under rootView, and only a null result
        // counts as missing.
        View view = ViewFinder.findChildViewById(id, rootView);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so a missing back button
            // ends the message with "id/back_button".
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The flower send include: the popup that sends a flower to a user. */
    public static final class GiftPopup {
        /**
         * The whole flower_send_layout; its visibility shows or hides the popup.
         */
        public final View giftContainer;
        public final ImageView closeImage;
        /**
         * Cancelled and set back to progress 0 when kinds 12 and 13 close the popup.
         */
        public final LottieAnimationView flowerAnimation;
        public final ImageView myProfileImage;
        public final TextView giftMessageText;
        public final ImageView userProfileImage;
        public final TextView confirmText;

        public GiftPopup(View giftContainer, ImageView closeImage, LottieAnimationView flowerAnimation,
                ImageView myProfileImage, TextView giftMessageText, ImageView userProfileImage, TextView confirmText) {
            this.giftContainer = giftContainer;
            this.closeImage = closeImage;
            this.flowerAnimation = flowerAnimation;
            this.myProfileImage = myProfileImage;
            this.giftMessageText = giftMessageText;
            this.userProfileImage = userProfileImage;
            this.confirmText = confirmText;
        }

        /**
         * Looks the ids up from the screen root it is given, not from the include, in the order of
         * the constructor's parameters.
         */
        static GiftPopup bind(View view) {
            return new GiftPopup(find(R.id.flower_send_layout, view),
                    (ImageView) find(R.id.flower_close_imageview, view),
                    (LottieAnimationView) find(R.id.flower_lottie_view, view),
                    (ImageView) find(R.id.flower_sender_imageview, view),
                    (TextView) find(R.id.flower_sender_textview, view),
                    (ImageView) find(R.id.flower_target_imageview, view),
                    (TextView) find(R.id.next_textview, view));
        }
    }

    /** The flower receive include, shown over the chat. */
    public static final class Overlay {
        /**
         * A plain View with no cast, so the receive layout may be any view class.
         */
        public final View overlayContainer;

        public Overlay(View overlayContainer) {
            this.overlayContainer = overlayContainer;
        }
    }

    /** The seven ice breaking messages. */
    public static final class Menu {
        /**
         * Bound to message_textview_0; the rest follow in index order up to message_textview_6 in
         * seventhMenuText.
         */
        public final TextView firstMenuText;
        public final TextView secondMenuText;
        public final TextView thirdMenuText;
        public final TextView fourthMenuText;
        public final TextView fifthMenuText;
        public final TextView sixthMenuText;
        public final TextView seventhMenuText;

        public Menu(TextView firstMenuText, TextView secondMenuText, TextView thirdMenuText, TextView fourthMenuText,
                TextView fifthMenuText, TextView sixthMenuText, TextView seventhMenuText) {
            this.firstMenuText = firstMenuText;
            this.secondMenuText = secondMenuText;
            this.thirdMenuText = thirdMenuText;
            this.fourthMenuText = fourthMenuText;
            this.fifthMenuText = fifthMenuText;
            this.sixthMenuText = sixthMenuText;
            this.seventhMenuText = seventhMenuText;
        }

        /**
         * The lookups go in index order, so if message_textview_3 is missing it is the one named,
         * even when 4 to 6 are missing too.
         */
        static Menu bind(View view) {
            return new Menu((TextView) find(R.id.message_textview_0, view), (TextView) find(R.id.message_textview_1, view),
                    (TextView) find(R.id.message_textview_2, view), (TextView) find(R.id.message_textview_3, view),
                    (TextView) find(R.id.message_textview_4, view), (TextView) find(R.id.message_textview_5, view),
                    (TextView) find(R.id.message_textview_6, view));
        }
    }
}
