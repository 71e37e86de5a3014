/*
 * Binds the cell at the end of a section: one user's photo with a "+N" count (count 12 shows
 * "+12"), and a tap on the photo that opens the lounge screen and logs a "lounge_more" event.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranex.meeff.GlideApp;
import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.WaitingRoom;

public class LoungeViewHolderMore extends LoungeViewHolder {
    private ImageView iv_;
    private TextView tvName_;

    LoungeViewHolderMore(View itemView) {
        super(itemView);

        iv_ = itemView.findViewById(R.id.photo);
        tvName_ = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, BaseActivity activity) {
        WaitingRoom waitingRoom = viewModel.getWaitingRoom();
        User user = waitingRoom.getUser();

        // content
        String thumbnail = user.getFirstPhotoUrl();
        // An empty or null photo URL falls back to the blank-user drawable, so every bind starts a
        // new Glide load into the view.
        if (!TextUtils.isEmpty(thumbnail)) {
            GlideApp.with(activity).load(thumbnail).centerCrop().into(iv_);
        }
        else {
            GlideApp.with(activity).load(R.drawable.v1_img_user_blank).centerCrop().into(iv_);
        }

        // count
        tvName_.setText(String.format("+%d", viewModel.getCount()));

        // 더보기 클릭
        iv_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true for MORE_BOTH and false for MORE_ONE; the tracking event that
                // follows carries no parameters.
                activity.openLoungeActivity(viewModel.getViewType() == LoungeFactory.VIEW_TYPE_MORE_BOTH);

                // firebase analytics
                activity.firebaseTrackEvent("lounge_more", null);
            }
        });
    }
}
