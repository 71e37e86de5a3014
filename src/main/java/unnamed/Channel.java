package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members, banned and muted users are parsed once at construction; the returned lists and map are
 * the live fields, not copies.
 */
public class Channel extends MessageData {
    public static final String TYPE_BROADCAST = "broadcast";
    public static final String TYPE_INVITATION_ONLY = "invitationOnly";
    public static final String TYPE_PRIVATE = "private";
    public static final String TYPE_PUBLIC = "public";
    public static final String TYPE_SUPER_PRIVATE = "super_private";
    public static final String TYPE_SUPER_PUBLIC = "super_public";

    private Map<String, ChannelMember> mMemberMap = new HashMap<>();

    private List<ChannelMember> mMembers = new ArrayList<>();

    private List<ChannelMember> mBannedUsers = new ArrayList<>();
    private List<ChannelMember> mMutedUsers = new ArrayList<>();
    private ChatMessage2 mLastMessage;

    public Channel(JsonParams data) {
        super(data);

        // Fields holding a JSON null are skipped
        if (mJsonObject.has("lastMessage") && !(mJsonObject.getJsonNode("lastMessage") instanceof JsonNull)) {
            mLastMessage = new ChatMessage2(getAsJsonObject("lastMessage"));
        }

        if (mJsonObject.has("members") && !(mJsonObject.getJsonNode("members") instanceof JsonNull)) {
            for (JsonElement jsonNode : getAsJsonArray("members")) {
                ChannelMember member = new ChannelMember(JsonParams.from(jsonNode));
                mMembers.add(member);

                // Keyed by user id, so a later entry with the same id replaces the earlier one
                // here while both stay in the member list.
                mMemberMap.put(member.getUserId(), member);
            }
        }

        // Banned users are parsed as separate objects and are not looked up in the member map.
        if (mJsonObject.has("bannedUsers") && !(mJsonObject.getJsonNode("bannedUsers") instanceof JsonNull)) {
            for (JsonElement jsonNode : getAsJsonArray("bannedUsers")) {
                mBannedUsers.add(new ChannelMember(JsonParams.from(jsonNode)));
            }
        }

        // Muted users are listed by id and resolved against the parsed members
        if (mJsonObject.has("mutedUsers") && !(mJsonObject.getJsonNode("mutedUsers") instanceof JsonNull)) {
            for (JsonElement id : getAsJsonArray("mutedUsers")) {
                // Ids with no matching member are dropped, so this list can be shorter than the
                // JSON array. Members must be parsed first for any match.
                ChannelMember member = mMemberMap.get(id.getAsString());
                if (member != null) {
                    mMutedUsers.add(member);
                }
            }
        }
    }

    public List<ChannelMember> getBannedUsers() {
        return mBannedUsers;
    }

    public String getCategory() {
        return getProperty("category");
    }

    public String getChannelId() {
        return getProperty("id");
    }

    public String getChannelName() {
        return getProperty("name");
    }

    public String getChannelOwnerId() {
        return getProperty("ownerId");
    }

    public JsonParams getData() {
        return getAsJsonObject("data");
    }

    public String getImageUrl() {
        return getProperty("imageUrl");
    }

    public String getInvitationCode() {
        return getProperty("invitationCode");
    }

    public ChatMessage2 getLastMessage() {
        return mLastMessage;
    }

    public long getLastReadAt() {
        return getLong("lastReadAt");
    }

    /**
     * Read from the server field, which may differ from the size of the parsed member list.
     */
    public int getMemberCount() {
        return getInt("memberCount");
    }

    public ChannelMember getMember(String userId) {
        return mMemberMap.get(userId);
    }

    public ChannelMember getMember(int index) {
        return mMembers.get(index);
    }

    public Map<String, ChannelMember> getMemberMap() {
        return mMemberMap;
    }

    public int getMemberMaxCount() {
        return getInt("maxMemberCount");
    }

    public List<ChannelMember> getMembers() {
        return mMembers;
    }

    // Counts the other members who have not read up to the given message
    public int getMessageUnreadCount(ChatMessage2 baseChatMessage) {
        int unreadCount = 0;
        for (ChannelMember member : getMembers()) {
            // A member counts as unread when their last read time is strictly earlier than the
            // message's creation time, so equal timestamps count as read. The current user is
            // never counted.
            if (!TextUtils.equals(member.getUserId(), ChatClient.currentUser.getUserId()) && member.getLastReadAt() < baseChatMessage.getLong("createdAt")) {
                unreadCount++;
            }
        }

        return unreadCount;
    }

    public List<ChannelMember> getMutedUsers() {
        return mMutedUsers;
    }

    public JsonParams getPrivateData() {
        return getAsJsonObject("privateData");
    }

    public String getPrivateTag() {
        return getProperty("privateTag");
    }

    public String getPushNotificationSound() {
        return getProperty("pushNotificationSoundAOS");
    }

    public String getSubCategory() {
        return getProperty("subcategory");
    }

    public String getType() {
        return getProperty("type");
    }

    public int getUnreadCount() {
        return getInt("unreadCount");
    }

    public boolean isFrozen() {
        return getBoolean("isFrozen");
    }

    public boolean isPushNotificationDisabled() {
        return getBoolean("pushNotificationDisabled");
    }
}
