/*
 * Keeps an in-memory cache of chat rooms and of each room's messages, filled from REST replies,
 * and sends outgoing chats one at a time through a queue. Rooms are held twice, in a SortedList
 * ordered by last-chat date (newest first) and in an id map. Both are guarded by chatRoomLock,
 * which DashboardQueryCallback and MoreChatRoomsCallback also use when they write the
 * package-private fields directly. Message lists are guarded by chatLock and the outgoing queue by
 * its own monitor. Replies flow into the append methods, which recount unread rooms and then
 * notify the registered listeners.
 */
package com.quaranex.meeff.util;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.model.Chat;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.UploadImageData;
import com.quaranex.meeff.model.UploadImageInfo;
import com.quaranex.meeff.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.SortedList;
import unnamed.JsonCallback;
import unnamed.JsonParams;
import unnamed.ErrorReporter5;
import unnamed.RestClient;
import unnamed.MapUtils;
import unnamed.TimedHandler;

public class ChatHandler {

    private static final String TAG = "ChatHandler";

    /**
     * FIFO of outgoing chats that doubles as its own lock. Index 0 is the item being sent; it
     * stays queued until the server accepts or rejects it, so getChats keeps showing it meanwhile.
     */
    private final ArrayList<ChatToSend> pendingChats;
    /**
     * Guards chatRooms, chatRoomsById, unreadRoomCount and nextChatRoomCursor. It is shared with
     * the callback classes and exposed through getChatRoomLock.
     */
    final Object chatRoomLock;
    /**
     * Guards chatsByRoomId and hasMoreChatsByRoomId. checkRead holds it while setChatRoomLastRead
     * takes chatRoomLock, so where both are held the order is chatLock, then chatRoomLock.
     */
    private final Object chatLock;
    /**
     * DashboardQueryCallback replaces this list with a new instance, so a reference obtained
     * earlier from getChatRooms no longer sees later changes.
     */
    SortedList chatRooms;
    /**
     * Must hold the same rooms as chatRooms. The dashboard callback swaps both together under
     * chatRoomLock.
     */
    HashMap<String, ChatRoom> chatRoomsById;
    /**
     * A room's list is created on the first append for that room, so a room with no entry simply
     * has nothing loaded yet.
     */
    private final HashMap<String, SortedList> chatsByRoomId;
    /**
     * A room with no entry reads as false in hasMoreChat.
     */
    private final HashMap<String, Boolean> hasMoreChatsByRoomId;
    /**
     * Set by queryDashboard and cleared by DashboardQueryCallback on both success and error; it
     * keeps a second request from starting while one is in flight.
     */
    boolean isQueryingDashboard;
    boolean isQueryingMoreChatRooms;
    /**
     * True while the queue head is in flight. It is tested and set under the pendingChats monitor
     * in iterateSendQueue, and cleared by each send callback, so only one chat is ever being sent.
     */
    private boolean isSendingChat;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    private final TimedHandler mainThreadHandler;
    /**
     * Paging cursor sent as fromDate. An empty string means there is no further page, and both
     * hasNext and queryMoreChatRooms test for that.
     */
    String nextChatRoomCursor;
    /**
     * Used for the delayed steps: the 100 ms pass to the next queued send and the 5 s retries of
     * failed requests.
     */
    TimedHandler scheduledTaskHandler;
    /**
     * Counts rooms that have something new for the current user, not individual messages;
     * calculateUnread rewrites it.
     */
    private int unreadRoomCount;
    private final ListenerSet<OnChatRoomsChangedListener> chatRoomsChangedListeners;
    /**
     * Per-room listener sets, created on first registration for a room and never removed from the
     * map.
     */
    private final HashMap<String, ListenerSet<OnChatsChangedListener>> chatsChangedListenersByRoomId;
    private final HashMap<String, ListenerSet<OnChatReadChangedListener>> chatReadChangedListenersByRoomId;

    public interface OnChatReadChangedListener {
        void onChatReadChanged();
    }

    public interface OnChatRoomsChangedListener {
        void onChatRoomsChanged();
    }

    public interface OnChatsChangedListener {
        /**
         * mostRecent is true for changes at the newest end (a new or sent chat, a queue change, a
         * queryRecentChats page) and false for an older page from queryMoreChats.
         */
        void onChatsChanged(boolean mostRecent);
    }

    public ChatHandler() {
        this.chatRooms = createBlankSortedChatRoomList();
        this.isSendingChat = false;
        this.chatRoomLock = new Object();
        this.chatLock = new Object();
        this.scheduledTaskHandler = new TimedHandler();
        this.mainThreadHandler = new TimedHandler(Looper.getMainLooper());
        this.pendingChats = new ArrayList<>();
        this.chatRoomsById = new HashMap<>();
        this.chatsByRoomId = new HashMap<>();
        this.hasMoreChatsByRoomId = new HashMap<>();
        this.isQueryingDashboard = false;
        this.isQueryingMoreChatRooms = false;
        this.unreadRoomCount = 0;
        this.nextChatRoomCursor = "";
        // Only the room-list set is created here; the per-room sets are created lazily in the
        // register methods.
        this.chatRoomsChangedListeners = new ListenerSet<OnChatRoomsChangedListener>() {
            @Override
            public void notifyTo(OnChatRoomsChangedListener listener) {
                listener.onChatRoomsChanged();
            }
        };
        this.chatsChangedListenersByRoomId = new HashMap<>();
        this.chatReadChangedListenersByRoomId = new HashMap<>();
    }

