/*
 * Supplies a RecyclerView with lounge rows kept in the rooms list, where each WaitingRoom's
 * viewType_ chooses the row layout: progress, one of two top banners, a title, a regular or VIP
 * room card, or a native ad. onCreateViewHolder inflates the layout for a type and checks that
 * every required child view exists before wrapping it in a holder. onBindViewHolder then passes
 * only the position on to that holder. Room rows can be swiped away, which queues an answer, drops
 * the entry and updates the lounge. showRoomDialog asks for confirmation and leaves the action to
 * its confirm listener, while attachedHolders tracks which holders are on screen.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declared with the raw RecyclerView.Adapter type, so every callback receives a plain ViewHolder
 * and casts it to BaseViewHolder. The holders built in onCreateViewHolder therefore have to be
 * BaseViewHolder subclasses, or binding and the attach callbacks fail with ClassCastException.
 */
public final class LoungeAdapter extends RecyclerView.Adapter {
    /**
     * Owning activity: the source of the inflater and the context handed to AlertDialogBuilder in
     * showRoomDialog.
     */
    public final MainActivity activity;
    /**
     * Taken once from the activity in the constructor and reused for every row layout and for the
     * confirmation dialog binding.
     */
    public final LayoutInflater inflater;
    /**
     * Holders currently attached to the window, in attach order. onViewAttachedToWindow appends
     * and onViewDetachedFromWindow removes, so the list only mirrors what RecyclerView reports;
     * nothing else in this class clears it.
     */
    public final ArrayList attachedHolders;

    /**
     * Backing data for every row, one entry per position; getItemCount, getItemId, getItemViewType
     * and getRoomAt all index into it, and onSwipeItem removes from it. Entries are cast to
     * WaitingRoom when read, so any other object placed here makes getRoomAt return a placeholder
     * and getItemId return NO_ID. Code that changes this list from outside has to follow with the
     * matching RecyclerView notify call.
     */
    public final ArrayList rooms;
    public final HashMap holderCache;

    /**
     * Display mode string, starting as view_mode_thumb. isThumbnailMode only compares it, so any
     * other value, including null, counts as not thumbnail.
     */
    public String viewMode;

    public MainActivityFetcher itemListener;
    public LoungeTopBannerListener topBannerListener;

    /** The row kind LoungeLikeFragment lays out one grid cell to: a room (view types 4 and 5). */
    public static final int VIEW_TYPE_ITEM = 4;
    /** Set by LoungeLikeFragment: its tip and diamond actions. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLoungeShowTipClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDiamondPick;
    /** Takes the room whose dialog was confirmed (see showRoomDialog). */
    public kotlin.jvm.functions.Function1<Object, Object> onWaitingRoomSelected;

    /**
     * equals is called on the literal rather than on viewMode, so a null viewMode yields false
     * instead of throwing.
     */
    public final boolean isThumbnailMode() {
        return "view_mode_thumb".equals(viewMode);
    }

    /** The row kind at a position: VIEW_TYPE_ITEM for every room, else the row's own view type. */
    public final int getViewType(int position) {
        // Folds the VIP card type into the regular one so callers treat both card layouts as room
        // rows. For example, a row whose viewType_ is 5 gives 4, a title row with type 3 stays 3,
        // and an out-of-range position gets whatever type getRoomAt's placeholder carries.
        int type = getItemViewType(position);
        return type == 5 ? VIEW_TYPE_ITEM : type;
    }

