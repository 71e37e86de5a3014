package unnamed;

import android.widget.Toast;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.ChatRoom;
import com.quaranex.meeff.util.ChatHandler;

import org.json.JSONObject;

public final class AlarmRenewalCallback extends JsonCallback {
    public final BaseActivity activity;
    public final ChatRoom room;
    public final boolean alarmEnabled;

    public AlarmRenewalCallback(final BaseActivity activity, final ChatRoom room,
                                final boolean alarmEnabled) {
        this.activity = activity;
        this.room = room;
        this.alarmEnabled = alarmEnabled;
    }

    @Override
    public final void onError(final int errorCode, final JSONObject jsonObject) {
        final BaseActivity activity = this.activity;
        activity.reloadState();
        try {
            final String errorMessage =
                    jsonObject != null ? jsonObject.optString("errorMessage") : null;
            if (errorMessage != null && errorMessage.length() != 0) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject) {
        final BaseActivity activity = this.activity;
        activity.reloadState();

        final ChatHandler chatHandler = GlobalApplication.instance.chatHandler;
        final String roomId = room.getId();
        final boolean alarmEnabled = this.alarmEnabled;
        chatHandler.setChatRoomAlarm(roomId, alarmEnabled);

        Toast.makeText(activity,
                alarmEnabled ? R.string.ids_renewal_01003 : R.string.ids_renewal_01004,
                Toast.LENGTH_SHORT).show();
    }
}