    /**
     * Copies the read markers of the current user and of the room's user from an incoming room
     * onto the cached room. A room that is not cached is ignored, and nothing is emitted for it.
     */
    public void applyChatRoomRead(ChatRoom chatRoom) {
        synchronized (this.chatRoomLock) {
            ChatRoom cachedRoom = this.chatRoomsById.get(chatRoom.getId());
            if (cachedRoom == null) {
                return;
            }
            User me = GlobalApplication.instance.dataHandler.getMe();
            User user = chatRoom.getUser();
            if (me != null) {
                cachedRoom.setLastRead(me, chatRoom.getLastReadString(me));
            }
            if (user != null) {
                cachedRoom.setLastRead(user, chatRoom.getLastReadString(user));
            }
        }
        // Recounting and notifying happen after the lock is released. calculateUnread takes
        // chatRoomLock itself.
        calculateUnread();
        emitChatRoomsChanged();
        emitChatReadChanged(chatRoom.getId());
    }

    /**
     * Marks the cached room with this id as premium, as the server upgraded it. A room that is not
     * cached is ignored and no listeners fire.
     */
    public void applyChatRoomUpgraded(String chatRoomId) {
        synchronized (this.chatRoomLock) {
            ChatRoom chatRoom = this.chatRoomsById.get(chatRoomId);
            if (chatRoom == null) {
                return;
            }
            chatRoom.setPremium();
        }
        emitChatRoomsChanged();
    }

