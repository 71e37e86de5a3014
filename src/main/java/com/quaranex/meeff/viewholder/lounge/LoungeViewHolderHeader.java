/*
 * Shows a section title followed by the model's count in parentheses, choosing the title string by
 * view type.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.view.View;
import android.widget.TextView;

import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;

public class LoungeViewHolderHeader extends LoungeViewHolder {
    private TextView tvName_;

    LoungeViewHolderHeader(View itemView) {
        super(itemView);
        tvName_ = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, BaseActivity activity) {
        // Only the two header types write text; any other type leaves the text already in a
        // recycled view. For example, HEADER_ONE with count 3 shows lounge_header_ok followed by "
        // (3)".
        switch (viewModel.getViewType()) {
            case LoungeFactory.VIEW_TYPE_HEADER_BOTH:
                tvName_.setText(String.format("%s (%d)", activity.getString(R.string.lounge_header_chat_ready), viewModel.getCount()));
                break;
            case LoungeFactory.VIEW_TYPE_HEADER_ONE:
                tvName_.setText(String.format("%s (%d)", activity.getString(R.string.lounge_header_ok), viewModel.getCount()));
                break;
        }
    }
}
