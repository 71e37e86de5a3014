/*
 * Handles the server reply to leaving a chat room. Both outcomes reload the activity's state. An
 * error shows the server's errorMessage in a short toast. Success detaches the activity from chat
 * and user-data updates, removes the room from the chat handler and then navigates back.
 */
package unnamed;

import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.util.ChatHandler;

import org.json.JSONObject;

public final class ChatRoomLeaveCallback extends JsonCallback {
   public final ChatActivity activity;

   public ChatRoomLeaveCallback(ChatActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onError(int errorCode, JSONObject errorResult) {
      BaseActivity activity = this.activity;
      activity.reloadState();
      // A null errorResult gives null toast text instead of a lookup.
      Toast.makeText(activity, errorResult != null ? errorResult.optString("errorMessage") : null, Toast.LENGTH_SHORT).show();
   }

   @Override
   public final void onSuccess(JSONObject jsonObject) {
      ChatActivity activity = this.activity;
      activity.reloadState();
      GlobalApplication.instance.chatHandler.unregisterChatRoomsChangedListener(activity);
      GlobalApplication.instance.dataHandler.unregisterMeChangedListener(activity);
      ChatHandler chatHandler = GlobalApplication.instance.chatHandler;
      BaseData data = activity.chatRoom;
      chatHandler.removeChatRoom(data.getId());
      activity.getOnBackPressedDispatcher().onBackPressed();
   }
}
