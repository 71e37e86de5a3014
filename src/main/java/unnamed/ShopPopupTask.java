/*
 * Runnable whose kind byte picks one shop-screen action. Kind 0 refreshes the adapter if one
 * exists, 1 refreshes state, 2 queries subscription purchases, and any other kind shows a tooltip
 * popup under the binding's anchor. The popup is built on first use and cached on the activity, so
 * later runs reuse it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.kr.R;

public final class ShopPopupTask implements Runnable {
    public final byte kind;
    public final ShopActivity activity;

    public ShopPopupTask(ShopActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ShopActivity shopActivity = this.activity;
        switch (b) {
            case 0:
                RecyclerView.Adapter adapter = shopActivity.shopAdapter;
                // The adapter may not be set yet, in which case nothing happens.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                int i = ShopActivity.defaultValue;
                shopActivity.refreshState();
                return;
            case 2:
                int i2 = ShopActivity.defaultValue;
                shopActivity.querySubscriptionPurchases();
                return;
            default:
                try {
                    PopupWindow popupWindow = shopActivity.tooltipPopup;
                    if (popupWindow == null) {
                        View inflate = LayoutInflater.from(shopActivity).inflate(R.layout.item_my_item_tooltip, null, false);
                        // i3 tracks the view ID being looked up, so the error names the one that
                        // is missing. For example, if close_view is found but message_textview is
                        // absent, i3 is left at message_textview.
                        int i3 = R.id.close_view;
                        View findViewById = ViewFinder.find(R.id.close_view, inflate);
                        if (findViewById != null) {
                            i3 = R.id.message_textview;
                            TextView textView = (TextView) ViewFinder.find(R.id.message_textview, inflate);
                            if (textView != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                findViewById.setOnClickListener(new TooltipClickListener(shopActivity, (byte) 2));
                                // -2 is WRAP_CONTENT for both width and height, and false makes
                                // the popup non-focusable.
                                popupWindow = new PopupWindow(linearLayout, -2, -2, false);
                                // A transparent background leaves the drawn look to the inflated
                                // layout.
                                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                popupWindow.setElevation(10.0f);
                                // The popup is cached only after both views are found and the
                                // close listener is attached.
                                shopActivity.tooltipPopup = popupWindow;
                            }
                        }
                        // One of the required views was missing from the inflated layout.
                        if (popupWindow == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                        }
                    }
                    popupWindow.showAsDropDown(shopActivity.getBinding().anchor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
