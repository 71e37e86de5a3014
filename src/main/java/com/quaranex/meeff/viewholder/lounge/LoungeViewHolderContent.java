/*
 * Binds one waiting-room entry as a grid cell with its photo, VIP background, name, time left
 * until validUntil and, in edit mode, a selection checkbox. The four-argument applyViewModel
 * stores the edit mode and an outside listener, then runs the two-argument bind, which also keeps
 * weak references to the model and activity. updateTime later uses those references to refresh the
 * countdown on its own. When the expired state has flipped, it does a full rebind instead, because
 * the colors, clock icon and photo alpha all depend on that state.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaranex.meeff.GlideApp;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;
import com.quaranex.meeff.util.DateUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Date;

public class LoungeViewHolderContent extends LoungeViewHolder {
    private LinearLayout textLayout_;
    private ImageView iv_;
    private CheckBox checkbox_;
    private TextView tvName_, tvTime_;
    private ImageView ivClock_;

    /**
     * Set only by the four-argument applyViewModel, so a plain two-argument bind reuses whatever
     * mode this recycled holder last had.
     */
    private boolean isEditMode_;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener_;

    /**
     * Stays false until the first bind finishes, so updateTime does nothing on a holder that was
     * never bound.
     */
    private boolean didSet_;
    /**
     * Weak references, so the holder does not keep the model or activity alive; updateTime stops
     * once either one has been cleared.
     */
    private WeakReference<LoungeViewModel> viewModelWeakReference_;
    private WeakReference<BaseActivity> activityWeakReference_;
    /**
     * Expired state from the last successful parse of the time. updateTime compares against it to
     * choose between updating the text and doing a full rebind.
     */
    private boolean isExpired_;

    LoungeViewHolderContent(View itemView) {
        super(itemView);

        textLayout_ = itemView.findViewById(R.id.text_layout);

        iv_ = itemView.findViewById(R.id.photo);
        checkbox_ = itemView.findViewById(R.id.checkbox);
        tvName_ = itemView.findViewById(R.id.tv_name);
        tvTime_ = itemView.findViewById(R.id.tv_time);
        ivClock_ = itemView.findViewById(R.id.iv_clock);
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, BaseActivity activity) {
        viewModelWeakReference_ = new WeakReference<>(viewModel);
        activityWeakReference_ = new WeakReference<>(activity);

        WaitingRoom waitingRoom = viewModel.getWaitingRoom();
        User user = waitingRoom.getUser();

        // content
        String thumbnail = user.getFirstPhotoUrl();
        if (!TextUtils.isEmpty(thumbnail)) {
            GlideApp.with(activity).load(thumbnail).centerCrop().into(iv_);
        }
        else {
            GlideApp.with(activity).load(R.drawable.v1_img_user_blank).centerCrop().into(iv_);
        }

        // vip
        if (user.isItemVipUserValid()) {
            textLayout_.setBackgroundResource(R.drawable.img_rounge_vip);
        }
        else {
            textLayout_.setBackgroundResource(R.color.lounge_item_gv_bottom_bg);
        }

        // checkbox
        if (isEditMode_) {
            checkbox_.setVisibility(View.VISIBLE);

            // setOnCheckedChangeListener 을 추가하기 전에 먼저 initialize 해줘야 setChecked 호출 시 listener 호출 방지
            checkbox_.setOnCheckedChangeListener(null);
            checkbox_.setChecked(viewModel.getIsChecked());
            // The listener is attached in a posted runnable rather than at once. It writes the new
            // state into the model first, then forwards it to the outside listener if one was
            // given.
            checkbox_.post(() ->
                    checkbox_.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        try {
                            viewModel.setCheck(isChecked);

                            if (null != onCheckedChangeListener_) {
                                onCheckedChangeListener_.onCheckedChanged(buttonView, isChecked);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }));
        }
        else {
            checkbox_.setVisibility(View.GONE);
        }

        // name
        if (user.isDeleted() || user.isBanned())
            tvName_.setText(user.getName());
        else
            tvName_.setText(user.getNationalityEmoji(activity) + " " + user.getName());

        // time
        try {
            // validUntil is read from the room's raw data. A ParseException skips the whole block,
            // leaving the time text, icon, colors and isExpired_ as they were.
            Date date = DateUtil.parseDate(waitingRoom.data.optString("validUntil"));
            // Milliseconds are cut down to whole seconds, e.g. 90,500 ms becomes 90; both
            // strTsLeft and isTsExpired receive this seconds value.
            long ts = DateUtil.getDeviceDate(date).getTime() / 1000L;
            tvTime_.setText(DateUtil.strTsLeft(ts, activity));

            boolean isExpired = DateUtil.isTsExpired(ts);
            ivClock_.setImageResource(isExpired
                    ? R.drawable.v1_ic_timer_off_black_18dp
                    : R.drawable.v1_ic_timer_white_18dp);
            tvName_.setTextColor(ContextCompat.getColor(activity, isExpired ? R.color.black : R.color.white));
            tvTime_.setTextColor(ContextCompat.getColor(activity, isExpired ? R.color.black : R.color.white));
            // An expired cell gets black text and a photo drawn at 20% opacity.
            iv_.setAlpha(isExpired ? 0.2F : 1.0F);

            isExpired_ = isExpired;
        }
        catch (ParseException e) {
            // nothing to do
        }

        // 프로필 클릭
        iv_.setOnClickListener(view -> {
            // In edit mode a tap on the photo clicks the checkbox instead, which runs its change
            // listener as a direct tap would.
            if (isEditMode_) {
                checkbox_.performClick();
                return;
            }

            // 프로필 열기
            activity.openUserActivity(waitingRoom.getUser(),
                    viewModel.getViewType() == LoungeFactory.VIEW_TYPE_CONTENT_BOTH ? "UserActivity.modeOpenChat" : "UserActivity.modeAnswer",
                    new String[]{"waitingRoomId", waitingRoom.getId(), "validUntil", waitingRoom.data.optString("validUntil")});

            // firebase analytics
            Bundle bundle = new Bundle();
            // option is 0 for CONTENT_BOTH and 1 otherwise, the same split that picks the mode
            // string passed to openUserActivity.
            bundle.putInt("option", viewModel.getViewType() == LoungeFactory.VIEW_TYPE_CONTENT_BOTH ? 0 : 1);
            activity.firebaseTrackEvent("lounge_friend_detail", bundle);
        });

        // Set last, so updateTime can act only after a full bind.
        didSet_ = true;
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, boolean isEditMode, CompoundButton.OnCheckedChangeListener listener, BaseActivity activity) {
        // Stored before binding, because the bind reads isEditMode_ and the checkbox lambda reads
        // onCheckedChangeListener_.
        isEditMode_ = isEditMode;
        onCheckedChangeListener_ = listener;

        applyViewModel(viewModel, activity);
    }

    @Override
    public void updateTime() {
        if (!didSet_)
            return;

        if (null == viewModelWeakReference_ || null == activityWeakReference_)
            return;

        LoungeViewModel viewModel = viewModelWeakReference_.get();

        // If either target has been collected, the cell is left as it is.
        if (null == viewModel)
            return;

        BaseActivity activity = activityWeakReference_.get();

        if (null == activity)
            return;

        // time
        try {
            Date date = DateUtil.parseDate(viewModel.getWaitingRoom().data.optString("validUntil"));
            long ts = DateUtil.getDeviceDate(date).getTime() / 1000L;
            boolean isExpired = DateUtil.isTsExpired(ts);

            if (isExpired != isExpired_) {
                // 만료 상태가 변경되었을 때에는 applyViewModel 을 다시 해주자
                applyViewModel(viewModel, activity);
                return;
            }

            // While the entry is still valid, only the countdown text changes. An expired cell
            // keeps the text set at its last full bind.
            if (!isExpired) {
                tvTime_.setText(DateUtil.strTsLeft(ts, activity));
            }
        }
        catch (ParseException e) {
            // nothing to do
        }
    }
}
