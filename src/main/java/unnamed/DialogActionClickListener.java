/*
 * A click handler for two buttons of a paging dialog, chosen by the variant byte. Variant 0 moves
 * the pager forward one page. Any other variant dismisses the dialog and reports a positive-button
 * click to its listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DialogActionClickListener implements View.OnClickListener {
    public final byte variant;
    public final PagerDialog owner;

    public DialogActionClickListener(PagerDialog pagerDialog, byte b) {
        this.variant = b;
        this.owner = pagerDialog;
    }

    @Override
    public final void onClick(View view) {
        PagerDialog pagerDialog = this.owner;
        switch (this.variant) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) pagerDialog.holder.pager;
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            default:
                pagerDialog.dismiss();
                DialogInterface.OnClickListener onClickListener = pagerDialog.onClickListener;
                if (onClickListener != null) {
                    // -1 is DialogInterface.BUTTON_POSITIVE. Dismissal happens first, so the
                    // listener runs after dismiss() has been called, and no listener just means a
                    // plain dismiss.
                    onClickListener.onClick(pagerDialog, -1);
                    return;
                }
                return;
        }
    }
}
