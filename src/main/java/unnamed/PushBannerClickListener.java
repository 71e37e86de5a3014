/*
 * Turns a banner tap into an Intent and starts it from the stored activity. The Intent is built
 * inside a lambda handed to PageLeaveConfirm, so the page-leave check runs first. The constructor
 * only stores its inputs, and every choice is made at click time from kind, chatRoomId and data.
 * Kind 2 builds a chat intent; any other kind builds a splash intent that lands on a likes tab.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.activity.AdminChatActivity;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.SplashActivity;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * A tap on the push banner (PushBannerJob) opens what the push is about, as the notification
 * for the same push does (NotificationHandler's intents): kind 1 a one-sided like and kind 0 a
 * mutual like open the likes tab through the splash, kind 2 opens the chat room. The page change
 * goes through PageLeaveConfirm.
 */
public final class PushBannerClickListener implements View.OnClickListener {
    private final PageLeaveConfirm pageInBase;
    private final BaseActivity activity;
    private final String chatRoomId;
    private final JSONObject data;
    private final byte kind;

    public PushBannerClickListener(PageLeaveConfirm pageInBase, BaseActivity activity, String chatRoomId, JSONObject data, byte kind) {
        this.pageInBase = pageInBase;
        this.activity = activity;
        this.chatRoomId = chatRoomId;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The intent is built and started only when PageLeaveConfirm runs this lambda. The lambda
        // returns Unit because Function0<Unit> needs a value.
        pageInBase.invoke((kotlin.jvm.functions.Function0<Unit>) () -> {
            Intent intent;
            if (kind == 2) {
                // ChatActivity is picked when data is null or isAdminChatroom is missing or false,
                // since optBoolean gives false for a missing key.
                boolean admin = data != null && data.optBoolean("isAdminChatroom");
                intent = new Intent(activity, admin ? AdminChatActivity.class : ChatActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back a chat screen that is already in the task,
                // instead of stacking a second one on top of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("chatRoomId", chatRoomId);
                JSONObject chatRoom = data == null ? null : data.optJSONObject("chatRoom");
                if (chatRoom != null) {
                    intent.putExtra("chatRoom", chatRoom.toString());
                }
                intent.putExtra("notification", true);
            } else {
                intent = new Intent(activity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("firstTabIndex", 2);
                // Kind 1 selects second tab 1 and sends cmd oneWaitingRoomAdded. Kind 0, or any
                // kind other than 1 and 2, selects tab 0 with bothWaitingRoomAdded.
                intent.putExtra("secondTabIndex", kind == 1 ? 1 : 0);
                intent.putExtra("cmd", kind == 1 ? "oneWaitingRoomAdded" : "bothWaitingRoomAdded");
            }
            activity.startActivity(intent);
            return Unit.INSTANCE;
        });
    }
}
