/*
 * Shows another user's profile as a swipeable pager and carries out the actions the pager's
 * adapter reports back: like or nope answers, opening a free or paid chat, reporting and blocking.
 * The pager's first page is the profile, followed by photos and sometimes a native ad. onCreate
 * reads the intent extras, parses the user JSON, builds the item list and wires the pager and
 * indicator. While the activity is resumed, a repeating runnable asks the adapter to refresh its
 * time display every few seconds. Each network action goes through RestClient or an app-wide
 * handler with a ResponseHandler callback and is wrapped in showLoadingDialog/closeLoadingDialog.
 * On success it updates the shared explore, lounge or chat handlers before finishing. Both finish
 * and onBackPressed play the closing animation.
 */
package com.quaranex.meeff.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.afollestad.materialdialogs.MaterialDialog;
import com.badoo.mobile.util.WeakHandler;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaranex.meeff.DefineAdjustId;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.adapter.UserDetailAdapter;
import com.quaranex.meeff.databinding.ActivityUserBinding;
import com.quaranex.meeff.databinding.DialogUserBlockBinding;
import com.quaranex.meeff.databinding.DialogUserReportAndBlockBinding;
import com.quaranex.meeff.databinding.DialogUserReportBinding;
import com.quaranex.meeff.databinding.DialogUserReportEtcBinding;
import com.quaranex.meeff.dialog.BuyChatNowDialog;
import com.quaranex.meeff.dialog.BuyLikeExceededDialog;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.SimpleAnimatorListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's listener: UserDetailAdapter receives this activity and calls back
 * onAnswer, onReport, onChatStart and onChatForceStart, which this class turns into dialogs and
 * server calls.
 */
public class UserActivity extends BaseActivity implements UserDetailAdapter.UserDetailListener {
    public static final String TAG = "UserActivity";

    /**
     * Values expected in the "mode" extra; the code compares mode_ against them to pick analytics
     * events, whether a visit is recorded, which lists to update and which item to buy.
     */
    public static final String MODE_FROM_EXPLORE = "UserActivity.Explore";//소개팅
    public static final String MODE_FROM_LOUNGE_BOTH = "UserActivity.LoungeBoth";
    public static final String MODE_FROM_LOUNGE_ONE = "UserActivity.LoungeOne";
    public static final String MODE_FROM_HISTORY = "UserActivity.History";
    public static final String MODE_FROM_ME = "UserActivity.Me";
    public static final String MODE_FROM_CHAT = "UserActivity.Chat";
    public static final String MODE_FROM_TODAY = "UserActivity.Today";
    public static final String MODE_FROM_VOICE_BLOOM = "UserActivity.VoiceBloom";//voicebloom

    /**
     * The handler and runnable form a self-rescheduling loop: each run posts itself again, so only
     * removeCallbacks stops it.
     */
    private WeakHandler timerHandler_;
    private Runnable timerRunnable_;
    /**
     * Delay in milliseconds between calls to the adapter's updateTime.
     */
    private static final int INVALIDATE_CYCLE_IN_MILLISECONDS = 5000;

    private ActivityUserBinding viewBinding_;

    /**
     * These values come straight from intent extras and are handed unchanged to the adapter;
     * waitingRoomId_ is also what openChatRoom and MatchedActivity receive.
     */
    private boolean canForceOpen_;
    private String mode_;
    private String waitingRoomId_;
    private String validUntil_;
    private User user_;
    /**
     * Pager items: index 0 is the "VIEW_TYPE_PROFILE" marker, then one photo URL per photo, plus
     * an optional "VIEW_TYPE_NATIVE_AD" marker; the adapter decides the view type from these
     * strings.
     */
    private ArrayList<String> userItems_ = new ArrayList<>();
    private UserDetailAdapter userDetailAdapter_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding_ = ActivityUserBinding.inflate(getLayoutInflater());
        setContentView(viewBinding_.getRoot());

        Window window = getWindow();
        // Uses an ARGB colour string, so the status bar gets a partly transparent black.
        window.setStatusBarColor(Color.parseColor("#BF000000"));

