/*
 * Adapter for a settings-style "my info" list. Each entry in items picks a row kind through its
 * viewType. onCreateViewHolder inflates the matching layout, checks that the child views the row
 * needs are present, and wraps them in a binding and a row-specific holder. Most holders are given
 * this adapter, so through its public fields they can reach the fragment, the activity, the item
 * list and the mutable matchingCount and label. Binding is handed back to each BaseViewHolder by
 * position. Holders currently on screen are kept in attachedHolders as the RecyclerView attaches
 * and detaches them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.FindMatchingCount;
import com.quaranex.meeff.model.SettingItem;
import com.quaranex.meeff.model.User;

import java.util.ArrayList;

/**
 * A raw RecyclerView.Adapter, so RecyclerView sees holders only as RecyclerView.ViewHolder. Every
 * holder this class creates must also be a BaseViewHolder, because binding and attach tracking
 * cast to that type.
 */
public final class MyPageNavigator extends RecyclerView.Adapter {
    /**
     * Fragment passed as the first constructor argument. It is public so holders given this
     * adapter can call back into it.
     */
    public final MyInfoFragment listener;
    /**
     * On-screen holders in attach order. A holder is added when its view is attached and removed
     * when it is detached, so the list does not grow as rows scroll in and out.
     * ArrayList.remove(Object) drops only the first equal entry.
     */
    public final ArrayList<BaseViewHolder> attachedHolders;
    /**
     * Backing data. The list order is the adapter position, and each item's viewType selects the
     * row kind. It starts empty, so getItemCount returns 0 until items are added. RecyclerView
     * only sees a change after one of the adapter's notify methods is called.
     */
    public final ArrayList<SettingItem> items;
    public final MainActivity activity;
    // The activity as a Context, the name the profile card's voice button reads.
    public final Context context;
    /**
     * Null until assigned. The constructor does not set it, so any reader must handle null.
     */
    public FindMatchingCount matchingCount;
    /**
     * Null until assigned, like matchingCount.
     */
    public String label;

    /**
     * The activity is stored twice: once as MainActivity for holders that need its type, and once
     * as the plain Context field.
     */
    public MyPageNavigator(MyInfoFragment fragment, MainActivity activity, MyInfoFragment first) {
        super();
        this.listener = fragment;
        this.activity = activity;
        this.context = activity;
        this.attachedHolders = new ArrayList<>();
        this.items = new ArrayList<>();
        // RecyclerView allows this call only while the adapter has no registered observers, so it
        // must run before the adapter is set on a RecyclerView. It also makes getItemId below the
        // identity RecyclerView uses to match rows across updates.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly. If items change without a notify call, this count and
        // RecyclerView's cached state can disagree.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The view type doubles as the item ID, so an item whose viewType is 3 gets ID 3.
        int viewType = getItemViewType(position);
        // The profile card (type 1) gets the current user's profile score as its ID instead. For
        // example, a score that changes from 40 to 55 changes the ID from 40 to 55, so
        // RecyclerView treats the card as a new item and rebinds it rather than reusing the old
        // one.
        if (1 == viewType) {
            User me = GlobalApplication.instance.dataHandler.getMe();
            // With no current user the profile card falls back to the plain view type, 1.
            if (me != null) {
                return me.profileScore();
            }
        }

        return viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. RecyclerView only asks
        // for positions below getItemCount.
        SettingItem item = items.get(position);
        return item.viewType;
    }

