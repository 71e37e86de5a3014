/*
 * Loading row at the end of a list; binding it starts the query for the next items.
 */
package com.quaranex.meeff.viewholder.lounge;

import android.view.View;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;

public class LoungeViewHolderProgress extends LoungeViewHolder {
    LoungeViewHolderProgress(View itemView) {
        super(itemView);
    }

    @Override
    public void applyViewModel(LoungeViewModel viewModel, BaseActivity activity) {
        // getIsBoth picks queryBothMore or queryOneMore on the shared lounge handler, so the query
        // runs each time this row is bound.
        if (viewModel.getIsBoth())
            GlobalApplication.getInstance().getLoungeHandler().queryBothMore();
        else
            GlobalApplication.getInstance().getLoungeHandler().queryOneMore();
    }
}
