/*
 * Reacts to a JSON response according to the byte chosen at construction: on success it either
 * adds a chat room to the app's chat handler, does nothing, or signs in to the chat client for the
 * current user. On error only type 0 acts; every other type returns silently. The response object
 * may be null, and then success does nothing.
 */
package unnamed;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * Callback whose behaviour is chosen by {@link #type}:
 * 0 appends the returned chat room, 1 ignores the result,
 * any other value logs in to the chat client with the returned login token.
 */
public final class ChatRoomHandler extends JsonCallback {
    public final byte type;

    /**
     * Any handler built from an activity takes the room-appending path, type 0.
     */
    public ChatRoomHandler(ChatActivity activity) {
        type = 0;
    }

    public ChatRoomHandler(byte type) {
        this.type = type;
    }

    @Override
    public void onSuccess(JSONObject j) {
        switch (type) {
            case 0:
                if (j != null) {
                    try {
                        // Load room
                        JSONObject room = j.getJSONObject("room");
                        // getJSONObject throws if "room" is missing or not an object, so that
                        // response is reported through ErrorReporter5 and no room is appended.
                        GlobalApplication.instance.chatHandler.appendChatRoom(new ChatRoom(room));

                    } catch (Exception e) {
                        ErrorReporter5.getInstance().recordException(e);
                    }
                }
                return;
            case 1:
                break;
            default:
                if (j != null) {
                    try {
                        // With a null fallback, optString returns null when the key is absent; the
                        // length test also rejects an empty token, so in both cases no login is
                        // attempted.
                        String builtinToken = j.optString("loginToken", null);
                        if(builtinToken != null && builtinToken.length() != 0){
                            // Log in if has builtin token

                            User user = GlobalApplication.instance.dataHandler.getMe();
                            String id = user.getId();
                            AuthType authType = AuthType.TOKEN;
                            String name = user.getName();
                            String firstPhotoUrl = user.getFirstPhotoUrl();
                            LoginRequest request = new LoginRequest();
                            request.userId = id;
                            request.token = builtinToken;
                            request.nickname = name;
                            request.photoUrl = firstPhotoUrl;
                            request.authType = authType;
                            ChatClient.login(request);
                        }

                    } catch (Exception e) {
                        // Here failures, such as getMe returning null, are only printed, while
                        // type 0 sends them to the error reporter.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int errorCode, JSONObject j) {
        switch (type) {
            case 0:
                // For type 0 a failed response falls back to querying the dashboard.
                GlobalApplication.instance.chatHandler.queryDashboard();
                return;
            default:
                return;
        }
    }
}