    /**
     * Only the position is passed, so each holder looks up its own data, for example through the
     * adapter's items. The cast fails if a holder is not a BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBindViewHolder(position);
    }

    // Inflates the layout for the view type; a missing child view is reported by its resource name.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context keeps the parent's theme. Passing false to inflate
        // leaves attaching the view to RecyclerView.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Tracks which child view is being checked, so a failed check can name it. It starts at
        // next_textview because case 0 does not reassign it when that view is missing. A layout
        // without next_textview therefore reports next_textview.
        int param = R.id.next_textview;
        String id;
        MyPageRecoveryBinding binding;

        // Types 0 to 10 have their own layouts. In each case, a failed lookup falls out of the
        // nested checks to a shared report that uses the current value of param.
        switch (viewType) {
            // Recovery banner. next_textview must exist but is only checked; the binding gets the
            // root, the subtitle text view and the recovery layout.
            case 0:
                View inflate = inflater.inflate(R.layout.item_my_info_facebook_recovery, parent, false);
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.banner_sub_textview, inflate);

                if (textView != null) {
                    View next = ViewFinder.findChildViewById(R.id.next_textview, inflate);

                    if (next != null) {
                        LinearLayout recLatoutBinding = (LinearLayout) ViewFinder.findChildViewById(R.id.recovery_layout, inflate);

                        if (recLatoutBinding != null) {
                            // The root is cast to FrameLayout, so the layout's top-level element
                            // must be a FrameLayout or a ClassCastException is thrown.
                            binding = new MyPageRecoveryBinding((FrameLayout) inflate, textView, recLatoutBinding);
                            return new MyPageRecoveryViewHolder(this, binding);
                        }

                        // Reached only when recovery_layout is missing, so the report names it.
                        param = R.id.recovery_layout;
                    }
                } else {
                    // Reached when banner_sub_textview is missing. It is the first check, so the
                    // later views were never looked up.
                    param = R.id.banner_sub_textview;
                }

                // getResourceName turns the numeric ID into its package:type/entry resource name
                // for the message. This is the same for every case below.
                id = inflate.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                // The null return follows the failure report so that every path through the switch
                // returns.
                return null;
            case 1:
                // Profile card, which needs twelve children. Each lookup is followed by setting
                // param to the same ID, so when a check fails param already names the missing
                // view. For example, if flag_imageview is absent, the nested ifs stop there and
                // the report names flag_imageview, with the five views before it found.
                View root = inflater.inflate(R.layout.item_my_info_profile, parent, false);
                param = R.id.age_textview;

                TextView ageTextView = (TextView) ViewFinder.findChildViewById(R.id.age_textview, root);
                if (ageTextView != null) {
                    TextView boostExpireTimeTextView = (TextView) ViewFinder.findChildViewById(R.id.boost_expire_time_textview, root);
                    param = R.id.boost_expire_time_textview;
                    if (boostExpireTimeTextView != null) {
                        TextView faceTextView = (TextView) ViewFinder.findChildViewById(R.id.face_verification_textview, root);
                        param = R.id.face_verification_textview;
                        if (faceTextView != null) {
                            View faceView = ViewFinder.findChildViewById(R.id.face_verification_view, root);
                            param = R.id.face_verification_view;
                            if (faceView != null) {
                                ImageView flagImageView = (ImageView) ViewFinder.findChildViewById(R.id.flag_imageview, root);
                                param = R.id.flag_imageview;
                                if (flagImageView != null) {
                                    TextView nameTextView = (TextView) ViewFinder.findChildViewById(R.id.name_textview, root);
                                    param = R.id.name_textview;
                                    if (nameTextView != null) {
                                        ImageView photoImageView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, root);
                                        param = R.id.photo_imageview;
                                        if (photoImageView != null) {
                                            FrameLayout photoLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.photo_layout, root);
                                            param = R.id.photo_layout;
                                            if (photoLayout != null) {
                                                View profileEditView = ViewFinder.findChildViewById(R.id.profile_edit_view, root);
                                                param = R.id.profile_edit_view;
                                                if (profileEditView != null) {
                                                    LottieAnimationView progressLottieAnimation = (LottieAnimationView) ViewFinder.findChildViewById(R.id.progress_lottie_animation, root);
                                                    param = R.id.progress_lottie_animation;
                                                    if (progressLottieAnimation != null) {
                                                        TextView progressTextView = (TextView) ViewFinder.findChildViewById(R.id.progress_textview, root);
                                                        param = R.id.progress_textview;
                                                        if (progressTextView != null) {
                                                            View voiceView = ViewFinder.findChildViewById(R.id.voice_view, root);
                                                            param = R.id.voice_view;
                                                            if (voiceView != null) {
                                                                // Each of the twelve found views goes into the
                                                                // binding, and the root is cast to LinearLayout.
                                                                ProfileBinding2 binding2 = new ProfileBinding2((LinearLayout) root, ageTextView, boostExpireTimeTextView, faceTextView, faceView, flagImageView, nameTextView, photoImageView, photoLayout, profileEditView, progressLottieAnimation, progressTextView, voiceView);
                                                                return new ProfileCardViewHolder(this, binding2);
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

                // Reached when any of the nested profile-card checks fails; param holds the last
                // ID looked up.
                id = root.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 2:
                // Profile banner row. It needs five children and uses a CardView for
                // main_cardview.
                View inflate2 = inflater.inflate(R.layout.item_profile_banner, parent, false);
                View iconView = ViewFinder.findChildViewById(R.id.icon_view, inflate2);
                param = R.id.icon_view;
                if (iconView != null) {
                    LinearLayout itemLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.item_layout, inflate2);
                    param = R.id.item_layout;
                    if (itemLayout != null) {
                        CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.main_cardview, inflate2);
                        param = R.id.main_cardview;
                        if (cardView != null) {
                            TextView subTitleTextView = (TextView) ViewFinder.findChildViewById(R.id.sub_title_textview, inflate2);
                            param = R.id.sub_title_textview;
                            if (subTitleTextView != null) {
                                TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.title_textview, inflate2);
                                param = R.id.title_textview;
                                if (titleTextView != null) {
                                    // The root is cast to LinearLayout, so item_profile_banner
                                    // must have a LinearLayout at the top.
                                    ProfileBannerBinding instance = new ProfileBannerBinding((LinearLayout) inflate2, iconView, itemLayout, cardView, subTitleTextView, titleTextView);
                                    return new ProfileBannerViewHolder(this, instance);
                                }
                            }
                        }
                    }
                }

                id = inflate2.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 3:
                // Ruby info row. It checks eleven children in order.
                View inflate3 = inflater.inflate(R.layout.item_my_info_ruby_info, parent, false);
                TextView itemCountTextView = (TextView) ViewFinder.findChildViewById(R.id.item_count_textview, inflate3);
                param = R.id.item_count_textview;
                if (itemCountTextView != null) {
                    LinearLayout itemLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.item_layout, inflate3);
                    param = R.id.item_layout;
                    if (itemLayout != null) {
                        ImageView popularFlagImageView = (ImageView) ViewFinder.findChildViewById(R.id.popular_flag_imageview, inflate3);
                        param = R.id.popular_flag_imageview;
                        if (popularFlagImageView != null) {
                            LinearLayout popularLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.popular_layout, inflate3);
                            param = R.id.popular_layout;
                            if (popularLayout != null) {
                                TextView rubyCountTextView = (TextView) ViewFinder.findChildViewById(R.id.ruby_count_textview, inflate3);
                                param = R.id.ruby_count_textview;
                                if (rubyCountTextView != null) {
                                    LinearLayout rubyLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ruby_layout, inflate3);
                                    param = R.id.ruby_layout;
                                    if (rubyLayout != null) {
                                        // ruby_title_textview must exist but is only checked. The
                                        // binding gets the tooltip view and not this one.
                                        View rubyView = ViewFinder.findChildViewById(R.id.ruby_title_textview, inflate3);
                                        param = R.id.ruby_title_textview;
                                        if (rubyView != null) {
                                            View tooltipView = ViewFinder.findChildViewById(R.id.ruby_tooltip_view, inflate3);
                                            param = R.id.ruby_tooltip_view;
                                            if (tooltipView != null) {
                                                TextView visitorCountTextView = (TextView) ViewFinder.findChildViewById(R.id.visitor_count_textview, inflate3);
                                                param = R.id.visitor_count_textview;
                                                if (visitorCountTextView != null) {
                                                    LinearLayout visitorLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.visitor_layout, inflate3);
                                                    param = R.id.visitor_layout;
                                                    if (visitorLayout != null) {
                                                        // Ten found views go into the binding, and
                                                        // ruby_title_textview is left out as noted above.
                                                        MyPageRubyInfoBinding info = new MyPageRubyInfoBinding((LinearLayout) inflate3, itemCountTextView, itemLayout, popularFlagImageView, popularLayout, rubyCountTextView, rubyLayout, tooltipView, visitorCountTextView, visitorLayout);
                                                        return new MyPageRubyInfoViewHolder(this, info);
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

                id = inflate3.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 4:
                // Subscription info row, which checks eight children.
                View inflate4 = inflater.inflate(R.layout.item_my_info_subscription_info, parent, false);
                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.date_textview, inflate4);
                param = R.id.date_textview;
                if (textView3 != null) {
                    LinearLayout mainBgLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_bg_layout, inflate4);
                    param = R.id.main_bg_layout;
                    if (mainBgLayout != null) {
                        LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, inflate4);
                        param = R.id.main_layout;
                        if (mainLayout != null) {
                            // In this step param is set before the lookup rather than after, but
                            // it still names more_shop_view if that view is missing.
                            param = R.id.more_shop_view;
                            View moreShopView = ViewFinder.findChildViewById(R.id.more_shop_view, inflate4);
                            if (moreShopView != null) {
                                TextView rewardItemTextView = (TextView) ViewFinder.findChildViewById(R.id.reward_item_textview, inflate4);
                                param = R.id.reward_item_textview;
                                if (rewardItemTextView != null) {
                                    TextView rewardReceiveTextView = (TextView) ViewFinder.findChildViewById(R.id.reward_receive_textview, inflate4);
                                    param = R.id.reward_receive_textview;
                                    if (rewardReceiveTextView != null) {
                                        ImageView titleIconImageView = (ImageView) ViewFinder.findChildViewById(R.id.title_icon_imageview, inflate4);
                                        param = R.id.title_icon_imageview;
                                        if (titleIconImageView != null) {
                                            TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.title_textview, inflate4);
                                            param = R.id.title_textview;
                                            if (titleTextView != null) {
                                                MyPageSubscriptionInfoBinding binding4 = new MyPageSubscriptionInfoBinding((LinearLayout) inflate4, textView3, mainBgLayout, mainLayout, moreShopView, rewardItemTextView, rewardReceiveTextView, titleIconImageView, titleTextView);
                                                return new MyPageSubscriptionInfoViewHolder(this, binding4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                id = inflate4.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 5:
                // Subscription banner. It needs two plan layouts, their learn-more texts, two
                // indicator images and the ViewFlipper that switches between the plans.
                View inflate5 = inflater.inflate(R.layout.item_my_info_subscription_banner, parent, false);
                LinearLayout basicLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.basic_layout, inflate5);
                param = R.id.basic_layout;
                if (basicLayout != null) {
                    TextView basicLearnMoreTextView = (TextView) ViewFinder.findChildViewById(R.id.basic_learn_more_textview, inflate5);
                    param = R.id.basic_learn_more_textview;
                    if (basicLearnMoreTextView != null) {
                        ImageView firstIndicator = (ImageView) ViewFinder.findChildViewById(R.id.first_indicator, inflate5);
                        param = R.id.first_indicator;
                        if (firstIndicator != null) {
                            LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, inflate5);
                            param = R.id.main_layout;
                            if (mainLayout != null) {
                                LinearLayout plusLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.plus_layout, inflate5);
                                param = R.id.plus_layout;
                                if (plusLayout != null) {
                                    TextView plusLearnMoreTextView = (TextView) ViewFinder.findChildViewById(R.id.plus_learn_more_textview, inflate5);
                                    param = R.id.plus_learn_more_textview;
                                    if (plusLearnMoreTextView != null) {
                                        ImageView secondIndicator = (ImageView) ViewFinder.findChildViewById(R.id.second_indicator, inflate5);
                                        param = R.id.second_indicator;
                                        if (secondIndicator != null) {
                                            ViewFlipper viewFlipper = (ViewFlipper) ViewFinder.findChildViewById(R.id.view_flipper, inflate5);
                                            param = R.id.view_flipper;
                                            if (viewFlipper != null) {
                                                // Each of the eight found views goes into the
                                                // binding, and the root is cast to LinearLayout.
                                                MyPageSubscriptionBannerBinding binding5 = new MyPageSubscriptionBannerBinding((LinearLayout) inflate5, basicLayout, basicLearnMoreTextView, firstIndicator, mainLayout, plusLayout, plusLearnMoreTextView, secondIndicator, viewFlipper);
                                                return new MyPageSubscriptionBannerViewHolder(this, binding5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                id = inflate5.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 6:
                // Reward row. It needs no child checks, only a LinearLayout root.
                View inflate6 = inflater.inflate(R.layout.item_my_info_reward, parent, false);
                if (inflate6 != null) {
                    // Rows 6, 7, 8 and 9 share MyPageMenuRowHolder and differ only in layout and
                    // in the byte passed here.
                    return new MyPageMenuRowHolder(this, (LinearLayout) inflate6, (byte) 6);
                }

                // This failure reports the literal text "rootView", not a resource name.
                ErrorHelper.fail("rootView");
                return null;
            case 7:
                // Event row. It works like the reward row but passes a different byte.
                View inflate7 = inflater.inflate(R.layout.item_my_info_event, parent, false);
                if (inflate7 != null) {
                    return new MyPageMenuRowHolder(this, (LinearLayout) inflate7, (byte) 0);
                }

                ErrorHelper.fail("rootView");
                return null;
            case 8:
                // Notice row. It is the only shared-holder row that requires a child view.
                View inflate8 = inflater.inflate(R.layout.item_my_info_notice, parent, false);
                param = R.id.icon_new_view;
                View icoNewView = ViewFinder.findChildViewById(R.id.icon_new_view, inflate8);
                if (icoNewView != null) {
                    // icon_new_view is checked but not passed; the holder gets only the root.
                    return new MyPageMenuRowHolder(this, (LinearLayout) inflate8, (byte) 3);
                }

                id = inflate8.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            case 9:
                // FAQ row. It needs only the root, like the reward and event rows.
                View inflate9 = inflater.inflate(R.layout.item_my_info_faq, parent, false);
                if (inflate9 != null) {
                    return new MyPageMenuRowHolder(this, (LinearLayout) inflate9, (byte) 2);
                }

                ErrorHelper.fail("rootView");
                return null;
            case 10:
                // Find-tab banner, which checks four children.
                View inflate10 = inflater.inflate(R.layout.item_my_info_find_tab_banner, parent, false);
                TextView contentTextView = (TextView) ViewFinder.findChildViewById(R.id.content_textview, inflate10);
                param = R.id.content_textview;
                if (contentTextView != null) {
                    ImageView iconImageView = (ImageView) ViewFinder.findChildViewById(R.id.icon_imageview, inflate10);
                    param = R.id.icon_imageview;
                    if (iconImageView != null) {
                        // This row's CardView uses the ID main_carview, unlike main_cardview in
                        // the profile banner.
                        CardView mainCardView = (CardView) ViewFinder.findChildViewById(R.id.main_carview, inflate10);
                        param = R.id.main_carview;
                        if (mainCardView != null) {
                            TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.title_textview, inflate10);
                            param = R.id.title_textview;
                            if (titleTextView != null) {
                                // The binding gets the LinearLayout root and the four checked
                                // views.
                                MyPageFindTabBinding binding8 = new MyPageFindTabBinding((LinearLayout) inflate10, contentTextView, iconImageView, mainCardView, titleTextView);
                                return new MyPageFindTabViewHolder(this, binding8);
                            }
                        }
                    }
                }

                id = inflate10.getResources().getResourceName(param);
                ErrorHelper.fail("Missing required view with ID: ".concat(id));
                return null;
            default:
                // Any other view type, including negative values and values above 10, gets this
                // placeholder.
                View inflate11 = inflater.inflate(R.layout.item_my_info_default, parent, false);
                if (inflate11 != null) {
                    FrameLayout defaultBinding = (FrameLayout) inflate11;
                    // Unlike the other holders, this one is not given the adapter.
                    return new MyPageEmptyViewHolder(defaultBinding);
                }

                ErrorHelper.fail("rootView");
                return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Called each time a holder's view is attached. Together with detach it keeps
        // attachedHolders equal to the rows currently on screen.
        attachedHolders.add((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // A holder that was never added leaves the list unchanged, because
        // ArrayList.remove(Object) simply returns false.
        attachedHolders.remove((BaseViewHolder) holder);
    }
}
