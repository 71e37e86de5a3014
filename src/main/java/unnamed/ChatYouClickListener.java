package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import co.vellezo.offerwall.base.ui.view.AOPlayerView;

import com.amplifyframework.devmenu.DevMenuFileIssueFragment;
import com.amplifyframework.devmenu.DevMenuLogsFragment;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.AdminChatActivity;
import com.quaranex.meeff.activity.AlarmActivity;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchWebDetailActivity;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.terms.AppTermsDetailActivity;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import kotlin.Pair;

import okhttp3.MediaType;

public final class ChatYouClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final byte kind;
    public final Object target;

    public ChatYouClickListener(DialogHost dialogHost, BindingHolder bindingHolder) {
        this.kind = 14;
        this.target = bindingHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AOPlayerView aOPlayerView = (AOPlayerView) this.target;
                int playerField = AOPlayerView.t;
                if (aOPlayerView.f) {
                    aOPlayerView.f();
                    return;
                } else {
                    aOPlayerView.g();
                    return;
                }
            case 1:
                AlarmActivity alarmActivity = (AlarmActivity) this.target;
                int alarmStability = AlarmActivity.STABILITY;
                alarmActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                AppTermsDetailActivity appTermsDetailActivity = (AppTermsDetailActivity) this.target;
                int termsStability = AppTermsDetailActivity.STABILITY;
                appTermsDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                BaseActivity baseActivity = (BaseActivity) this.target;
                view.getClass();
                User me = GlobalApplication.instance.dataHandler.getMe();
                if (!view.isSelected() && me.isDefaultImageUser()) {
                    Toast.makeText(baseActivity, R.string.ids_vibe_meet_00086, 0).show();
                    return;
                } else {
                    view.setSelected(!view.isSelected());
                    return;
                }
            case 4:
                ChatYouViewHolder chatYouViewHolder = (ChatYouViewHolder) this.target;
                view.getClass();
                Object tag = view.getTag();
                tag.getClass();
                String message = (String) tag;
                ChatProfileAdapter chatProfileAdapter = chatYouViewHolder.adapter;
                String firstTranslateLanguageCodeString = chatProfileAdapter.me.getFirstTranslateLanguageCodeString();
                TranslateCallback callback = new TranslateCallback(chatProfileAdapter, message, (byte) 0);
                MediaType mediaType = ApiClient.JSON;
                ApiClient.send("/blindmatch/translate/v1",
                        StringHelper.newTwoEntryMap("message", message, "langTo", firstTranslateLanguageCodeString),
                        callback, true);
                return;
            case 5:
                ((BlindMatchDialog) this.target).dismiss();
                return;
            case 6:
                ((BlindMatchChoiceResultFragment) this.target).moveToMatchedScreen();
                return;
            case 7:
                ((BlindMatchDialog) this.target).dismiss();
                return;
            case 8:
                BlindMatchWebDetailActivity blindMatchWebDetailActivity = (BlindMatchWebDetailActivity) this.target;
                int detailStability = BlindMatchWebDetailActivity.STABILITY;
                blindMatchWebDetailActivity.finish();
                return;
            case 9:
                ((ActivityDialog) this.target).dismiss();
                return;
            case 10:
                ((BuyInappBoostDialog) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                ProfileListAdapter profileListAdapter = (ProfileListAdapter) this.target;
                BaseActivity hostActivity = (BaseActivity) profileListAdapter.host;
                Object roomTag = view.getTag();
                roomTag.getClass();
                ChatRoom chatRoom = (ChatRoom) roomTag;
                try {
                    hostActivity.getClass();
                    ObscuredSharedPreferences prefs = hostActivity.getPrefs();
                    int chatResultCount = prefs.getInt("chat_result_count", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putInt("chat_result_count", chatResultCount + 1);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(hostActivity, chatRoom.isAdminChatroom() ? AdminChatActivity.class : ChatActivity.class);
                intent.putExtra("chatRoom", chatRoom.data.toString());
                intent.putExtra("willUpgrade", false);
                hostActivity.startActivityForResult(intent, 9002);
                hostActivity.logAnalyticsEvent(new Bundle(), "chatroom_click");
                return;
            case 12:
                WaitingRoomViewHolder waitingRoomViewHolder = (WaitingRoomViewHolder) this.target;
                Pair[] pairs = new Pair[2];
                WaitingRoom waitingRoom = (WaitingRoom) view.getTag();
                BaseActivity loungeActivity = waitingRoomViewHolder.adapter.activity;
                User user = waitingRoom.getUser();
                pairs[0] = new Pair("waitingRoomId", waitingRoom.getId());
                pairs[1] = new Pair("validUntil", waitingRoom.validUntil());
                loungeActivity.openUserDetail(user, "UserActivity.LoungeBoth", pairs);
                return;
            case 13:
                BottomSheetHandler bottomSheetHandler = (BottomSheetHandler) this.target;
                EditText editText = bottomSheetHandler.inputText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (view.hasFocus()) {
                        bottomSheetHandler.inputText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    bottomSheetHandler.onInputCleared();
                    return;
                }
                return;
            case 14:
                BindingHolder bindingHolder = (BindingHolder) this.target;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                bindingHolder.dismiss();
                return;
            case 15:
                ComponentButton.b((ComponentButton) this.target, view);
                return;
            case 16:
                ComponentFrameLayout.b((ComponentFrameLayout) this.target, view);
                return;
            case 17:
                ComponentGridView.b((ComponentGridView) this.target, view);
                return;
            case 18:
                ComponentHorizontalScrollView.c((ComponentHorizontalScrollView) this.target, view);
                return;
            case 19:
                ComponentImageView.c((ComponentImageView) this.target, view);
                return;
            case 20:
                ComponentInduceClickView.b((ComponentInduceClickView) this.target, view);
                return;
            case 21:
                ComponentLinearLayout.e((ComponentLinearLayout) this.target, view);
                return;
            case 22:
                ComponentListView.b((ComponentListView) this.target, view);
                return;
            case 23:
                ComponentRelativeLayout.n((ComponentRelativeLayout) this.target, view);
                return;
            case 24:
                ComponentScrollView.b((ComponentScrollView) this.target, view);
                return;
            case 25:
                ComponentTextView.d((ComponentTextView) this.target, view);
                return;
            case 26:
                ComponentWebView.c((ComponentWebView) this.target, view);
                return;
            case 27:
                ((DashboardTabFragment) this.target).dismissTooltip(false);
                return;
            case 28:
                DevMenuFileIssueFragment.C((DevMenuFileIssueFragment) this.target, view);
                return;
            default:
                DevMenuLogsFragment.B((DevMenuLogsFragment) this.target, view);
                return;
        }
    }

    public ChatYouClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
