/*
 * Backs a RecyclerView that shows one user's profile as a fixed sequence of rows: a header, an
 * optional message row, then sixteen further row types that include photo, question, voice and ad
 * rows. The constructor builds the row list once, and getItemViewType passes each row's type to
 * onCreateViewHolder, which inflates that type's layout, checks that every required child view
 * exists, and wraps them in a binding and a holder that is given this adapter. Binding is left to
 * each BaseViewHolder, so the adapter mainly holds shared state: the user, the profile data
 * objects built from the activity's remote config, and the playback fields. Holders join
 * attachedHolders while they are on screen, which lets stopHolderPlayback and releasePlayers reach
 * every visible voice row, and releasePlayers cancels the timer and releases the MediaPlayer
 * before those rows redraw.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.quaranex.meeff.activity.UserDetailActivity;
import com.quaranex.meeff.activity.ZoomablePhotoActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.ProfileInterestData;
import com.quaranex.meeff.model.ProfileJobEducationData;
import com.quaranex.meeff.model.ProfileLifeStyleData;
import com.quaranex.meeff.model.ProfileMbtiData;
import com.quaranex.meeff.model.ProfileQuestionData;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.UserDetailItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Row positions are not fixed: when the introduction is empty, every row after the header moves up
 * by one place. Every holder created here must extend BaseViewHolder, because onBindViewHolder and
 * the attach and detach callbacks cast to it and would otherwise throw ClassCastException.
 */
public final class VoiceSession extends RecyclerView.Adapter {

    /**
     * Neither releasePlayers nor stopHolderPlayback changes this flag.
     */
    public boolean playing;
    /** Set once the last row (the sixth photo) has been bound: the profile was read to its end. */
    public boolean scrolledToEnd;
    /**
     * Shared by all voice rows; releasePlayers releases it and sets it to null, so a null value
     * means no player is currently held.
     */
    public MediaPlayer mediaPlayer;

    // Tells every attached voice holder to redraw its voice state; playback goes on.
    public final void stopHolderPlayback() {
        // Only holders that are attached right now are in this list, so a voice row that has
        // scrolled off and been detached is not redrawn here.
        Iterator iterator = this.attachedHolders.iterator();

        while (iterator.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
            // Every other row type in the list is skipped, and in this adapter only view type 4
            // creates a VoiceViewHolder.
            if (holder instanceof VoiceViewHolder) {
                ((VoiceViewHolder) holder).refreshVoiceState();
            }
        }

    }

    /**
     * Opens the full-screen photo viewer for one photo URL and labels it with the profile owner's
     * name.
     */
    public final void openZoomablePhoto(String url) {
        // A null or zero-length URL does nothing at all, so a row that has no photo can call this
        // without checking first.
        if (url != null && url.length() != 0) {
            // The hosting activity serves both as the Intent's source context and as the component
            // that starts the new screen.
            Context context = (Context) this.activity;
            Intent intent = new Intent(context, ZoomablePhotoActivity.class);
            intent.putExtra("url", url);
            // The viewer receives two string extras, "url" and "name"; user must not be null at
            // this point, because getName is called on it.
            intent.putExtra("name", this.user.getName());
            context.startActivity(intent);
        }
    }

