/*
 * Handles shop screen events, with the reaction picked by kind; every branch returns Unit. Kind 0
 * redraws the item list on a user event, and kind 1 opens the boost screen only for the string
 * "boost". Kind 2 either launches the boost purchase directly or first shows a confirmation
 * dialog. Any other kind forwards a non-null string to the activity's onItemSelected.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ShopActivity;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.model.UserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopEventHandler implements Function1 {
    public final byte kind;
    public final ShopActivity shop;

    public ShopEventHandler(ShopActivity shopActivity, byte kind) {
        this.kind = kind;
        this.shop = shopActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                UserEvent userEvent = (UserEvent) obj;
                // The adapter may not exist yet; the event is then ignored.
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.shop.itemAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.a;
            case 1:
                String it = (String) obj;
                int i = ShopActivity.requestCode;
                // Null check: a null string throws NullPointerException here, unlike the default
                // branch, which ignores null.
                it.getClass();
                if (it.equals("boost")) {
                    this.shop.openBoost(0, 0, true);
                }
                return Unit.a;
            case 2:
                String it2 = (String) obj;
                int i2 = ShopActivity.requestCode;
                it2.getClass();
                // With no current user, nothing happens.
                User user = GlobalApplication.getCurrentUser();
                if (user != null) {
                    // Purchases directly unless the explore block is valid and no boost date is
                    // set. Example: explore block valid and boost date null shows the dialog;
                    // explore block not valid launches at once.
                    if (!user.isItemExploreBlockValid() || user.isItemBoostValidDate() != null) {
                        this.shop.getPurchaseLauncher().launch(this.shop, "boost");
                    } else {
                        ShopActivity shopActivity = this.shop;
                        DialogBinding2 dialogBinding = DialogBinding2.inflate(shopActivity.getLayoutInflater());
                        TextView textView = dialogBinding.cancelButton;
                        TextView textView2 = dialogBinding.confirmButton;
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(shopActivity);
                        Dialog2 dialog = CommonHelpers.createDialog(dialogBuilder, dialogBinding.root, dialogBuilder);
                        dialogBinding.messageText.setText(com.quaranex.meeff.kr.R.string.ids_renewal_01920);
                        textView2.setText(com.quaranex.meeff.kr.R.string.ids_renewal_01310);
                        // Confirm gets a ShopDialogClickListener holding the dialog and activity,
                        // while cancel only dismisses.
                        textView2.setOnClickListener(new ShopDialogClickListener(dialog, shopActivity, (byte) 1));
                        textView.setText(com.quaranex.meeff.kr.R.string.btn_cancel);
                        textView.setOnClickListener(new DismissClickListener(dialog, (byte) 15));
                        Window window = dialog.getWindow();
                        // getWindow() can return null, so the transparent background is applied
                        // only when a window exists.
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        dialog.show();
                    }
                }
                return Unit.a;
            default:
                String it3 = (String) obj;
                int i4 = ShopActivity.requestCode;
                // Unlike kinds 1 and 2, a null string is silently ignored here.
                if (it3 != null) {
                    this.shop.onItemSelected(it3);
                }
                return Unit.a;
        }
    }
}
