/*
 * Common base for lounge list holders, which bind a LoungeViewModel through the parent's
 * two-argument applyViewModel.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.view.View;
import android.widget.CompoundButton;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.viewholder.AbstractViewHolder;

public abstract class LoungeViewHolder extends AbstractViewHolder<LoungeViewModel> {
    LoungeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * By default drops isEditMode and listener and delegates to the two-argument bind; only
     * LoungeViewHolderContent keeps them.
     */
    public void applyViewModel(LoungeViewModel viewModel, boolean isEditMode, CompoundButton.OnCheckedChangeListener listener, BaseActivity activity) {
        applyViewModel(viewModel, activity);
    }

    /**
     * Left empty so it can be called on any holder type without effect.
     */
    public void updateTime() {
        // 필요한 하위 클래스에서 구현
    }
}
