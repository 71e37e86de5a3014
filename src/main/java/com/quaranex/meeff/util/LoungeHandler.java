package com.quaranex.meeff.util;

import android.text.TextUtils;

import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonCallback;
import unnamed.JsonParams;
import unnamed.RestClient;

/**
 * Keeps the lounge waiting rooms in three lists: both sides liked ("both"), the other side liked
 * ("single", the one-sided likes) and special likes. Each list is paged from the server with a
 * cursor; pushes add rooms at the front. Listeners are told whenever a list or a count changes.
 */
public class LoungeHandler {

    public interface OnLoungeChangedListener {
        void onLoungeChanged();
    }

    private final Object lock_ = new Object();

    private final Page both_ = new Page("both");
    private final Page one_ = new Page("single");
    private final Page specialLike_ = new Page("specialLike");

    private final ListenerSet<OnLoungeChangedListener> loungeChangedListeners_ = new ListenerSet<OnLoungeChangedListener>() {
        @Override
        public void notifyTo(OnLoungeChangedListener listener) {
            listener.onLoungeChanged();
        }
    };

    /** One paged list of rooms. A null cursor after a response means the list is complete. */
    private class Page {
        final String type;
        final ArrayList<WaitingRoom> rooms = new ArrayList<>();
        String next;
        boolean hasNext = true;
        boolean querying;
        int count;

        Page(String type) {
            this.type = type;
        }
    }

    public Object getLock() {
        return lock_;
    }

    public ArrayList<WaitingRoom> getBothRooms() {
        return both_.rooms;
    }

    public ArrayList<WaitingRoom> getOneRooms() {
        return one_.rooms;
    }

    public ArrayList<WaitingRoom> getSpecialLikeRooms() {
        return specialLike_.rooms;
    }

    public int getBothCount() {
        return both_.count;
    }

    public int getOneCount() {
        return one_.count;
    }

    public int getSpecialLikeCount() {
        return specialLike_.count;
    }

    public boolean hasBothNext() {
        return both_.hasNext;
    }

    public boolean hasOneNext() {
        return one_.hasNext;
    }

    public boolean hasSpecialLikeNext() {
        return specialLike_.hasNext;
    }

    public boolean isQueryingDashboard() {
        synchronized (lock_) {
            return both_.querying || one_.querying || specialLike_.querying;
        }
    }

    /** Drops every loaded room so the next query starts from the first page. */
    public void resetAll() {
        synchronized (lock_) {
            for (Page page : new Page[]{both_, one_, specialLike_}) {
                page.rooms.clear();
                page.next = null;
                page.hasNext = true;
                page.count = 0;
            }
        }
        emitLoungeChanged();
    }

    public void queryBothMore() {
        queryMore(both_);
    }

    public void queryOneMore() {
        queryMore(one_);
    }

    public void querySpecialLikeMore() {
        queryMore(specialLike_);
    }

    /** Only one request per list runs at a time, and none once the list is complete. */
    private void queryMore(final Page page) {
        JsonParams params = new JsonParams();
        synchronized (lock_) {
            if (page.querying || !page.hasNext) {
                return;
            }
            page.querying = true;
            params.put("type", page.type);
            if (!TextUtils.isEmpty(page.next)) {
                params.put("next", page.next);
            }
        }
        emitLoungeChanged();
        RestClient.post("/lounge/list/v1", params, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                synchronized (lock_) {
                    page.querying = false;
                    JSONArray rooms = json.optJSONArray("rooms");
                    if (rooms != null) {
                        for (int i = 0; i < rooms.length(); i++) {
                            WaitingRoom room = new WaitingRoom(rooms.optJSONObject(i));
                            if (indexOfUser(page, room.getUser().getId()) < 0) {
                                page.rooms.add(room);
                            }
                        }
                    }
                    page.next = json.isNull("next") ? null : json.optString("next");
                    page.hasNext = !TextUtils.isEmpty(page.next);
                    page.count = json.optInt("totalCount", page.rooms.size());
                }
                emitLoungeChanged();
            }

            @Override
            public void onError(int responseCode, JSONObject json) {
                synchronized (lock_) {
                    page.querying = false;
                }
                emitLoungeChanged();
            }
        }, true);
    }

    public void addBoth(WaitingRoom room) {
        addFirst(both_, room);
    }

    public void addOne(WaitingRoom room) {
        addFirst(one_, room);
    }

    public void addSpecialLike(WaitingRoom room) {
        addFirst(specialLike_, room);
    }

    /** A room pushed for a user already listed replaces the old one and is not counted twice. */
    private void addFirst(Page page, WaitingRoom room) {
        synchronized (lock_) {
            int index = indexOfUser(page, room.getUser().getId());
            if (index >= 0) {
                page.rooms.remove(index);
            } else {
                page.count++;
            }
            page.rooms.add(0, room);
        }
        emitLoungeChanged();
    }

    public void removeUserFromBoth(User user) {
        removeUser(user.getId(), both_);
    }

    public void removeUserFromBoth(String userId) {
        removeUser(userId, both_);
    }

    public void removeUserFromOne(User user) {
        removeUser(user.getId(), one_);
    }

    public void removeUserFromSpecialLike(User user) {
        removeUser(user.getId(), specialLike_);
    }

    public void removeUserFromBothAndOne(User user) {
        removeUser(user.getId(), both_, one_);
    }

    public void removeUserFromAllWaitingRoom(User user) {
        removeUser(user.getId(), both_, one_, specialLike_);
    }

    private void removeUser(String userId, Page... pages) {
        boolean changed = false;
        synchronized (lock_) {
            for (Page page : pages) {
                int index = indexOfUser(page, userId);
                if (index >= 0) {
                    page.rooms.remove(index);
                    page.count = Math.max(0, page.count - 1);
                    changed = true;
                }
            }
        }
        if (changed) {
            emitLoungeChanged();
        }
    }

    private static int indexOfUser(Page page, String userId) {
        if (userId == null) {
            return -1;
        }
        Iterator<WaitingRoom> it = page.rooms.iterator();
        for (int i = 0; it.hasNext(); i++) {
            if (userId.equals(it.next().getUser().getId())) {
                return i;
            }
        }
        return -1;
    }

    private void emitLoungeChanged() {
        loungeChangedListeners_.notifyToAll();
    }

    public void registerLoungeChangedListener(OnLoungeChangedListener listener) {
        loungeChangedListeners_.add(listener);
    }

    public void unregisterLoungeChangedListener(OnLoungeChangedListener listener) {
        loungeChangedListeners_.remove(listener);
    }
}
