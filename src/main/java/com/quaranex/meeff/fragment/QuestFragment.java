/*
 * Shows the ruby balance and a weekly quest: a title, a total progress bar, a gift icon and one
 * row per sub-quest, all built from the event-quest response. Each onResume sends that request
 * behind a blocking progress dialog and passes the reply to updateContainer, which either rebuilds
 * the rows or hides the weekly section. A completed but unclaimed quest makes the gift icon
 * clickable. Claiming goes through a confirmation dialog and a weekly-reward request, replaces the
 * stored user, then fetches the quest again. Tapping a sub-quest row finishes the host activity
 * with that row's code as its result.
 */
package com.quaranex.meeff.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestFragment extends BaseFragment {
    /**
     * The whole weekly section. It is hidden in initView and made visible only when
     * updateContainer reaches the end of its row loop.
     */
    private LinearLayout weekly_layout_;
    private TextView weekly_title_textview_;
    private ImageView weekly_title_imageview_;
    private ProgressBar weekly_total_progressbar_;
    /**
     * Receives one inflated item_quest row per sub-quest. It is emptied on each update, so rows
     * never pile up across resumes.
     */
    private LinearLayout weekly_conatiner_;
    private TextView ruby_textview_;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quest, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        //track event
        ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest", null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a quest screen or after a claim refreshes the
        // numbers.
        requsetQuestInfo();

    }

    private void initView(View view) {
        User user = GlobalApplication.getInstance().getDataHandler().getMe();

        // Ruby
        ruby_textview_ = (TextView) view.findViewById(R.id.ruby_textview);
        ruby_textview_.setText("0 Ruby");

        //weekly quest
        weekly_layout_ = (LinearLayout) view.findViewById(R.id.weekly_layout);
        // Hidden until a reply with sub-quests arrives, so an empty section is not shown before
        // the first response.
        weekly_layout_.setVisibility(View.GONE);
        weekly_title_textview_ = (TextView) view.findViewById(R.id.title_textview);
        weekly_title_imageview_ = (ImageView) view.findViewById(R.id.title_imageview);
        weekly_total_progressbar_ = (ProgressBar) view.findViewById(R.id.total_progressbar);
        weekly_conatiner_ = (LinearLayout) view.findViewById(R.id.weekly_conatiner);
    }

    private void requsetQuestInfo() {
        try {
            // A non-cancelable dialog blocks the screen until one of the callbacks below dismisses
            // it; both callbacks do.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.dialog_in_progress)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(false)
                    .show();

            RestClient.eventQuest(new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    dialog.dismiss();

                    // updateContainer handles a null response itself by hiding the weekly section.
                    updateContainer(response);
                }

                @Override
                public void onError(int errorCode, JSONObject errorResponse) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestRewardQuestWeekly() {
        try {

            // autoDismiss closes this confirmation on either button, so the positive handler only
            // has to manage its own progress dialog.
            new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.dialog_reward_quest_weekly_layout, false)
                    .cancelable(false)
                    .autoDismiss(true)
                    .positiveText(R.string.try_now)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            final MaterialDialog progress_dialog = new MaterialDialog.Builder(getActivity())
                                    .content(R.string.dialog_in_progress)
                                    .progress(true, 0)
                                    .progressIndeterminateStyle(false)
                                    .cancelable(false)
                                    .show();

                            RestClient.eventQuestWeekly(new ResponseHandler() {
                                @Override
                                public void onSuccess(JSONObject response) {

                                    progress_dialog.dismiss();

                                    // The reply's user object replaces the stored current user.
                                    // The quest is then requested again so the balance and claim
                                    // state are refreshed.
                                    User user = new User(response.optJSONObject("user"));
                                    GlobalApplication.getInstance().getDataHandler().setMe(user);

                                    requsetQuestInfo();
                                }

                                @Override
                                public void onError(int errorCode, JSONObject errorResponse) {

                                    progress_dialog.dismiss();
                                }
                            });

                        }
                    })
                    .negativeText(R.string.maybe_later)
                    .negativeColor(0xFF818181)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateContainer(JSONObject response) {

        // A null response falls through to the hide at the end. So do a max of 0 or less and a
        // missing or empty subQuests array.
        if (response != null) {

            // The opt getters return defaults for missing keys: an empty title, 0 for numbers and
            // false for flags. A reply without max therefore hides the section.
            String title = response.optString("title");
            int max = response.optInt("max");
            int count = response.optInt("count");
            int ruby = response.optInt("ruby");
            boolean isCompleted = response.optBoolean("isCompleted");
            boolean isParticipated = response.optBoolean("isParticipated");

            // Update Ruby
            ruby_textview_.setText(ruby+" Ruby");

            //Update weekly quest
            weekly_conatiner_.removeAllViews();
            if (max > 0) {

                //update weekly quest layout
                weekly_title_textview_.setText(title);
                weekly_title_imageview_.setVisibility(View.VISIBLE);
                // Clearing the listener first stops a claim listener set by an earlier response
                // from surviving a state that no longer allows claiming.
                weekly_title_imageview_.setOnClickListener(null);

                // The icon has three states. Not completed shows the plain gift. Completed and
                // participated makes the icon INVISIBLE, which keeps its space. Completed but not
                // participated shows the done gift and starts the claim on click.
                if (isCompleted) {
                    if (isParticipated) {
                        weekly_title_imageview_.setVisibility(View.INVISIBLE);
                    } else {
                        weekly_title_imageview_.setBackgroundResource(R.drawable.v1_img_weeklyquest_gift_done_104_px);
                        weekly_title_imageview_.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestRewardQuestWeekly();
                                //track event
                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest6", null);
                            }
                        });

                    }
                } else {
                    weekly_title_imageview_.setBackgroundResource(R.drawable.v1_img_weeklyquest_gift_104_px);
                }

                // The bar fills count out of max. For example, max 7 and count 3 fill three
                // sevenths.
                weekly_total_progressbar_.setMax(max);
                // The animated setProgress overload exists from API 24; older versions set the
                // value without animation.
                if (Build.VERSION.SDK_INT >= 24) {
                    weekly_total_progressbar_.setProgress(count, true);
                } else {
                    weekly_total_progressbar_.setProgress(count);
                }

                //update subs
                JSONArray sub_array = response.optJSONArray("subQuests");
                if (sub_array != null) {
                    if (sub_array.length() > 0) {

                        for (int i = 0; i < sub_array.length(); i++) {

                            JSONObject sub = sub_array.optJSONObject(i);
                            // Null entries are skipped, so the number of rows can be lower than
                            // the array length.
                            if (sub != null) {

                                View view = View.inflate(getActivity(), R.layout.item_quest, null);

                                String sub_title = sub.optString("title");
                                int sub_max = sub.optInt("max");
                                int sub_count = sub.optInt("count");

                                TextView reward_textview = (TextView)view.findViewById(R.id.reward_textview);
                                TextView sub_title_textview = (TextView)view.findViewById(R.id.title_textview);
                                ProgressBar sub_progressbar = (ProgressBar) view.findViewById(R.id.quest_progressbar);

                                JSONObject reward = sub.optJSONObject("reward");
                                // The reward is shown as x followed by its quantity; for example,
                                // a quantity of 5 shows x5.
                                reward_textview.setText("x"+reward.optInt("quantity"));

                                sub_title_textview.setText(sub_title);

                                sub_progressbar.setMax(sub_max);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    sub_progressbar.setProgress(sub_count, true);
                                } else {
                                    sub_progressbar.setProgress(sub_count);
                                }

                                // A row is deactivated only when count equals max exactly. For
                                // example, 3 of 3 is inactive, while 2 of 3, or a count above max,
                                // stays activated.
                                if (sub_max == sub_count) {
                                    view.setActivated(false);
                                } else {
                                    view.setActivated(true);
                                }

                                // The quest code is stored in the view tag, so the click listener
                                // reads it from the clicked view rather than capturing it.
                                view.setTag(sub.optString("code"));
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        String tag = (String)view.getTag();

                                        Intent intent = new Intent();
                                        intent.putExtra("code", tag);
                                        // The caller receives the code under the extra "code".
                                        // Result and finish come before the tracking switch, so
                                        // tracking happens while the activity is already
                                        // finishing.
                                        getActivity().setResult(Activity.RESULT_OK, intent);
                                        getActivity().finish();

                                        // Only the five listed codes are tracked. Any other code
                                        // still returns its result but logs no event.
                                        switch (tag) {
                                            case "QuestLike":
                                                //track event
                                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest1", null);
                                                break;
                                            case "QuestMessage":
                                                //track event
                                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest2", null);
                                                break;
                                            case "QuestRoom":
                                                //track event
                                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest3", null);
                                                break;
                                            case "QuestAttendanceWeekly":
                                                //track event
                                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest4", null);
                                                break;
                                            case "QuestToday":
                                                //track event
                                                ((BaseActivity)getActivity()).firebaseTrackEvent("rubyquest_quest5", null);
                                                break;
                                        }
                                    }
                                });

                                weekly_conatiner_.addView(view);
                            }
                        }

                        // Shown after the loop even if every entry was null, because only the
                        // array length was checked.
                        weekly_layout_.setVisibility(View.VISIBLE);
                        // Returning here skips the final hide, which every other path through the
                        // method reaches.
                        return;
                    }
                }
            }

        }

        //Update weekly quest layout hidden
        weekly_layout_.setVisibility(View.GONE);
    }

}