        timerHandler_ = new WeakHandler();
        timerRunnable_ = new Runnable() {
            public void run() {
                // Guards against a run while the adapter is not yet built.
                if (userDetailAdapter_ != null) {
                    userDetailAdapter_.updateTime();
                }
                timerHandler_.postDelayed(this, INVALIDATE_CYCLE_IN_MILLISECONDS);
            }
        };

        try {
            // getStringExtra returns null when the extra is absent, and the catch turns the
            // resulting exception into false, so only the exact string "true" enables forced
            // opening.
            canForceOpen_ = getIntent().getStringExtra("canForceOpen").equals("true");
        } catch (Exception e) {
            canForceOpen_ = false;
        }
        mode_ = getIntent().getStringExtra("mode");
        waitingRoomId_ = getIntent().getStringExtra("waitingRoomId");
        validUntil_ = getIntent().getStringExtra("validUntil");

        try {
            // The profile arrives as a JSON string in the "user" extra; if it cannot be parsed,
            // the activity closes before any view is set up.
            JSONObject userObj = new JSONObject(getIntent().getStringExtra("user"));
            user_ = new User(userObj);
            // A banned user is never shown: a toast appears and the early return skips the pager
            // setup.
            if (user_.isBanned()) {
                Toast.makeText(this, R.string.ids_renewal_00794, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (!(MODE_FROM_ME.equals(mode_) || MODE_FROM_TODAY.equals(mode_))) {
                // 내 프로필에서는 방문기록 남기지 않는다.
                RestClient.userProfileVisit(user_.getId());
            }
        } catch (JSONException e) {
            finish();
            return;
        }

        // Rebuilt here, replacing the field initializer, so the list always starts with the
        // profile marker.
        userItems_ = new ArrayList<String>();
        userItems_.add("VIEW_TYPE_PROFILE");
        for (String url : user_.getPhotoUrls()) {
            userItems_.add(url);
        }


        User me = GlobalApplication.getInstance().getDataHandler().getMe();
        // The ad slot is added only when neither of the current user's ad-block flags is set.
        if (!me.isAdBlockByLogic() && !me.isItemAdBlockValid()) {
            // Math.random() is in [0,1), so with n photos the index is 1..n and the ad never
            // displaces the profile page. Example with n=3: 0.7*3=2.1 truncates to 2, plus 1 gives
            // 3, so [PROFILE,p1,p2,p3] becomes [PROFILE,p1,p2,AD,p3]. With no photos the index is
            // 1 and the ad is appended after the profile.
            int randomPosition = (int) (Math.random() * user_.getPhotoUrls().size()) + 1;
            userItems_.add(randomPosition, "VIEW_TYPE_NATIVE_AD");
        }

        userDetailAdapter_ = new UserDetailAdapter(this, userItems_, user_, canForceOpen_, mode_, waitingRoomId_, validUntil_, this);

        // Keeps up to five pages on each side of the current one alive, so photo and ad pages are
        // not rebuilt while swiping.
        viewBinding_.viewpager2.setOffscreenPageLimit(5);
        viewBinding_.viewpager2.setAdapter(userDetailAdapter_);

        viewBinding_.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Rotation follows the swipe only between page 0 and page 1: positionOffset runs
                // from 0 to 1, so the top-left icon turns from 0° to 90° (45° half-way). On other
                // pages the last rotation is kept.
                if (position == 0) {
                    viewBinding_.leftTopImageview.setRotation(positionOffset * 90f);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page indicator is hidden on the profile page and shown on the photo and ad
                // pages.
                viewBinding_.indicator.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // Forwards the scroll state so the adapter can react to drags and settles itself.
                userDetailAdapter_.onPageScrollStateChanged(state);
            }
        });

        // The top-left button is a back action on the profile page; on any other page it scrolls
        // back to page 0 first.
        viewBinding_.leftTopImageview.setOnClickListener(view -> {
            if (viewBinding_.viewpager2.getCurrentItem() == 0)
                onBackPressed();
            else
                viewBinding_.viewpager2.setCurrentItem(0, true);
        });