    /**
     * A swiped room is answered (like when isOkay, else pass) through the app's answer queue and
     * leaves the list and the lounge.
     */
    public final void onSwipeItem(int position, boolean isOkay) {
        // The room is read before anything changes, because the later removal shifts every
        // following entry down and the lounge handler still needs this row's user. An out-of-range
        // position yields getRoomAt's placeholder rather than an exception.
        WaitingRoom room = getRoomAt(position);
        if (getViewType(position) != VIEW_TYPE_ITEM || room.getUser() == null) {
            // Rows that are not rooms, and rooms without a user, stay in the list. Notifying a
            // change makes RecyclerView rebind the row, which redraws the swiped view from its
            // bound data.
            notifyItemChanged(position);
            return;
        }
        com.quaranex.meeff.GlobalApplication app = com.quaranex.meeff.GlobalApplication.instance;
        // The answer is queued through the global application instance with the source tag lounge,
        // carrying isOkay as given and false for both remaining flags.
        app.answerQueueHandler.addAnswer(room.getUser(), isOkay, false, false, "lounge");
        // The entry is removed before notifyItemRemoved because RecyclerView expects the data set
        // to already reflect a change when it is told of it. Reversing the two would let it read a
        // size that does not match the notification.
        rooms.remove(position);
        notifyItemRemoved(position);
        // The lounge handler is told last, with the user captured before removal, so it gets the
        // same user whose row just left the list.
        app.loungeHandler.removeUserFromOne(room.getUser());
    }

    /**
     * Builds an empty adapter with no rooms, no attached holders and thumbnail mode as the
     * default. Rows appear only once rooms is filled and the RecyclerView is notified.
     */
    public LoungeAdapter(MainActivity mainActivity) {
        this.activity = mainActivity;
        LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
        // getClass() on a null inflater throws NullPointerException here, so construction fails at
        // once rather than on the first inflate.
        layoutInflater.getClass();
        this.inflater = layoutInflater;
        this.attachedHolders = new ArrayList();
        this.rooms = new ArrayList();
        this.holderCache = new HashMap();
        this.viewMode = "view_mode_thumb";
        // Stable ids require getItemId to return the same value for the same room on every call.
        // Rooms with an empty id keep an id tied to their entry object (see getItemId).
        setHasStableIds(true);
    }

    /**
     * Never throws and never returns null. Any failure returns a fresh WaitingRoom built with
     * null: an index outside 0..size-1, a null entry (the getClass call throws), or an entry that
     * is not a WaitingRoom. getItemViewType and onSwipeItem read fields of the result without
     * checking it.
     */
    public final WaitingRoom getRoomAt(int position) {
        try {
            Object object = rooms.get(position);
            object.getClass();
            return (WaitingRoom) object;
        } catch (Exception unused) {
            // The placeholder is new on each call, so two failed lookups never return the same
            // object.
            return new WaitingRoom(null);
        }
    }

    /**
     * Shows a confirm/cancel dialog for one room. Nothing happens to the room in this method; the
     * action lives in the confirm listener, which receives the dialog, this adapter and the room.
     */
    public final void showRoomDialog(WaitingRoom waitingRoom) {
        DialogBinding2 inflate = DialogBinding2.inflate(inflater);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        // DialogHelper.createDialog receives the builder and the binding's root view. The returned
        // dialog is the object both button listeners hold, so they act on the dialog that is
        // actually shown.
        Dialog2 show = DialogHelper.createDialog(alertDialogBuilder, inflate.root, alertDialogBuilder);

        // The message is the fixed lounge-removal confirmation string, the same for every room.
        inflate.messageText.setText(R.string.dashboard_lounge_remove_confirm);
        inflate.confirmButton.setOnClickListener(new LoungeRoomConfirmClickListener(show, this, waitingRoom));
        // The cancel listener gets only the dialog, with no room or adapter, so it has no path to
        // change the list.
        inflate.cancelButton.setOnClickListener(new DialogDismissListener(show, (byte) 24));

        Window window = show.getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own background and shape
            // show in place of the window's default one.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // show() runs only after the text, listeners and background are set, so the dialog never
        // appears half configured.
        show.show();
    }

    @Override
    public final int getItemCount() {
        // The count is the whole rooms list, so banners, titles, ads and progress rows are counted
        // as items alongside rooms.
        return rooms.size();
    }

