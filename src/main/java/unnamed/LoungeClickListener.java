/*
 * Click handler for lounge items whose behavior is fixed by type: 0 opens the matched-chatroom
 * screen, and any other value opens the detail page of the waiting room's user. Both paths cast
 * the adapter's context to BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ChatroomMatchedActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;

import kotlin.Pair;

public final class LoungeClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 adapter;
    public final byte type;

    public LoungeClickListener(MultiTypeAdapter2 multiTypeAdapter2, byte b) {
        this.type = b;
        this.adapter = multiTypeAdapter2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultiTypeAdapter2 multiTypeAdapter2 = this.adapter;
                Context context = (BaseActivity) multiTypeAdapter2.context;
                context.startActivity(new Intent(context, (Class<?>) ChatroomMatchedActivity.class));
                break;
            default:
                MultiTypeAdapter2 owner = this.adapter;
                Pair[] pairs = new Pair[2];
                Object tag = view.getTag();
                // These getClass calls throw NullPointerException when the view has no tag, the
                // adapter has no context, or the room has no user.
                tag.getClass();
                WaitingRoom waitingRoom = (WaitingRoom) tag;
                BaseActivity baseActivity = (BaseActivity) owner.context;
                baseActivity.getClass();
                User user = waitingRoom.getUser();
                user.getClass();
                // The room id and its validUntil field are passed as named pairs along with the
                // "UserActivity.LoungeBoth" source label.
                pairs[0] = new Pair("waitingRoomId", waitingRoom.getId());
                pairs[1] = new Pair("validUntil", waitingRoom.data.optString("validUntil"));
                baseActivity.openUserDetail(user, "UserActivity.LoungeBoth", pairs);
                break;
        }
    }
}
