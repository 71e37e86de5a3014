package com.quaranex.meeff.util;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.ChatRoom;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonCallback;
import unnamed.TimedHandler;

/**
 * Appends one page of older rooms to the current list. Rooms that are already cached keep their
 * cached data.
 */
class MoreChatRoomsCallback extends JsonCallback {
    final ChatHandler chatHandler;

    public MoreChatRoomsCallback(ChatHandler handler) {
        this.chatHandler = handler;
    }

    private void queryMoreAgain() {
        this.chatHandler.queryMoreChatRooms();
    }

    @Override
    public void onError(int i, JSONObject jSONObject) {
        this.chatHandler.isQueryingMoreChatRooms = false;
        TimedHandler timedHandler = this.chatHandler.scheduledTaskHandler;
        timedHandler.handler.postDelayed(timedHandler.wrap(this::queryMoreAgain), 5000L);
    }

    @Override
    public void onSuccess(JSONObject json) {
        String optString = json.optString("next");
        synchronized (this.chatHandler.chatRoomLock) {
            // The cursor rule is the same as in the dashboard callback: it moves only to an empty
            // value or a lower one.
            if (TextUtils.isEmpty(optString) || TextUtils.isEmpty(this.chatHandler.nextChatRoomCursor) || this.chatHandler.nextChatRoomCursor.compareTo(optString) > 0) {
                this.chatHandler.nextChatRoomCursor = optString;
            }
            HashMap hashMap  = new HashMap();
            // The set of known ids is built from the list, not from chatRoomsById, and it does not
            // grow as new rooms are added. Duplicates within a single response are therefore all
            // added.
            for (int i = 0; i < this.chatHandler.chatRooms.size(); i++) {
                BaseData dataByClass = (ChatRoom) this.chatHandler.chatRooms.get(i);
                if (!hashMap.containsKey(dataByClass.getId())) {
                    hashMap.put(dataByClass.getId(), dataByClass);
                }
            }
            JSONArray optJSONArray = json.optJSONArray("rooms");
            if (optJSONArray != null) {
                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                    ChatRoom dataByClass2 = new ChatRoom(optJSONArray.opt(i2));
                    if (!hashMap.containsKey(dataByClass2.getId())) {
                        this.chatHandler.chatRooms.add(dataByClass2);
                        this.chatHandler.chatRoomsById.put(dataByClass2.getId(), dataByClass2);
                    }
                }
            }
            this.chatHandler.calculateUnread();
        }
        this.chatHandler.isQueryingMoreChatRooms = false;
        this.chatHandler.emitChatRoomsChanged();
    }
}