    /**
     * If the newest loaded chat was written by someone else after the current user's last-read
     * time, and the app is in the foreground, this marks the room read locally and posts a read
     * receipt. Nothing happens when the room is not cached or has no chats loaded.
     */
    public void checkRead(String chatRoomId) {
        ChatRoom chatRoom;
        synchronized (this.chatRoomLock) {
            // The room lookup releases chatRoomLock before chatLock is taken below.
            chatRoom = this.chatRoomsById.get(chatRoomId);
        }
        if (chatRoom == null) {
            return;
        }
        synchronized (this.chatLock) {
            if (!this.chatsByRoomId.containsKey(chatRoom.getId())) {
                return;
            }
            SortedList chats = this.chatsByRoomId.get(chatRoom.getId());
            if (chats != null && chats.size() > 0) {
                // The list is ascending by written date, so the last element is the newest chat.
                Chat chat = (Chat) chats.get(chats.size() - 1);
                Date writtenDate = chat.getWrittenDate();
                User me = GlobalApplication.instance.dataHandler.getMe();
                try {
                    if (writtenDate != null) {
                        // A NullPointerException anywhere in this test, such as from a null writer
                        // or a null last-read date, goes to the catch below. That path marks the
                        // chat read without the foreground check.
                        if (!chat.getWriter().equals(me) && chatRoom.getLastRead(me).before(writtenDate)) {
                            GlobalApplication application = GlobalApplication.instance;
                            boolean inForeground;
                            // inForeground is read under the application object's monitor.
                            synchronized (application) {
                                inForeground = application.inForeground;
                            }
                            if (inForeground) {
                                setChatRoomLastRead(chatRoom, me, chat.getWritten());
                                sendRead(chatRoom, chat);
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    setChatRoomLastRead(chatRoom, me, chat.getWritten());
                    sendRead(chatRoom, chat);
                }
            }
        }
    }

    public ChatRoom getChatRoom(String chatRoomId) {
        ChatRoom chatRoom;
        synchronized (this.chatRoomLock) {
            chatRoom = this.chatRoomsById.get(chatRoomId);
        }
        return chatRoom;
    }

    /**
     * Lets callers hold the same lock while they iterate the list from getChatRooms.
     */
    public Object getChatRoomLock() {
        return this.chatRoomLock;
    }

    public SortedList getChatRooms() {
        SortedList chatRooms;
        synchronized (this.chatRoomLock) {
            chatRooms = this.chatRooms;
        }
        return chatRooms;
    }

    /**
     * Builds a snapshot the caller can use without locks: loaded chats copied under chatLock, then
     * sorted ascending by written date. The room's unsent queued chats are appended after them in
     * queue order, so they always appear last.
     */
    public ArrayList<Chat> getChats(String chatRoomId) {
        ArrayList<Chat> arrayList = new ArrayList<>();
        synchronized (this.chatLock) {
            if (this.chatsByRoomId.containsKey(chatRoomId)) {
                SortedList chats = this.chatsByRoomId.get(chatRoomId);
                for (int i = 0; i < chats.size(); i++) {
                    arrayList.add((Chat) chats.get(i));
                }
            }
        }
        // A chat whose date comparison throws, for example on a null date, compares equal to the
        // other chat.
        Collections.sort(arrayList, (chat, chat2) -> {
            try {
                return chat.getWrittenDate().compareTo(chat2.getWrittenDate());
            } catch (Exception e) {
                return 0;
            }
        });
        synchronized (this.pendingChats) {
            Iterator it = this.pendingChats.iterator();
            while (it.hasNext()) {
                ChatToSend chatToSend = (ChatToSend) it.next();
                if (chatToSend.chatRoomId.equals(chatRoomId)) {
                    arrayList.add(chatToSend.chat);
                }
            }
        }
        return arrayList;
    }

    public int getUnreadCount() {
        int count;
        synchronized (this.chatRoomLock) {
            count = this.unreadRoomCount;
        }
        return count;
    }

    public boolean hasMoreChat(String chatRoomId) {
        boolean hasMore;
        synchronized (this.chatLock) {
            // The null check keeps a missing entry from being unboxed. Before any page is loaded
            // for a room the result is false.
            hasMore = this.hasMoreChatsByRoomId.get(chatRoomId) != null && this.hasMoreChatsByRoomId.get(chatRoomId);
        }
        return hasMore;
    }

    public boolean hasNext() {
        boolean hasNext;
        synchronized (this.chatRoomLock) {
            hasNext = !TextUtils.isEmpty(this.nextChatRoomCursor);
        }
        return hasNext;
    }

    public boolean isQueryingDashboard() {
        return this.isQueryingDashboard;
    }

    /**
     * Synchronized on this object, not on chatRoomLock. Emitting before the request lets listeners
     * see isQueryingDashboard already true.
     */
    public synchronized void queryDashboard() {
        if (this.isQueryingDashboard) {
            return;
        }
        this.isQueryingDashboard = true;
        emitChatRoomsChanged();
        RestClient.sendGet("/chatroom/dashboard/v1", null, new DashboardQueryCallback(this), true);
    }

    /**
     * Does nothing when there is no cursor or when a page request is already in flight.
     * MoreChatRoomsCallback clears the flag.
     */
    public synchronized void queryMoreChatRooms() {
        String cursor = this.nextChatRoomCursor;
        if (TextUtils.isEmpty(cursor)) {
            return;
        }
        if (this.isQueryingMoreChatRooms) {
            return;
        }
        this.isQueryingMoreChatRooms = true;
        MoreChatRoomsCallback callback = new MoreChatRoomsCallback(this);
        JsonParams params = new JsonParams();
        params.put("fromDate", cursor);
        RestClient.post("/chatroom/more/v1", params, callback, true);
    }

    /**
     * Asks for the page before the oldest loaded chat (index 0), identified by its id. With no
     * chats loaded nothing is requested, so queryRecentChats has to fill the list first.
     */
    public void queryMoreChats(String chatRoomId) {
        String oldestChatId;
        synchronized (this.chatLock) {
            if (!this.chatsByRoomId.containsKey(chatRoomId) || this.chatsByRoomId.get(chatRoomId).size() <= 0) {
                oldestChatId = null;
            } else {
                oldestChatId = ((Chat) this.chatsByRoomId.get(chatRoomId).get(0)).getId();
            }
        }
        if (oldestChatId != null) {
            queryChats(chatRoomId, oldestChatId, false);
        }
    }

    /**
     * With no lastChatId the request carries only the room id, and the page is reported as
     * mostRecent.
     */
    public void queryRecentChats(String chatRoomId) {
        queryChats(chatRoomId, null, true);
    }

    /**
     * Creates the room's set on first use, then adds the listener. Synchronized on this object,
     * like the other per-room register and unregister methods.
     */
    public synchronized void registerChatReadChangedListener(String chatRoomId, OnChatReadChangedListener onChatReadChangedListener) {
        if (!this.chatReadChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatReadChangedListenersByRoomId.put(chatRoomId, new ListenerSet<OnChatReadChangedListener>() {
                @Override
                public void notifyTo(OnChatReadChangedListener listener) {
                    listener.onChatReadChanged();
                }
            });
        }
        this.chatReadChangedListenersByRoomId.get(chatRoomId).add(onChatReadChangedListener);
    }

    public synchronized void registerChatRoomsChangedListener(OnChatRoomsChangedListener onChatRoomsChangedListener) {
        this.chatRoomsChangedListeners.add(onChatRoomsChangedListener);
    }

    public synchronized void registerChatsChangedListener(String chatRoomId, OnChatsChangedListener onChatsChangedListener) {
        if (!this.chatsChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatsChangedListenersByRoomId.put(chatRoomId, new ListenerSet<OnChatsChangedListener>() {
                @Override
                public void notifyTo(OnChatsChangedListener listener, boolean mostRecent) {
                    listener.onChatsChanged(mostRecent);
                }
            });
        }
        this.chatsChangedListenersByRoomId.get(chatRoomId).add(onChatsChangedListener);
    }

    /**
     * Listeners are notified only when the id was cached, and they run while chatRoomLock is still
     * held.
     */
    public void removeChatRoom(String chatRoomId) {
        synchronized (this.chatRoomLock) {
            ChatRoom chatRoom = this.chatRoomsById.get(chatRoomId);
            if (chatRoom != null) {
                // Looks the room up within the sorted list before removing it. The id map entry is
                // removed even when the room is not found in the list.
                this.chatRooms.remove(chatRoom);
                this.chatRoomsById.remove(chatRoomId);
                emitChatRoomsChanged();
            }
        }
    }

    /**
     * Queues a temporary chat and emits a change so that getChats shows it at once, then tries to
     * send. If a send is already in flight, iterateSendQueue returns and this item waits its turn.
     */
    public void sendMessage(ChatRoom chatRoom, String message) {
        synchronized (this.pendingChats) {
            this.pendingChats.add(new ChatToSend(chatRoom, message));
        }
        emitChatsChanged(chatRoom.getId(), true);
        iterateSendQueue();
    }

    /**
     * Same flow as sendMessage. The path is parsed into a Uri here, and ChatToSend turns it back
     * into a string with toString.
     */
    public void sendPhoto(ChatRoom chatRoom, String photoPath) {
        synchronized (this.pendingChats) {
            this.pendingChats.add(new ChatToSend(chatRoom, Uri.parse(photoPath)));
        }
        emitChatsChanged(chatRoom.getId(), true);
        iterateSendQueue();
    }

    public void sendTranslateMessage(ChatRoom chatRoom, String message, String sourceLanguageCodes, String targetLanguageCode) {
        synchronized (this.pendingChats) {
            this.pendingChats.add(new ChatToSend(chatRoom, message, sourceLanguageCodes, targetLanguageCode));
        }
        emitChatsChanged(chatRoom.getId(), true);
        iterateSendQueue();
    }

    /**
     * Changes the alarm setting only for the current user. Listeners are notified while
     * chatRoomLock is held.
     */
    public void setChatRoomAlarm(String chatRoomId, boolean alarmOn) {
        synchronized (this.chatRoomLock) {
            ChatRoom chatRoom = this.chatRoomsById.get(chatRoomId);
            if (chatRoom != null) {
                chatRoom.setAlarm(GlobalApplication.instance.dataHandler.getMe(), alarmOn);
                emitChatRoomsChanged();
            }
        }
    }

    public synchronized void unregisterChatReadChangedListener(String chatRoomId, OnChatReadChangedListener onChatReadChangedListener) {
        if (this.chatReadChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatReadChangedListenersByRoomId.get(chatRoomId).remove(onChatReadChangedListener);
        }
    }

    public void unregisterChatRoomsChangedListener(OnChatRoomsChangedListener onChatRoomsChangedListener) {
        this.chatRoomsChangedListeners.remove(onChatRoomsChangedListener);
    }

    public synchronized void unregisterChatsChangedListener(String chatRoomId, OnChatsChangedListener onChatsChangedListener) {
        if (this.chatsChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatsChangedListenersByRoomId.get(chatRoomId).remove(onChatsChangedListener);
        }
    }

    /**
     * Always notifies listeners.
     */
    public void appendChatRoom(ChatRoom chatRoom) {
        appendChatRoom(chatRoom, true);
    }

    /**
     * Inserts a new room, or replaces a cached room with the same id in place. notify=false skips
     * listener notification, which suits batch callers. The room's user is also removed from the
     * explore and lounge lists.
     */
    public void appendChatRoom(ChatRoom chatRoom, boolean notify) {
        synchronized (this.chatRoomLock) {
            if (!this.chatRoomsById.containsKey(chatRoom.getId())) {
                this.chatRooms.add(chatRoom);
                this.chatRoomsById.put(chatRoom.getId(), chatRoom);
            } else {
                ChatRoom cachedRoom = this.chatRoomsById.get(chatRoom.getId());
                // When the cached room is not found in the sorted list, the index is -1; then only
                // the map entry is replaced. updateItemAt swaps in the new room and moves it if
                // its sort position changed.
                int index = this.chatRooms.indexOf(cachedRoom);
                if (index >= 0) {
                    this.chatRooms.updateItemAt(index, chatRoom);
                }
                this.chatRoomsById.put(chatRoom.getId(), chatRoom);
            }
            // Re-entering chatRoomLock here is allowed because Java monitors are reentrant.
            calculateUnread();
            if (notify) {
                emitChatRoomsChanged();
            }
            // These two calls run while chatRoomLock is still held.
            GlobalApplication.instance.exploreHandler.removeUserFromOther(chatRoom.getUser());
            GlobalApplication.instance.loungeHandler.removeUserFromAllWaitingRoom(chatRoom.getUser());
        }
    }

    /**
     * Adds one chat to the room's list, stores it as the room's _lastChat and advances its
     * writer's last-read time to it, then moves the room to its new sorted spot. If the room is
     * not cached, the room list is refreshed instead, by posting queryDashboard to the main
     * thread.
     */
    public void appendMostRecentChat(String chatRoomId, Chat chat) {
        boolean roomCached;
        synchronized (this.chatLock) {
            if (!this.chatsByRoomId.containsKey(chatRoomId)) {
                this.chatsByRoomId.put(chatRoomId, createBlankSortedChatList());
            }
            SortedList chats = this.chatsByRoomId.get(chatRoomId);
            chats.add(chat);
        }
        synchronized (this.chatRoomLock) {
            ChatRoom chatRoom = this.chatRoomsById.get(chatRoomId);
            if (chatRoom != null) {
                int currentIndex = this.chatRooms.indexOf(chatRoom);
                try {
                    chatRoom.data.putOpt("_lastChat", chat.data);
                    // The writer is counted as having read up to their own chat. For the current
                    // user this means a sent chat does not mark the room unread.
                    chatRoom.setLastRead(chat.getWriter(), chat.getWritten());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logg.d(TAG, "currentIndex: " + currentIndex);
                // Example: a room at index 3 gets a chat newer than every other room's last chat,
                // and the newest-first order moves it to index 0.
                if (currentIndex >= 0) {
                    // Re-insert the room so that it moves to its new sorted position
                    // One onMoved event is sent rather than a remove followed by an insert.
                    this.chatRooms.recalculatePositionOfItemAt(currentIndex);
                }
                roomCached = true;
            } else {
                roomCached = false;
            }
        }
        if (roomCached) {
            calculateUnread();
            emitChatsChanged(chatRoomId, true);
            emitChatReadChanged(chatRoomId);
            emitChatRoomsChanged();
            return;
        }
        TimedHandler timedHandler = this.mainThreadHandler;
        // No listener is notified on this path. The dashboard reply does that once the list has
        // been rebuilt.
        timedHandler.handler.post(timedHandler.wrap(() -> queryDashboard()));
    }

    /**
     * Merges one page of chats. more is the server's "more" flag and mostRecent is passed on to
     * listeners.
     */
    private void appendChats(String chatRoomId, ArrayList<Chat> page, boolean more, boolean mostRecent) {
        synchronized (this.chatLock) {
            try {
                if (!this.chatsByRoomId.containsKey(chatRoomId)) {
                    this.chatsByRoomId.put(chatRoomId, createBlankSortedChatList());
                }
                SortedList chats = this.chatsByRoomId.get(chatRoomId);
                // Both ends are captured before addAll, so the check below compares the page
                // against what was loaded before it arrived.
                Chat oldestLoaded = chats.size() > 0 ? (Chat) chats.get(0) : null;
                Chat pageFirst = page.size() > 0 ? page.get(0) : null;
                chats.addAll(page);
                // The more flag is stored only when nothing was loaded or the page's first chat is
                // not newer than the oldest loaded chat. Example: with chats loaded from 10:00 to
                // 11:00, a page starting at 10:30 leaves the flag alone, while one starting at
                // 09:00 stores it.
                if (oldestLoaded == null || pageFirst != null && pageFirst.getWrittenDate() != null && oldestLoaded.getWrittenDate() != null
                        && pageFirst.getWrittenDate().compareTo(oldestLoaded.getWrittenDate()) <= 0) {
                    this.hasMoreChatsByRoomId.put(chatRoomId, more);
                }
            } catch (Exception e) {
                // Any failure while merging is reported to ErrorReporter5, and listeners are still
                // notified below.
                ErrorReporter5.getInstance().recordException(e);
            }
        }
        emitChatsChanged(chatRoomId, mostRecent);
    }

    /**
     * Example: with five cached rooms of which two report hasNew for the current user,
     * unreadRoomCount becomes 2.
     */
    void calculateUnread() {
        synchronized (this.chatRoomLock) {
            User me = GlobalApplication.instance.dataHandler.getMe();
            int i = 0;
            int unreadRooms = 0;
            while (true) {
                if (i >= this.chatRooms.size()) {
                    break;
                }
                if (((ChatRoom) this.chatRooms.get(i)).hasNew(me)) {
                    unreadRooms++;
                }
                i++;
            }
            this.unreadRoomCount = unreadRooms;
        }
    }

    /**
     * The list is ascending by written date, and chats with the same id count as the same item.
     * areContentsTheSame is always false, so every update counts as a change. The empty on*
     * callbacks mean the list notifies no one.
     */
    private SortedList createBlankSortedChatList() {
        return new SortedList(Chat.class, new SortedList.Callback() {
            public boolean areContentsTheSame(Chat chat, Chat chat2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                return areContentsTheSame((Chat) obj, (Chat) obj2);
            }

            public boolean areItemsTheSame(Chat chat, Chat chat2) {
                return chat.getId().equals(chat2.getId());
            }

            public int compare(Chat chat, Chat chat2) {
                try {
                    return chat.getWrittenDate().compareTo(chat2.getWrittenDate());
                } catch (Exception unused) {
                    return 0;
                }
            }

            @Override
            public void onChanged(int i, int i2) {
            }

            @Override
            public void onInserted(int i, int i2) {
            }

            @Override
            public void onMoved(int i, int i2) {
            }

            @Override
            public void onRemoved(int i, int i2) {
            }

            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                return areItemsTheSame((Chat) obj, (Chat) obj2);
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compare((Chat) obj, (Chat) obj2);
            }
        });
    }

    /**
     * Descending by the date of each room's last chat, because the arguments are swapped in
     * compare. It is package-private so that DashboardQueryCallback can build a replacement list.
     */
    SortedList createBlankSortedChatRoomList() {
        return new SortedList(ChatRoom.class, new SortedList.Callback() {
            public boolean areContentsTheSame(ChatRoom chatRoom, ChatRoom chatRoom2) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                return areContentsTheSame((ChatRoom) obj, (ChatRoom) obj2);
            }

            public boolean areItemsTheSame(ChatRoom chatRoom, ChatRoom chatRoom2) {
                return chatRoom.getId().equals(chatRoom2.getId());
            }

            public int compare(ChatRoom chatRoom, ChatRoom chatRoom2) {
                try {
                    // A room with no last chat or no date compares equal to the other room, so
                    // where it lands depends on SortedList's insertion search.
                    return chatRoom2.getLastChat().getWrittenDate().compareTo(chatRoom.getLastChat().getWrittenDate());
                } catch (Exception unused) {
                    return 0;
                }
            }

            @Override
            public void onChanged(int i, int i2) {
            }

            @Override
            public void onInserted(int i, int i2) {
            }

            @Override
            public void onMoved(int i, int i2) {
            }

            @Override
            public void onRemoved(int i, int i2) {
            }

            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                return areItemsTheSame((ChatRoom) obj, (ChatRoom) obj2);
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compare((ChatRoom) obj, (ChatRoom) obj2);
            }
        });
    }

    /**
     * Routes the queue head by its sendMode. Every inner sender clears isSendingChat in its
     * callbacks.
     */
    private void dispatchChatToSend(ChatToSend chatToSend) {
        switch (chatToSend.sendMode) {
            case ChatToSend.SEND_MODE_MESSAGE:
                sendMessageInner(chatToSend);
                return;
            case ChatToSend.SEND_MODE_TRANSLATE:
                sendTranslateMessageInner(chatToSend);
                return;
            case ChatToSend.SEND_MODE_PHOTO:
                sendPhotoInner(chatToSend);
                return;
            default:
                return;
        }
    }

    /**
     * Rooms without registered listeners are skipped, and this method takes no lock.
     */
    private void emitChatReadChanged(String chatRoomId) {
        if (this.chatReadChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatReadChangedListenersByRoomId.get(chatRoomId).notifyToAll();
        }
    }

    void emitChatRoomsChanged() {
        this.chatRoomsChangedListeners.notifyToAll();
    }

    private void emitChatsChanged(String chatRoomId, boolean mostRecent) {
        if (this.chatsChangedListenersByRoomId.containsKey(chatRoomId)) {
            this.chatsChangedListenersByRoomId.get(chatRoomId).notifyToAll(mostRecent);
        }
    }

    private void iterateNextSendQueue() {
        TimedHandler timedHandler = this.scheduledTaskHandler;
        // After a successful send or a dropped head, the next pass starts 100 ms later.
        timedHandler.handler.postDelayed(timedHandler.wrap(this::iterateSendQueue), 100L);
    }

    // A head that the server rejected leaves the queue, and the next queued item is sent.
    private void dropRejectedHead(String chatRoomId) {
        synchronized (this.pendingChats) {
            this.pendingChats.remove(0);
        }
        emitChatsChanged(chatRoomId, true);
        iterateNextSendQueue();
    }

    private void iterateRetrySendQueue() {
        TimedHandler timedHandler = this.scheduledTaskHandler;
        // The head is still at index 0, so the pass that runs after 5 s resends the same item.
        timedHandler.handler.postDelayed(timedHandler.wrap(this::iterateSendQueue), 5000L);
    }

    /**
     * Only the caller that finds isSendingChat false and the queue non-empty dispatches the head.
     * Calls that arrive while a send is in flight return at once, and the callback's follow-up
     * pass picks up their items.
     */
    private void iterateSendQueue() {
        ChatToSend chatToSend;
        synchronized (this.pendingChats) {
            if (!(this.isSendingChat || this.pendingChats.size() == 0)) {
                this.isSendingChat = true;
                chatToSend = this.pendingChats.get(0);
            } else {
                return;
            }
        }
        // The dispatch happens outside the monitor, so the network call never holds pendingChats.
        dispatchChatToSend(chatToSend);
    }

    /**
     * Loads one page of a room's chats, starting after lastChatId when one is given. A failed
     * request is repeated with the same arguments 5 s later, and again after each further failure.
     */
    private void queryChats(String chatRoomId, String lastChatId, final boolean mostRecent) {
        final JsonCallback callback = new JsonCallback() {
            @Override
            public void onError(int responseCode, JSONObject rawResult) {
                TimedHandler timedHandler = ChatHandler.this.scheduledTaskHandler;
                timedHandler.handler.postDelayed(timedHandler.wrap(new Runnable() {
                    @Override
                    public final void run() {
                        ChatHandler.this.queryChats(chatRoomId, lastChatId, mostRecent);
                    }
                }), 5000L);
            }

            @Override
            public void onSuccess(JSONObject json) {
                JSONArray chatsJson = json.optJSONArray("chats");
                ArrayList<Chat> chats = new ArrayList<>();
                // A missing "chats" array still yields an empty page. That empty page goes through
                // appendChats, which stores the more flag if the room had nothing loaded.
                if (chatsJson != null) {
                    for (int i = 0; i < chatsJson.length(); i++) {
                        chats.add(new Chat(chatsJson.opt(i)));
                    }
                }
                // optBoolean yields false when "more" is absent.
                ChatHandler.this.appendChats(chatRoomId, chats, json.optBoolean("more"), mostRecent);
            }
        };
        HashMap params = MapUtils.newSingleEntryMap("chatRoomId", chatRoomId);
        if (lastChatId != null) {
            params.put("lastChatId", lastChatId);
        }
        RestClient.sendGet("/chat/list/v1", params, callback, true);
    }

    /**
     * Posts the queue head as a plain text chat. If the server responds with a code of 500 or
     * above, the same head is sent again after 5 s.
     */
    private void sendMessageInner(final ChatToSend chatToSend) {
        final String chatRoomId = chatToSend.chatRoomId;
        String message = chatToSend.chat.getMessage();
        JsonCallback callback = new JsonCallback() {
            @Override
            public void onError(int responseCode, JSONObject rawResult) {
                // Below 500 the error is shown to the user; a head the server rejected is dropped
                // and the next queued item is sent, while a connection failure (0) keeps the head.
                ChatHandler.this.isSendingChat = false;
                try {
                    if (responseCode < 500) {
                        if (responseCode > 0) {
                            ChatHandler.this.dropRejectedHead(chatRoomId);
                        }
                        String errorMessage = rawResult.optString("errorMessage");
                        if (!TextUtils.isEmpty(errorMessage)) {
                            Toast.makeText(GlobalApplication.instance.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ChatHandler.this.iterateRetrySendQueue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(JSONObject json) {
                synchronized (ChatHandler.this.pendingChats) {
                    // Removing index 0 relies on the head being the item that was sent, which
                    // holds because only one send is in flight at a time.
                    ChatHandler.this.pendingChats.remove(0);
                }
                ChatHandler.this.isSendingChat = false;
                // The server's chat replaces the temporary one in what getChats returns, since the
                // queued copy is gone.
                ChatHandler.this.appendMostRecentChat(chatToSend.chatRoomId, new Chat(json.optJSONObject("chat")));
                ChatHandler.this.iterateNextSendQueue();
            }
        };
        RestClient.post("/chat/send/v2", MapUtils.newTwoEntryMap("chatRoomId", chatRoomId, "message", message), callback, true);
    }

    private void sendPhotoInner(final ChatToSend chatToSend) {
        // When either upload step fails, isSendingChat is cleared and the queue is retried after
        // a delay.
        RestClient.uploadMedia("chat", new JsonCallback() {
            @Override
            public void onError(int responseCode, JSONObject rawResult) {
                ChatHandler.this.isSendingChat = false;
                ChatHandler.this.iterateRetrySendQueue();
            }

            @Override
            public void onSuccess(JSONObject json) {
                // Only the first entry of the upload info is used. It supplies the target URL, the
                // form fields and the path that the chat will reference.
                final UploadImageData upload = new UploadImageInfo(json.optJSONObject("data")).getModel(0);
                // Sends the local file to the URL from the first step. Only after that does the
                // photo chat get posted.
                RestClient.uploadMultipart(upload.uploadUrl, upload.postValues, new File(chatToSend.photoFilePath), new JsonCallback() {
                    @Override
                    public void onError(int responseCode, JSONObject rawResult) {
                        ChatHandler.this.isSendingChat = false;
                        ChatHandler.this.iterateRetrySendQueue();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        final String chatRoomId = chatToSend.chatRoomId;
                        String photoPath = upload.uploadImagePath;

                        // This final step handles its reply like sendMessageInner: a rejected head
                        // is dropped, a code of 500 or above schedules a retry, and success
                        // removes the head.
                        JsonCallback defaultCallback = new JsonCallback() {
                            @Override
                            public void onError(int responseCode, JSONObject rawResult) {
                                ChatHandler.this.isSendingChat = false;
                                try {
                                    if (responseCode < 500) {
                                        if (responseCode > 0) {
                                            ChatHandler.this.dropRejectedHead(chatRoomId);
                                        }
                                        String errorMessage = rawResult.optString("errorMessage");
                                        if (!TextUtils.isEmpty(errorMessage)) {
                                            Toast.makeText(GlobalApplication.instance.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        ChatHandler.this.iterateRetrySendQueue();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(JSONObject json) {
                                synchronized (ChatHandler.this.pendingChats) {
                                    ChatHandler.this.pendingChats.remove(0);
                                }
                                ChatHandler.this.isSendingChat = false;
                                ChatHandler.this.appendMostRecentChat(chatToSend.chatRoomId, new Chat(json.optJSONObject("chat")));
                                ChatHandler.this.iterateNextSendQueue();
                            }
                        };
                        RestClient.post("/chat/send/photo/v2", MapUtils.newTwoEntryMap("chatRoomId", chatRoomId, "photo", photoPath), defaultCallback, true);
                    }
                });
            }
        });
    }

    /**
     * Posts a read receipt for one chat. A failure repeats it every 5 s until it succeeds, outside
     * the send queue; the success reply is ignored.
     */
    private void sendRead(final ChatRoom chatRoom, final Chat chat) {
        final String chatRoomId = chatRoom.getId();
        final String chatId = chat.getId();
        JsonCallback defaultCallback = new JsonCallback() {
            @Override
            public void onError(int responseCode, JSONObject rawResult) {
                TimedHandler timedHandler = ChatHandler.this.scheduledTaskHandler;
                timedHandler.handler.postDelayed(timedHandler.wrap(new Runnable() {
                    @Override
                    public final void run() {
                        ChatHandler.this.sendRead(chatRoom, chat);
                    }
                }), 5000L);
            }

            @Override
            public void onSuccess(JSONObject json) {
            }
        };
        RestClient.post("/chat/read/v1", MapUtils.newTwoEntryMap("chatRoomId", chatRoomId, "chatId", chatId), defaultCallback, true);
    }

    /**
     * Works like sendMessageInner but posts to the translate endpoint, adding the source codes as
     * "froms" and the target code as "to".
     */
    private void sendTranslateMessageInner(final ChatToSend chatToSend) {
        String chatRoomId = chatToSend.chatRoomId;
        String message = chatToSend.chat.getMessage();
        String sourceLanguageCodes = chatToSend.sourceLanguageCodes;
        String targetLanguageCode = chatToSend.targetLanguageCode;
        JsonCallback defaultCallback = new JsonCallback() {
            @Override
            public void onError(int responseCode, JSONObject rawResult) {
                ChatHandler.this.isSendingChat = false;
                try {
                    if (responseCode < 500) {
                        if (responseCode > 0) {
                            ChatHandler.this.dropRejectedHead(chatRoomId);
                        }
                        String errorMessage = rawResult.optString("errorMessage");
                        if (!TextUtils.isEmpty(errorMessage)) {
                            Toast.makeText(GlobalApplication.instance.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ChatHandler.this.iterateRetrySendQueue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(JSONObject json) {
                synchronized (ChatHandler.this.pendingChats) {
                    ChatHandler.this.pendingChats.remove(0);
                }
                ChatHandler.this.isSendingChat = false;
                ChatHandler.this.appendMostRecentChat(chatToSend.chatRoomId, new Chat(json.optJSONObject("chat")));
                ChatHandler.this.iterateNextSendQueue();
            }
        };
        // The language codes are added to the same params object after it is created with the room
        // id and the message.
        JsonParams params = MapUtils.newTwoEntryMap("chatRoomId", chatRoomId, "message", message);
        params.put("froms", sourceLanguageCodes);
        params.put("to", targetLanguageCode);
        RestClient.post("/chat/send/translate/v1", params, defaultCallback, true);
    }

    /**
     * Updates the room under chatRoomLock, then recounts and notifies without holding it.
     */
    private void setChatRoomLastRead(ChatRoom chatRoom, User user, String written) {
        synchronized (this.chatRoomLock) {
            chatRoom.setLastRead(user, written);
        }
        calculateUnread();
        emitChatRoomsChanged();
        emitChatReadChanged(chatRoom.getId());
    }

    /**
     * One queued outgoing item. It holds the request data for its mode and a temporary Chat that
     * getChats shows until the server confirms the send.
     */
    private static class ChatToSend {
        /**
         * Matched in dispatchChatToSend: 0 is plain text, 1 is translate, 2 is photo.
         */
        public static final int SEND_MODE_MESSAGE = 0;
        public static final int SEND_MODE_PHOTO = 2;
        public static final int SEND_MODE_TRANSLATE = 1;
        public Chat chat;
        public String chatRoomId;
        public String photoFilePath;
        int sendMode;
        public String sourceLanguageCodes;
        public String targetLanguageCode;

        // Photo
        public ChatToSend(ChatRoom chatRoom, Uri uri) {
            this.sendMode = SEND_MODE_PHOTO;
            this.chatRoomId = chatRoom.getId();
            this.photoFilePath = uri.toString();
            JSONObject json = new JSONObject();
            BaseData me = GlobalApplication.instance.dataHandler.getMe();

            try {
                // The temporary id comes from the current time in milliseconds, since no server id
                // exists yet.
                json.putOpt("_id", String.valueOf(System.currentTimeMillis()));
                json.putOpt("chatRoom", this.chatRoomId);
                if (me != null) {
                    json.putOpt("user", me.getId());
                }
                json.putOpt("cmd", "txt");
                // The photo placeholder shows a string resource as its text, not the image.
                json.putOpt("message", GlobalApplication.instance.getString(R.string.ids_renewal_01030));
                json.putOpt("written", DateUtil.getServerUtc());
                // Marks the chat as local. The server's copy, built in the send callbacks,
                // replaces it once the send succeeds.
                json.putOpt("isTemporary", true);
            } catch (JSONException e) {
            }

            this.chat = new Chat(json);
        }

        // Text message to be translated
        public ChatToSend(ChatRoom chatRoom, String message, String sourceLanguageCodes, String targetLanguageCode) {
            this.sendMode = SEND_MODE_TRANSLATE;
            this.chatRoomId = chatRoom.getId();
            this.sourceLanguageCodes = sourceLanguageCodes;
            this.targetLanguageCode = targetLanguageCode;
            JSONObject json = new JSONObject();
            BaseData me = GlobalApplication.instance.dataHandler.getMe();

            try {
                json.putOpt("_id", String.valueOf(System.currentTimeMillis()));
                json.putOpt("chatRoom", this.chatRoomId);
                if (me != null) {
                    json.putOpt("user", me.getId());
                }
                json.putOpt("cmd", "txt");
                json.putOpt("message", message);
                json.putOpt("written", DateUtil.getServerUtc());
                json.putOpt("isTemporary", true);
            } catch (JSONException e) {
            }

            this.chat = new Chat(json);
        }

        // Plain text message
        public ChatToSend(ChatRoom chatRoom, String message) {
            this.sendMode = SEND_MODE_MESSAGE;
            this.chatRoomId = chatRoom.getId();
            JSONObject json = new JSONObject();
            BaseData me = GlobalApplication.instance.dataHandler.getMe();

            try {
                json.putOpt("_id", String.valueOf(System.currentTimeMillis()));
                json.putOpt("chatRoom", this.chatRoomId);
                if (me != null) {
                    json.putOpt("user", me.getId());
                }
                json.putOpt("cmd", "txt");
                json.putOpt("message", message);
                json.putOpt("written", DateUtil.getServerUtc());
                json.putOpt("isTemporary", true);
            } catch (JSONException e) {
            }

            this.chat = new Chat(json);
        }
    }
}
