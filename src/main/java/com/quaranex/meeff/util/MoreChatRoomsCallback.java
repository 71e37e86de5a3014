/*
 * Handles a page of older chat rooms requested by queryMoreChatRooms. The page is added to
 * ChatHandler's existing list and map under chatRoomLock, and the paging cursor is updated by the
 * same rule the dashboard uses. Rooms already in the list are left untouched. On error the
 * in-flight flag is cleared and the request is repeated after 5 s, using whatever cursor is stored
 * then.
 */
package com.quaranex.meeff.util;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.ChatRoom;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonCallback;
import unnamed.TimedHandler;

class MoreChatRoomsCallback extends JsonCallback {
    final ChatHandler chatHandler;

    public MoreChatRoomsCallback(ChatHandler handler) {
        this.chatHandler = handler;
    }

    private void queryMoreAgain() {
        this.chatHandler.queryMoreChatRooms();
    }

    @Override
    public void onError(int responseCode, JSONObject rawResult) {
        this.chatHandler.isQueryingMoreChatRooms = false;
        TimedHandler timedHandler = this.chatHandler.scheduledTaskHandler;
        timedHandler.handler.postDelayed(timedHandler.wrap(this::queryMoreAgain), 5000L);
    }

    @Override
    public void onSuccess(JSONObject json) {
        String nextCursor = json.optString("next");
        synchronized (this.chatHandler.chatRoomLock) {
            if (TextUtils.isEmpty(nextCursor) || TextUtils.isEmpty(this.chatHandler.nextChatRoomCursor) || this.chatHandler.nextChatRoomCursor.compareTo(nextCursor) > 0) {
                this.chatHandler.nextChatRoomCursor = nextCursor;
            }
            // The set of known ids is built from the sorted list itself rather than from
            // chatRoomsById.
            HashMap knownRoomsById  = new HashMap();
            for (int i = 0; i < this.chatHandler.chatRooms.size(); i++) {
                BaseData cachedRoom = (ChatRoom) this.chatHandler.chatRooms.get(i);
                if (!knownRoomsById.containsKey(cachedRoom.getId())) {
                    knownRoomsById.put(cachedRoom.getId(), cachedRoom);
                }
            }
            JSONArray rooms = json.optJSONArray("rooms");
            if (rooms != null) {
                for (int i = 0; i < rooms.length(); i++) {
                    ChatRoom room = new ChatRoom(rooms.opt(i));
                    // Unlike the dashboard reply, a room already cached is not replaced by the
                    // page's copy.
                    if (!knownRoomsById.containsKey(room.getId())) {
                        this.chatHandler.chatRooms.add(room);
                        this.chatHandler.chatRoomsById.put(room.getId(), room);
                    }
                }
            }
            this.chatHandler.calculateUnread();
        }
        // The flag is cleared after the lock is released, so another page request can start once
        // listeners have run.
        this.chatHandler.isQueryingMoreChatRooms = false;
        this.chatHandler.emitChatRoomsChanged();
    }
}
