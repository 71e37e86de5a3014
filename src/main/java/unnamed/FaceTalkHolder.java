/*
 * Handles a successful JSON response for several unrelated screens: type picks the action and
 * target is cast to the class that action expects. The actions refresh cached chat rooms, post
 * values to the target's data holders (current user, first positive result, pending devices, a
 * user event), fill the vibe meet counter views, switch tabs and open screens, or close a dialog.
 * Any type other than 0–7 opens a user detail from a voice bloom result. If the target is not of
 * the expected class, the cast throws ClassCastException. Any Throwable escaping a case is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo;
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.model.PendingDevice;
import com.quaranex.meeff.model.ShopItem;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.UserEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaceTalkHolder extends OptionalResponseListener {
    public final byte type;
    public final Object target;

    public FaceTalkHolder(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        try {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 0: {
                    // getClass acts as a null check: a null response throws NullPointerException
                    // here, before any chat state changes.
                    jsonObject.getClass();
                    ChatRoom chatRoom = new ChatRoom(jsonObject.optJSONObject("chatRoom"));
                    ChatActivity chatActivity = (ChatActivity) obj;
                    // The room is appended first, then its last chat is stored as the most recent
                    // chat under the room's id.
                    GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom);
                    GlobalApplication.instance.chatHandler.appendMostRecentChat(chatRoom.getId(), chatRoom.getLastChat());
                    chatActivity.logAnalyticsEvent(new Bundle(), "chat_use_coupon");
                    break;
                }
                case 1:
                    FaceTalkViewModel faceTalkViewModel = (FaceTalkViewModel) obj;
                    // The response body is ignored; the current user is re-read from dataHandler
                    // and posted.
                    faceTalkViewModel.meData.post(GlobalApplication.instance.dataHandler.getMe());
                    break;
                case 2: {
                    FaceTalkModule faceTalkModule = (FaceTalkModule) obj;
                    ActivityHolder activityHolder = faceTalkModule.activityHolder;
                    VibeMeetBinding binding = faceTalkModule.binding;
                    try {
                        // The whole response is mapped onto VibeMeetSettingInfo. Any failure in
                        // this block is printed and swallowed, which leaves the button hidden and
                        // without a click listener.
                        VibeMeetSettingInfo info = new Gson().fromJson(jsonObject.toString(), VibeMeetSettingInfo.class);
                        ShopItem vibeMeetItem = GlobalApplication.instance.dataHandler.getMe().getVibeMeetItem();
                        // With no owned item, the server count is shown as is: visibility 0 shows
                        // a view and 8 hides it. The count text shows for a positive count and the
                        // empty text shows for exactly 0. A negative count hides both.
                        if (vibeMeetItem == null) {
                            ((TextView) binding.countText).setText(String.format(
                                    ((FaceTalkUserActivity) activityHolder.activity).getString(R.string.ids_voice_bloom_00025),
                                    Integer.valueOf(info.itemVibemeetCount)));
                            ((TextView) binding.countText).setVisibility(info.itemVibemeetCount > 0 ? 0 : 8);
                            ((TextView) binding.emptyText).setVisibility(info.itemVibemeetCount == 0 ? 0 : 8);
                            ((TextView) binding.usedUpText).setVisibility(8);
                        } else {
                            // The remaining count is the server count minus the owned item's
                            // count. For example, 5 − 2 = 3 shows "3" in the count text, while 2 −
                            // 2 = 0 hides the count text and shows the used-up text.
                            int remaining = info.itemVibemeetCount - vibeMeetItem.getCount();
                            TextView countView = (TextView) binding.countText;
                            String format = ((FaceTalkUserActivity) activityHolder.activity).getString(R.string.ids_voice_bloom_00025);
                            countView.setText(String.format(format, remaining));
                            ((TextView) binding.countText).setVisibility(remaining > 0 ? 0 : 8);
                            ((TextView) binding.emptyText).setVisibility(8);
                            ((TextView) binding.usedUpText).setVisibility(remaining <= 0 ? 0 : 8);
                        }
                        ((LinearLayout) binding.vibeMeetButton).setVisibility(0);
                        ((LinearLayout) binding.vibeMeetButton).setOnClickListener(new ActionClickListener(this, (byte) 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    MainActivity mainActivity = (MainActivity) obj;
                    int screenCode = MainActivity.SCREEN_CODE;
                    // The first tab is selected before the filter screen opens, so returning from
                    // the filter screen lands on that tab.
                    mainActivity.getNavigationController().selectTab(0);
                    mainActivity.startActivity(new Intent(mainActivity, ExploreFilterActivity.class));
                    break;
                }
                case 4:
                    if (jsonObject != null) {
                        try {
                            EventTracker eventTracker = (EventTracker) obj;
                            // A missing "data" object throws JSONException, which is printed and
                            // swallowed, so nothing is posted.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data.has("positive")) {
                                JSONArray positive = data.getJSONArray("positive");
                                // Only the first entry of "positive" is posted. An empty array
                                // posts nothing.
                                if (positive.length() > 0) {
                                    eventTracker.resultData.post(positive.getString(0));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    if (jsonObject != null) {
                        PendingDeviceViewModel pendingDeviceViewModel = (PendingDeviceViewModel) obj;
                        // Parsed devices are appended to the view model's existing list, and that
                        // same list object is posted. Nothing is posted when "devices" is absent
                        // or empty.
                        ArrayList arrayList = pendingDeviceViewModel.devices;
                        if (jsonObject.has("devices")) {
                            JSONArray jSONArray = jsonObject.getJSONArray("devices");
                            if (jSONArray.length() > 0) {
                                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                                    arrayList.add(new Gson().fromJson(jSONArray.getJSONObject(i2).toString(), PendingDevice.class));
                                }
                                pendingDeviceViewModel.devicesData.post(arrayList);
                            }
                        }
                    }
                    break;
                case 6:
                    if (jsonObject != null) {
                        BoostManager boostManager = (BoostManager) obj;
                        // Gson maps the entire response body onto UserEvent before it is posted.
                        UserEvent userEvent = new Gson().fromJson(jsonObject.toString(), UserEvent.class);
                        boostManager.eventData.post(userEvent);
                    }
                    break;
                case 7:
                    ((ProfileDialog) obj).close();
                    break;
                default:
                    // This branch handles every type value outside 0–7.
                    ProfileUnlockListener profileUnlockListener = (ProfileUnlockListener) obj;
                    VoiceBloomResultActivity voiceBloomResultActivity = profileUnlockListener.activity;
                    // optJSONObject returns null when "targetUser" is missing. The user is stored
                    // on the activity before the detail screen opens.
                    voiceBloomResultActivity.targetUser = new User(jsonObject.optJSONObject("targetUser"));
                    voiceBloomResultActivity.openUserDetail(voiceBloomResultActivity.targetUser, "UserActivity.VoiceBloom");
                    break;
            }
        } catch (Throwable thrown) {
            // The checked JSON exceptions from the cases are rethrown unchanged without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
