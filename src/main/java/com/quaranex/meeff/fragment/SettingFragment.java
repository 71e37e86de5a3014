/*
 * Builds the settings tab as one RecyclerView. SettingAdapter.init assembles the rows once, from
 * fixed entries, remote-config notices and the current user. The rows are rebound whenever the
 * user record changes or the tab resumes. Each row's type constant chooses one of four view holder
 * kinds. Most rows only start another screen, while logout, the Facebook account switch and the
 * VIP attendance banner call the server behind a progress dialog. The shared current user is read
 * from the data handler under its me-lock on each profile, banner and plain-row bind. Results from
 * the quest screen and from the Facebook login flow both arrive through onActivityResult.
 */
package com.quaranex.meeff.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.badoo.mobile.util.WeakHandler;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaranex.meeff.GlideApp;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.AlarmActivity;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.FaqActivity;
import com.quaranex.meeff.activity.InvitationActivity;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.activity.RubyRechargeActivity;
import com.quaranex.meeff.activity.RubyQuestActivity;
import com.quaranex.meeff.activity.UserPopularActivity;
import com.quaranex.meeff.databinding.DialogLayoutCompletedAttendanceBinding;
import com.quaranex.meeff.databinding.FragmentSettingBinding;
import com.quaranex.meeff.databinding.ItemInvitationBinding;
import com.quaranex.meeff.databinding.ItemSettingBinding;
import com.quaranex.meeff.databinding.ItemSettingMyProfileBinding;
import com.quaranex.meeff.databinding.ItemSettingVipRubyPromotionBannerBinding;
import com.quaranex.meeff.model.SettingData;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.terms.AppTermsListActivity;
import com.quaranex.meeff.util.DataHandler;
import com.quaranex.meeff.util.FacebookHandler;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.location.LocationHandler;
import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements both listener interfaces so the Facebook login flow and user-record updates call
 * straight back into this fragment, which is registered for user changes from onViewCreated until
 * onDestroyView.
 */
