/*
 * View holder for one waiting-room row: updateRemainingTime reads the WaitingRoom stored as the
 * root layout's tag and refreshes the countdown text, icon alpha and progress, while the checkbox
 * listener adds or removes the WaitingRoom held in the button's tag from the adapter's shared
 * selection list, capped at 20, then rewrites the count text and redraws the whole list.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.util.DateUtil;

import java.util.ArrayList;

public final class WaitingRoomViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final ChatroomMatchedAdapter adapter;
    public final ChatMeVoiceBinding binding;

    public WaitingRoomViewHolder(ChatroomMatchedAdapter adapter, ChatMeVoiceBinding matchedChatroomVoiceBinding) {
        super((LinearLayout) matchedChatroomVoiceBinding.root);
        this.adapter = adapter;
        this.binding = matchedChatroomVoiceBinding;
    }


    public final void updateRemainingTime() {
        ChatroomMatchedAdapter adapter = this.adapter;
        Context activity = adapter.chatroomActivity;
        ChatMeVoiceBinding binding = this.binding;
        ProgressIndicatorBase progressBar = (CircularProgressIndicator) binding.progressIndicator;
        try {
            LinearLayout itemLayout = (LinearLayout) binding.root;
            // Both instants are cut to whole seconds, so timeLeft counts remaining seconds and
            // goes negative after validUntilDate; a deadline 90 s away sets progress 90.
            long ts = DateUtil.getDeviceDate(((WaitingRoom) itemLayout.getTag()).validUntilDate()).getTime() / 1000;
            long timeLeft = ts - (System.currentTimeMillis() / 1000);
            String timeLeftText = DateUtil.strMatchedTsLeft(ts, activity);

            // When the formatted text equals that resource string, the icon is dimmed to 0.4 and
            // progress forced to 0 rather than timeLeft.
            if (timeLeftText.equals(activity.getString(R.string.ids_renewal_01005))) {
                ((ImageView) binding.statusIcon).setAlpha(0.4f);
                progressBar.setProgress(0);
            } else {
                ((ImageView) binding.statusIcon).setAlpha(1.0f);
                progressBar.setProgress((int) timeLeft);
            }
            ((TextView) binding.timeText).setText(timeLeftText);
        } catch (Exception e) {
            // Any failure, such as a root tag that is not a WaitingRoom, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WaitingRoom tag = (WaitingRoom) buttonView.getTag();
        ChatroomMatchedAdapter adapter = this.adapter;
        ArrayList mItems = adapter.items;
        if (isChecked) {
            // At 20 selections a toast is shown and the item is not added.
            if (mItems.size() >= 20) {
                Toast.makeText(adapter.chatroomActivity, R.string.ids_renewal_00626, 0).show();
            } else {
                mItems.add(tag);
            }
        } else {
            mItems.remove(tag);
        }
        adapter.emptyText.setText(String.format(adapter.activity.getString(R.string.ids_renewal_00634), mItems.size()));
        adapter.notifyDataSetChanged();
    }
}
