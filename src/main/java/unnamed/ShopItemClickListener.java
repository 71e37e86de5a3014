package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.activity.MyItemActivity;
import com.quaranex.meeff.activity.ShopActivity;

public final class ShopItemClickListener implements View.OnClickListener {

    public final byte id;
    public final Dialog2 dialog;
    public final ShopActivity activity;

    public ShopItemClickListener(Dialog2 dialog, ShopActivity shopActivity, byte b) {
        this.id = b;
        this.dialog = dialog;
        this.activity = shopActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.id;
        Dialog2 dialog = this.dialog;
        ShopActivity shopActivity = this.activity;
        switch (b) {
            case 0:
                int defaultValue = ShopActivity.defaultValue;
                dialog.dismiss();
                shopActivity.startActivity(new Intent(shopActivity, MyItemActivity.class));
                return;
            case 1:
                int defaultValue2 = ShopActivity.defaultValue;
                dialog.dismiss();
                shopActivity.getViewModel().onBoostSelected(shopActivity, "boost");
                return;
            default:
                int defaultValue3 = ShopActivity.defaultValue;
                dialog.dismiss();
                shopActivity.getViewModel().onBoostSelected(shopActivity, "boost");
                return;
        }
    }
}