public class SettingFragment extends MainTabbedFragment implements
        FacebookHandler.FacebookHandlerListener,
        DataHandler.OnMeChangedListener {
    private static final String TAG = "SettingFragment";

    /**
     * Set in onCreateView and used by onViewCreated to reach the RecyclerView.
     */
    private FragmentSettingBinding viewBinding_;

    /**
     * Main-looper handler; only the profile row's one-second retry posts to it, and onDestroyView
     * clears it.
     */
    private WeakHandler handler_;
    /**
     * Application-wide Facebook handler, kept so onActivityResult can forward login results to it.
     */
    private FacebookHandler facebookHandler_;

    /**
     * Created in onViewCreated, so it is null before then; onMeChanged checks for that.
     */
    private SettingAdapter settingAdapter_;

    /**
     * Request code for RubyQuestActivity; onActivityResult sends every other code to the Facebook
     * handler.
     */
    private static final int REQUEST_CODE_QUEST = 998;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Bound to the main looper so the delayed rebinds run on the UI thread, which RecyclerView
        // updates require.
        handler_ = new WeakHandler(Looper.getMainLooper());
        facebookHandler_ = GlobalApplication.getInstance().getFacebookHandler();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding_ = FragmentSettingBinding.inflate(layoutInflater, viewGroup, false);
        return viewBinding_.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops user-record callbacks from rebinding rows of a view that is
        // being torn down.
        GlobalApplication.getInstance().getDataHandler().unregisterMeChangedListener(this);

        // Passing null drops every pending runnable, including the profile row's delayed rebind,
        // so none of them runs after the view is gone.
        handler_.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before the adapter is built, so an early onMeChanged can still find
        // settingAdapter_ null; that callback checks for it.
        GlobalApplication.getInstance().getDataHandler().registerMeChangedListener(this);

        // The constructor runs init, which reads remote config and the current user, so the row
        // list reflects the state at view creation.
        settingAdapter_ = new SettingAdapter();

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relaying itself out on each notifyDataSetChanged.
        viewBinding_.rv.setHasFixedSize(true);
        viewBinding_.rv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        viewBinding_.rv.setAdapter(settingAdapter_);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Full rebind on each return to the tab, so that ruby count, VIP state and custom location
        // changed in other screens show up without waiting for a change callback.
        settingAdapter_.notifyDataSetChanged();
    }

    /**
     * Shows a non-cancelable progress dialog and asks the auth handler to log out. It moves to the
     * login screen on either outcome, so the user leaves the signed-in UI even when the server
     * call fails.
     */
    private void logout() {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(getLifecycleActivity())
                    .content(R.string.dialog_in_progress)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(false)
                    .show();

            GlobalApplication.getInstance().getAuthHandler().logout(getLifecycleActivity(), new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        // dismiss can throw IllegalArgumentException when the dialog's window is
                        // no longer attached, for example when the activity closed during the
                        // request. The error is logged and navigation still proceeds.
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Logg.e(TAG, e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    openLoginBranchActivity();
                }

                @Override
                public void onError(int errorCode, JSONObject object) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Logg.e(TAG, e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    openLoginBranchActivity();
                }
            });
        } catch (IllegalStateException e) {
            // An IllegalStateException from building the dialog or starting logout is logged and
            // swallowed, so the tap has no further effect.
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TOP plus finishing the host activity removes the signed-in screen from the back stack.
     * Any failure, such as a detached fragment with no activity, is only printed.
     */
    private void openLoginBranchActivity() {
        try {
            Intent intent = new Intent(getLifecycleActivity(), LoginBranchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getLifecycleActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this fragment both as the host that starts the login and as the listener. The result
     * comes back through onActivityResult's default branch and then reaches one of the three
     * callbacks below.
     */
    private void tryFacebookLogin() {
        facebookHandler_.tryLogin(this, this);
    }

    @Override
    public void onFacebookHandlerError() {
        // Shown on a general Facebook failure; the account and row list stay as they were.
        Toast.makeText(getLifecycleActivity(), R.string.facebook_error_retry, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFacebookHandlerEmailRequired() {
        // Shown when the Facebook login yields no email; no account switch is attempted.
        Toast.makeText(getLifecycleActivity(), R.string.facebook_error_email_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFacebookHandlerResult(final FacebookHandler.FacebookHandlerResult result) {
        Logg.d(TAG, "onFacebookHandlerResult: " + result.id + ", " + result.name + ", " + result.email + ", " + result.isMale);

        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(getLifecycleActivity())
                    .content(R.string.dialog_in_progress)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(false)
                    .show();

            // Sends the Facebook id, email and access token; the non-cancelable dialog blocks the
            // screen until one of the callbacks dismisses it.
            RestClient.userSwitchToFacebookAccount(result.id, result.email, result.token, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject object) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Logg.e(TAG, e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    // The server returns the updated user under "user". It replaces the shared
                    // record, and the stored credentials switch to the Facebook id and token. init
                    // then rebuilds the rows from the new record, since whether the Facebook row
                    // exists depends on the account type.
                    User user = new User(object.optJSONObject("user"));

                    GlobalApplication.getInstance().getDataHandler().setMe(user);
                    GlobalApplication.getInstance().getAuthHandler().setCredentials(result.id, result.token);

                    // 리셋...
                    settingAdapter_.init();

                    Toast.makeText(getLifecycleActivity(), R.string.changes_applied, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(int errorCode, JSONObject object) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Logg.e(TAG, e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    // The server's errorMessage is shown as it is; the user record and credentials
                    // stay unchanged.
                    String errorMessage = object.optString("errorMessage");
                    Toast.makeText(getLifecycleActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IllegalStateException e) {
            Logg.e(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {

            case REQUEST_CODE_QUEST:
                // Only a successful result that carries an intent is acted on; a cancelled quest
                // screen leaves the tab as it is.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    rubyQuestonActivityResult(intent);
                }
                break;
            default:
                // Any request code not listed above reaches the Facebook handler, so another
                // startActivityForResult in this fragment needs its own case ahead of default.
                facebookHandler_.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onMeChanged() {
        FragmentActivity activity = getLifecycleActivity();
        if (null != activity) {
            activity.runOnUiThread(() -> {
                if (null != settingAdapter_) {
                    settingAdapter_.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Turns the quest screen's "code" extra into a destination. QuestLike selects tab 0, QuestRoom
     * and QuestMessage both select tab 1, and QuestToday selects tab 3. QuestAttendanceWeekly
     * opens the invitation screen, and any other code does nothing. The casts require the host to
     * be MainActivity.
     */
    private void rubyQuestonActivityResult(Intent intent) {
        String result = intent.getStringExtra("code");
        switch (result) {
            case "QuestLike":
                ((MainActivity) getLifecycleActivity()).setSelectedTabIndex(0);
                break;
            case "QuestRoom":
                ((MainActivity) getLifecycleActivity()).setSelectedTabIndex(1);
                break;
            case "QuestMessage":
                ((MainActivity) getLifecycleActivity()).setSelectedTabIndex(1);
                break;
            case "QuestAttendanceWeekly":
                Intent invitaionIntent = new Intent(getLifecycleActivity(), InvitationActivity.class);
                startActivity(invitaionIntent);
                break;
            case "QuestToday":
                ((MainActivity) getLifecycleActivity()).setSelectedTabIndex(3);
                break;
        }

    }

    /**
     * One row of the settings list. type picks the view holder and the bind branch; data is set
     * only for remote notice rows and is null for all others.
     */
    private class SettingItem {
        public int type;
        public SettingData data;

        public SettingItem(int type, SettingData data) {
            this.type = type;
            this.data = data;
        }
    }


    /**
     * Owns the ordered row list. The type constants below double as RecyclerView view types, so
     * each one must stay distinct.
     */
    private class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_MY_PROFILE = 1;
        private static final int TYPE_LOGOUT = 2;
        private static final int TYPE_SEND_EMAIL = 3;
        private static final int TYPE_ALARM = 4;
        private static final int TYPE_FACEBOOK = 5;
        private static final int TYPE_SHOP = 6;
        private static final int TYPE_HELP = 7;
        private static final int TYPE_QUEST_REWARD = 8;
        private static final int TYPE_CUSTOM_LOCATION = 9;
        private static final int TYPE_MY_POPULAR = 10;

        private static final int TYPE_INVITATION = 11;

        private static final int TYPE_SERVICE_INFO = 12;

        /**
         * Rows built from remote-config notices, each carrying its own SettingData.
         */
        private static final int TYPE_SERVICE_APP = 13;

        private static final int TYPE_VIP_BANNER_ITEM = 14;

        /**
         * Rebuilt as a whole by init; every bind indexes straight into it by adapter position.
         */
        private ArrayList<SettingItem> itemArrayList;

        SettingAdapter() {
            super();
            // Building the list in the constructor means the first layout already has every row.
            init();
        }

        /**
         * Adds rows in a fixed order with three variable parts: notice rows after the banner, a
         * Facebook row only for an email account, and an invitation row only when its feature flag
         * is on. For example, an email account with two notices and the flag on gives 14 rows. The
         * profile is at 0, the banner at 1, the notices at 2 and 3, custom location at 4 and
         * invitation at 13.
         */
        private void init() {
            itemArrayList = new ArrayList<>();

            itemArrayList.add(new SettingItem(TYPE_MY_PROFILE, null));
            // VIP 배너
            itemArrayList.add(new SettingItem(TYPE_VIP_BANNER_ITEM, null));
            try {
                // admin_notice is parsed by Gson as a JSON array of objects. A missing or
                // malformed value, or an entry that is not an object, throws and is caught below.
                // The notice rows added before the failure stay, and the rest are left out.
                String admin_notice = ((GlobalApplication) ClientProperties.getApplication()).getRemoteConfig().getString("admin_notice");

                Gson gson = new Gson();
                JsonArray jarray = gson.fromJson(admin_notice, JsonArray.class);

                if (jarray.size() > 0) {
                    for (int j = 0; j < jarray.size(); j++) {
                        JsonObject jsonObject = jarray.get(j).getAsJsonObject();
                        itemArrayList.add(new SettingItem(TYPE_SERVICE_APP, new SettingData(jsonObject)));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemArrayList.add(new SettingItem(TYPE_CUSTOM_LOCATION, null));

            itemArrayList.add(new SettingItem(TYPE_SHOP, null));

            // quest
            itemArrayList.add(new SettingItem(TYPE_QUEST_REWARD, null));

            itemArrayList.add(new SettingItem(TYPE_MY_POPULAR, null));

            itemArrayList.add(new SettingItem(TYPE_ALARM, null));
            itemArrayList.add(new SettingItem(TYPE_SEND_EMAIL, null));

            // The user record is read under the data handler's lock, the same lock the row binds
            // take. If no user is loaded yet, no Facebook row is added, and it only appears after
            // init runs again.
            synchronized (GlobalApplication.getInstance().getDataHandler().getMeLock()) {
                User me = GlobalApplication.getInstance().getDataHandler().getMe();
                if (me != null) {
                    // Only email accounts are offered the switch to Facebook.
                    if (me.getAccountType().equals("email")) {
                        itemArrayList.add(new SettingItem(TYPE_FACEBOOK, null));
                    }
                }
            }
            itemArrayList.add(new SettingItem(TYPE_LOGOUT, null));
            itemArrayList.add(new SettingItem(TYPE_SERVICE_INFO, null));

            // 친구초대
            boolean is_open_invitation = ((BaseActivity) getLifecycleActivity()).getRemoteConfig().getBoolean("feature_invitation_activity");
            // The flag comes from the host activity's remote config, so the host must be a
            // BaseActivity. When present, the invitation row is always last.
            if(is_open_invitation)
                itemArrayList.add(new SettingItem(TYPE_INVITATION, null));

            // No observer is attached during the constructor call, but when init runs again after
            // a Facebook switch, this redraws the rebuilt list.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the row's type constant directly; onCreateViewHolder and onBindViewHolder
            // both branch on it.
            return itemArrayList.get(position).type;
        }

        @Override
        public int getItemCount() {
            return itemArrayList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_MY_PROFILE) {
                ItemSettingMyProfileBinding viewBinding = ItemSettingMyProfileBinding.inflate(LayoutInflater.from(getLifecycleActivity()), parent, false);
                return new MyProfileViewHolder(viewBinding);
            } else if (viewType == TYPE_VIP_BANNER_ITEM) {
                ItemSettingVipRubyPromotionBannerBinding viewBinding = ItemSettingVipRubyPromotionBannerBinding.inflate(LayoutInflater.from(getLifecycleActivity()), parent, false);
                return new VipBannerViewHolder(viewBinding);
            } else if (viewType == TYPE_INVITATION) {
                ItemInvitationBinding viewBinding = ItemInvitationBinding.inflate(LayoutInflater.from(getLifecycleActivity()), parent, false);
                return new InvitationViewHolder(viewBinding);
            } else {
                ItemSettingBinding viewBinding = ItemSettingBinding.inflate(LayoutInflater.from(getLifecycleActivity()), parent, false);
                return new DefaultViewHolder(viewBinding);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The casts rely on onCreateViewHolder having made the holder for the same type.
            // RecyclerView guarantees this by reusing holders only within a view type.
            int viewType = getItemViewType(position);
            if (viewType == TYPE_MY_PROFILE) {
                ((MyProfileViewHolder) viewHolder).onBindViewHolder(viewType, position);
            } else if (viewType == TYPE_VIP_BANNER_ITEM) {
                ((VipBannerViewHolder) viewHolder).onBindViewHolder(viewType, position);
            } else if (viewType == TYPE_INVITATION) {
                ((InvitationViewHolder) viewHolder).onBindViewHolder(viewType, position);
            } else {
                ((DefaultViewHolder) viewHolder).onBindViewHolder(viewType, position);
            }
        }

        // 친구초대
        private class InvitationViewHolder extends RecyclerView.ViewHolder {
            public final ItemInvitationBinding viewBinding_;

            InvitationViewHolder(ItemInvitationBinding viewBinding) {
                super(viewBinding.getRoot());
                viewBinding_ = viewBinding;
            }

            /**
             * Only wires the click, which logs the settings_recommend event and opens the
             * invitation screen.
             */
            private void onBindViewHolder(int viewType, int position) {
                viewBinding_.invitationLayout.setOnClickListener(v -> {
                    ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_recommend", null);
                    Intent invitaionIntent = new Intent(getLifecycleActivity(), InvitationActivity.class);
                    startActivity(invitaionIntent);
                });
            }
        }

        private class VipBannerViewHolder extends RecyclerView.ViewHolder {
            public final ItemSettingVipRubyPromotionBannerBinding viewBinding_;

            VipBannerViewHolder(ItemSettingVipRubyPromotionBannerBinding viewBinding) {
                super(viewBinding.getRoot());
                viewBinding_ = viewBinding;
            }

            private void onBindViewHolder(int viewType, int position) {
                // Hidden first so that a non-VIP user, or no loaded user, shows no banner, even in
                // a recycled holder.
                viewBinding_.attendanceBannerLayout.setVisibility(View.GONE);
                synchronized (GlobalApplication.getInstance().getDataHandler().getMeLock()) {
                    User me = GlobalApplication.getInstance().getDataHandler().getMe();
                    // isItemVipUserValid gates the whole banner; isAttendances then splits it into
                    // two states.
                    if (null != me && me.isItemVipUserValid()) {
                        viewBinding_.attendanceBannerLayout.setVisibility(View.VISIBLE);
                        // Before attendance, the banner is enabled, clickable and has the pink
                        // subtitle. After attendance, it is disabled, has no click listener, shows
                        // the other subtitle and uses grey text.
                        viewBinding_.attendanceBannerLayout.setEnabled(!me.isAttendances());
                        viewBinding_.attendanceBannerLayout.setOnClickListener(!me.isAttendances()?v -> {
                            showLoadingDialog();
                            // Claims the VIP attendance on the server behind the loading dialog.
                            RestClient.shopAttendanceSet("vip", new ResponseHandler() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    try {
                                        // Only a response carrying "user" updates the record. The
                                        // full rebind then draws the banner in its attended state,
                                        // and a completion dialog opens. Without "user", the
                                        // loading dialog just closes.
                                        if (null != object.optJSONObject("user")) {
                                            User user = new User(object.optJSONObject("user"));
                                            GlobalApplication.getInstance().getDataHandler().setMe(user);
                                            notifyDataSetChanged();
                                            DialogLayoutCompletedAttendanceBinding dialogViewBinding = DialogLayoutCompletedAttendanceBinding.inflate(getLayoutInflater());
                                            MaterialDialog dialog = new MaterialDialog.Builder(getLifecycleActivity())
                                                    .customView(dialogViewBinding.getRoot(), false)
                                                    .build();
                                            dialogViewBinding.confirmTextview.setOnClickListener(confirmView -> {
                                                dialog.dismiss();
                                            });
                                            // A transparent window background lets the custom
                                            // layout's own shape show instead of the dialog's
                                            // default panel.
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            dialog.show();
                                        }
                                        closeLoadingDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(int errorCode, JSONObject object) {
                                    try {
                                        closeLoadingDialog();
                                        // On failure, the loading dialog closes and the server's
                                        // errorMessage is shown. The user record is unchanged, so
                                        // the banner stays clickable.
                                        Toast.makeText(getLifecycleActivity(), object.optString("errorMessage"), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }:null);
                        // The subtitle's string and colour follow the same isAttendances test as
                        // the enabled state.
                        viewBinding_.subTitleTextview.setText(!me.isAttendances()?R.string.ids_20211015_00023:R.string.ids_20211015_00037);
                        viewBinding_.subTitleTextview.setTextColor(!me.isAttendances()?Color.parseColor("#ffffd3d3"):Color.parseColor("#ffbdbdbd"));
                    }
                }
            }

        }

        private class MyProfileViewHolder extends RecyclerView.ViewHolder {
            public final ItemSettingMyProfileBinding viewBinding_;

            MyProfileViewHolder(ItemSettingMyProfileBinding viewBinding) {
                super(viewBinding.getRoot());
                viewBinding_ = viewBinding;
            }

            /**
             * Fills the header from the current user. With no user loaded, it shows placeholders
             * and schedules a full rebind one second later.
             */
            private void onBindViewHolder(int viewType, int position) {
                synchronized (GlobalApplication.getInstance().getDataHandler().getMeLock()) {
                    User me = GlobalApplication.getInstance().getDataHandler().getMe();
                    if (me != null) {
                        String photoUrl = me.getFirstPhotoUrl();
                        // A null URL means there is no photo, so the bundled blank avatar is
                        // loaded instead; both are cropped to a circle.
                        if (photoUrl != null) {
                            GlideApp.with(SettingFragment.this).load(photoUrl).circleCrop().into(viewBinding_.photoImageview);
                        } else {
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_img_user_blank_small).circleCrop().into(viewBinding_.photoImageview);
                        }
                        // The ring and the badge both follow VIP validity, so they appear and
                        // disappear together.
                        viewBinding_.vipCircleImageview.setVisibility(me.isItemVipUserValid()?View.VISIBLE:View.GONE);
                        viewBinding_.vipIconImageview.setVisibility(me.isItemVipUserValid()?View.VISIBLE:View.GONE);
                        viewBinding_.userNameTextview.setText(me.getName());
                        // ruby_unit_format receives the ruby count as its only argument; the
                        // no-user branch passes 0.
                        viewBinding_.rubyTextview.setText(String.format(getString(R.string.ruby_unit_format), me.getRuby()));

                        // The lambdas capture this bind's me, so a click uses the record from the
                        // last bind; every rebind replaces them.
                        viewBinding_.photoImageview.setOnClickListener(v -> {
                            ((BaseActivity) getLifecycleActivity()).openUserActivity(me, "UserActivity.modeMyself");
                            ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_profile", null);
                        });
                        viewBinding_.rubyTextview.setOnClickListener(v -> {
                            // The extra tabIndex 1 is passed to RubyRechargeActivity.
                            startActivity(new Intent(getLifecycleActivity(), RubyRechargeActivity.class).putExtra("tabIndex", 1));
                        });
                    } else {
                        GlideApp.with(SettingFragment.this).load(R.drawable.v1_img_user_blank_small).circleCrop().into(viewBinding_.photoImageview);
                        viewBinding_.vipCircleImageview.setVisibility(View.GONE);
                        viewBinding_.vipIconImageview.setVisibility(View.GONE);
                        viewBinding_.userNameTextview.setText("");
                        viewBinding_.rubyTextview.setText(String.format(getString(R.string.ruby_unit_format), 0));

                        // Listeners are cleared so a recycled holder cannot open a profile or the
                        // recharge screen with no user loaded.
                        viewBinding_.photoImageview.setOnClickListener(null);
                        viewBinding_.rubyTextview.setOnClickListener(null);
                        // Each bind without a user posts one more rebind, so it retries every
                        // second. If the user loads 2.5 s after the first bind, the rebinds at 1 s
                        // and 2 s still show placeholders, and the one at 3 s shows the profile,
                        // unless onMeChanged rebinds sooner.
                        handler_.postDelayed(() -> notifyDataSetChanged(), 1000);
                    }
                }
            }
        }

        private class DefaultViewHolder extends RecyclerView.ViewHolder {
            public final ItemSettingBinding viewBinding_;

            DefaultViewHolder(ItemSettingBinding viewBinding) {
                super(viewBinding.getRoot());
                viewBinding_ = viewBinding;
            }

            /**
             * Shared by every plain row. It sets the icon, title and optional subtitle by type,
             * and replaces the item's click listener on each bind.
             */
            private void onBindViewHolder(int viewType, int position) {
                SettingItem settingItem = itemArrayList.get(position);

                // The holder may have shown a subtitle for another type, so it is hidden first.
                // Only FACEBOOK, CUSTOM_LOCATION and SERVICE_APP show it again.
                viewBinding_.tvSubtitle.setVisibility(View.GONE);

                synchronized (GlobalApplication.getInstance().getDataHandler().getMeLock()) {
                    // Of the cases below, only CUSTOM_LOCATION uses me; it is read under the same
                    // lock as in the other binds.
                    User me = GlobalApplication.getInstance().getDataHandler().getMe();

                    switch (viewType) {
                        case TYPE_ALARM:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ic_notifications_none_black_24dp).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.setting_notification_setting);
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                startActivity(new Intent(getLifecycleActivity(), AlarmActivity.class));

                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_noti", null);
                            });
                            break;
                        case TYPE_SEND_EMAIL:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_icon_help).centerCrop().into(viewBinding_.icon);
                            // The TYPE_SEND_EMAIL row is labelled as, and opens, the FAQ screen.
                            viewBinding_.tvTitle.setText(SettingFragment.this.getString(R.string.faq));
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                // FAQ
                                Intent intent = new Intent(getLifecycleActivity(), FaqActivity.class);
                                // CLEAR_TOP closes any activities above an existing FAQ screen in
                                // the task; the mode extra 1 is passed as it is.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("mode", 1);
                                startActivity(intent);

                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_faq", null);
                            });
                            break;
                        case TYPE_HELP:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_icon_help).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(SettingFragment.this.getString(R.string.help));
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                ((BaseActivity) getLifecycleActivity()).openHelpActivity();
                            });
                            break;
                        case TYPE_FACEBOOK:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ic_facebook_24dp).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.setting_facebook);
                            viewBinding_.tvSubtitle.setVisibility(View.VISIBLE);
                            viewBinding_.tvSubtitle.setText(R.string.setting_facebook_desc);

                            itemView.setOnClickListener(v -> {
                                // The outcome arrives later through the Facebook callbacks, not
                                // here.
                                tryFacebookLogin();
                            });
                            break;
                        case TYPE_LOGOUT:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ico_setting_logout).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(SettingFragment.this.getString(R.string.setting_logout));
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                // logout shows its own dialog and leaves this screen; the event is
                                // logged on the same click.
                                logout();

                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_logout", null);
                            });
                            break;
                        case TYPE_SHOP:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ico_setting_shop).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(SettingFragment.this.getString(R.string.setting_shop));
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                ((BaseActivity) getLifecycleActivity()).openShopActivity();

                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_shop", null);
                            });
                            break;
                        case TYPE_QUEST_REWARD:
                            GlideApp.with(SettingFragment.this).load(R.drawable.ico_setting_recommendapp).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.free_charging_station);
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);

                            itemView.setOnClickListener(v -> {
                                // Started for a result so the quest screen can send the user to a
                                // tab through rubyQuestonActivityResult.
                                startActivityForResult(new Intent(getLifecycleActivity(), RubyQuestActivity.class), REQUEST_CODE_QUEST);

                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("setting_freecharging", null);
                            });
                            break;
                        case TYPE_CUSTOM_LOCATION:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ic_travel).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.custom_location_title);
                            viewBinding_.tvSubtitle.setVisibility(View.VISIBLE);

                            // A stored location is shown as an address only while the user's
                            // custom-location item is valid; otherwise the prompt string is shown.
                            LatLng customLocation = LocationHandler.getCustomLocation();
                            try {
                                if (me.isItemCustomLocationValid() && customLocation != null) {
                                    viewBinding_.tvSubtitle.setText(LocationHandler.getAddress(customLocation.latitude, customLocation.longitude));
                                } else {
                                    viewBinding_.tvSubtitle.setText(R.string.custom_location_subtitle);
                                }
                            } catch (NullPointerException e) {
                                // A null me makes the validity check throw NullPointerException,
                                // which lands here and shows the prompt.
                                viewBinding_.tvSubtitle.setText(R.string.custom_location_subtitle);
                            }
                            itemView.setOnClickListener(v -> {
                                try {
                                    // With a valid item, the location editor opens; otherwise the
                                    // shop opens on "item_custom_location". With no user loaded,
                                    // the check throws, and the click only prints the error.
                                    if (me.isItemCustomLocationValid()) {
                                        ((BaseActivity) getLifecycleActivity()).openCustomLocationActivity();
                                    } else {
                                        ((BaseActivity) getLifecycleActivity()).openShopActivity("item_custom_location");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_travelitem", null);
                            break;
                        case TYPE_MY_POPULAR:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ico_setting_popularity).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.how_popular_am_i);
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);
                            itemView.setOnClickListener(v -> {
                                startActivity(new Intent(getLifecycleActivity(), UserPopularActivity.class));
                                ((BaseActivity) getLifecycleActivity()).firebaseTrackEvent("settings_popular", null);
                            });
                            break;
                        case TYPE_SERVICE_INFO:
                            GlideApp.with(SettingFragment.this).load(R.drawable.v1_ico_setting_app_information).centerCrop().into(viewBinding_.icon);
                            viewBinding_.tvTitle.setText(R.string.app_service_info);
                            viewBinding_.tvSubtitle.setVisibility(View.GONE);
                            itemView.setOnClickListener(v -> {
                                startActivity(new Intent(getLifecycleActivity(), AppTermsListActivity.class));
                            });
                            break;
                       case TYPE_SERVICE_APP:
                            if (null != settingItem) {
                                try {
                                    // The icon, title, description and launch URL all come from
                                    // the notice's SettingData. Any failure while binding is
                                    // reported to Crashlytics instead of crashing the list.
                                    GlideApp.with(SettingFragment.this).load(settingItem.data.getIconUrl())
                                            .centerCrop()
                                            .into(viewBinding_.icon);
                                    viewBinding_.tvTitle.setText(settingItem.data.getTitle());
                                    viewBinding_.tvSubtitle.setVisibility(View.VISIBLE);
                                    viewBinding_.tvSubtitle.setText(settingItem.data.getDescription());
                                    itemView.setOnClickListener(v -> {
                                        try {
                                            // ACTION_VIEW hands the URL to whichever app handles
                                            // it; a bad URL or a missing handler throws, and the
                                            // error is printed and ignored.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settingItem.data.getLauncherUrl())));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }
}
