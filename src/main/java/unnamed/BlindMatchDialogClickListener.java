/*
 * Click listener that opens one dialog, or a purchase screen, on the blind-match dev activity,
 * chosen by the byte action fixed at construction. Each case builds its dialog with the activity
 * as context and shows it at once. The adblock dialog is the only one kept afterwards, cached on
 * the activity. Some cases first read shared state, either a number from the activity's config or
 * the signed-in user from the global application's data handler, and show nothing when that state
 * is missing. Actions from 27 up, and negative ones, fall to the default renewal dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDevActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

public final class BlindMatchDialogClickListener implements View.OnClickListener {
    /**
     * Selects the dialog that onClick opens; values 0 to 26 each have their own case, and all
     * others use the default branch.
     */
    public final byte action;
    public final BlindMatchDevActivity activity;

    public BlindMatchDialogClickListener(BlindMatchDevActivity blindMatchDevActivity, byte action) {
        this.action = action;
        this.activity = blindMatchDevActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte action = this.action;
        BlindMatchDevActivity blindMatchDevActivity = this.activity;
        // Stays null unless case 4 finds its cached dialog hidden; no other case reads it.
        Dialog dialog = null;
        switch (action) {
            case 0:
                // Case 0 inflates a custom view and wraps it in a dialog through the builder. Its
                // close and confirm buttons get callbacks bound to that same dialog before it is
                // shown.
                DialogViewBinding inflatePeakTimeBoostOffer = DialogViewBinding.inflatePeakTimeBoostOffer(blindMatchDevActivity.getLayoutInflater());
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(blindMatchDevActivity);
                BuilderDialog createViewWrapper = AnalyticsLogger.createViewWrapper(dialogBuilder, inflatePeakTimeBoostOffer.rootView, dialogBuilder);
                inflatePeakTimeBoostOffer.closeButton.setOnClickListener(new ButtonCallback(createViewWrapper, (byte) 4));
                inflatePeakTimeBoostOffer.confirmButton.setOnClickListener(new ButtonCallback(createViewWrapper, (byte) 5));
                // The window may be null, so the transparent background is set only when it
                // exists; the default window background then does not draw behind the inflated
                // layout.
                Window window = createViewWrapper.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Not cancelable, so back presses and outside touches do not dismiss it.
                createViewWrapper.setCancelable(false);
                createViewWrapper.show();
                return;
            case 1:
                // Cases 1 and 3 open the purchase flow for a product id rather than a dialog.
                BaseActivity.showPurchase(blindMatchDevActivity, "plus_50", 0, null, 6);
                return;
            case 2:
                new BonusDialog(blindMatchDevActivity).show();
                return;
            case 3:
                BaseActivity.showPurchase(blindMatchDevActivity, "plus_upgrade", 0, null, 6);
                return;
            case 4:
                // Reuse the cached dialog and show it only when it is not already visible
                BuyInappAdblockDialog buyInappAdblockDialog = blindMatchDevActivity.adblockDialog;
                // The first click builds the dialog and stores it on the activity; later clicks
                // find it non-null and skip construction.
                if (buyInappAdblockDialog == null) {
                    PopupConfig popupConfig = new PopupConfig(blindMatchDevActivity, (byte) 5);
                    buyInappAdblockDialog = new BuyInappAdblockDialog(blindMatchDevActivity, popupConfig);
                    blindMatchDevActivity.adblockDialog = buyInappAdblockDialog;
                }
                // A repeated tap while the dialog is open leaves dialog null, so show is not
                // called a second time.
                if (!buyInappAdblockDialog.isShowing()) {
                    dialog = buyInappAdblockDialog;
                }
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 5:
                new DialogHost(blindMatchDevActivity, (byte) 2).show();
                return;
            case 6:
                ControllerHolder controllerHolder = new ControllerHolder(blindMatchDevActivity, (byte) 5);
                ConfirmDialog confirmDialog = new ConfirmDialog(blindMatchDevActivity, controllerHolder);
                // Cases 6 and 7 each attach a cancel listener bound to the activity, built with
                // modes 1 and 0 respectively.
                confirmDialog.setOnCancelListener(new BlindMatchCancelListener(blindMatchDevActivity, (byte) 1));
                confirmDialog.show();
                return;
            case 7:
                MessageItemBinding messageItemBinding = new MessageItemBinding(blindMatchDevActivity, (byte) 3);
                OptionDialog optionDialog = new OptionDialog(blindMatchDevActivity, messageItemBinding);
                optionDialog.setOnCancelListener(new BlindMatchCancelListener(blindMatchDevActivity, (byte) 0));
                optionDialog.show();
                return;
            case 8:
                MoreItemBinding moreItemBinding = new MoreItemBinding(blindMatchDevActivity, (byte) 4);
                new RenewalDialog(blindMatchDevActivity, moreItemBinding).show();
                return;
            case 9:
                ObservableSet observableSet = new ObservableSet(blindMatchDevActivity, (byte) 5);
                new ListDialog(blindMatchDevActivity, observableSet).show();
                return;
            case 10:
                // Read from the activity's config and narrowed to int; a count of zero or less
                // skips the dialog entirely.
                int promotionItemCount = (int) blindMatchDevActivity.getConfig().getNumber("promotion_new_user_item");
                if (promotionItemCount > 0) {
                    PassPromptDialog passPromptDialog = new PassPromptDialog(blindMatchDevActivity, promotionItemCount);
                    passPromptDialog.callback = new TaggedLambda(blindMatchDevActivity, (byte) 1);
                    passPromptDialog.show();
                    return;
                }
                return;
            case 11:
                new RenewalSaleDialog(blindMatchDevActivity, false, null).show();
                return;
            case 12:
                User me = GlobalApplication.instance.dataHandler.getMe();
                // When no signed-in user is available, case 12 shows nothing.
                if (me != null) {
                    LikeDialog likeDialog = new LikeDialog(blindMatchDevActivity, me, (byte) 0);
                    likeDialog.callback = new ProfileConfig((byte) 7);
                    likeDialog.show();
                    return;
                }
                return;
            case 13:
                // The string resource is resolved here and passed to the dialog together with a
                // billing launcher bound to the activity.
                String string = blindMatchDevActivity.getString(R.string.ids_renewal_01516);
                ProductDetailsBillingLauncher productDetailsBillingLauncher = new ProductDetailsBillingLauncher(blindMatchDevActivity);
                new RubyShopDialog(blindMatchDevActivity, true, string, productDetailsBillingLauncher).show();
                return;
            case 14:
                LoungeEditContentBinding loungeEditContentBinding = new LoungeEditContentBinding(blindMatchDevActivity, (byte) 4);
                new RubyPurchaseDialog(blindMatchDevActivity, loungeEditContentBinding).show();
                return;
            case 15:
                // Unlike case 12, cases 15 and 17 pass the current user straight to the dialog
                // even when it is null.
                new VoiceBloomDialog(this.activity, GlobalApplication.instance.dataHandler.getMe(), false, false, null).show();
                return;
            case 16:
                new LikeExceededDialog(blindMatchDevActivity, new CrossFilterSource(blindMatchDevActivity, (byte) 5)).show();
                return;
            case 17:
                User me2 = GlobalApplication.instance.dataHandler.getMe();
                // The casts select the constructor overload that takes a null argument; cases 19,
                // 25 and 26 do the same.
                new SaleDiscountDialog((BaseActivity) blindMatchDevActivity, me2, false, (PurchaseOption) null).show();
                return;
            case 18:
                new RenewalSaleDialog2(blindMatchDevActivity, false, null).show();
                return;
            case 19:
                new RubyPurchaseDialog((BaseActivity) blindMatchDevActivity, (ProfileUnlockListener) null).show();
                return;
            case 20:
                new PremiumUpsellDialog(blindMatchDevActivity, true, null).show();
                return;
            case 21:
                String string2 = this.activity.getString(R.string.ids_voice_bloom_00075);
                new ConfirmDialog3(this.activity, false, string2, "call", null).show();
                return;
            case 22:
                new ShopSaleDialog(blindMatchDevActivity, false, null).show();
                return;
            case 23:
                new LocationPurchaseDialog(blindMatchDevActivity, true, null).show();
                return;
            case 24:
                new BuyFaceTalkHistoryDialog(blindMatchDevActivity, null).show();
                return;
            case 25:
                new RubyPurchaseDialog((BaseActivity) blindMatchDevActivity, (ExtendTimeListener) null).show();
                return;
            case 26:
                new BuyDialog((BaseActivity) blindMatchDevActivity, false, (CrossFilterSource) null).show();
                return;
            // Reached for action 27 and for any other value without its own case.
            default:
                new RenewalDialog2(blindMatchDevActivity, false, null).show();
                return;
        }
    }
}
