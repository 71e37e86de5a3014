/*
 * Placeholder row holder whose bind does nothing, so the list can show a row for any view type
 * without binding logic.
 */
package unnamed;

import android.view.View;
import com.quaranex.meeff.model.BaseViewHolder;

/**
 * My page's row for a type it does not know (item_my_info_default; kind 11 of the R8-merged
 * BaseLoungeViewHolder, split out for MyPageNavigator): it binds nothing.
 */
public final class MyPageEmptyViewHolder extends BaseViewHolder {
    public MyPageEmptyViewHolder(View root) {
        super(root);
    }

    /**
     * Nothing is bound: the row's views keep what the layout set.
     */
    @Override
    public void onBindViewHolder(int position) {
    }
}
