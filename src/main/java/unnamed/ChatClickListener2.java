/*
 * Handles taps on chat items in ChatActivity, and the kind code fixed at construction decides the
 * action. Kinds 0 and 1 open ZoomablePhotoActivity on the chat's large photo, passing a display
 * name and the url as extras. Kinds 2 and 4 read the original message aloud in its original
 * language. Kind 3, and any other value, reads the translated message through the activity's
 * TextToSpeechUtil.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.ZoomablePhotoActivity;
import com.quaranex.meeff.model.Chat;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.TextToSpeechUtil;

public final class ChatClickListener2 implements View.OnClickListener {
    /**
     * Set by whoever creates the listener. Values outside 0 to 4 skip every case and fall through
     * to the translated-speech path after the switch.
     */
    public final byte kind;
    public final ChatActivity activity;
    public final Chat chat;

    public ChatClickListener2(ChatActivity activity, Chat chat, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.chat = chat;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.kind;
        Chat chat = this.chat;
        ChatActivity activity = this.activity;
        String name = null;
        switch (kind) {
            case 0: {
                // Kind 0 always labels the photo with the current user's name from the global data
                // handler, not the chat partner's.
                name = GlobalApplication.instance.dataHandler.getMe().getName();
                String url = chat.getLargePhotoUrl();
                Intent intent = new Intent(activity, ZoomablePhotoActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Object tag = v.getTag();
                // Kind 1 takes the name from a ChatRoom stored as the clicked view's tag. A
                // missing tag, a tag of another type or a room without a user leaves name null,
                // and the empty-string default below keeps the extra from being null.
                ChatRoom room = tag instanceof ChatRoom ? (ChatRoom)tag : null;
                if (room != null) {
                    User user = room.getUser();
                    if (user != null) {
                        name = user.getName();
                    }
                }
                if (name == null) {
                    name = "";
                }
                String url = chat.getLargePhotoUrl();
                Intent intent = new Intent(activity, ZoomablePhotoActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                TextToSpeechUtil textToSpeechUtil = activity.textToSpeechUtil;
                String message = chat.getOriginalMessage();
                String languageCode = chat.getOriginalLanguageCode();
                // getClass() throws NullPointerException when the language code is null, so speak
                // is never reached without a code.
                languageCode.getClass();
                textToSpeechUtil.speak(activity, message, languageCode);
                return;
            }
            case 3: {
                TextToSpeechUtil textToSpeechUtil = activity.textToSpeechUtil;
                String message = chat.getTranslatedMessage();
                String languageCode = chat.getTranslatedLanguageCode();
                languageCode.getClass();
                textToSpeechUtil.speak(activity, message, languageCode);
                return;
            }
            case 4: {
                TextToSpeechUtil textToSpeechUtil = activity.textToSpeechUtil;
                String message = chat.getOriginalMessage();
                String languageCode = chat.getOriginalLanguageCode();
                languageCode.getClass();
                textToSpeechUtil.speak(activity, message, languageCode);
                return;
            }
        }
        // This path runs for kinds other than 0 to 4 and does the same as kind 3.
        TextToSpeechUtil textToSpeechUtil = activity.textToSpeechUtil;
        String message = chat.getTranslatedMessage();
        String languageCode = chat.getTranslatedLanguageCode();
        languageCode.getClass();
        textToSpeechUtil.speak(activity, message, languageCode);
    }
}