    @Override
    public final long getItemId(int position) {
        try {
            // An entry that is not a WaitingRoom throws ClassCastException here and ends in the
            // catch, as does an index out of range.
            String id = ((WaitingRoom) rooms.get(position)).getId();
            if (!TextUtils.isEmpty(id)) {
                // A non-empty id maps to its String hash widened to long, so the same room id
                // gives the same item id on every call. For example, id abc gives 96354.
                return id.hashCode();
            }
            // An empty or null room id returns the identity hash of the row's entry, which stays
            // the same for as long as that entry is in the list. A failed lookup returns NO_ID.
            return System.identityHashCode(rooms.get(position));
        } catch (Exception e) {
            // The failure is only printed. NO_ID tells RecyclerView that this row has no stable
            // id.
            e.printStackTrace();
            return RecyclerView.NO_ID;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Reads the row's own viewType_ field. onCreateViewHolder maps 0 through 6 to layouts and
        // sends any other value to the progress layout.
        return getRoomAt(position).viewType_;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only the position is passed on, so the holder's own binding decides what to show; this
        // adapter hands it no room object.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;

        // getClass() throws on a null holder before any binding starts.
        baseViewHolder.getClass();
        // Binding runs on every rebind, including the notifyItemChanged that onSwipeItem issues
        // when it rejects a swipe.
        baseViewHolder.onBindViewHolder(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getClass() fails fast on a null parent. The parent is still passed to inflate with
        // attachToRoot false, so layout params come from it while RecyclerView adds the view
        // itself.
        viewGroup.getClass();
        LayoutInflater layoutInflater = inflater;

        // Each case from 1 to 6 inflates one layout and walks its required child ids in a fixed
        // order, storing the id about to be checked in a local before each lookup. The first
        // lookup that returns null leaves its id in that local, so the error below names exactly
        // that child. A holder is returned only when the whole chain passes.
        switch (viewType) {
            case 0:
                View root1 = layoutInflater.inflate(R.layout.item_lounge_progress, viewGroup, false);
                // Type 0 and unknown types share the progress layout and holder class; they differ
                // only in the byte passed to the holder.
                return new LoungeProgressViewHolder(root1, (byte) 8);
            case 1:
                View view = layoutInflater.inflate(R.layout.item_lounge_like_top_banner_for_cross_filter, viewGroup, false);
                int i2 = R.id.content_layout;
                // The found child views are not kept: the cross-filter banner holder receives only
                // the root cast to LinearLayout. These lookups serve only to confirm that each
                // child is present.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.content_layout, view);
                if (linearLayout != null) {
                    i2 = R.id.left_margin_view;
                    View left = ViewFinder.find(R.id.left_margin_view, view);
                    if (left != null) {
                        i2 = R.id.next_imageview;
                        ImageView imageView = (ImageView) ViewFinder.find(R.id.next_imageview, view);
                        if (imageView != null) {
                            i2 = R.id.right_margin_view;
                            View right = ViewFinder.find(R.id.right_margin_view, view);
                            if (right != null) {
                                i2 = R.id.subtitle_textview;
                                MarqueeTextView marqueeTextView = (MarqueeTextView) ViewFinder.find(R.id.subtitle_textview, view);
                                if (marqueeTextView != null) {
                                    i2 = R.id.title_textview;
                                    TextView textView = (TextView) ViewFinder.find(R.id.title_textview, view);
                                    if (textView != null) {
                                        // Same holder class as the boost banner; the two are told
                                        // apart by the byte argument, 3 here.
                                        return new LoungeBannerViewHolder(this, (LinearLayout) view, (byte) 3);
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if next_imageview is absent, the local holds R.id.next_imageview, and
                // getResourceName returns a name of the form package:id/next_imageview, which is
                // appended to the message. After checkRequired the method returns null.
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
                return null;
            case 2:
                // The boost banner checks the same children as the cross-filter banner plus
                // icon_view, which is looked up between content_layout and left_margin_view.
                View view2 = layoutInflater.inflate(R.layout.item_lounge_like_top_banner_for_boost, viewGroup, false);
                int i3 = R.id.content_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(R.id.content_layout, view2);
                if (linearLayout2 != null) {
                    i3 = R.id.icon_view;
                    View iconView = ViewFinder.find(R.id.icon_view, view2);
                    if (iconView != null) {
                        i3 = R.id.left_margin_view;
                        View left2 = ViewFinder.find(R.id.left_margin_view, view2);
                        if (left2 != null) {
                            i3 = R.id.next_imageview;
                            ImageView imageView2 = (ImageView) ViewFinder.find(R.id.next_imageview, view2);
                            if (imageView2 != null) {
                                i3 = R.id.right_margin_view;
                                View right2 = ViewFinder.find(R.id.right_margin_view, view2);
                                if (right2 != null) {
                                    i3 = R.id.subtitle_textview;
                                    MarqueeTextView marqueeTextView2 = (MarqueeTextView) ViewFinder.find(R.id.subtitle_textview, view2);
                                    if (marqueeTextView2 != null) {
                                        i3 = R.id.title_textview;
                                        TextView textView2 = (TextView) ViewFinder.find(R.id.title_textview, view2);
                                        if (textView2 != null) {
                                            // Again only the root reaches the holder; byte 2
                                            // separates it from the cross-filter banner built with
                                            // 3.
                                            return new LoungeBannerViewHolder(this, (LinearLayout) view2, (byte) 2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing child, then returns null, as in the other cases.
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view2.getResources().getResourceName(i3)));
                return null;
            case 3:
                // The title row needs three children. Unlike the banners, its holder receives the
                // found title TextView as well as the root.
                View view3 = layoutInflater.inflate(R.layout.item_lounge_like_title, viewGroup, false);
                int i4 = R.id.left_margin_view;
                View left3 = ViewFinder.find(R.id.left_margin_view, view3);
                if (left3 != null) {
                    i4 = R.id.right_margin_view;
                    View right3 = ViewFinder.find(R.id.right_margin_view, view3);
                    if (right3 != null) {
                        i4 = R.id.title_textview;
                        TextView title = (TextView) ViewFinder.find(R.id.title_textview, view3);
                        if (title != null) {
                            return new LoungeTitleViewHolder(this, (LinearLayout) view3, title);
                        }
                    }
                }
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view3.getResources().getResourceName(i4)));
                return null;
            case 4:
                // The regular room card layout holds two complete view sets, the list_ views and
                // the thumb_ views. All 28 lookups, including layout_background and
                // layout_foreground, have to succeed before a holder is built.
                View view4 = layoutInflater.inflate(R.layout.item_lounge_like_content, viewGroup, false);
                int i5 = R.id.layout_background;
                // layout_background has to exist but is not passed on; the binding's first
                // argument is the root itself, followed by layout_foreground.
                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(R.id.layout_background, view4);
                if (linearLayout3 != null) {
                    i5 = R.id.layout_foreground;
                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(R.id.layout_foreground, view4);
                    if (linearLayout4 != null) {
                        i5 = R.id.list_age_textview;
                        TextView textView3 = (TextView) ViewFinder.find(R.id.list_age_textview, view4);
                        if (textView3 != null) {
                            i5 = R.id.list_boost_badge_view;
                            View boostBadge1 = ViewFinder.find(R.id.list_boost_badge_view, view4);
                            if (boostBadge1 != null) {
                                i5 = R.id.list_certification_badge_view;
                                View certBadge1 = ViewFinder.find(R.id.list_certification_badge_view, view4);
                                if (certBadge1 != null) {
                                    i5 = R.id.list_expire_textview;
                                    TextView expireText1 = (TextView) ViewFinder.find(R.id.list_expire_textview, view4);
                                    if (expireText1 != null) {
                                        i5 = R.id.list_flag_imageview;
                                        ImageView flagImg1 = (ImageView) ViewFinder.find(R.id.list_flag_imageview, view4);
                                        if (flagImg1 != null) {
                                            i5 = R.id.list_mode_layout;
                                            FrameLayout modeLayout1 = (FrameLayout) ViewFinder.find(R.id.list_mode_layout, view4);
                                            if (modeLayout1 != null) {
                                                i5 = R.id.list_name_textview;
                                                TextView nameText1 = (TextView) ViewFinder.find(R.id.list_name_textview, view4);
                                                if (nameText1 != null) {
                                                    i5 = R.id.list_photo_imageview;
                                                    ImageView photoImg1 = (ImageView) ViewFinder.find(R.id.list_photo_imageview, view4);
                                                    if (photoImg1 != null) {
                                                        i5 = R.id.list_special_like_badge_view;
                                                        View specialLikeBadge1 = ViewFinder.find(R.id.list_special_like_badge_view, view4);
                                                        if (specialLikeBadge1 != null) {
                                                            i5 = R.id.list_special_like_message_layout;
                                                            FrameLayout specialLikeMsgLayout1 = (FrameLayout) ViewFinder.find(R.id.list_special_like_message_layout, view4);
                                                            if (specialLikeMsgLayout1 != null) {
                                                                i5 = R.id.list_special_like_message_textview;
                                                                TextView specialLikeMsgText1 = (TextView) ViewFinder.find(R.id.list_special_like_message_textview, view4);
                                                                if (specialLikeMsgText1 != null) {
                                                                    i5 = R.id.list_user_gradient_color;
                                                                    ImageView gradientColor1 = (ImageView) ViewFinder.find(R.id.list_user_gradient_color, view4);
                                                                    if (gradientColor1 != null) {
                                                                        i5 = R.id.thumb_age_textview;
                                                                        TextView thumbAgeText = (TextView) ViewFinder.find(R.id.thumb_age_textview, view4);
                                                                        if (thumbAgeText != null) {
                                                                            i5 = R.id.thumb_boost_badge_view;
                                                                            View boostBadge2 = ViewFinder.find(R.id.thumb_boost_badge_view, view4);
                                                                            if (boostBadge2 != null) {
                                                                                i5 = R.id.thumb_certification_badge_view;
                                                                                View certBadge2 = ViewFinder.find(R.id.thumb_certification_badge_view, view4);
                                                                                if (certBadge2 != null) {
                                                                                    i5 = R.id.thumb_expire_textview;
                                                                                    TextView thumbExpireText = (TextView) ViewFinder.find(R.id.thumb_expire_textview, view4);
                                                                                    if (thumbExpireText != null) {
                                                                                        i5 = R.id.thumb_flag_imageview;
                                                                                        ImageView thumbFlagImg = (ImageView) ViewFinder.find(R.id.thumb_flag_imageview, view4);
                                                                                        if (thumbFlagImg != null) {
                                                                                            i5 = R.id.thumb_mode_layout;
                                                                                            ConstraintLayout thumbModeLayout = (ConstraintLayout) ViewFinder.find(R.id.thumb_mode_layout, view4);
                                                                                            if (thumbModeLayout != null) {
                                                                                                i5 = R.id.thumb_name_textview;
                                                                                                TextView thumbNameText = (TextView) ViewFinder.find(R.id.thumb_name_textview, view4);
                                                                                                if (thumbNameText != null) {
                                                                                                    i5 = R.id.thumb_photo_imageview;
                                                                                                    ImageView thumbPhotoImg = (ImageView) ViewFinder.find(R.id.thumb_photo_imageview, view4);
                                                                                                    if (thumbPhotoImg != null) {
                                                                                                        i5 = R.id.thumb_special_like_badge_view;
                                                                                                        View thumbSpecialLikeBadge = ViewFinder.find(R.id.thumb_special_like_badge_view, view4);
                                                                                                        if (thumbSpecialLikeBadge != null) {
                                                                                                            i5 = R.id.thumb_special_like_message_layout;
                                                                                                            FrameLayout thumbSpecialLikeMsgLayout = (FrameLayout) ViewFinder.find(R.id.thumb_special_like_message_layout, view4);
                                                                                                            if (thumbSpecialLikeMsgLayout != null) {
                                                                                                                i5 = R.id.thumb_special_like_message_textview;
                                                                                                                TextView thumbSpecialLikeMsgText = (TextView) ViewFinder.find(R.id.thumb_special_like_message_textview, view4);
                                                                                                                if (thumbSpecialLikeMsgText != null) {
                                                                                                                    i5 = R.id.thumb_user_color;
                                                                                                                    ImageView thumbUserColor = (ImageView) ViewFinder.find(R.id.thumb_user_color, view4);
                                                                                                                    if (thumbUserColor != null) {
                                                                                                                        i5 = R.id.thumb_user_default_gradient_color;
                                                                                                                        ImageView thumbUserDefaultGradient = (ImageView) ViewFinder.find(R.id.thumb_user_default_gradient_color, view4);
                                                                                                                        if (thumbUserDefaultGradient != null) {
                                                                                                                            i5 = R.id.thumb_user_gradient_color;
                                                                                                                            ImageView thumbUserGradient = (ImageView) ViewFinder.find(R.id.thumb_user_gradient_color, view4);
                                                                                                                            if (thumbUserGradient != null) {
                                                                                                                                // The binding takes the root plus the 27 views found
                                                                                                                                // after layout_background, in lookup order. Both the
                                                                                                                                // list_ set and the thumb_ set travel with one
                                                                                                                                // holder.
                                                                                                                                return new LoungeRoomViewHolder(this, new LoungeContentBinding((LinearLayout) view4, linearLayout4, textView3, boostBadge1, certBadge1, expireText1, flagImg1, modeLayout1, nameText1, photoImg1, specialLikeBadge1, specialLikeMsgLayout1, specialLikeMsgText1, gradientColor1, thumbAgeText, boostBadge2, certBadge2, thumbExpireText, thumbFlagImg, thumbModeLayout, thumbNameText, thumbPhotoImg, thumbSpecialLikeBadge, thumbSpecialLikeMsgLayout, thumbSpecialLikeMsgText, thumbUserColor, thumbUserDefaultGradient, thumbUserGradient));
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first of the 28 ids that was not found, then returns null.
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view4.getResources().getResourceName(i5)));
                return null;
            case 5:
                // The VIP card repeats the regular card's 28 lookups, in the same order, on its
                // own layout. getViewType reports this type as 4, so swipes treat VIP and regular
                // rooms alike.
                View view5 = layoutInflater.inflate(R.layout.item_lounge_like_vip_content, viewGroup, false);
                int i6 = R.id.layout_background;
                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(R.id.layout_background, view5);
                if (linearLayout5 != null) {
                    i6 = R.id.layout_foreground;
                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(R.id.layout_foreground, view5);
                    if (linearLayout6 != null) {
                        i6 = R.id.list_age_textview;
                        TextView textView4 = (TextView) ViewFinder.find(R.id.list_age_textview, view5);
                        if (textView4 != null) {
                            i6 = R.id.list_boost_badge_view;
                            View boostBadge3 = ViewFinder.find(R.id.list_boost_badge_view, view5);
                            if (boostBadge3 != null) {
                                i6 = R.id.list_certification_badge_view;
                                View certBadge3 = ViewFinder.find(R.id.list_certification_badge_view, view5);
                                if (certBadge3 != null) {
                                    i6 = R.id.list_expire_textview;
                                    TextView expireText3 = (TextView) ViewFinder.find(R.id.list_expire_textview, view5);
                                    if (expireText3 != null) {
                                        i6 = R.id.list_flag_imageview;
                                        ImageView flagImg3 = (ImageView) ViewFinder.find(R.id.list_flag_imageview, view5);
                                        if (flagImg3 != null) {
                                            i6 = R.id.list_mode_layout;
                                            FrameLayout modeLayout3 = (FrameLayout) ViewFinder.find(R.id.list_mode_layout, view5);
                                            if (modeLayout3 != null) {
                                                i6 = R.id.list_name_textview;
                                                TextView nameText3 = (TextView) ViewFinder.find(R.id.list_name_textview, view5);
                                                if (nameText3 != null) {
                                                    i6 = R.id.list_photo_imageview;
                                                    ImageView photoImg3 = (ImageView) ViewFinder.find(R.id.list_photo_imageview, view5);
                                                    if (photoImg3 != null) {
                                                        i6 = R.id.list_special_like_badge_view;
                                                        View specialLikeBadge3 = ViewFinder.find(R.id.list_special_like_badge_view, view5);
                                                        if (specialLikeBadge3 != null) {
                                                            i6 = R.id.list_special_like_message_layout;
                                                            FrameLayout specialLikeMsgLayout3 = (FrameLayout) ViewFinder.find(R.id.list_special_like_message_layout, view5);
                                                            if (specialLikeMsgLayout3 != null) {
                                                                i6 = R.id.list_special_like_message_textview;
                                                                TextView specialLikeMsgText3 = (TextView) ViewFinder.find(R.id.list_special_like_message_textview, view5);
                                                                if (specialLikeMsgText3 != null) {
                                                                    i6 = R.id.list_user_gradient_color;
                                                                    ImageView gradientColor3 = (ImageView) ViewFinder.find(R.id.list_user_gradient_color, view5);
                                                                    if (gradientColor3 != null) {
                                                                        i6 = R.id.thumb_age_textview;
                                                                        TextView thumbAgeText3 = (TextView) ViewFinder.find(R.id.thumb_age_textview, view5);
                                                                        if (thumbAgeText3 != null) {
                                                                            i6 = R.id.thumb_boost_badge_view;
                                                                            View boostBadge4 = ViewFinder.find(R.id.thumb_boost_badge_view, view5);
                                                                            if (boostBadge4 != null) {
                                                                                i6 = R.id.thumb_certification_badge_view;
                                                                                View certBadge4 = ViewFinder.find(R.id.thumb_certification_badge_view, view5);
                                                                                if (certBadge4 != null) {
                                                                                    i6 = R.id.thumb_expire_textview;
                                                                                    TextView thumbExpireText4 = (TextView) ViewFinder.find(R.id.thumb_expire_textview, view5);
                                                                                    if (thumbExpireText4 != null) {
                                                                                        i6 = R.id.thumb_flag_imageview;
                                                                                        ImageView thumbFlagImg4 = (ImageView) ViewFinder.find(R.id.thumb_flag_imageview, view5);
                                                                                        if (thumbFlagImg4 != null) {
                                                                                            i6 = R.id.thumb_mode_layout;
                                                                                            ConstraintLayout thumbModeLayout5 = (ConstraintLayout) ViewFinder.find(R.id.thumb_mode_layout, view5);
                                                                                            if (thumbModeLayout5 != null) {
                                                                                                i6 = R.id.thumb_name_textview;
                                                                                                TextView thumbNameText5 = (TextView) ViewFinder.find(R.id.thumb_name_textview, view5);
                                                                                                if (thumbNameText5 != null) {
                                                                                                    i6 = R.id.thumb_photo_imageview;
                                                                                                    ImageView thumbPhotoImg5 = (ImageView) ViewFinder.find(R.id.thumb_photo_imageview, view5);
                                                                                                    if (thumbPhotoImg5 != null) {
                                                                                                        i6 = R.id.thumb_special_like_badge_view;
                                                                                                        View thumbSpecialLikeBadge5 = ViewFinder.find(R.id.thumb_special_like_badge_view, view5);
                                                                                                        if (thumbSpecialLikeBadge5 != null) {
                                                                                                            i6 = R.id.thumb_special_like_message_layout;
                                                                                                            FrameLayout thumbSpecialLikeLayout6 = (FrameLayout) ViewFinder.find(R.id.thumb_special_like_message_layout, view5);
                                                                                                            if (thumbSpecialLikeLayout6 != null) {
                                                                                                                i6 = R.id.thumb_special_like_message_textview;
                                                                                                                TextView thumbSpecialLikeMsgText6 = (TextView) ViewFinder.find(R.id.thumb_special_like_message_textview, view5);
                                                                                                                if (thumbSpecialLikeMsgText6 != null) {
                                                                                                                    i6 = R.id.thumb_user_color;
                                                                                                                    ImageView thumbUserColor6 = (ImageView) ViewFinder.find(R.id.thumb_user_color, view5);
                                                                                                                    if (thumbUserColor6 != null) {
                                                                                                                        i6 = R.id.thumb_user_default_gradient_color;
                                                                                                                        ImageView thumbUserDefaultGradient6 = (ImageView) ViewFinder.find(R.id.thumb_user_default_gradient_color, view5);
                                                                                                                        if (thumbUserDefaultGradient6 != null) {
                                                                                                                            i6 = R.id.thumb_user_gradient_color;
                                                                                                                            ImageView thumbUserGradient6 = (ImageView) ViewFinder.find(R.id.thumb_user_gradient_color, view5);
                                                                                                                            if (thumbUserGradient6 != null) {
                                                                                                                                // Same holder and binding shape as the regular card,
                                                                                                                                // built through the constructor that also takes a
                                                                                                                                // byte, here 0.
                                                                                                                                return new LoungeRoomViewHolder(this, new LoungeContentBinding((LinearLayout) view5, linearLayout6, textView4, boostBadge3, certBadge3, expireText3, flagImg3, modeLayout3, nameText3, photoImg3, specialLikeBadge3, specialLikeMsgLayout3, specialLikeMsgText3, gradientColor3, thumbAgeText3, boostBadge4, certBadge4, thumbExpireText4, thumbFlagImg4, thumbModeLayout5, thumbNameText5, thumbPhotoImg5, thumbSpecialLikeBadge5, thumbSpecialLikeLayout6, thumbSpecialLikeMsgText6, thumbUserColor6, thumbUserDefaultGradient6, thumbUserGradient6), (byte) 0);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the regular card: the first missing id is reported and null
                // is returned.
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view5.getResources().getResourceName(i6)));
                return null;
            case 6:
                // The native ad row checks the left margin, the ad container and the right margin,
                // in that order.
                View view6 = layoutInflater.inflate(R.layout.item_lounge_like_native_ad, viewGroup, false);
                int i7 = R.id.left_margin_view;
                View left4 = ViewFinder.find(R.id.left_margin_view, view6);
                if (left4 != null) {
                    i7 = R.id.native_ad_container;
                    FrameLayout nativeAdContainer = (FrameLayout) ViewFinder.find(R.id.native_ad_container, view6);
                    if (nativeAdContainer != null) {
                        i7 = R.id.right_margin_view;
                        View right4 = ViewFinder.find(R.id.right_margin_view, view6);
                        if (right4 != null) {
                            // The binding gets the root cast to LinearLayout, then both margins
                            // and the container in constructor order; the holder also receives
                            // this adapter.
                            return new NativeAdViewHolder(this, new LoungeNativeAdBinding((LinearLayout) view6, left4, nativeAdContainer, right4));
                        }
                    }
                }
                Preconditions3.checkRequired("Missing required view with ID: ".concat(view6.getResources().getResourceName(i7)));
                return null;
            // Any type outside 0 through 6, negative values included, falls back to a progress row
            // instead of failing.
            default:
                View root2 = layoutInflater.inflate(R.layout.item_lounge_progress, viewGroup, false);
                return new LoungeProgressViewHolder(root2, (byte) 7);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // The cast and getClass reject a null holder or one that is not a BaseViewHolder before it
        // is recorded.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;

        baseViewHolder.getClass();
        // Appends without a duplicate check; the list stays in step with the screen only as long
        // as RecyclerView pairs each attach with a detach.
        attachedHolders.add(baseViewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;

        baseViewHolder.getClass();
        // ArrayList.remove drops the first equal entry, so a holder that was attached once leaves
        // the list entirely on detach.
        attachedHolders.remove(baseViewHolder);
    }
}
