/*
 * Turns a tap on a room row into a restore offer: the tag gives the ChatRoom and the adapter gives
 * the host activity, and both go to a new dialog.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.activity.RestoreChatRoomActivity;
import com.quaranex.meeff.model.ChatRoom;

/**
 * A room row of the restore screen: the tapped room (the row's tag) is offered back for rubies in
 * RenewalSaleDialog, whose Buy restores it (ChatRoomRestoreListener). ClickListener's kind 13
 * (R8-merged, left out), split for RestoreChatRoomAdapter.
 */
public final class RestoreRoomClickListener implements View.OnClickListener {
    public final RestoreChatRoomAdapter adapter;

    public RestoreRoomClickListener(RestoreChatRoomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on views not tagged with a ChatRoom are ignored.
        ChatRoom chatRoom = view.getTag() instanceof ChatRoom ? (ChatRoom) view.getTag() : null;
        if (chatRoom != null) {
            RestoreChatRoomActivity activity = adapter.activity;
            // Without a host activity no dialog is shown.
            if (activity != null) {
                // A new dialog and listener are made on each tap, so each one holds the room
                // tapped at that moment.
                new RenewalSaleDialog(activity, false, new ChatRoomRestoreListener(activity, chatRoom)).show();
            }
        }
    }
}
