/*
 * Drives the profile-edit RecyclerView. Each BaseData in items carries a viewType_, and
 * onCreateViewHolder compares it with the ProfileEditActivity.ViewType ids to pick one of twelve
 * card layouts, or an empty-view holder for any other type. For the chosen layout it inflates the
 * card, gathers its child views into a binding and wraps that binding in a holder. Binding data is
 * left to each holder through BaseViewHolder.onBindViewHolder, and each holder is built with this
 * adapter as an argument, so the public fields here are state the holders share. Attached holders
 * are tracked so releaseResources can cancel the timer, release the media player and stop voice
 * playback on screen.
 */
package com.quaranex.meeff.activity;

import android.app.Activity;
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
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.User;

import java.util.ArrayList;

import unnamed.ProfileVoiceBinding;
import unnamed.ProfileDescriptionBinding;
import unnamed.ColorGridBinding;
import unnamed.ProfileInterestBinding;
import unnamed.ItemProfileEditPhotoBinding;
import unnamed.ErrorReporter3;
import unnamed.ProfileLanguageBinding;
import unnamed.FilterBinding;
import unnamed.GlideRequestManager;
import unnamed.GlideRequestBuilder;
import unnamed.InfoRowBinding;
import unnamed.LifeStyleListBinding;
import unnamed.ProfileQuestionsBinding;
import unnamed.MbtiBinding;
import unnamed.ProfileCardViewHolder;
import unnamed.ProfilePurposeBinding;
import unnamed.ViewFinder;

/**
 * Declared with the raw RecyclerView.Adapter type, so no holder type is checked at compile time.
 * Each callback casts to BaseViewHolder instead, and a holder of any other class would fail there
 * with ClassCastException.
 */
public final class ProfileEditAdapter extends RecyclerView.Adapter {

    public final ProfileEditActivity hostActivity;
    public final User user;
    /**
     * The position parameters of getItemViewType and onBindViewHolder shadow this field, so those
     * methods use the RecyclerView adapter position and never this value.
     */
    public int position;
    /**
     * Raw list whose elements must all be BaseData, since getItemViewType casts each one. Its size
     * is the row count, so adding or removing elements needs a matching RecyclerView notify call,
     * or the adapter and the view disagree about positions.
     */
    public final ArrayList items;
    public final ProfileEditHandler listener;
    public final ProfileEditActivity activity;

    /**
     * Null until assigned. releaseResources releases it and then sets it back to null, so a second
     * call finds null and skips the release instead of touching a released player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Starts at -1, a value outside every valid adapter index from 0 to getItemCount() - 1, so it
     * matches no row until a real position is assigned.
     */
    public int selectedPosition;
    /**
     * Null until assigned. releaseResources cancels it and then nulls it, in the same pattern as
     * mediaPlayer.
     */
    public CountDownTimer countDownTimer;
    /**
     * One Glide request builder for the whole adapter, created in the constructor from
     * hostActivity. Glide.with on an Activity ties its requests to that activity's lifecycle.
     */
    public final GlideRequestBuilder imageRequest;
    /**
     * Holds the holders currently attached to the window. onViewAttachedToWindow and
     * onViewDetachedFromWindow keep it up to date, and releaseAttachedHolders walks it. A holder
     * whose view has been detached is no longer in it.
     */
    public final ArrayList attachedHolders;

    /**
     * view (kept as activity) and hostActivity are both ProfileEditActivity, in separate fields.
     * Inflation and Glide use hostActivity.
     */
    public ProfileEditAdapter(ProfileEditActivity view, ProfileEditActivity hostActivity, User user, int position, ArrayList items, ProfileEditHandler listener) {
        // Calling getClass on null throws NullPointerException, so a null items list fails here at
        // construction instead of later inside getItemCount.
        items.getClass();
        this.activity = view;
        this.hostActivity = hostActivity;
        this.user = user;
        this.position = position;
        this.items = items;
        this.listener = listener;
        selectedPosition = -1;

        // The cast requires Glide.with to return the GlideRequestManager type. asDrawable gives a
        // builder that loads into Drawable targets.
        imageRequest = ((GlideRequestManager) Glide.with(hostActivity)).asDrawable();

        // Starts empty and fills only through the attach callback.
        attachedHolders = new ArrayList();
    }

    /**
     * Tears down playback state in a fixed order: cancel the timer, release the media player, then
     * stop voice playback in attached holders. Each field is nulled right after it is freed, so a
     * repeated call skips the timer and player it already handled.
     */
    public final void releaseResources () {
        try {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.getClass();
                // Cancelling stops any further onTick and onFinish callbacks from this timer after
                // this call.
                countDownTimer.cancel();
                this.countDownTimer = null;
            }

            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.getClass();
                // A released MediaPlayer cannot be used again, which is why the field is cleared
                // on the next line instead of being kept for reuse.
                mediaPlayer.release();
                this.mediaPlayer = null;
            }