        // The configurator is empty, so the mediator only creates one tab per pager page and keeps
        // the selection in sync, with no text or icons.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(viewBinding_.indicator, viewBinding_.viewpager2, (tab, position) -> {
        });
        tabLayoutMediator.attach();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting here starts the refresh loop, so updateTime runs only between onResume and
        // onPause.
        if (timerHandler_ == null)
            timerHandler_ = new WeakHandler();
        timerHandler_.postDelayed(timerRunnable_, INVALIDATE_CYCLE_IN_MILLISECONDS);
    }

    @Override
    protected void onPause() {
        if (timerHandler_ != null) {
            // Removing the pending run here pairs with the post in onResume; without it, each
            // resume would add another loop.
            timerHandler_.removeCallbacks(timerRunnable_);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears any run still queued, so the runnable does not touch the adapter after
        // destruction.
        if (timerHandler_ != null) {
            timerHandler_.removeCallbacks(timerRunnable_);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Replaces the default exit transition with the dialog-close animation.
        overridePendingTransition(0, R.anim.dialog_close);
    }

    @Override
    public void finish() {
        super.finish();

        // Because every close path goes through finish, each one gets the same closing animation.
        overridePendingTransition(0, R.anim.dialog_close);
    }

    //다음에 대한 처리
    private void removeWaitingRoom() {
        // Sends the user's id to loungeRemove. On success it drops the user from the explore and
        // lounge caches and closes. On error it shows the server's errorMessage and leaves the
        // screen open. An IllegalStateException thrown while starting is only logged.
        Logg.d(TAG, "removeWaitingRoom(waitingRoom: " + waitingRoomId_ + ", user: " + user_.getId() + ")");
        try {
            showLoadingDialog();
            RestClient.loungeRemove(user_.getId(), new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    closeLoadingDialog();

                    GlobalApplication.getInstance().getExploreHandler().removeUserFromOther(user_);
                    GlobalApplication.getInstance().getLoungeHandler().removeUserFromBothAndOne(user_);

                    finish();
                }

                @Override
                public void onError(int statusCode, JSONObject obj) {
                    closeLoadingDialog();

                    String errorMessage = obj.optString("errorMessage");
                    Toast.makeText(UserActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IllegalStateException e) {
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    //애니메이션 처리
    private void showAnswerAction(boolean isOk) {
        // The touch listener returns true, which consumes every touch, so the pager underneath
        // cannot be used while the animation plays.
        viewBinding_.answerLayout.setVisibility(View.VISIBLE);
        viewBinding_.answerLayout.setOnTouchListener((view, motionEvent) -> true);

        // Picks the like or the nope Lottie animation from isOk.
        viewBinding_.answerLottieView.setAnimation(isOk ? R.raw.explore_like_motion : R.raw.explore_nope_motion);
        viewBinding_.answerLottieView.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup runs before the server call: hiding the overlay, resetting progress and
                // removing both listener kinds keeps a later call from stacking listeners. answer
                // is sent only once the animation has finished.
                try {
                    viewBinding_.answerLayout.setVisibility(View.GONE);
                    viewBinding_.answerLottieView.setProgress(0f);
                    viewBinding_.answerLottieView.removeAllAnimatorListeners();
                    viewBinding_.answerLottieView.removeAllUpdateListeners();
                    answer(isOk);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewBinding_.answerLottieView.addAnimatorUpdateListener(animation -> {
            try {
                float progress = (float) animation.getAnimatedValue();
                // The background fades in and then out over the animation. For example, progress
                // 0.25 gives alpha 0.5, 0.5 gives 1, 0.75 gives 0.5 and 1 gives 0.
                if (progress <= 0.5) {
                    viewBinding_.answerBgView.setAlpha(progress * 2);
                } else {
                    viewBinding_.answerBgView.setAlpha(1 - (progress - 0.5f) * 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewBinding_.answerLottieView.playAnimation();
    }

    private void answer(boolean isOk) {
        // Sends the like or nope answer and then closes this screen whatever the outcome, except
        // for a RequestExceeded or LikeExceeded error or any other unlisted code.
        showLoadingDialog();
        RestClient.userUndoableAnswer(user_.getId(), isOk, new ResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                closeLoadingDialog();
                try {
                    // On success the user leaves the explore list and the lounge one-way list.
                    // Only a like in lounge-one mode then opens MatchedActivity with the same user
                    // JSON and waiting room id.
                    GlobalApplication.getInstance().getExploreHandler().removeUserFromOther(user_);
                    GlobalApplication.getInstance().getLoungeHandler().removeUserFromOne(user_);

                    finish();

                    if (mode_.equals(MODE_FROM_LOUNGE_ONE) && isOk) {
                        Intent intent = new Intent(UserActivity.this, MatchedActivity.class);
                        intent.putExtra("user", user_.data.toString());
                        intent.putExtra("waitingRoomId", waitingRoomId_);
                        startActivity(intent);
                        overridePendingTransition(R.anim.dialog_open, 0);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onError(int statusCode, JSONObject obj) {
                closeLoadingDialog();

                try {
                    String errorCode = obj.optString("errorCode");
                    String errorMessage = obj.optString("errorMessage");

                    // ChatRoomExist and AlreadyAnswered mean the answer is already settled, so the
                    // user is removed from the caches as on success and the screen closes with the
                    // server message. RequestExceeded only shows the message. LikeExceeded offers
                    // a purchase. Other codes just end the loading dialog.
                    if (errorCode.equals("ChatRoomExist") || errorCode.equals("AlreadyAnswered")) {
                        GlobalApplication.getInstance().getExploreHandler().removeUserFromOther(user_);
                        GlobalApplication.getInstance().getLoungeHandler().removeUserFromOne(user_);

                        Toast.makeText(UserActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (errorCode.equals("RequestExceeded")) {
                        Toast.makeText(UserActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    } else if (errorCode.equals("LikeExceeded")) {
                        showLikeExceededDialog(user_, obj);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }


    private void report(String subject, String content) {
        try {
            showLoadingDialog();
            // The subject is one of "spam", "profile_photo", "desc", "robber" or "etc"; content is
            // text only for "etc" and null otherwise. The screen stays open after both success and
            // error.
            RestClient.userReport(subject, user_.getId(), content, null, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    closeLoadingDialog();

                    String reportSent = getString(R.string.ids_renewal_01012);
                    Toast.makeText(UserActivity.this, reportSent, Toast.LENGTH_LONG).show();

                }

                @Override
                public void onError(int statusCode, JSONObject obj) {
                    closeLoadingDialog();

                    String errorCode = obj.optString("errorCode");
                    String errorMessage = obj.optString("errorMessage");

                    // If the error code contains DUPLICATED_REPORT, the server text is replaced by
                    // a local string; any other error shows the server's message as is.
                    String marqueeText = errorCode.contains("DUPLICATED_REPORT") ?
                            getString(R.string.ids_renewal_01049) : errorMessage;
                    Toast.makeText(UserActivity.this, marqueeText, Toast.LENGTH_LONG).show();
                }
            });
        } catch (IllegalStateException e) {
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    private void processOpenChat(boolean isForced) {
        try {
            showLoadingDialog();
            // Opens the chat for waitingRoomId_. On success it tracks an Adjust event, builds a
            // ChatRoom from the response's "chatRoom", adds it to the shared chat list, opens it
            // and closes this screen. isForced is passed through to openChatActivity.
            RestClient.openChatRoom(waitingRoomId_, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    Adjust.trackEvent(new AdjustEvent(DefineAdjustId.action_chatroom_free.getId()));

                    JSONObject chatRoomInfo = obj.optJSONObject("chatRoom");
                    ChatRoom chatRoom = new ChatRoom(chatRoomInfo);

                    GlobalApplication.getInstance().getChatHandler().appendChatRoom(chatRoom);

                    openChatActivity(chatRoom, isForced);

                    closeLoadingDialog();
                    finish();
                }

                @Override
                public void onError(int statusCode, JSONObject obj) {
                    String errorCode = obj.optString("errorCode");
                    String errorMessage = obj.optString("errorMessage");
                    // For ChatRoomExist the error body still carries the existing room. The user
                    // is removed from the explore and lounge-both lists, and that room is opened
                    // by id instead, without being appended to the chat list.
                    if (errorCode.equals("ChatRoomExist")) {
                        GlobalApplication.getInstance().getExploreHandler().removeUserFromOther(user_);
                        GlobalApplication.getInstance().getLoungeHandler().removeUserFromBoth(user_);

                        JSONObject chatRoomInfo = obj.optJSONObject("chatRoom");
                        ChatRoom chatRoom = new ChatRoom(chatRoomInfo);
                        openChatActivity(chatRoom.getId(), isForced);

                        closeLoadingDialog();
                        finish();
                    } else {
                        closeLoadingDialog();

                        Toast.makeText(UserActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (IllegalStateException e) {
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    private void showLikeExceededDialog(User user, JSONObject obj) {
        try {
            // Reads the price and count of the "item_like_plus_10" offer from prices. If either
            // object is missing, optJSONObject yields null and the resulting exception is caught,
            // so no dialog is shown.
            JSONObject item = obj.optJSONObject("prices").optJSONObject("item_like_plus_10");
            int price = item.optInt("ruby");
            int count = item.optInt("count");

            BuyLikeExceededDialog dialog = new BuyLikeExceededDialog(UserActivity.this, price, count, new BuyLikeExceededDialog.BuyLikeExceededListener() {
                @Override
                public void onBuyItem(String itemId) {
                    // Buys the item id chosen in the dialog with no target user, extra argument or
                    // response handler, and logs the choice either way.
                    shopBuyItem(itemId, null, null, null);
                    firebaseAnalyticsEvent("like_plus_yes", new Bundle());
                }

                @Override
                public void onCancel() {
                    firebaseAnalyticsEvent("like_plus_no", new Bundle());
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReportEtcDialog() {
        try {
            // Free-text report for the "etc" reason.
            DialogUserReportEtcBinding binding = DialogUserReportEtcBinding.inflate(getLayoutInflater());

            MaterialDialog materialDialog = new MaterialDialog.Builder(UserActivity.this)
                    .customView(binding.getRoot(), false)
                    .build();

            binding.nameTextview.setText(user_.getName());

            binding.closeTextview.setOnClickListener(view -> materialDialog.dismiss());

            binding.confirmTextview.setOnClickListener(view -> {
                String content = binding.reasonEdittext.getText().toString();
                // Empty text keeps the dialog open with a toast; non-empty text closes it and
                // sends the report with subject "etc".
                if (content.length() > 0) {
                    materialDialog.dismiss();
                    report("etc", content);

                    firebaseAnalyticsEvent("report_etc", new Bundle());
                } else {
                    Toast.makeText(UserActivity.this, R.string.ids_renewal_00305, Toast.LENGTH_SHORT).show();
                }
            });

            // A transparent window background lets the custom layout's own shape show instead of
            // the dialog's default frame.
            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            materialDialog.show();
        } catch (IllegalStateException e) {
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    private void showUserBlockDialog() {
        // Confirms blocking the user. On confirm, the request goes through the auth handler and
        // the screen closes only on success; an error just ends the loading dialog.
        DialogUserBlockBinding binding = DialogUserBlockBinding.inflate(getLayoutInflater());

        MaterialDialog materialDialog = new MaterialDialog.Builder(UserActivity.this)
                .customView(binding.getRoot(), false)
                .build();
        binding.nameTextview.setText(user_.getName());
        binding.closeTextview.setOnClickListener(view -> materialDialog.dismiss());
        binding.confirmTextview.setOnClickListener(view -> {
            materialDialog.dismiss();

            showLoadingDialog();
            GlobalApplication.getInstance().getAuthHandler().setBlockUser(user_.getId(), new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject obj) {
                    closeLoadingDialog();
                    finish();
                }

                @Override
                public void onError(int statusCode, JSONObject obj) {
                    closeLoadingDialog();
                }
            });
        });
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        materialDialog.show();
    }

    private void showUserReportDialog() {
        // The first four reasons send a report right away with a fixed subject and a matching
        // analytics event. The fifth reason opens the free-text dialog instead.
        DialogUserReportBinding binding = DialogUserReportBinding.inflate(getLayoutInflater());

        MaterialDialog materialDialog = new MaterialDialog.Builder(UserActivity.this)
                .customView(binding.getRoot(), false)
                .build();

        binding.nameTextview.setText(user_.getName());

        binding.reason1stTextview.setOnClickListener(view -> {
            materialDialog.dismiss();
            report("spam", null);

            firebaseAnalyticsEvent("report_spammer", new Bundle());
        });
        binding.reason2ndTextview.setOnClickListener(view -> {
            materialDialog.dismiss();
            report("profile_photo", null);

            firebaseAnalyticsEvent("report_profilephoto", new Bundle());
        });
        binding.reason3rdTextview.setOnClickListener(view -> {
            materialDialog.dismiss();
            report("desc", null);

            firebaseAnalyticsEvent("report_description", new Bundle());
        });
        binding.reason4thTextview.setOnClickListener(view -> {
            materialDialog.dismiss();
            report("robber", null);

            firebaseAnalyticsEvent("report_robber", new Bundle());
        });
        binding.reason5thTextview.setOnClickListener(view -> {
            materialDialog.dismiss();
            showReportEtcDialog();
        });

        binding.cancelTextview.setOnClickListener(view -> materialDialog.dismiss());

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        materialDialog.show();
    }

    ///////////////////////////////////////////////////////////////
    @Override
    public void onAnswer(boolean isOk, boolean needRemoveWaitingRoom) {
        // A like always plays the animation and then answers. A nope skips both and removes the
        // waiting room when the user is banned, deleted or the adapter asks for it; otherwise it
        // animates and answers as well.
        if (isOk) {
            if (mode_.equals(MODE_FROM_TODAY)) {
                firebaseAnalyticsEvent("today_user_like", new Bundle());
            }

            showAnswerAction(true);
        } else {
            if (user_.isBanned() || user_.isDeleted() || needRemoveWaitingRoom) {
                removeWaitingRoom();
            } else {
                showAnswerAction(false);
            }
        }
    }

    @Override
    public void onReport() {
        // In today mode only blocking is offered; every other mode first shows a chooser between
        // blocking and reporting.
        if (mode_.equals(MODE_FROM_TODAY)) {
            showUserBlockDialog();
        } else {
            DialogUserReportAndBlockBinding binding = DialogUserReportAndBlockBinding.inflate(getLayoutInflater());

            MaterialDialog materialDialog = new MaterialDialog.Builder(UserActivity.this)
                    .customView(binding.getRoot(), false)
                    .build();

            binding.blockTextview.setOnClickListener(view -> {
                materialDialog.dismiss();
                showUserBlockDialog();
            });

            binding.reportTextview.setOnClickListener(view -> {
                materialDialog.dismiss();
                showUserReportDialog();
            });

            binding.cancelTextview.setOnClickListener(view -> materialDialog.dismiss());

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            materialDialog.show();
        }
    }

    @Override
    public void onChatStart() {
        // The adapter's normal chat start, opened without force.
        processOpenChat(false);
    }

    @Override
    public void onChatForceStart(boolean isExpired) {
        // Paid chat: the item id comes from the mode (a separate one for VoiceBloom), and the
        // dialog's itemId argument is not used. The third argument is "expired" when isExpired is
        // set and an empty string otherwise.
        BuyChatNowDialog dlg = new BuyChatNowDialog(UserActivity.this, user_, new BuyChatNowDialog.BuyChatNowListener() {
            @Override
            public void onBuyItem(String itemId) {
                shopBuyItem(mode_.equals(MODE_FROM_VOICE_BLOOM) ? "item_chat_now_vb" : "item_chat_now", user_.getId(), (isExpired ? "expired" : ""), new ResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        if (mode_.equals(MODE_FROM_VOICE_BLOOM)) {
                            firebaseAnalyticsEvent("vb_chatnow", null);
                        }

                        // Unlike processOpenChat, this path starts ChatActivity directly with the
                        // room JSON after adding the room to the shared chat list, then closes
                        // this screen.
                        JSONObject chatRoomInfo = obj.optJSONObject("chatRoom");
                        ChatRoom chatRoom = new ChatRoom(chatRoomInfo);

                        GlobalApplication.getInstance().getChatHandler().appendChatRoom(chatRoom);

                        Intent intent = new Intent(UserActivity.this, ChatActivity.class);
                        intent.putExtra("chatRoom", chatRoom.data.toString());
                        startActivity(intent);

                        finish();
                    }

                    @Override
                    public void onError(int statusCode, JSONObject obj) {

                    }
                });
            }
        });
        dlg.show();
    }
}
