/*
 * Generic menu row holder. The whole row is tappable, and the byte menuKind given at construction
 * decides which MenuClickListener action runs, with the navigator's listener fragment as its
 * target.
 */
package unnamed;

import android.view.View;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * A My page menu row that is only its layout (reward, event, notice, FAQ; kinds of the R8-merged
 * SimpleViewHolder/MultiSectionViewHolder, split out for MyPageNavigator): tapping it runs
 * MenuClickListener's kind for that row.
 */
public final class MyPageMenuRowHolder extends BaseViewHolder {
    public final MyPageNavigator navigator;
    /**
     * Fixed per holder, so a holder built for one menu kind must only be reused for rows of that
     * kind.
     */
    public final byte menuKind;

    public MyPageMenuRowHolder(MyPageNavigator navigator, View root, byte menuKind) {
        super(root);
        this.navigator = navigator;
        this.menuKind = menuKind;
    }

    @Override
    public void onBindViewHolder(int position) {
        // A new listener is made on every bind and replaces any earlier one.
        itemView.setOnClickListener(new MenuClickListener(navigator.listener, navigator, menuKind));
    }
}