            // Runs last, so holder playback is stopped only if the timer and player steps did not
            // throw.
            releaseAttachedHolders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops voice playback in every holder that is currently attached.
    public final void releaseAttachedHolders () {
        ArrayList attachedHolders = this.attachedHolders;
        for (Object item : attachedHolders) {
            BaseViewHolder holder = (BaseViewHolder) item;
            // Only VoiceViewHolder instances are stopped. Every other holder type in the list is
            // passed over untouched.
            if (holder instanceof VoiceViewHolder) {
                ((VoiceViewHolder) holder).stopPlayback();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The row count comes straight from items, so it is 0 for an empty list, and RecyclerView
        // then creates no holders.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The viewType_ returned here is what onCreateViewHolder receives. For example, an item
        // whose viewType_ equals VIEW_TYPE_VOICE.getId() gets a VoiceViewHolder, and a value
        // matching no ViewType id gets the empty view. A non-BaseData element throws
        // ClassCastException.
        return ((BaseData) items.get(position)).viewType_;
    }

    @Override
    public final void onBindViewHolder (
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        // The holder fills itself for this position. The adapter passes only the index and keeps
        // no per-row logic of its own.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.getClass();
        holder.onBindViewHolder(position);
    }

    // Each branch records the ID being looked up so the error names the first missing view.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (
            ViewGroup parent,
            int viewType
    ) {
        // Fails with NullPointerException on a null parent, before any inflation.
        parent.getClass();

        // Held as an Activity only to reach getLayoutInflater. Every branch inflates with this
        // activity's inflater.
        Activity hostActivity = this.hostActivity;

        // The branches are tested in order with ==, and the first matching id wins. If two
        // ViewType entries shared an id, only the earlier branch would ever run.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            // attachToRoot is false because RecyclerView adds the item view itself. parent is
            // passed so the root's layout params are resolved against it.
            View rootView = inflater.inflate(R.layout.item_profile_edit_photo, parent, false);

            // The lookups run in the same order as the ItemProfileEditPhotoBinding constructor arguments. A new
            // view must be added both to the lookup chain and to the constructor, in matching
            // position.
            int id = R.id.delete3;
            // A null result ends the chain with id still holding the ID that failed, and the error
            // tail after the chain reads it.
            View delete3View = ViewFinder.findChildViewById(id, rootView);
            if (delete3View != null) {
                id = R.id.delete4;
                View delete4View = ViewFinder.findChildViewById(id, rootView);
                if (delete4View != null) {
                    id = R.id.delete5;
                    View delete5View = ViewFinder.findChildViewById(id, rootView);
                    if (delete5View != null) {
                        id = R.id.delete6;
                        View delete6View = ViewFinder.findChildViewById(id, rootView);
                        if (delete6View != null) {
                            id = R.id.face_verifition_label_view;
                            View faceVerifitionLabelView = ViewFinder.findChildViewById(id, rootView);
                            if (faceVerifitionLabelView != null) {
                                id = R.id.img1;
                                // The cast runs before the null check, so a view of the wrong type
                                // under this id throws ClassCastException instead of reaching the
                                // missing-view report. The same holds for every cast lookup below.
                                ImageView img1View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                if (img1View != null) {
                                    id = R.id.img2;
                                    ImageView img2View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                    if (img2View != null) {
                                        id = R.id.img3;
                                        ImageView img3View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                        if (img3View != null) {
                                            id = R.id.img4;
                                            ImageView img4View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                            if (img4View != null) {
                                                id = R.id.img5;
                                                ImageView img5View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                if (img5View != null) {
                                                    id = R.id.img6;
                                                    ImageView img6View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                    if (img6View != null) {
                                                        id = R.id.percent_textview;
                                                        TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                        if (percentTextView != null) {
                                                            id = R.id.photo_tip_textview;
                                                            TextView photoTipTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (photoTipTextView != null) {
                                                                // The layout root must be a LinearLayout or this
                                                                // cast throws ClassCastException. All twelve card
                                                                // branches assume this, while the fallback expects a
                                                                // ConstraintLayout.
                                                                LinearLayout root = (LinearLayout) rootView;
                                                                ItemProfileEditPhotoBinding binding = new ItemProfileEditPhotoBinding(
                                                                        root, delete3View, delete4View, delete5View, delete6View,
                                                                        faceVerifitionLabelView, img1View, img2View, img3View,
                                                                        img4View, img5View, img6View, percentTextView, photoTipTextView
                                                                );
                                                                // Reached only when all thirteen lookups returned
                                                                // non-null views.
                                                                return new PhotoSlotsViewHolder(this, binding);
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

            // Reached only when a lookup returned null, and id then holds that lookup's ID. For
            // example, if img2 is absent, the chain stops after img1, and getResourceName turns
            // R.id.img2 into its full package:type/entry name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            // Null is returned only if report returns normally. The same report-then-return-null
            // tail closes every branch, each with its own last id.
            return null;
        }

        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_COLOR.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_color, parent, false);

            // IDs are checked in name-sorted order (color1, color10, color11, color12, color2
            // through color9), matching the ColorGridBinding arguments. So if color2 and color10
            // were both absent, the error would name color10.
            int id = R.id.color1;
            ImageView color1View = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (color1View != null) {
                id = R.id.color10;
                ImageView color10View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (color10View != null) {
                    id = R.id.color11;
                    ImageView color11View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                    if (color11View != null) {
                        id = R.id.color12;
                        ImageView color12View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                        if (color12View != null) {
                            id = R.id.color2;
                            ImageView color2View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                            if (color2View != null) {
                                id = R.id.color3;
                                ImageView color3View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                if (color3View != null) {
                                    id = R.id.color4;
                                    ImageView color4View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                    if (color4View != null) {
                                        id = R.id.color5;
                                        ImageView color5View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                        if (color5View != null) {
                                            id = R.id.color6;
                                            ImageView color6View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                            if (color6View != null) {
                                                id = R.id.color7;
                                                ImageView color7View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                if (color7View != null) {
                                                    id = R.id.color8;
                                                    ImageView color8View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                    if (color8View != null) {
                                                        id = R.id.color9;
                                                        ImageView color9View = (ImageView) ViewFinder.findChildViewById(id, rootView);
                                                        if (color9View != null) {
                                                            LinearLayout root = (LinearLayout) rootView;
                                                            // The views go in that same sorted order, so the
                                                            // argument after color1View is color10View, not
                                                            // color2View. Swapping to numeric order here would
                                                            // mismatch the binding's slots.
                                                            ColorGridBinding binding = new ColorGridBinding(
                                                                    root, color1View, color10View, color11View, color12View,
                                                                    color2View, color3View, color4View, color5View,
                                                                    color6View, color7View, color8View, color9View
                                                            );
                                                            return new PhotoGridViewHolder(this, binding);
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

            // Same error tail as above: the message names the first color view in sorted order
            // that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_DESCRIPTION.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_description, parent, false);

            // The three text views are checked counter, description, percent, in that order. A
            // layout lacking both description_textview and percent_textview therefore reports
            // description_textview.
            int id = R.id.counter_overflow_textview;
            TextView counterOverflowTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (counterOverflowTextView != null) {
                id = R.id.description_textview;
                TextView descriptionTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (descriptionTextView != null) {
                    // percent_textview recurs in most card layouts. Each branch looks it up with
                    // its own freshly inflated rootView, so one card's lookup never uses another
                    // card's view.
                    id = R.id.percent_textview;
                    TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (percentTextView != null) {
                        LinearLayout root = (LinearLayout) rootView;
                        ProfileDescriptionBinding binding = new ProfileDescriptionBinding(
                                root, counterOverflowTextView, descriptionTextView, percentTextView
                        );
                        // The description, interest, purpose and language layouts each get their
                        // own binding type and holder.
                        return new ProfileDescriptionViewHolder(this, binding);
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // Interest chips live in flexbox_layout. empty_textview is looked up first, so a missing
        // empty view is reported before the flexbox.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_INTEREST.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_interest, parent, false);

            int id = R.id.empty_textview;
            TextView emptyTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (emptyTextView != null) {
                id = R.id.flexbox_layout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
                if (flexboxLayout != null) {
                    id = R.id.percent_textview;
                    TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (percentTextView != null) {
                        LinearLayout root = (LinearLayout) rootView;
                        ProfileInterestBinding binding = new ProfileInterestBinding(
                                root, emptyTextView, flexboxLayout, percentTextView
                        );
                        return new ProfileInterestViewHolder(this, binding);
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_PURPOSE_OF_USE.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_purpose_of_use, parent, false);

            int id = R.id.purpose_textview;
            TextView purposeTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (purposeTextView != null) {
                LinearLayout root = (LinearLayout) rootView;
                ProfilePurposeBinding binding = new ProfilePurposeBinding(root, purposeTextView);
                return new ProfilePurposeViewHolder(this, binding);
            }

            // id never changes in this branch, so the message always names purpose_textview.
            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The voice card needs eight views, including a Lottie play animation and a FrameLayout
        // play area, before a VoiceViewHolder is created.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_VOICE.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_voice, parent, false);

            int id = R.id.action_view;
            View actionView = ViewFinder.findChildViewById(id, rootView);
            if (actionView != null) {
                id = R.id.delete_view;
                View deleteView = ViewFinder.findChildViewById(id, rootView);
                if (deleteView != null) {
                    id = R.id.empty_textview;
                    TextView emptyTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (emptyTextView != null) {
                        id = R.id.pause_animation_view;
                        View pauseAnimationView = ViewFinder.findChildViewById(id, rootView);
                        if (pauseAnimationView != null) {
                            id = R.id.percent_textview;
                            TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (percentTextView != null) {
                                id = R.id.play_animation_view;
                                // Cast to LottieAnimationView because the binding takes that type.
                                // A plain view under play_animation_view would throw here instead
                                // of taking the error path.
                                LottieAnimationView playAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
                                if (playAnimationView != null) {
                                    id = R.id.play_layout;
                                    FrameLayout playLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (playLayout != null) {
                                        id = R.id.time_textview;
                                        TextView timeTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (timeTextView != null) {
                                            LinearLayout root = (LinearLayout) rootView;
                                            ProfileVoiceBinding binding = new ProfileVoiceBinding(
                                                    root, actionView, deleteView, emptyTextView, pauseAnimationView,
                                                    percentTextView, playAnimationView, playLayout, timeTextView
                                            );
                                            // VoiceViewHolder is the only holder type that
                                            // releaseAttachedHolders stops, so this is the one
                                            // card whose playback releaseResources cuts off.
                                            return new VoiceViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The question card uses fourteen lookups, the longest chain in the method.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_QUESTION.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_question, parent, false);

            // The question layout has three slots, and each needs its answer, delete view, layout
            // and question views. The chain checks first, then percent_textview, then second and
            // third, matching the ProfileQuestionsBinding argument order.
            int id = R.id.add_textview;
            TextView addTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (addTextView != null) {
                id = R.id.first_answer_textview;
                TextView firstAnswerTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (firstAnswerTextView != null) {
                    id = R.id.first_delete_view;
                    View firstDeleteView = ViewFinder.findChildViewById(id, rootView);
                    if (firstDeleteView != null) {
                        id = R.id.first_layout;
                        FrameLayout firstLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                        if (firstLayout != null) {
                            id = R.id.first_question_textview;
                            TextView firstQuestionTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (firstQuestionTextView != null) {
                                id = R.id.percent_textview;
                                TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (percentTextView != null) {
                                    id = R.id.second_answer_textview;
                                    TextView secondAnswerTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (secondAnswerTextView != null) {
                                        id = R.id.second_delete_view;
                                        View secondDeleteView = ViewFinder.findChildViewById(id, rootView);
                                        if (secondDeleteView != null) {
                                            id = R.id.second_layout;
                                            FrameLayout secondLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                                            if (secondLayout != null) {
                                                id = R.id.second_question_textview;
                                                TextView secondQuestionTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                if (secondQuestionTextView != null) {
                                                    id = R.id.third_answer_textview;
                                                    TextView thirdAnswerTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (thirdAnswerTextView != null) {
                                                        id = R.id.third_delete_view;
                                                        View thirdDeleteView = ViewFinder.findChildViewById(id, rootView);
                                                        if (thirdDeleteView != null) {
                                                            id = R.id.third_layout;
                                                            FrameLayout thirdLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                                                            if (thirdLayout != null) {
                                                                id = R.id.third_question_textview;
                                                                TextView thirdQuestionTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (thirdQuestionTextView != null) {
                                                                    LinearLayout root = (LinearLayout) rootView;
                                                                    ProfileQuestionsBinding binding = new ProfileQuestionsBinding(
                                                                            root, addTextView, firstAnswerTextView, firstDeleteView,
                                                                            firstLayout, firstQuestionTextView, percentTextView,
                                                                            secondAnswerTextView, secondDeleteView, secondLayout,
                                                                            secondQuestionTextView, thirdAnswerTextView, thirdDeleteView,
                                                                            thirdLayout, thirdQuestionTextView
                                                                    );
                                                                    // Returned only after all fourteen lookups succeed.
                                                                    return new ProfileQuestionsViewHolder(this, binding);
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

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The required-info card checks its birthday, language, name and nationality text views
        // alphabetically. Unlike most cards, it does not look up a percent_textview.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_REQUIRED_INFO.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_required_info, parent, false);

            int id = R.id.birthday_textview;
            TextView birthdayTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (birthdayTextView != null) {
                id = R.id.language_textview;
                TextView languageTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (languageTextView != null) {
                    id = R.id.name_textview;
                    TextView nameTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (nameTextView != null) {
                        id = R.id.nationality_textview;
                        TextView nationalityTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (nationalityTextView != null) {
                            LinearLayout root = (LinearLayout) rootView;
                            InfoRowBinding binding = new InfoRowBinding(
                                    root, birthdayTextView, languageTextView, nameTextView, nationalityTextView
                            );
                            return new RequiredInfoViewHolder(this, binding);
                        }
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The basic-info card pairs each of education, height and job with a layout and a text
        // view, looking up the layout first, and ends with percent_textview.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_BASIC_INFO.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_basic_info, parent, false);

            int id = R.id.education_layout;
            LinearLayout educationLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (educationLayout != null) {
                id = R.id.education_textview;
                TextView educationTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (educationTextView != null) {
                    id = R.id.height_layout;
                    LinearLayout heightLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                    if (heightLayout != null) {
                        id = R.id.height_textview;
                        TextView heightTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (heightTextView != null) {
                            id = R.id.job_layout;
                            LinearLayout jobLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                            if (jobLayout != null) {
                                id = R.id.job_textview;
                                TextView jobTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (jobTextView != null) {
                                    id = R.id.percent_textview;
                                    TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (percentTextView != null) {
                                        LinearLayout root = (LinearLayout) rootView;
                                        FilterBinding binding = new FilterBinding(
                                                root, educationLayout, educationTextView, heightLayout,
                                                heightTextView, jobLayout, jobTextView, percentTextView
                                        );
                                        // ProfileCardViewHolder also serves the life-style and
                                        // MBTI branches below. Here it receives a FilterBinding,
                                        // and there a LifeStyleListBinding or an MbtiBinding.
                                        return new ProfileCardViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The life-style and MBTI branches look up the same two ids, container and
        // percent_textview, but they inflate different layouts and wrap them in different binding
        // classes.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_LIFE_STYLE.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_life_style, parent, false);

            int id = R.id.container;
            LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerLayout != null) {
                id = R.id.percent_textview;
                TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (percentTextView != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    LifeStyleListBinding binding = new LifeStyleListBinding(
                            root, containerLayout, percentTextView
                    );
                    return new ProfileCardViewHolder(this, binding);
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_MBTI.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_mbti, parent, false);

            int id = R.id.container;
            LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (containerLayout != null) {
                id = R.id.percent_textview;
                TextView percentTextView = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (percentTextView != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    MbtiBinding binding = new MbtiBinding(
                            root, containerLayout, percentTextView
                    );
                    return new ProfileCardViewHolder(this, binding);
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // The language card needs flexbox_layout and then main_layout. No percent_textview is
        // required.
        if (viewType == ProfileEditActivity.ViewType.VIEW_TYPE_LANGUAGE.getId()) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View rootView = inflater.inflate(R.layout.item_profile_edit_language, parent, false);

            int id = R.id.flexbox_layout;
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
            if (flexboxLayout != null) {
                id = R.id.main_layout;
                LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (mainLayout != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    ProfileLanguageBinding binding = new ProfileLanguageBinding(
                            root, flexboxLayout, mainLayout
                    );
                    return new ProfileLanguageViewHolder(this, binding);
                }
            }

            String missingId = rootView.getResources().getResourceName(id);
            ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
            return null;
        }

        // Any viewType matching none of the twelve ids above, including an unknown value, gets the
        // base empty view.
        LayoutInflater inflater = hostActivity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.item_base_empty_view, parent, false);

        // The null check guards the inflate result. A null root sends the literal text "rootView"
        // to report, not a resource name.
        if (rootView != null) {
            // The empty layout's root must be a ConstraintLayout, unlike the LinearLayout roots of
            // the card layouts.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ProfileEditEmptyViewHolder(rootLayout);
        }

        ErrorReporter3.report("rootView");
        return null;
    }

    @Override
    public final void onViewAttachedToWindow(
            RecyclerView.ViewHolder viewHolder
    ) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.getClass();
        // Added on every attach without a duplicate check. Each attach is expected to be followed
        // by a matching detach, which keeps the list to the holders on screen.
        attachedHolders.add(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(
            RecyclerView.ViewHolder viewHolder
    ) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.getClass();
        // ArrayList.remove(Object) drops only the first equal entry, so the list stays accurate
        // only while attaches and detaches alternate for each holder.
        attachedHolders.remove(holder);
    }
}
