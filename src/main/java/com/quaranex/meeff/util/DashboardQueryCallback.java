/*
 * Handles the reply to the dashboard request made by queryDashboard. The reply's rooms and any
 * cached rooms it leaves out are merged into a fresh sorted list and id map, which replace
 * ChatHandler's under chatRoomLock. After that the in-flight flag is cleared and listeners are
 * notified. On error the flag is cleared and the request is repeated after 5 s.
 */
package com.quaranex.meeff.util;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.ChatRoom;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.recyclerview.widget.SortedList;
import unnamed.JsonCallback;
import unnamed.TimedHandler;

class DashboardQueryCallback extends JsonCallback {
    final ChatHandler chatHandler;

    public DashboardQueryCallback(ChatHandler handler) {
        this.chatHandler = handler;
    }

    private void queryDashboardAgain() {
        this.chatHandler.queryDashboard();
    }

    @Override
    public void onError(int responseCode, JSONObject rawResult) {
        this.chatHandler.isQueryingDashboard = false;
        TimedHandler timedHandler = this.chatHandler.scheduledTaskHandler;
        timedHandler.handler.postDelayed(timedHandler.wrap(this::queryDashboardAgain), 5000L);
    }

    @Override
    public void onSuccess(JSONObject json) {
        String nextCursor = json.optString("next");
        synchronized (this.chatHandler.chatRoomLock) {
            // The new cursor is taken when it is empty, when none is stored, or when the stored
            // one sorts after it by string comparison. Example: stored "b" and reply "a" gives
            // "a"; stored "a" and reply "b" keeps "a".
            if (TextUtils.isEmpty(nextCursor) || TextUtils.isEmpty(this.chatHandler.nextChatRoomCursor) || this.chatHandler.nextChatRoomCursor.compareTo(nextCursor) > 0) {
                this.chatHandler.nextChatRoomCursor = nextCursor;
            }
            SortedList sortedChatRoomList = this.chatHandler.createBlankSortedChatRoomList();
            HashMap roomsById  = new HashMap();
            JSONArray rooms = json.optJSONArray("rooms");
            if (rooms != null) {
                for (int i = 0; i < rooms.length(); i++) {
                    BaseData room = new ChatRoom(rooms.opt(i));
                    // When the reply lists a room id twice, only the first copy is kept.
                    if (!roomsById.containsKey(room.getId())) {
                        sortedChatRoomList.add(room);
                        roomsById.put(room.getId(), room);
                    }
                }
            }
            // Cached rooms absent from the reply are kept, and a cached room the reply includes is
            // replaced by the reply's copy.
            if (this.chatHandler.chatRooms != null) {
                for (int i = 0; i < this.chatHandler.chatRooms.size(); i++) {
                    BaseData cachedRoom = (ChatRoom) this.chatHandler.chatRooms.get(i);
                    if (!roomsById.containsKey(cachedRoom.getId())) {
                        sortedChatRoomList.add(cachedRoom);
                        roomsById.put(cachedRoom.getId(), cachedRoom);
                    }
                }
            }
            // Both structures are swapped together so that chatRooms and chatRoomsById stay in
            // step.
            this.chatHandler.chatRooms = sortedChatRoomList;
            this.chatHandler.chatRoomsById = roomsById;
            this.chatHandler.calculateUnread();
        }
        this.chatHandler.isQueryingDashboard = false;
        this.chatHandler.emitChatRoomsChanged();
    }
}
