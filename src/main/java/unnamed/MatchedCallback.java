/*
 * Handles two chained server calls for a MatchedActivity. A callback with a nonzero mode reads a
 * chatRoom object from a successful response and adds it to chatHandler. It then posts the typed
 * message to /chat/send/v2 with a new mode-0 callback. The mode-0 callback finishes the activity
 * on success and on error. For a blind match, a success also opens a main tab and ChatActivity for
 * the activity's chat room.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.MatchedActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ChatRoom;

import org.json.JSONObject;

// 匹配页面的请求回调 - mode为0时处理发送消息的结果，其他值时处理创建聊天室的结果
public final class MatchedCallback extends JsonCallback
{
    public final byte mode;
    public final MatchedActivity activity;
    
    public MatchedCallback(final MatchedActivity activity, final byte mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onError(final int n, final JSONObject jsonObject) {
        final byte mode = this.mode;
        final MatchedActivity activity = this.activity;
        // Only mode 0 has its own branch, and every other byte value takes the default branch.
        switch (mode) {
            case 0: {
                activity.hideLoading();
                Toast.makeText(activity, jsonObject.optString("errorMessage"), Toast.LENGTH_SHORT).show();
                // Both mode-0 outcomes set the global debugEnabled flag and finish the activity,
                // so the screen closes even when sending fails.
                GlobalApplication.instance.debugEnabled = true;
                activity.finish();
                break;
            }
            default: {
                activity.hideLoading();
                final String errorCode = jsonObject.optString("errorCode");
                final String errorMessage = jsonObject.optString("errorMessage");
                // A ChatRoomExist error shows no toast. It removes activity.userId from the
                // explore and lounge handlers instead, and the activity stays open.
                if (errorCode.equals("ChatRoomExist")) {
                    GlobalApplication.instance.exploreHandler.removeUserFromOther(activity.userId);
                    GlobalApplication.instance.loungeHandler.removeUserFromBoth(activity.userId);
                    break;
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
    
    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        final byte mode = this.mode;
        final MatchedActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.hideLoading();
                Toast.makeText(activity, R.string.ids_renewal_00799, Toast.LENGTH_SHORT).show();
                GlobalApplication.instance.debugEnabled = true;
                activity.finish();
                // finish() has already been called, but the same activity still opens main tab 2
                // and starts ChatActivity with chatRoomId and isBlindMatch.
                if (activity.isBlindMatch) {
                    activity.openMainTab(2, 0, false);
                    final Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("chatRoomId", activity.chatRoomId);
                    intent.putExtra("isBlindMatch", activity.isBlindMatch);
                    activity.startActivity(intent);
                    break;
                }
                break;
            }
            default: {
                activity.hideLoading();
                final ChatRoom chatRoom = new ChatRoom(jsonObject.optJSONObject("chatRoom"));
                GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom);
                final String id = chatRoom.getId();
                activity.hideKeyboard();
                // The text is read from the edit field when the room response arrives, not when
                // the first request was sent.
                final String message = activity.getBinding().messageEdit.getText().toString();
                final MatchedCallback matchedCallback = new MatchedCallback(activity, (byte)0);
                RestClient.post("/chat/send/v2", StringHelper.newTwoEntryMap("chatRoomId", id, "message", message), matchedCallback, true);
                break;
            }
        }
    }
}