    /**
     * Stops all voice playback state: the countdown goes first, then the player, then the attached
     * voice rows are told to redraw. A second call finds both fields already null and only redraws
     * the rows again.
     */
    public final void releasePlayers() {
        try {
            // The timer is cancelled before the player is released, so the timer cannot fire once
            // the player has been released.
            if (this.countDownTimer != null) {
                CountDownTimer timer = this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                // Clearing the field lets a later call, or any code that checks it, see that no
                // countdown is active.
                this.countDownTimer = null;
            }

            // A local copy is read once, so the release call and the null check both use the same
            // object.
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.release();
                // Nulling after release means no code can reach a released MediaPlayer through
                // this field.
                this.mediaPlayer = null;
            }

            // The rows are redrawn last, after both fields have been cleared.
            this.stopHolderPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The countdown that runs during voice playback; releasePlayers cancels it and sets it to
     * null.
     */
    public CountDownTimer countDownTimer;
    /**
     * One UserDetailItem per row, filled once by the constructor. getItemCount and getItemViewType
     * read it directly, so any change to it must be followed by the matching notify call on the
     * adapter.
     */
    public final ArrayList items;
    public final UserDetailActivity activity;
    /**
     * Holders currently on screen, kept in step by onViewAttachedToWindow and
     * onViewDetachedFromWindow. stopHolderPlayback walks this list.
     */
    public final ArrayList attachedHolders;
    /**
     * Each of these five profile data objects is built once per adapter from the activity's remote
     * config and is kept as a public field.
     */
    public final ProfileInterestData interestData;
    public final ProfileQuestionData questionData;
    public final ProfileJobEducationData jobEducationData;
    public final ProfileLifeStyleData lifeStyleData;
    public final ProfileMbtiData mbtiData;
    /**
     * isSelf, user and introduction are stored as given; each holder built here receives this
     * adapter.
     */
    public final boolean isSelf;
    public final User user;
    public final String introduction;

    /**
     * Builds the fixed row list from the introduction. Each profile data object gets its own call
     * to activity.getRemoteConfig(), so activity must not be null.
     */
    public VoiceSession(UserDetailActivity activity, User user, boolean isSelf, String introduction) {
        this.activity = activity;
        this.user = user;
        this.isSelf = isSelf;
        this.introduction = introduction;
        // Both lists start empty for each adapter, so two adapters never share their rows or their
        // attached holders.
        items = new ArrayList();
        attachedHolders = new ArrayList();
        // getRemoteConfig is called once for each data object, five calls in total.
        interestData = new ProfileInterestData(activity.getRemoteConfig());
        questionData = new ProfileQuestionData(activity.getRemoteConfig());
        jobEducationData = new ProfileJobEducationData(activity.getRemoteConfig());
        lifeStyleData = new ProfileLifeStyleData(activity.getRemoteConfig());
        mbtiData = new ProfileMbtiData(activity.getRemoteConfig());
        // The header row, type 0, is always at position 0.
        items.add(new UserDetailItem(0));
        // A null introduction and an empty one are treated the same way: both count as empty.
        CharSequence text = (CharSequence)introduction;
        boolean isEmpty;
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // The message row is only shown when there is a message.
        if (!isEmpty) {
            items.add(new UserDetailItem(1));
        }

        // Types 2 to 17 are always added, in ascending order. With the introduction "Hi" the list
        // holds 18 rows, and type 2 sits at position 2. With an empty introduction it holds 17
        // rows, and type 2 sits at position 1.
        items.add(new UserDetailItem(2));
        items.add(new UserDetailItem(3));
        items.add(new UserDetailItem(4));
        items.add(new UserDetailItem(5));
        items.add(new UserDetailItem(6));
        items.add(new UserDetailItem(7));
        items.add(new UserDetailItem(8));
        items.add(new UserDetailItem(9));
        items.add(new UserDetailItem(10));
        items.add(new UserDetailItem(11));
        items.add(new UserDetailItem(12));
        items.add(new UserDetailItem(13));
        items.add(new UserDetailItem(14));
        items.add(new UserDetailItem(15));
        items.add(new UserDetailItem(16));
        items.add(new UserDetailItem(17));
    }

    @Override
    public final int getItemCount() {
        // This is 17 when there is no introduction and 18 when there is one, because the
        // constructor is the only code here that fills items.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The position must lie between 0 and getItemCount() minus 1, or ArrayList.get throws. The
        // value returned is the key that onCreateViewHolder switches on.
        return ((UserDetailItem)this.items.get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder binds itself from its position, and the adapter passes nothing else to it.
        // The cast throws if a holder is not a BaseViewHolder.
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        holder.onBindViewHolder(position);
    }

    // missingId always tracks the view being looked up, so a failed lookup reports its resource name.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Inflating from the parent's context means each row uses the theme of the RecyclerView it
        // sits in.
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row itself; attaching it
                // here as well would add it to the parent twice.
                View view = inflater.inflate(R.layout.item_user_profile_view, group, false);
                int missingId = R.id.age_textview;
                // The thirteen lookups are nested, so each one runs only after every earlier one
                // has succeeded; a null result from ViewFinder counts as a missing view.
                TextView ageView = (TextView) ViewFinder.findChildViewById(R.id.age_textview, view);
                if (ageView != null) {
                    missingId = R.id.bottom_color_imageview;
                    ImageView bottomColorView = (ImageView) ViewFinder.findChildViewById(R.id.bottom_color_imageview, view);
                    if (bottomColorView != null) {
                        missingId = R.id.default_gradient_color;
                        ImageView defaultGradientView = (ImageView) ViewFinder.findChildViewById(R.id.default_gradient_color, view);
                        if (defaultGradientView != null) {
                            missingId = R.id.distance_textview;
                            TextView distanceView = (TextView) ViewFinder.findChildViewById(R.id.distance_textview, view);
                            if (distanceView != null) {
                                missingId = R.id.face_verification_textview;
                                View faceVerificationView = ViewFinder.findChildViewById(R.id.face_verification_textview, view);
                                if (faceVerificationView != null) {
                                    missingId = R.id.flag_imageview;
                                    ImageView flagView = (ImageView) ViewFinder.findChildViewById(R.id.flag_imageview, view);
                                    if (flagView != null) {
                                        missingId = R.id.gender_textview;
                                        TextView genderView = (TextView) ViewFinder.findChildViewById(R.id.gender_textview, view);
                                        if (genderView != null) {
                                            missingId = R.id.gradient_imageview;
                                            ImageView gradientView = (ImageView) ViewFinder.findChildViewById(R.id.gradient_imageview, view);
                                            if (gradientView != null) {
                                                missingId = R.id.name_textview;
                                                TextView nameView = (TextView) ViewFinder.findChildViewById(R.id.name_textview, view);
                                                if (nameView != null) {
                                                    missingId = R.id.photo_imageview;
                                                    ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                                                    if (photoView != null) {
                                                        missingId = R.id.special_like_view;
                                                        TextView specialLikeView = (TextView) ViewFinder.findChildViewById(R.id.special_like_view, view);
                                                        if (specialLikeView != null) {
                                                            missingId = R.id.time_textview;
                                                            TextView timeView = (TextView) ViewFinder.findChildViewById(R.id.time_textview, view);
                                                            if (timeView != null) {
                                                                missingId = R.id.voice_icon_view;
                                                                View voiceIconView = ViewFinder.findChildViewById(R.id.voice_icon_view, view);
                                                                if (voiceIconView != null) {
                                                                    // The layout's root view must be a ConstraintLayout,
                                                                    // or this cast throws.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The binding receives the root view plus all
                                                                    // thirteen child views found above, in lookup order.
                                                                    UserProfileBinding binding = new UserProfileBinding(root, ageView,
                                                                            bottomColorView, defaultGradientView, distanceView,
                                                                            faceVerificationView, flagView, genderView, gradientView,
                                                                            nameView, photoView, specialLikeView, timeView, voiceIconView);
                                                                    // The holder receives this adapter, which gives it
                                                                    // access to the shared data and playback fields.
                                                                    return new ProfileDetailViewHolder(this, binding);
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
                // Reached when any lookup above returned null. For example, if age_textview and
                // bottom_color_imageview are found but default_gradient_color is not, missingId
                // holds R.id.default_gradient_color, and getResourceName returns it in
                // package:type/entry form, as in package:id/default_gradient_color.
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 1: {
                // The message row exists only when the introduction was non-empty, so this case
                // runs only for lists of 18 rows.
                View view = inflater.inflate(R.layout.item_user_special_like_msg, group, false);
                int missingId = R.id.content_textview;
                TextView contentView = (TextView) ViewFinder.findChildViewById(R.id.content_textview, view);
                if (contentView != null) {
                    missingId = R.id.title_textview;
                    // title_textview must be present, but only contentView is passed on to the
                    // binding.
                    if ((TextView) ViewFinder.findChildViewById(R.id.title_textview, view) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        UserSpecialLikeMessageBinding binding = new UserSpecialLikeMessageBinding(root, contentView);
                        return new ProfileDetailViewHolder(this, binding);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_user_purpose_view, group, false);
                // This case has a single lookup, so the error below names purpose_textview
                // directly and no missingId is needed.
                TextView purposeView = (TextView) ViewFinder.findChildViewById(R.id.purpose_textview, view);
                if (purposeView != null) {
                    LinearLayout root = (LinearLayout) view;
                    UserPurposeBinding binding = new UserPurposeBinding(root, purposeView);
                    return new ProfileDetailViewHolder(this, binding);
                }
                ErrorUtils.fail("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.purpose_textview)));
                return null;
            }
            case 3: {
                // Four child views are required here, and the root must be a LinearLayout.
                View view = inflater.inflate(R.layout.item_user_description_view, group, false);
                int missingId = R.id.description_textview;
                TextView descriptionView = (TextView) ViewFinder.findChildViewById(R.id.description_textview, view);
                if (descriptionView != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.more_textview;
                        TextView moreView = (TextView) ViewFinder.findChildViewById(R.id.more_textview, view);
                        if (moreView != null) {
                            missingId = R.id.translate_textview;
                            TextView translateView = (TextView) ViewFinder.findChildViewById(R.id.translate_textview, view);
                            if (translateView != null) {
                                LinearLayout root = (LinearLayout) view;
                                DescriptionBinding binding = new DescriptionBinding(root, descriptionView, mainLayout, moreView, translateView);
                                // The description row is the only case that builds a
                                // ProfileDescriptionViewHolder.
                                return new ProfileDescriptionViewHolder(this, binding);
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 4: {
                // The voice row needs five child views, and the view at play_animation_view must
                // be a LottieAnimationView for the cast to succeed.
                View view = inflater.inflate(R.layout.item_user_voice_view, group, false);
                int missingId = R.id.action_view;
                View actionView = ViewFinder.findChildViewById(R.id.action_view, view);
                if (actionView != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.pause_animation_view;
                        View pauseView = ViewFinder.findChildViewById(R.id.pause_animation_view, view);
                        if (pauseView != null) {
                            missingId = R.id.play_animation_view;
                            LottieAnimationView playView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.play_animation_view, view);
                            if (playView != null) {
                                missingId = R.id.time_textview;
                                TextView timeView = (TextView) ViewFinder.findChildViewById(R.id.time_textview, view);
                                if (timeView != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    UserVoiceViewBinding binding = new UserVoiceViewBinding(root, actionView, mainLayout, pauseView, playView, timeView);
                                    // This is the only case that creates a VoiceViewHolder, so it
                                    // is the only row that stopHolderPlayback and releasePlayers
                                    // redraw.
                                    return new VoiceViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 5: {
                // Here main_layout must be a ConstraintLayout, while in the question rows it must
                // be a LinearLayout, so the same ID needs a different view class in each layout.
                View view = inflater.inflate(R.layout.item_user_photo_2_view, group, false);
                int missingId = R.id.main_layout;
                ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                if (mainLayout != null) {
                    missingId = R.id.photo_imageview;
                    ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                    if (photoView != null) {
                        LinearLayout root = (LinearLayout) view;
                        UserPhoto2Binding binding = new UserPhoto2Binding(root, mainLayout, photoView);
                        return new ProfileDetailViewHolder(this, binding);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 6: {
                // The question row needs three child views: answer, main layout and question.
                View view = inflater.inflate(R.layout.item_user_question_1_view, group, false);
                int missingId = R.id.answer_textview;
                TextView answerView = (TextView) ViewFinder.findChildViewById(R.id.answer_textview, view);
                if (answerView != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.question_textview;
                        TextView questionView = (TextView) ViewFinder.findChildViewById(R.id.question_textview, view);
                        if (questionView != null) {
                            LinearLayout root = (LinearLayout) view;
                            HeaderBinding binding = new HeaderBinding(root, answerView, mainLayout, questionView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 7: {
                // The language row keeps only the FlexboxLayout in its binding.
                View view = inflater.inflate(R.layout.item_user_language_view, group, false);
                int missingId = R.id.flexbox_layout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(R.id.flexbox_layout, view);
                if (flexboxLayout != null) {
                    missingId = R.id.main_layout;
                    // main_layout is checked for presence only and is not passed to the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view) != null) {
                        LinearLayout root = (LinearLayout) view;
                        UserLanguageBinding binding = new UserLanguageBinding(root, flexboxLayout);
                        return new ProfileDetailViewHolder(this, binding);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 8: {
                // The photo rows of types 8, 11, 15 and 17 each look up the same three IDs in the
                // same order, but inflate a different layout and build a different binding class.
                View view = inflater.inflate(R.layout.item_user_photo_3_view, group, false);
                int missingId = R.id.action_textview;
                TextView actionView = (TextView) ViewFinder.findChildViewById(R.id.action_textview, view);
                if (actionView != null) {
                    missingId = R.id.main_layout;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.photo_imageview;
                        ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                        if (photoView != null) {
                            LinearLayout root = (LinearLayout) view;
                            UserPhoto3Binding binding = new UserPhoto3Binding(root, actionView, mainLayout, photoView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 9: {
                // Type 9 has the same lookups as type 6 but builds an MbtiItemBinding.
                View view = inflater.inflate(R.layout.item_user_question_2_view, group, false);
                int missingId = R.id.answer_textview;
                TextView answerView = (TextView) ViewFinder.findChildViewById(R.id.answer_textview, view);
                if (answerView != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.question_textview;
                        TextView questionView = (TextView) ViewFinder.findChildViewById(R.id.question_textview, view);
                        if (questionView != null) {
                            LinearLayout root = (LinearLayout) view;
                            MbtiItemBinding binding = new MbtiItemBinding(root, answerView, mainLayout, questionView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 10: {
                // Seven views are required in the order education, height, job, then main layout;
                // each separator line is looked up just before its text view.
                View view = inflater.inflate(R.layout.item_user_basic_info_view, group, false);
                int missingId = R.id.education_line;
                View educationLine = ViewFinder.findChildViewById(R.id.education_line, view);
                if (educationLine != null) {
                    missingId = R.id.education_textview;
                    TextView educationView = (TextView) ViewFinder.findChildViewById(R.id.education_textview, view);
                    if (educationView != null) {
                        missingId = R.id.height_line;
                        View heightLine = ViewFinder.findChildViewById(R.id.height_line, view);
                        if (heightLine != null) {
                            missingId = R.id.height_textview;
                            TextView heightView = (TextView) ViewFinder.findChildViewById(R.id.height_textview, view);
                            if (heightView != null) {
                                missingId = R.id.job_line;
                                View jobLine = ViewFinder.findChildViewById(R.id.job_line, view);
                                if (jobLine != null) {
                                    missingId = R.id.job_textview;
                                    TextView jobView = (TextView) ViewFinder.findChildViewById(R.id.job_textview, view);
                                    if (jobView != null) {
                                        missingId = R.id.main_layout;
                                        LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                                        if (mainLayout != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            SectionBinding binding = new SectionBinding(root, educationLine, educationView,
                                                    heightLine, heightView, jobLine, jobView, mainLayout);
                                            // Types 10 and 13 are the merged MultiSectionViewHolder's
                                            // kinds, each in its own holder.
                                            return new ProfileBasicInfoViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 11: {
                // This photo row builds a PhotoQuestionBinding from an action text view, a
                // ConstraintLayout and an ImageView.
                View view = inflater.inflate(R.layout.item_user_photo_4_view, group, false);
                int missingId = R.id.action_textview;
                TextView actionView = (TextView) ViewFinder.findChildViewById(R.id.action_textview, view);
                if (actionView != null) {
                    missingId = R.id.main_layout;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.photo_imageview;
                        ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                        if (photoView != null) {
                            LinearLayout root = (LinearLayout) view;
                            PhotoQuestionBinding binding = new PhotoQuestionBinding(root, actionView, mainLayout, photoView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 12: {
                // Type 12 builds the same binding class as type 11, but from three question-row
                // views held in a LinearLayout layout.
                View view = inflater.inflate(R.layout.item_user_question_3_view, group, false);
                int missingId = R.id.answer_textview;
                TextView answerView = (TextView) ViewFinder.findChildViewById(R.id.answer_textview, view);
                if (answerView != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.question_textview;
                        TextView questionView = (TextView) ViewFinder.findChildViewById(R.id.question_textview, view);
                        if (questionView != null) {
                            LinearLayout root = (LinearLayout) view;
                            PhotoQuestionBinding binding = new PhotoQuestionBinding(root, answerView, mainLayout, questionView);
                            // This case alone calls the holder constructor that takes an extra
                            // byte argument, passing 0.
                            return new ProfileDetailViewHolder(this, binding, (byte) 0);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 13: {
                // main_layout is required here and, unlike in the language row, it is also passed
                // to the binding.
                View view = inflater.inflate(R.layout.item_user_interest_view, group, false);
                int missingId = R.id.flexbox_layout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(R.id.flexbox_layout, view);
                if (flexboxLayout != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        LinearLayout root = (LinearLayout) view;
                        ConfirmItemBinding binding = new ConfirmItemBinding(root, flexboxLayout, mainLayout);
                        return new ProfileInterestViewHolder(this, binding);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 14: {
                View view = inflater.inflate(R.layout.item_user_native_ad_view, group, false);
                // The ad row needs only a FrameLayout container, so the error below names
                // main_layout directly.
                FrameLayout mainLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                if (mainLayout != null) {
                    LinearLayout root = (LinearLayout) view;
                    UserNativeAdBinding binding = new UserNativeAdBinding(root, mainLayout);
                    // Of all the cases, only this one creates a NativeAdViewHolder2.
                    return new NativeAdViewHolder2(this, binding);
                }
                ErrorUtils.fail("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.main_layout)));
                return null;
            }
            case 15: {
                // The same three lookups as the other photo rows, but with a different layout and
                // binding class.
                View view = inflater.inflate(R.layout.item_user_photo_5_view, group, false);
                int missingId = R.id.action_textview;
                TextView actionView = (TextView) ViewFinder.findChildViewById(R.id.action_textview, view);
                if (actionView != null) {
                    missingId = R.id.main_layout;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.photo_imageview;
                        ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                        if (photoView != null) {
                            LinearLayout root = (LinearLayout) view;
                            AdblockPackageBinding binding = new AdblockPackageBinding(root, actionView, mainLayout, photoView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 16: {
                // The lifestyle row builds a FragmentBinding from the flexbox layout and main
                // layout.
                View view = inflater.inflate(R.layout.item_user_life_style_view, group, false);
                int missingId = R.id.flexbox_layout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(R.id.flexbox_layout, view);
                if (flexboxLayout != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        LinearLayout root = (LinearLayout) view;
                        FragmentBinding binding = new FragmentBinding(root, flexboxLayout, mainLayout);
                        return new ProfileDetailViewHolder(this, binding);
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 17: {
                // This is the last row in the list.
                View view = inflater.inflate(R.layout.item_user_photo_6_view, group, false);
                int missingId = R.id.action_textview;
                TextView actionView = (TextView) ViewFinder.findChildViewById(R.id.action_textview, view);
                if (actionView != null) {
                    missingId = R.id.main_layout;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.main_layout, view);
                    if (mainLayout != null) {
                        missingId = R.id.photo_imageview;
                        ImageView photoView = (ImageView) ViewFinder.findChildViewById(R.id.photo_imageview, view);
                        if (photoView != null) {
                            LinearLayout root = (LinearLayout) view;
                            UserPhoto6Binding binding = new UserPhoto6Binding(root, actionView, mainLayout, photoView);
                            return new ProfileDetailViewHolder(this, binding);
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            // The constructor adds only types 0 to 17, so this branch runs only for a type outside
            // that range, and it shows an empty row in its place.
            default: {
                View view = inflater.inflate(R.layout.item_base_empty_view, group, false);
                if (view != null) {
                    // The empty layout's root must be a ConstraintLayout, and it is handed to the
                    // holder without any child lookups.
                    ConstraintLayout root = (ConstraintLayout) view;
                    return new ProfileEmptyRowViewHolder(root);
                }
                ErrorUtils.fail("rootView");
                return null;
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        // The holder stays in the list until RecyclerView detaches it, so for that whole time it
        // can be reached by stopHolderPlayback.
        this.attachedHolders.add(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        // remove(Object) drops one matching entry, so a holder that was attached once leaves the
        // list when it is detached.
        this.attachedHolders.remove(holder);
    }

}
